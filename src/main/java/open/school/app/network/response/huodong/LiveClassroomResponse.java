package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.LiveClassroom;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 获取直播列表
 */
public class LiveClassroomResponse extends BaseListInstanceResponse<LiveClassroom, BaseListInstance<LiveClassroom>> {
}
