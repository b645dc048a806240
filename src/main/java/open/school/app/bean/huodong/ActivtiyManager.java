/*
 * Declares no members; all it carries comes from BeanEx.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

public class ActivtiyManager extends BeanEx {
}
