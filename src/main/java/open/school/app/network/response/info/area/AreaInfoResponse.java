package open.school.app.network.response.info.area;

import open.school.app.bean.info.area.AreaInfo;
import open.school.app.network.response.SimpleResponse;

/**
 * 地区信息
 */
public class AreaInfoResponse extends SimpleResponse<AreaInfo> {
}
