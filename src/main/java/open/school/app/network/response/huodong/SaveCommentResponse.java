package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.SaveCommentInstance;
import open.school.app.network.response.SimpleResponse;

/**
 * 保存讨论状态与滚动条位置
 */

public class SaveCommentResponse extends SimpleResponse<SaveCommentInstance> {

}
