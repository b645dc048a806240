/*
 * A base fragment for a two-level list of parent items, each holding child items, shown in one
 * RecyclerView and managed by a TreeRecyclerWidget the fragment owns. It follows the same setup as
 * the flat list fragment. findViews passes the decor view, the RecyclerView id and four optional
 * views to the widget. setViewsValue installs the adapter from initAdapter (only if the widget has
 * none), the layout manager, the decoration and the animator, and registers the fragment as click
 * listener. Data and scrolling calls are forwarded to the widget. Three kinds of position appear.
 * parentPosition indexes the parent list, and childPosition indexes within one parent.
 * realPosition is the position of a row in the RecyclerView, and getItemRealPosition takes a
 * parentPosition and returns it. Click callbacks report all positions that apply, so subclasses
 * override whichever they need.
 */
package lib.self.ex.fragment.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.R;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.bean.TreeBean;
import lib.self.bean.TreeChildBean;
import lib.self.ex.fragment.NewFragmentEx;
import lib.self.view.recycler.WrapRecyclerView;
import lib.self.widget.list.OnTreeRecyclerWidgetListener;
import lib.self.widget.list.TreeRecyclerWidget;

public abstract class TreeRecyclerFragmentEx<T extends TreeBean<C>, C extends TreeChildBean> extends NewFragmentEx implements OnTreeRecyclerWidgetListener<T, C>, OnAdapterClickListener {
    /**
     * Created at field initialisation with the fragment as its OnTreeRecyclerWidgetListener, so it
     * exists before views are found and every delegate below can use it.
     */
    private TreeRecyclerWidget<T, C> mWidget = new TreeRecyclerWidget<>(this);

    @Override
    public int getContentViewId() {
        return R.layout.recyclerview_match_parent;
    }

    @Override
    public void findViews() {
        // The optional views come from the getters below, and all of them are null unless a
        // subclass overrides one.
        mWidget.findViews(getDecorView(),
                getRvResId(),
                getHeaderView(),
                getFooterView(),
                getNoMoreDataView(),
                getEmptyView());
    }

    @Override
    public void setViewsValue() {
        // Only installs an adapter when the widget has none, so calling setViewsValue again keeps
        // the existing one.
        if(mWidget.isAdapterNull()) {
            mWidget.initAdapter(initAdapter());
        }
        mWidget.setViewsValue(initLayoutManager(), initItemDecoration(), initItemAnimator());
        setOnAdapterClickListener(this);
    }

    @Override
    public abstract MultiTreeRecyclerAdapterEx initAdapter ();

    protected RecyclerView.LayoutManager initLayoutManager() {
        // Built with getActivity() as its context, unlike the flat list fragment which passes
        // getContext().
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getRvResId() {
        return R.id.recycler_view;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getFooterView() {
        return null;
    }

    @Override
    public View getNoMoreDataView() {
        return null;
    }

    @Override
    public View getEmptyView() {
        return null;
    }
    @Override
    public MultiTreeRecyclerAdapterEx getAdapter() {
        // Casts back to the MultiTreeRecyclerAdapterEx type that initAdapter supplies.
        return (MultiTreeRecyclerAdapterEx) mWidget.getAdapter();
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
    public void addItem(@NonNull T bean) {
        mWidget.addItem(bean);
    }

    @Override
    public void addItem(int position, @NonNull T bean) {
        mWidget.addItem(position, bean);
    }

    @Override
    public void addAll(@NonNull List<T> beanList) {
        mWidget.addAll(beanList);
    }

    @Override
    public void addAll(int position, @NonNull List<T> beanList) {
        mWidget.addAll(position, beanList);
    }

    @Override
    public void invalidate() {
        mWidget.invalidate();
    }

    @Override
    public void notifyItemChanged(int parentPosition) {
        // Takes the index of a parent item, not a RecyclerView row.
        mWidget.notifyItemChanged(parentPosition);
    }

    @Override
    public void remove(int parentPosition) {
        mWidget.remove(parentPosition);
    }

    @Override
    public void remove(@NonNull T bean) {
        mWidget.remove(bean);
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
    public void setData(List datas) {
        mWidget.setData(datas);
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
    public T getItem(int position) {
        return mWidget.getItem(position);
    }

    @Override
    public C getChildItem(int parentPosition, int childPosition) {
        // Looks up one child by its parent's index and its index within that parent.
        return mWidget.getChildItem(parentPosition, childPosition);
    }

    @Override
    public T getRealItem(int realPosition) {
        // Both lookups take a RecyclerView row position. The widget decides how a row maps to its
        // parent item.
        return mWidget.getRealItem(realPosition);
    }

    @Override
    public T getParentItem(int realPosition) {
        return mWidget.getParentItem(realPosition);
    }

    @Override
    public boolean isEmpty() {
        return mWidget.isEmpty();
    }

    @Override
    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mWidget.setOnAdapterClickListener(onAdapterClickListener);
    }

    @Override
    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        // Forwards to the widget's addOnScrollListener.
        mWidget.addOnScrollListener(onScrollListener);
    }

    @Override
    public int getItemRealPosition(int parentPosition) {
        // Converts a parent index to its RecyclerView row position. That row position is what
        // setSelection and smoothScrollToPosition take.
        return mWidget.getItemRealPosition(parentPosition);
    }

    @Override
    public int getFirstVisiblePosition() {
        return mWidget.getFirstVisiblePosition();
    }

    @Override
    public View getChildAt(int i) {
        return mWidget.getChildAt(i);
    }

    @Override
    public void setSelection(int realPosition) {
        mWidget.setSelection(realPosition);
    }

    @Override
    public void smoothScrollToPosition(int realPosition) {
        mWidget.smoothScrollToPosition(realPosition);
    }

    @Override
    public int getHeaderViewPosition() {
        return mWidget.getHeaderViewPosition();
    }

    @Override
    public boolean enableLongClick() {
        // False by default. Override it to return true when long clicks are wanted.
        return false;
    }

    @Override
    public void onAdapterClick(int viewType, View view) {

    }

    /**
     * Parent-row click hook, given the parent index and the row position. No-op by default.
     */
    @Override
    public void onParentItemClick(@NonNull View view, int parentPosition, int realPosition) {

    }

    @Override
    public void onParentItemLongClick(@NonNull View view, int parentPosition, int realPosition) {

    }

    /**
     * Child-row hooks receive the owning parent's index, the child's index within it and the row
     * position.
     */
    @Override
    public void onChildItemClick(View view, int parentPosition, int childPosition, int realPosition) {

    }

    @Override
    public void onChildItemLongClick(@NonNull View view, int parentPosition, int childPosition, int realPosition) {

    }

    @Override
    public void onDataSetChanged() {

    }

    @Override
    public void onHeaderClick(@NonNull View headerView) {

    }

    @Override
    public void onFooterClick(@NonNull View headerView) {

    }

    /**
     * Null by default and passed straight to the widget's setViewsValue.
     */
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    protected RecyclerView.ItemAnimator initItemAnimator() {
        return null;
    }

    /**
     * Public here, unlike the protected getter in the flat list fragment, so code outside the
     * subclass can reach the RecyclerView.
     */
    public WrapRecyclerView getRecyclerView() {
        return mWidget.getRv();
    }

    protected TreeRecyclerWidget<T, C> getWidget() {
        return mWidget;
    }

    @Override
    public void onDestroy() {
        // The fragment's teardown runs first, and then the widget's onDestroy.
        super.onDestroy();
        mWidget.onDestroy();
    }
}
