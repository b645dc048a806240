/*
 * Wraps a list of HomeConfigurableBean entries, reachable both as the public field mLists and
 * through getmLists/setmLists; it is null until set.
 */
package open.school.app.bean.index;

import java.util.List;

import lib.self.bean.BeanEx;

public class HomeConfigurableContainer extends BeanEx {

    public List<HomeConfigurableBean> mLists;

    public HomeConfigurableContainer() {
    }

    public List<HomeConfigurableBean> getmLists() {
        return mLists;
    }

    public void setmLists(List<HomeConfigurableBean> mLists) {
        this.mLists = mLists;
    }

}
