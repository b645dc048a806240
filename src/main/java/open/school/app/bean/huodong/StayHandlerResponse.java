/*
 * Binds SpecialListInstanceResponse's two type parameters to StayHandleActivityBean and
 * StayHandlerInstance, adding no members.
 */
package open.school.app.bean.huodong;

import open.school.app.network.response.SpecialListInstanceResponse;

public class StayHandlerResponse extends SpecialListInstanceResponse<StayHandleActivityBean, StayHandlerInstance>{
}
