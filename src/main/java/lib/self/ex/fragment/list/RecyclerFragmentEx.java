/*
 * A base fragment for showing a single list in a RecyclerView, where every list and view operation
 * is forwarded to a RecyclerWidget that the fragment owns. findViews hands the widget the decor
 * view, the RecyclerView id and four optional views. setViewsValue then installs the adapter, the
 * layout manager, the decoration and the animator, and registers the fragment as the click
 * listener. Subclasses must supply initAdapter and override only the hooks they need: the optional
 * views, the layout pieces and the empty click callbacks.
 */
package lib.self.ex.fragment.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.R;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.fragment.NewFragmentEx;
import lib.self.view.recycler.WrapRecyclerView;
import lib.self.widget.list.OnRecyclerWidgetListener;
import lib.self.widget.list.RecyclerWidget;

public abstract class RecyclerFragmentEx<T> extends NewFragmentEx implements OnRecyclerWidgetListener<T>, OnAdapterClickListener {
    /**
     * Built at field initialisation with the fragment as its OnRecyclerWidgetListener, so it
     * exists before any view is created and every delegate method below can forward to it.
     */
    private RecyclerWidget<T> mWidget = new RecyclerWidget<>(this);

    @Override
    public int getContentViewId() {
        return R.layout.recyclerview_match_parent;
    }

    @Override
    public void findViews() {
        // The header, footer, no-more-data and empty views come from the overridable getters
        // below, and all of them return null here. A subclass adds one of these views by
        // overriding its getter.
        mWidget.findViews(getDecorView(),
                getRvResId(),
                getHeaderView(),
                getFooterView(),
                getNoMoreDataView(),
                getEmptyView());

    }

    @Override
    public void setViewsValue() {
        // initAdapter is called only while the widget has no adapter, so a repeated setViewsValue
        // call keeps the existing adapter instead of building a second one.
        if(mWidget.isAdapterNull()) {
            mWidget.initAdapter(initAdapter());
        }
        // The layout manager, decoration and animator are built again on every call. Decoration
        // and animator default to null.
        mWidget.setViewsValue(initLayoutManager(), initItemDecoration(), initItemAnimator());
        // Registers the fragment itself, so a subclass reacts to clicks by overriding the empty
        // callbacks near the end of the class.
        setOnAdapterClickListener(this);
    }

    protected RecyclerView.LayoutManager initLayoutManager() {
        // The default is a vertical, non-reversed linear list built with the fragment's context.
        // Override for grids or horizontal lists.
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public abstract MultiRecyclerAdapterEx initAdapter ();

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
    public  MultiRecyclerAdapterEx getAdapter() {
        // Casts the widget's adapter back to the MultiRecyclerAdapterEx type that initAdapter
        // supplies.
        return (MultiRecyclerAdapterEx) mWidget.getAdapter();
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
    public void setData(List datas) {
        mWidget.setData(datas);
    }

    @Override
    public void addItem(@NonNull T data) {
        mWidget.addItem(data);
    }

    @Override
    public void addItem(int position, @NonNull T data) {
        mWidget.addItem(position, data);
    }

    @Override
    public void addAll(@NonNull List<T> datas) {
        mWidget.addAll(datas);
    }

    @Override
    public void addAll(int position, @NonNull List<T> datas) {
        mWidget.addAll(position, datas);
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
    public void remove(int position) {
        mWidget.remove(position);
    }

    @Override
    public void remove(@NonNull T carRepair) {
        mWidget.remove(carRepair);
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
    public boolean isEmpty() {
        return mWidget.isEmpty();
    }

    @Override
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mWidget.setOnAdapterClickListener(listener);
    }

    @Override
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mWidget.addOnScrollListener(listener);
    }

    @Override
    public int getItemRealPosition(int position) {
        // Forwarded unchanged. setSelection and smoothScrollToPosition below also pass their
        // realPosition straight through, so any mapping between positions is done by the widget.
        return mWidget.getItemRealPosition(position);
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
        return false;
    }

    /**
     * Default no-op callbacks. Subclasses override only the ones they use.
     */
    @Override
    public void onAdapterClick(int viewType, View view) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(@NonNull View view, int position) {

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
     * Null by default and passed as is to the widget's setViewsValue. Override it to add dividers
     * or spacing.
     */
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    protected RecyclerView.ItemAnimator initItemAnimator() {
        return null;
    }

    /**
     * Gives subclasses the RecyclerView the widget found in findViews.
     */
    protected WrapRecyclerView getRecyclerView() {
        return mWidget.getRv();
    }

    protected RecyclerWidget<T> getWidget() {
        return mWidget;
    }

    @Override
    public void onDestroy() {
        // The fragment's own teardown runs first, and then the widget's onDestroy.
        super.onDestroy();
        mWidget.onDestroy();
    }
}
