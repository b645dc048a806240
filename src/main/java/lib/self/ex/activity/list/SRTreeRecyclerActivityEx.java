/*
 * Gives TreeRecyclerActivityEx the same pull-to-refresh and paged load-more flow as
 * SRRecyclerActivityEx, with its own SmartRefreshLayout, loading type and offset but reusing that
 * class's LoadingType enum. Refresh resets mOffset to getDefaultOffset rather than a fixed 0, and
 * a page counts as full only when its size equals getLimit exactly. The layout's callbacks route
 * to the subclass's getDataFromNet; onNetworkSuccess replaces or appends the parent items and
 * onNetworkError ends the matching spinner. findViews must run before setViewsValue, which starts
 * the first refresh.
 */
package lib.self.ex.activity.list;

import android.os.Handler;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import lib.self.R;
import lib.self.bean.TreeBean;
import lib.self.bean.TreeChildBean;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

/** * 带刷新的tree recycler */
public abstract class SRTreeRecyclerActivityEx<T extends TreeBean<C>, C extends TreeChildBean> extends TreeRecyclerActivityEx<T, C> {

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Refresh makes onNetworkSuccess replace the parent list, load_more makes it append.
     */
    public SRRecyclerActivityEx.LoadingType mLoadingType = SRRecyclerActivityEx.LoadingType.refresh;
    /**
     * Next page offset; set to getDefaultOffset on refresh and advanced by getLimit after each
     * full page.
     */
    public int mOffset;

    @Override
    public void findViews() {
        super.findViews();
        // The content layout must contain R.id.refresh_layout; setViewsValue uses this field.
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
                SRTreeRecyclerActivityEx.this.onLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                SRTreeRecyclerActivityEx.this.onRefresh();
            }
        });

        // 首次刷新
        refresh();
    }

    // 刷新
    protected void refresh() {
        // autoRefresh fires onRefresh through the listener registered in setViewsValue.
        getRefreshLayout().autoRefresh();
        setViewState(0);
    }

    // 下拉刷新
    public void onRefresh() {
        mLoadingType = SRRecyclerActivityEx.LoadingType.refresh;
        // Example: with getDefaultOffset overridden to 1 and limit 10, a refresh starts at offset
        // 1 and a full page moves it to 11.
        mOffset = getDefaultOffset();
        getDataFromNet();
    }

    // 上拉加载
    public void onLoadMore() {
        mLoadingType = SRRecyclerActivityEx.LoadingType.load_more;
        getDataFromNet();
    }

    // 重写
    public int getLimit() {
        return 10;
    }

    // 重写
    public int getDefaultOffset() {
        // Starting offset for refresh; override to begin paging elsewhere.
        return 0;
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

        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            finishRefreshing(false);
            // With no list at all, setViewState(2) runs after one second; otherwise the old list
            // stays and a toast is shown.
            if (getData() == null) {
                new Handler().postDelayed(() -> setViewState(2), 1000);
            } else {
                showToast("请检查网络连接");
            }
        } else if (getLoadingType() == SRRecyclerActivityEx.LoadingType.load_more) {
            // Only the footer spinner ends; mOffset is unchanged, so a retry asks for the same
            // page.
            finishLoadMore(false);
        }
    }

    @Override
    public void onNetworkSuccess(int method, Object response) {
        IListResponse<T> _response = (IListResponse<T>) response;
        List<T> data = _response.getData();

        // 刷新
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            // Refresh replaces the parent list, with null when the response carries none.
            setData(data);
            invalidate();
            finishRefreshing(true);

            // 以第一页为例
            // 1. 如果刷新出0条，那么展示空数据视图，设置不可刷新
            // 2. 如果刷新的条数小于limit条，那么显示没有更多视图，设置不可刷新
            // 3. 如果刷新的条数等于limit条，那么显示正常界面，设置可刷新

            if (data == null || data.isEmpty()) {
                showEmptyView();
                hideNoMoreDataView();
            } else {
                hideEmptyView();
            }

            // Example with limit 10: exactly 10 items enable load-more and move mOffset by 10; 4
            // items disable it and show the no-more view; 12 items disable it without the no-more
            // view, since 12 is not below the limit.
            if (data == null || data.size() != getLimit()) {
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
            // A null or empty list ends paging; any size other than the limit, larger or smaller, ends
            // paging.
            if (data != null && !data.isEmpty()) {
                addAll(data);
                invalidate();
                // Example with limit 10: a page of 10 keeps paging and adds 10 to mOffset; a page
                // of 3 is appended and shows the no-more view.
                if (data.size() != getLimit()) {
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
        // Called here only after a page whose size equals getLimit.
        mOffset += getLimit();
    }

    public SRRecyclerActivityEx.LoadingType getLoadingType() {
        return mLoadingType;
    }

    public abstract void getDataFromNet();
}
