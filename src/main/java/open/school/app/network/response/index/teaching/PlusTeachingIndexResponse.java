package open.school.app.network.response.index.teaching;

import open.school.app.bean.index.PlusTeacingIndexData;
import open.school.app.bean.index.PlusTeachingIndexInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 教研员首页（新版）：data 是解析时按栏目拼出的行
 */
public class PlusTeachingIndexResponse extends SpecialListInstanceResponse<PlusTeacingIndexData, PlusTeachingIndexInstance> {
}
