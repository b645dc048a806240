/*
 * Base activity that shows a list of T in a RecyclerWidget and forwards most list operations, view
 * toggles and scroll calls to that one widget, which it builds with itself as listener. Setup runs
 * in three hooks: getContentViewId supplies the layout; findViews hands the widget the recycler id
 * plus optional header, footer, no-more and empty views, whose getters default to null;
 * setViewsValue creates the adapter from initAdapter if none exists yet, then applies the layout
 * manager, decoration and animator. Subclasses supply initAdapter and override click callbacks,
 * which do nothing by default. All state lives in mWidget, which onDestroy releases after the
 * activity's own teardown.
 */
package lib.self.ex.activity.list;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.R;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.ActivityEx;
import lib.self.view.recycler.WrapRecyclerView;
import lib.self.widget.list.OnRecyclerWidgetListener;
import lib.self.widget.list.RecyclerWidget;

/** * 带recyclerview的Activity * */
public abstract class RecyclerActivityEx<T> extends ActivityEx implements OnRecyclerWidgetListener<T>, OnAdapterClickListener {

    /**
     * Created at field initialisation with this activity as its listener, so it exists before any
     * lifecycle hook runs and addAll can reach it early.
     */
    private RecyclerWidget<T> mWidget = new RecyclerWidget<>(this);

    @Override
    public int getContentViewId() {
        // findViews passes getRvResId to the widget together with the decor view, so a replacement
        // layout should keep a view with that id.
        return R.layout.recyclerview_match_parent;
    }

    @Override
    public void findViews() {
        // Each attached view comes from an overridable getter; with the defaults all four are
        // null.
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
        // The adapter may already exist because addAll creates it on demand; the check keeps that
        // adapter and its data instead of replacing them.
        if (mWidget.isAdapterNull()) {
            mWidget.initAdapter(initAdapter());
        }
        // The decoration and animator are null unless the getters below are overridden.
        mWidget.setViewsValue(
                initLayoutManager(),
                initItemDecoration(),
                initItemAnimator()
        );
        // 重置click监听
        setOnAdapterClickListener(this);
    }

    /**
     * Vertical, non-reversed linear list by default; override for grids or horizontal lists.
     */
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    // rv id
    public @IdRes int getRvResId() {
        return R.id.recycler_view;
    }

    // adapter
    public abstract MultiRecyclerAdapterEx initAdapter();

    public MultiRecyclerAdapterEx getAdapter() {
        // Casts the widget's adapter back to the type initAdapter returns.
        return (MultiRecyclerAdapterEx) mWidget.getAdapter();
    }

    // items
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    protected RecyclerView.ItemAnimator initItemAnimator() {
        return null;
    }

    public int getLastItemId() {
        // Returns 0 unless a subclass overrides it.
        return 0;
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
        // initData may fill the list before setViewsValue creates the adapter
        if (mWidget.isAdapterNull()) {
            mWidget.initAdapter(initAdapter());
        }
        // After the guard above, the adapter exists whether or not setViewsValue has run.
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
    public void remove(int dataPosition) {
        mWidget.remove(dataPosition);
    }

    @Override
    public void remove(T t) {
        mWidget.remove(t);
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
        // Takes a raw List and passes it on unchecked, so callers should pass elements of type T.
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
    public T getItem(int dataPosition) {
        return mWidget.getItem(dataPosition);
    }


    @Override
    public boolean isEmpty() {
        return mWidget.isEmpty();
    }

    // 点击事件
    @Override
    public void onItemClick(View view, int dataPosition) {}

    @Override
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mWidget.setOnAdapterClickListener(listener);
    }

    @Override
    public void onHeaderClick(View v) {}

    @Override
    public void onFooterClick(View v) {}

    @Override
    public void onAdapterClick(int viewType, View view) {}

    public boolean enableLongClick() {
        // Returns false unless a subclass overrides it.
        return false;
    }

    @Override
    public void onItemLongClick(View view, int dataPosition) {}

    @Override
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mWidget.addOnScrollListener(listener);
    }

    @Override
    public int getItemRealPosition(int adapterPosition) {
        return mWidget.getItemRealPosition(adapterPosition);
    }

    @Override
    public int getFirstVisiblePosition() {
        return mWidget.getFirstVisiblePosition();
    }

    @Override
    public View getChildAt(int adapterPosition) {
        return mWidget.getChildAt(adapterPosition);
    }

    @Override
    public void setSelection(int dataPosition) {
        mWidget.setSelection(dataPosition);
    }

    @Override
    public void smoothScrollToPosition(int dataPosition) {
        mWidget.smoothScrollToPosition(dataPosition);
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

    protected RecyclerWidget<T> getWidget() {
        // Gives subclasses direct access to the widget for calls this class does not forward.
        return mWidget;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The widget is released after the activity's own teardown in super.onDestroy.
        mWidget.onDestroy();
    }
}
