/*
 * Fixes BaseListInstance's element type to ReplyChild and adds no members.
 */
package open.school.app.bean.circle;

import open.school.app.network.response.BaseListInstance;

public class ReplyChildListInstance extends BaseListInstance<ReplyChild> {
}
