/*
 * Three public fields: a name, a permission string and a resource id.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

public class HomeConfigurableBean  extends BeanEx{
    public String name;
    public String permission;
    public int resourceId;
}
