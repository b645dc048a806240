package lib.self.adapter.recycler;

import android.view.View;

//注意 这里如果要添加Header 需要给父控件添加点击事件监听 getLayoutPosition-1即可
public abstract class RecyclerAdapterEx<T, VH extends RecyclerViewHolderEx>
        extends MultiRecyclerAdapterEx<T, VH> {

    /**
     * Single-type adapter: the view type is ignored and every row uses one layout and holder.
     */
    @Override
    protected final void refreshView(int position, VH viewHolder, int viewType) {
        refreshView(position, viewHolder);
    }

    @Override
    public final int getConvertViewResId(int viewType) {
        return getConvertViewResId();
    }

    /**
     * 创建ViewHolder
     *
     * @param itemView Item视图
     * @return holder
     */
    @Override
    protected final VH initViewHolder(View itemView, int viewType) {
        return initViewHolder(itemView);
    }

    /**
     * Every row reports type 0, so subclasses that need more than one layout must override this
     * method.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * 初始化ViewHolder
     *
     * @param itemView itv
     * @return holder
     */
    protected abstract VH initViewHolder(View itemView);

    /**
     * 初始化Item布局
     *
     * @return layout
     */
    protected abstract int getConvertViewResId();

    /**
     * 数据填充视图
     *
     * @param position 位置
     * @param holder   holder
     */
    protected abstract void refreshView(int position, VH holder);
}
