package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.huodong.Homework;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 获取练习
 */

public class HomeworkResponse extends BaseListInstanceResponse<Attachment, Homework> {
}
