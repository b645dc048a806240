/*
 * Leaf row that reuses the parent base's position fields, but finally reports null children and
 * not a parent.
 */
package lib.self.bean;

import java.util.List;

public class TreeChildBean extends TreeBean {

    @Override
    public final List<TreeChildBean> getChildren() {
        return null;
    }

    @Override
    public final boolean isParentItem() {
        return false;
    }
}
