package open.school.app.bean.huodong;

import open.school.app.network.response.BaseListInstance;

/**
 * Instance of StayHandlerResponse: a page of to-do activities and its time stamp.
 */
public class StayHandlerInstance extends BaseListInstance<StayHandleActivityBean> {
}
