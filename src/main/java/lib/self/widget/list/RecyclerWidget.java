/*
 * Joins a MultiRecyclerAdapterEx to ListWidget and to an OnRecyclerWidgetListener host.
 * initAdapter registers the adapter and forwards its clicks and long clicks. The ListWidget hooks
 * pass header, footer and data-change events to the host, and the data methods delegate to the
 * adapter.
 */
package lib.self.widget.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.interfaces.OnRecyclerItemClickListener;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

/**
 * 列表控件: 持有 RecyclerView, adapter 与附属视图 (header, footer, 没有更多, 空数据),
 * 数据操作交给 adapter, 点击与数据变化回调给 listener.
 * 数据位置(dataPosition)从0开始, 不包括header.
 */
public class RecyclerWidget<T> extends ListWidget<MultiRecyclerAdapterEx> {

    private final OnRecyclerWidgetListener<T> mListener;

    public RecyclerWidget(OnRecyclerWidgetListener<T> listener) {
        mListener = listener;
    }

    /**
     * Must run before setViewsValue, which places this adapter in the list. The long-click setting
     * is read from the listener only here.
     */
    public void initAdapter(MultiRecyclerAdapterEx adapter) {
        setAdapter(adapter);
        adapter.setEnableLongClick(mListener.enableLongClick());
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions are passed on exactly as the adapter reports them.
                mListener.onItemClick(view, position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                mListener.onItemLongClick(view, position);
            }
        });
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

    /***************** 数据 *****************/

    public void addItem(T item) {
        adapter().add(item);
    }

    public void addItem(int position, T item) {
        adapter().add(position, item);
    }

    public void addAll(List<T> list) {
        adapter().addAll(list);
    }

    public void addAll(int position, List<T> list) {
        adapter().addAll(position, list);
    }

    public void remove(int position) {
        adapter().remove(position);
    }

    public void remove(T item) {
        adapter().remove(item);
    }

    public void removeAll() {
        adapter().removeAll();
    }

    public List<T> getData() {
        return adapter().getData();
    }

    public void setData(List data) {
        adapter().setData(data);
    }

    public int getCount() {
        return adapter().getCount();
    }

    public int getLastItemPosition() {
        return adapter().getLastItemPosition();
    }

    public T getItem(int position) {
        // Unchecked cast, because the adapter's element type is not tied to T.
        return (T) adapter().getItem(position);
    }

    public boolean isEmpty() {
        return adapter().isEmpty();
    }

    /**
     * 刷新全部数据
     */
    public void invalidate() {
        // Reaches the listener's onDataSetChanged through the observer registered in setAdapter.
        adapter().notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        // A ranged notification: the ConcatAdapter maps it to the list row, and it does not
        // trigger onDataSetChanged.
        adapter().notifyItemChanged(position);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        adapter().setOnAdapterClickListener(listener);
    }

    /***************** 位置 *****************/

    /**
     * 列表中的行 -> 数据位置 (减去header)
     */
    public int getItemRealPosition(int adapterPosition) {
        // For example, with a header, row 4 is data position 3, and the header row itself gives
        // -1. Without a header, the position is unchanged.
        return adapterPosition - getHeaderCount();
    }

    /**
     * Jumps without animation; scrollTo adds the header offset.
     */
    public void setSelection(int dataPosition) {
        scrollTo(dataPosition, false);
    }

    public void smoothScrollToPosition(int dataPosition) {
        scrollTo(dataPosition, true);
    }
}
