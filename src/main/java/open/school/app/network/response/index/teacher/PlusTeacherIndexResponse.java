package open.school.app.network.response.index.teacher;

import open.school.app.bean.index.PlusIndexData;
import open.school.app.bean.index.PlusTeacherIndexInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 教师首页（新版）：data 是解析时按栏目拼出的行
 */
public class PlusTeacherIndexResponse extends SpecialListInstanceResponse<PlusIndexData, PlusTeacherIndexInstance> {
}
