package open.school.app.network.response.index.headmaster;

import open.school.app.bean.index.PlusHeadmasterIndexData;
import open.school.app.bean.index.headmaster.PlusHeadmasterIndexInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 园长首页（新版）：data 是解析时按栏目拼出的行
 */
public class PlusHeadmasterIndexResponse extends SpecialListInstanceResponse<PlusHeadmasterIndexData, PlusHeadmasterIndexInstance> {
}
