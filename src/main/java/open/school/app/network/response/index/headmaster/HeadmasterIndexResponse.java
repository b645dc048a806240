package open.school.app.network.response.index.headmaster;

import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.headmaster.HeadmasterIndexInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 园长首页：data 是解析时按栏目拼出的行
 */
public class HeadmasterIndexResponse extends SpecialListInstanceResponse<IndexData, HeadmasterIndexInstance> {
}
