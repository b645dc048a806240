package open.school.app.network.response.info.school;

import open.school.app.bean.info.school.SchoolInfo;
import open.school.app.network.response.SimpleResponse;

/**
 * 学校信息
 */
public class SchoolInfoResponse extends SimpleResponse<SchoolInfo> {
}
