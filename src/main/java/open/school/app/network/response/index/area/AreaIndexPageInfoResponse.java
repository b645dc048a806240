package open.school.app.network.response.index.area;

import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.area.AreaIndexPageInfo;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 地区管理员首页：data 是解析时按栏目拼出的行
 */
public class AreaIndexPageInfoResponse extends SpecialListInstanceResponse<IndexData, AreaIndexPageInfo> {
}
