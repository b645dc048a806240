/*
 * Tree-list counterpart of OnRecyclerWidgetListener. The host supplies a
 * MultiTreeRecyclerAdapterEx, the RecyclerView id and the accessory views, and it receives tree
 * item clicks. Its list operations work on parent items of type T and child items of type C.
 */
package lib.self.widget.list;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.interfaces.OnTreeRecyclerItemClickListener;
import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;

/**
 * TreeRecyclerWidget 与宿主界面之间的约定. 位置: getItem/remove/notifyItemChanged 用父Item序号,
 * getRealItem/setSelection 用展开后的行号.
 */
public interface OnTreeRecyclerWidgetListener<T, C> extends OnTreeRecyclerItemClickListener {

    MultiTreeRecyclerAdapterEx initAdapter();

    MultiTreeRecyclerAdapterEx getAdapter();

    @IdRes
    int getRvResId();

    View getHeaderView();

    View getFooterView();

    View getNoMoreDataView();

    View getEmptyView();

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

    void notifyItemChanged(int parentPosition);

    void remove(int parentPosition);

    void remove(T item);

    void removeAll();

    List<T> getData();

    void setData(List data);

    int getCount();

    int getLastItemPosition();

    T getItem(int parentPosition);

    /**
     * Addresses a child by its parent's index and its own index within that parent.
     */
    C getChildItem(int parentPosition, int childPosition);

    /**
     * getRealItem and getParentItem take rows of the expanded list, not parent indexes.
     */
    T getRealItem(int realPosition);

    T getParentItem(int realPosition);

    boolean isEmpty();

    void setOnAdapterClickListener(OnAdapterClickListener listener);

    /**
     * Named setOnScrollListener here, unlike addOnScrollListener in the flat listener.
     */
    void setOnScrollListener(RecyclerView.OnScrollListener listener);

    int getItemRealPosition(int parentPosition);

    int getFirstVisiblePosition();

    View getChildAt(int adapterPosition);

    void setSelection(int realPosition);

    void smoothScrollToPosition(int realPosition);

    int getHeaderViewPosition();

    void onHeaderClick(View v);

    void onFooterClick(View v);

    void onDataSetChanged();
}
