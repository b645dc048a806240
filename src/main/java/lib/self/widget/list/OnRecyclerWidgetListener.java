/*
 * Contract for a host of a flat list. The host supplies the adapter, the RecyclerView id, the
 * accessory views and the long-click setting, and it receives item, header, footer and full
 * data-change callbacks. The list operations have the same signatures as RecyclerWidget's, so the
 * host can pass each call straight on.
 */
package lib.self.widget.list;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.interfaces.OnRecyclerItemClickListener;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

/**
 * RecyclerWidget 与宿主界面之间的约定: 宿主提供adapter和附属布局, 接收点击与数据变化;
 * 列表操作由宿主转交给 widget.
 */
public interface OnRecyclerWidgetListener<T> extends OnRecyclerItemClickListener {

    MultiRecyclerAdapterEx initAdapter();

    MultiRecyclerAdapterEx getAdapter();

    @IdRes
    int getRvResId();

    View getHeaderView();

    View getFooterView();

    View getNoMoreDataView();

    View getEmptyView();

    /**
     * RecyclerWidget reads this once, when it sets up its adapter.
     */
    boolean enableLongClick();

    void showHeaderView();

    void hideHeaderView();

    void showFooterView();

    void hideFooterView();

    void showNoMoreDataView();

    void hideNoMoreDataView();

    void showEmptyView();

    void hideEmptyView();

    void addItem(T item);

    void addItem(int position, T item);

    void addAll(List<T> list);

    void addAll(int position, List<T> list);

    void invalidate();

    void notifyItemChanged(int position);

    void remove(int position);

    void remove(T item);

    void removeAll();

    List<T> getData();

    void setData(List data);

    int getCount();

    int getLastItemPosition();

    T getItem(int position);

    boolean isEmpty();

    void setOnAdapterClickListener(OnAdapterClickListener listener);

    void addOnScrollListener(RecyclerView.OnScrollListener listener);

    /**
     * RecyclerWidget's version subtracts the header row from a list position.
     */
    int getItemRealPosition(int adapterPosition);

    int getFirstVisiblePosition();

    View getChildAt(int adapterPosition);

    /**
     * Data positions here exclude the header; RecyclerWidget adds the header row before scrolling.
     */
    void setSelection(int dataPosition);

    void smoothScrollToPosition(int dataPosition);

    int getHeaderViewPosition();

    /**
     * Reached only when the header had no click listener of its own at findViews.
     */
    void onHeaderClick(View v);

    void onFooterClick(View v);

    /**
     * adapter 调用 notifyDataSetChanged 之后
     */
    void onDataSetChanged();
}
