/*
 * Adds pull-to-refresh and paged load-more to RecyclerActivityEx through a SmartRefreshLayout
 * found in findViews. The layout's refresh and load-more callbacks set mLoadingType and call the
 * subclass's getDataFromNet. onNetworkResponse parses the text with parseNetworkResponse, and
 * onNetworkSuccess casts its argument back to IListResponse, then uses mLoadingType to replace or
 * append the list and end the matching spinner. mOffset is 0 after a refresh and grows by getLimit
 * after each full page. setViewsValue needs findViews to have run first and starts the first
 * refresh itself.
 */
package lib.self.ex.activity.list;

import android.os.Handler;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import lib.self.R;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

/** * 带刷新的recycler */
public abstract class SRRecyclerActivityEx<T> extends RecyclerActivityEx<T> {

    /**
     * Read by the network callbacks to decide whether a page replaces or extends the list.
     */
    public enum LoadingType {
        refresh,    // 下拉刷新
        load_more   // 上拉加载
    }

    private SmartRefreshLayout mRefreshLayout;
    public LoadingType mLoadingType = LoadingType.refresh;
    /**
     * Offset of the next page; onRefresh resets it to 0 and updateOffset advances it.
     */
    public int mOffset;

    @Override
    public void findViews() {
        super.findViews();
        // The content layout must contain R.id.refresh_layout as well as the recycler view;
        // setViewsValue uses this field.
        mRefreshLayout = findViewById(R.id.refresh_layout);
    }

    @Override
    public int getContentViewId() {
        return R.layout.sr_recyclerview_match_parent;
    }

    @Override
    public void setViewsValue() {
        // 刷新起始必不可少
        super.setViewsValue();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                SRRecyclerActivityEx.this.onLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                SRRecyclerActivityEx.this.onRefresh();
            }
        });

        // 首次刷新
        refresh();
    }

    // 刷新
    protected void refresh() {
        // autoRefresh starts the spinner and fires onRefresh through the listener registered in
        // setViewsValue, so that listener must be set before this is called.
        getRefreshLayout().autoRefresh();
        setViewState(0);
    }

    // 下拉刷新
    public void onRefresh() {
        // Hides the no-more marker from the previous paging run before the list is reloaded from
        // offset 0.
        hideNoMoreDataView();
        mLoadingType = LoadingType.refresh;
        mOffset = 0;
        getDataFromNet();
    }

    public void setmOffset(int mOffset) {
        this.mOffset = mOffset;
    }

    // 上拉加载
    public void onLoadMore() {
        mLoadingType = LoadingType.load_more;
        // mOffset is left as is; it already points past the last full page.
        getDataFromNet();
    }

    // 重写
    public int getLimit() {
        // Page size; with 10, a page of fewer than 10 items is treated as the last one.
        return 10;
    }

    // 刷新layout
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    protected void setEnalbeRefresh(boolean enable) {
        getRefreshLayout().setEnableRefresh(enable);
    }

    protected void setEnableLoadMore(boolean enable) {
        getRefreshLayout().setEnableLoadMore(enable);
    }

    // 网络访问
    @Override
    public Object onNetworkResponse(int method, NetworkResponse response) {
        return parseNetworkResponse(method, response.getText());
    }

    public abstract IListResponse<T> parseNetworkResponse(int method, String response);

    @Override
    public void onNetworkError(int method, NetError error) {
        super.onNetworkError(method, error);

        // A failed refresh ends the spinner as unsuccessful; with no list at all, setViewState(2)
        // runs after one second, otherwise the old list stays and a toast asks the user to check
        // the network.
        if (getLoadingType() == LoadingType.refresh) {
            finishRefreshing(false);
            if (getData() == null) {
                new Handler().postDelayed(() -> setViewState(2), 1000);
            } else {
                showToast("请检查网络连接");
            }
        } else if (getLoadingType() == LoadingType.load_more) {
            // A failed load-more only ends the footer spinner; mOffset is unchanged, so the next
            // attempt asks for the same page.
            finishLoadMore(false);
        }
    }

    @Override
    public void onNetworkSuccess(int method, Object response) {
        IListResponse<T> _response = (IListResponse<T>) response;
        List<T> data = _response.getData();

        // 刷新
        if (getLoadingType() == LoadingType.refresh) {
            // Refresh replaces the list, with null when the response carries none.
            setData(data);
            invalidate();
            finishRefreshing(true);

            // 以第一页为例
            // 1. 如果刷新出0条，那么展示空数据视图，设置不可刷新
            // 2. 如果刷新的条数小于limit条，那么显示没有更多视图，设置不可刷新
            // 3. 如果刷新的条数大于等于limit条，那么显示正常界面，设置可刷新

            if (data == null || data.isEmpty()) {
                showEmptyView();
                hideNoMoreDataView();
            } else {
                hideEmptyView();
            }

            // Example with limit 10: 10 or more items enable load-more and move mOffset from 0 to
            // 10; 4 items disable it and show the no-more view; 0 items disable it and leave only
            // the empty view.
            if (data == null || data.size() < getLimit()) {
                setEnableLoadMore(false);
                if (data != null && !data.isEmpty() && data.size() < getLimit()) {
                    showNoMoreDataView();
                }
            } else {
                setEnableLoadMore(true);
                updateOffset();
            }
        } else {
            // 加载更多
            finishLoadMore(true);
            // As in the refresh branch, a null page list is treated as an empty one.
            if (data != null && !data.isEmpty()) {
                // Example with limit 10 and mOffset 10: a page of 7 is appended, load-more is
                // disabled and the no-more view shown with mOffset still 10; a page of 10 moves
                // mOffset to 20.
                addAll(data);
                invalidate();
                if (_response.getData().size() < getLimit()) {
                    setEnableLoadMore(false);
                    showNoMoreDataView();
                } else {
                    setEnableLoadMore(true);
                    updateOffset();
                }
            } else {
                setEnableLoadMore(false);
                showNoMoreDataView();
            }
        }

        // Runs after either branch with 0, the same value refresh sets.
        setViewState(0);
    }

    protected void finishRefreshing(boolean success) {
        getRefreshLayout().finishRefresh(success);
    }

    protected void finishLoadMore(boolean success) {
        getRefreshLayout().finishLoadMore(success);
    }

    public int getOffset() {
        return mOffset;
    }

    public void updateOffset() {
        // Called here only after a page of at least getLimit items.
        mOffset += getLimit();
    }

    public LoadingType getLoadingType() {
        return mLoadingType;
    }

    public abstract void getDataFromNet();
}
