package open.school.app.network.response.index.teaching;

import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.TeachingIndexInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 教研员首页：data 是解析时按栏目拼出的行
 */
public class TeachingIndexResponse extends SpecialListInstanceResponse<IndexData, TeachingIndexInstance> {
}
