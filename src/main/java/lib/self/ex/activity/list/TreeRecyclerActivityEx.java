/*
 * Base activity for a two-level list of parent items T, each holding children C, shown through a
 * TreeRecyclerWidget that this class builds with itself as listener and to which it forwards most
 * list, view and scroll calls. getContentViewId supplies the layout, findViews hands the widget
 * the recycler id and optional header, footer, no-more and empty views (null by default), and
 * setViewsValue creates the adapter from initAdapter if none exists before applying the layout
 * manager, decoration and animator. Clicks arrive split into parent and child callbacks carrying
 * both a data index and a real index, all empty unless overridden. The widget is the only state
 * and is released in onDestroy.
 */
package lib.self.ex.activity.list;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.R;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.bean.TreeBean;
import lib.self.bean.TreeChildBean;
import lib.self.ex.activity.ActivityEx;
import lib.self.view.recycler.WrapRecyclerView;
import lib.self.widget.list.OnTreeRecyclerWidgetListener;
import lib.self.widget.list.TreeRecyclerWidget;

/** * 带recyclerview的Activity * */
public abstract class TreeRecyclerActivityEx<T extends TreeBean<C>, C extends TreeChildBean> extends ActivityEx implements OnTreeRecyclerWidgetListener<T, C>, OnAdapterClickListener {

    /**
     * Built at field initialisation so it exists before any lifecycle hook runs.
     */
    private TreeRecyclerWidget<T, C> mWidget = new TreeRecyclerWidget<>(this);

    @Override
    public int getContentViewId() {
        // findViews passes getRvResId with the decor view, so an override of this layout should
        // keep a view with that id.
        return R.layout.recyclerview_match_parent;
    }

    @Override
    public void findViews() {
        // Each getter below may supply a view to attach; by default all four return null.
        mWidget.findViews(getDecorView(),
                getRvResId(),
                getHeaderView(),
                getFooterView(),
                getNoMoreDataView(),
                getEmptyView()
        );
    }

    @Override
    public void setViewsValue() {
        // Keeps an adapter that already exists instead of building a second one.
        if (mWidget.isAdapterNull()) {
            mWidget.initAdapter(initAdapter());
        }
        mWidget.setViewsValue(
                initLayoutManager(),
                initItemDecoration(),
                initItemAnimator()
        );
        // 重置click监听
        setOnAdapterClickListener(this);
    }

    /**
     * Vertical, non-reversed linear list unless overridden.
     */
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    // rv id
    public @IdRes int getRvResId() {
        return R.id.recycler_view;
    }

    // adapter
    public abstract MultiTreeRecyclerAdapterEx initAdapter();

    public MultiTreeRecyclerAdapterEx getAdapter() {
        // Casts the widget's adapter back to the type initAdapter returns.
        return (MultiTreeRecyclerAdapterEx) mWidget.getAdapter();
    }

    // items
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    protected RecyclerView.ItemAnimator initItemAnimator() {
        return null;
    }


    // 附属布局
    public View getEmptyView() {
        return null;
    }

    public View getHeaderView() {
        return null;
    }

    public View getFooterView() {
        return null;
    }

    public View getNoMoreDataView() {
        return null;
    }

    @Override
    public void hideFooterView() {
        mWidget.hideFooterView();
    }

    @Override
    public void showFooterView() {
        mWidget.showFooterView();
    }

    @Override
    public void showHeaderView() {
        mWidget.showHeaderView();
    }

    @Override
    public void hideHeaderView() {
        mWidget.hideHeaderView();
    }

    @Override
    public void showNoMoreDataView() {
        mWidget.showNoMoreDataView();
    }

    @Override
    public void hideNoMoreDataView() {
        mWidget.hideNoMoreDataView();
    }

    @Override
    public void showEmptyView() {
        mWidget.showEmptyView();
    }

    @Override
    public void hideEmptyView() {
        mWidget.hideEmptyView();
    }

    @Override
    public void addItem(T bean) {
        mWidget.addItem(bean);
    }

