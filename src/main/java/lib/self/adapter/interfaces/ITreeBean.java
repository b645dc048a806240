/*
 * A tree node exposing its parent and child positions, a parent flag, and children bounded by
 * TreeChildBean.
 */
package lib.self.adapter.interfaces;

import java.util.List;

import lib.self.bean.TreeChildBean;

public interface ITreeBean<C extends TreeChildBean> {

    int getParentPosition();

    int getChildPosition();

    boolean isParentItem();

    List<C> getChildren();

    void setParentPosition(int position);

    void setChildPosition(int position);
}
