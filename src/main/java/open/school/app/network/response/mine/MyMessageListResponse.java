/*
 * Response for a paged list of MyMessage items, reusing the generic list wrapper with no extra
 * fields.
 */
package open.school.app.network.response.mine;

import open.school.app.bean.message.MyMessage;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

public class MyMessageListResponse extends BaseListInstanceResponse<MyMessage, BaseListInstance<MyMessage>> {

}
