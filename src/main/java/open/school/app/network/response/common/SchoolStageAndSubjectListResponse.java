package open.school.app.network.response.common;

import open.school.app.bean.common.SchoolStageAndSubject;
import open.school.app.network.response.SimpleListResponse;

/**
 * 学校阶段科目列表
 */

public class SchoolStageAndSubjectListResponse extends SimpleListResponse<SchoolStageAndSubject> {
}