    @Override
    public void addItem(int position, T bean) {
        mWidget.addItem(position, bean);
    }

    @Override
    public void addAll(List<T> list) {
        // Does not create the adapter first, so it relies on setViewsValue having done so.
        mWidget.addAll(list);
    }


    @Override
    public void addAll(int position, List<T> list) {
        mWidget.addAll(position, list);
    }

    @Override
    public void invalidate() {
        mWidget.invalidate();
    }

    @Override
    public void notifyItemChanged(int position) {
        mWidget.notifyItemChanged(position);
    }

    @Override
    public void remove(int parentPosition) {
        // Takes a parent position, as named, in contrast to the real index that getRealItem takes.
        mWidget.remove(parentPosition);
    }

    @Override
    public void remove(T parent) {
        mWidget.remove(parent);
    }

    @Override
    public void removeAll() {
        mWidget.removeAll();
    }

    @Override
    public List<T> getData() {
        return mWidget.getData();
    }


    @Override
    public void setData(List data) {
        // Raw List passed on unchecked; its elements should be of type T.
        mWidget.setData(data);
    }


    @Override
    public int getCount() {
        return mWidget.getCount();
    }

    @Override
    public int getLastItemPosition() {
        return mWidget.getLastItemPosition();
    }

    @Override
    public T getItem(int pos) {
        return mWidget.getItem(pos);
    }

    @Override
    public C getChildItem(int parentPosition, int childPosition) {
        // Looks up a child by its parent's position and its own position within that parent.
        return mWidget.getChildItem(parentPosition, childPosition);
    }

    @Override
    public T getRealItem(int realParentIndex) {
        return mWidget.getRealItem(realParentIndex);
    }

    @Override
    public T getParentItem(int position) {
        return mWidget.getParentItem(position);
    }

    @Override
    public boolean isEmpty() {
        return mWidget.isEmpty();
    }

    // 点击事件
    @Override
    public void onHeaderClick(View v) {}

    @Override
    public void onFooterClick(View v) {}

    @Override
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mWidget.setOnAdapterClickListener(listener);
    }

    @Override
    public void onAdapterClick(int viewType, View view) {}

    public boolean enableLongClick() {
        // Returns false unless a subclass overrides it.
        return false;
    }

    /**
     * Parent and child callbacks receive both an index into the data and a real index; they do
     * nothing unless overridden.
     */
    @Override
    public void onParentItemClick(View view, int indexInData, int realIndex) {}

    @Override
    public void onChildItemClick(View view, int parentIndex, int childIndex, int realIndex) {}

    @Override
    public void onParentItemLongClick(View view, int indexInData, int realIndex) {}

    @Override
    public void onChildItemLongClick(View view, int parentIndex, int childIndex, int realIndex) {}

    @Override
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Forwards to the widget's addOnScrollListener despite the set in this method's name.
        mWidget.addOnScrollListener(listener);
    }

    @Override
    public int getItemRealPosition(int adapterIndex) {
        return mWidget.getItemRealPosition(adapterIndex);
    }

    @Override
    public int getFirstVisiblePosition() {
        return mWidget.getFirstVisiblePosition();
    }

    @Override
    public View getChildAt(int index) {
        return mWidget.getChildAt(index);
    }

    @Override
    public void setSelection(int index) {
        mWidget.setSelection(index);
    }

    @Override
    public void smoothScrollToPosition(int index) {
        mWidget.smoothScrollToPosition(index);
    }

    @Override
    public void onDataSetChanged() { }

    @Override
    public int getHeaderViewPosition() {
        return mWidget.getHeaderViewPosition();
    }

    // 方便用
    public WrapRecyclerView getRecyclerView() {
        return mWidget.getRv();
    }

    protected TreeRecyclerWidget<T, C> getWidget() {
        // Exposes the widget for calls this class does not forward.
        return mWidget;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Widget teardown follows the activity's own in super.onDestroy.
        mWidget.onDestroy();
    }
}
