/*
 * Wraps a tree-shaped recycler adapter in the ListWidget list: it wires the listener to the
 * adapter's clicks, passes header, footer and data-change callbacks on to that listener, and sends
 * every data and position call to the adapter. Positions come in two spaces: parentPosition counts
 * only parent items, while realPosition counts the rows of the flattened parent-and-children list.
 * initAdapter must run before any other call, because every other method reaches the adapter
 * through tree().
 */
package lib.self.widget.list;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.bean.TreeBean;
import lib.self.bean.TreeChildBean;

/**
 * 树形列表控件: 与 RecyclerWidget 相同, adapter 为 MultiTreeRecyclerAdapterEx.
 * parentPosition 为父Item序号, realPosition 为展开后(父与孩子)的行号.
 */
public class TreeRecyclerWidget<T extends TreeBean<C>, C extends TreeChildBean> extends ListWidget<MultiTreeRecyclerAdapterEx> {

    private final OnTreeRecyclerWidgetListener<T, C> mListener;

    public TreeRecyclerWidget(OnTreeRecyclerWidgetListener<T, C> listener) {
        mListener = listener;
    }

    /**
     * setAdapter runs first so that adapter() and getHeaderCount() refer to this list. hasHeader
     * is worked out from the headers present when this method runs.
     */
    public void initAdapter(MultiTreeRecyclerAdapterEx adapter) {
        setAdapter(adapter);
        adapter.setEnableLongClick(mListener.enableLongClick());
        adapter.setOnTreeRecyclerItemClickListener(mListener);
        // 树形adapter用列表中的行号, 有header时要减一
        adapter.setHasHeader(getHeaderCount() > 0);
    }

    @Override
    protected void onHeaderClick(View v) {
        mListener.onHeaderClick(v);
    }

    @Override
    protected void onFooterClick(View v) {
        mListener.onFooterClick(v);
    }

    @Override
    protected void onDataSetChanged() {
        mListener.onDataSetChanged();
    }

    private MultiTreeRecyclerAdapterEx<T, C, ?> tree() {
        // An unchecked cast of the raw adapter type to this widget's parent and child types.
        return (MultiTreeRecyclerAdapterEx<T, C, ?>) adapter();
    }

    /**
     * 树形adapter的添加需要已有的父列表
     */
    private void ensureData() {
        // A missing list is replaced by an empty one, so add, add-at-position and addAll always
        // have a list to insert into.
        if (tree().getData() == null) {
            tree().setData(new ArrayList<>());
        }
    }

    /***************** 数据 *****************/

    public void addItem(T item) {
        ensureData();
        tree().add(item);
    }

    public void addItem(int position, T item) {
        ensureData();
        tree().add(position, item);
    }

    public void addAll(List<T> list) {
        ensureData();
        tree().addAll(list);
    }

    public void addAll(int position, List<T> list) {
        ensureData();
        tree().addAll(position, list);
    }

    public void remove(int parentPosition) {
        tree().remove(parentPosition);
    }

    public void remove(T item) {
        tree().remove(item);
    }

    public void removeAll() {
        // The guard keeps removeAll from running on a list that was never set.
        if (tree().getData() != null) {
            tree().removeAll();
        }
    }

    public List<T> getData() {
        return tree().getData();
    }

    public void setData(List data) {
        // A null list becomes an empty one, so later add calls and getData never see null.
        tree().setData(data == null ? new ArrayList<>() : data);
    }

    public int getCount() {
        return tree().getCount();
    }

    public int getLastItemPosition() {
        return tree().getLastItemPosition();
    }

    public T getItem(int parentPosition) {
        return tree().getItem(parentPosition);
    }

    public C getChildItem(int parentPosition, int childPosition) {
        return tree().getChildItem(parentPosition, childPosition);
    }

    public T getRealItem(int realPosition) {
        return tree().getRealItem(realPosition);
    }

    public T getParentItem(int realPosition) {
        return tree().getParentItem(realPosition);
    }

    public boolean isEmpty() {
        return tree().isEmpty();
    }

    public void invalidate() {
        tree().notifyDataSetChanged();
    }

    /**
     * 刷新父Item及其孩子
     */
    public void notifyItemChanged(int parentPosition) {
        T parent = getItem(parentPosition);
        if (parent == null) {
            return;
        }
        // The parent is looked up in the flattened rows by indexOf, which uses equals. If the
        // parent is not found there, nothing is refreshed.
        int real = tree().getRealData().indexOf(parent);
        if (real < 0) {
            return;
        }
        // The refreshed range starts at the parent's row and covers one row for the parent plus
        // one per child. For example, a parent on row 4 with 3 children notifies 4 rows starting
        // at row 4; a parent with null children notifies only its own row.
        int children = parent.getChildren() == null ? 0 : parent.getChildren().size();
        tree().notifyItemRangeChanged(real, children + 1);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        tree().setOnAdapterClickListener(listener);
    }

    /***************** 位置 *****************/

    /**
     * 父Item序号 -> 展开后的行号, 不存在时为 -1
     */
    public int getItemRealPosition(int parentPosition) {
        T parent = getItem(parentPosition);
        // Returns -1 when parentPosition gives no item or there are no flattened rows yet.
        if (parent == null || tree().getRealData() == null) {
            return -1;
        }
        return tree().getRealData().indexOf(parent);
    }

    public void setSelection(int realPosition) {
        // Both scroll methods take a flattened row number; setSelection passes false and
        // smoothScrollToPosition passes true.
        scrollTo(realPosition, false);
    }

    public void smoothScrollToPosition(int realPosition) {
        scrollTo(realPosition, true);
    }
}
