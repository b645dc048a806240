/*
 * Narrows the tree adapter to a single child layout. Every child row gets the fixed KTypeChild
 * type and the layout from getConvertChildViewResId(). One initViewHolder(View), which ignores
 * viewType, builds holders for both parent and child rows.
 */
package lib.self.adapter.recycler;

import android.view.View;

import lib.self.bean.TreeBean;
import lib.self.bean.TreeChildBean;

public abstract class TreeRecyclerAdapterEx<T extends TreeBean<C>, C extends TreeChildBean, VH extends RecyclerViewHolderEx>
        extends MultiTreeRecyclerAdapterEx<T, C, VH> {

    /**
     * Fixed child view type, distinct from the base class's parent type, so parent and child rows
     * get separate layouts.
     */
    private final int KTypeChild = 16777218;

    /**
     * 创建孩子Item视图
     *
     * @return layout
     */
    public abstract int getConvertChildViewResId();

    /**
     * 获取item条目类型
     *
     * @return 类型
     */
    public final int getItemViewChildType() {
        return KTypeChild;
    }

    /**
     * 初始化ViewHolder
     *
     * @param itemView itv
     * @return holder
     */
    public abstract VH initViewHolder(View itemView);

    @Override
    public final int getItemViewChildType(int parentPosition, int childPosition) {
        return getItemViewChildType();
    }

    @Override
    public final int getConvertChildViewResId(int viewType) {
        return getConvertChildViewResId();
    }

    @Override
    protected final VH initViewHolder(View itemView, int viewType) {
        return initViewHolder(itemView);
    }

}
