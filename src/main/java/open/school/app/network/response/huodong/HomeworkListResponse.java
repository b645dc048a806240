/*
 * Homework list response whose instance is a plain BaseListInstance of NewHomework, with no
 * wrapper subtype.
 */
package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.NewHomework;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

public class HomeworkListResponse extends BaseListInstanceResponse<NewHomework, BaseListInstance<NewHomework>> {
}
