/*
 * Adds a public instance field holding the items directly as a List of T, with no wrapper object
 * around them.
 */
package open.school.app.network.response;

import java.util.List;

import lib.self.bean.BeanEx;

//简单列表类
//instance是列表，其他字段位于外层
public abstract class SimpleListResponse<T extends BeanEx>
        extends BaseListResponse<T>
{
    public List<T> instance;

    public List<T> getInstance() {
        return instance;
    }

    public void setInstance(List<T> instance) {
        this.instance = instance;
    }
}
