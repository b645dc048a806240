package open.school.app.network.response.index.teacher;

import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.TeacherIndexInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 教师首页：data 是解析时按栏目拼出的行
 */
public class TeacherIndexResponse extends SpecialListInstanceResponse<IndexData, TeacherIndexInstance> {
}
