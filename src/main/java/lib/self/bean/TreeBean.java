/*
 * Base for the parent rows of a tree-shaped list. It stores the list positions an adapter writes
 * into it and leaves the child list to subclasses.
 */
package lib.self.bean;

import java.util.List;

import lib.self.adapter.interfaces.ITreeBean;

/**
 * 父条目基类
 */

public abstract class TreeBean<C extends TreeChildBean> extends BeanEx implements ITreeBean<C> {

    private int parentPosition; // 此父条目在列表中的code
    private int childPosition; // 此父条目的最后一个子节点在列表中的code

    @Override
    public int getParentPosition() {
        return parentPosition;
    }

    @Override
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @Override
    public int getChildPosition() {
        return childPosition;
    }

    @Override
    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    @Override
    public abstract List<C> getChildren();

    /**
     * Parent rows report true; TreeChildBean overrides this with a final false, and the adapter
     * interface uses this flag to tell the two kinds apart.
     */
    @Override
    public boolean isParentItem() {
        return true;
    }
}
