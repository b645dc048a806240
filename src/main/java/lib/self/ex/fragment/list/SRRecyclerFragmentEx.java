/*
 * Adds pull-to-refresh and load-more paging on top of RecyclerFragmentEx, using a
 * SmartRefreshLayout from a different layout. Pull or auto refresh sets the loading type to
 * refresh and resets mOffset to 0, while load-more sets it to load_more; both then call the
 * subclass's getDataFromNet. The response text is parsed by parseNetworkResponse into an
 * IListResponse. onNetworkSuccess replaces or appends the list according to mLoadingType, and
 * enables load-more only while full pages of getLimit items keep arriving.
 */
package lib.self.ex.fragment.list;

import android.os.Handler;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import lib.self.R;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

public abstract class SRRecyclerFragmentEx<T> extends RecyclerFragmentEx<T>{

    /**
     * 加载类型
     */
    public SRRecyclerActivityEx.LoadingType mLoadingType = SRRecyclerActivityEx.LoadingType.refresh;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Paging offset, read through getOffset. It is reset to 0 on refresh and advanced by getLimit
     * only after a full page. For example, pages of 10, 10 and 3 items leave it at 20.
     */
    public int mOffset;

    @Override
    public void findViews() {
        super.findViews();
        // Looked up after super.findViews. The layout from getContentViewId must contain
        // refresh_layout, or setViewsValue fails on a null layout.
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    public int getContentViewId() {
        return R.layout.sr_recyclerview_match_parent;
    }

    /**
     * 刷新或加载初始值设置;
     */
    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The listener is attached before refresh() so that the automatic refresh started there
        // reaches onRefresh and loads the first page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                SRRecyclerFragmentEx.this.onLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                SRRecyclerFragmentEx.this.onRefresh();
            }
        });
        refresh();
    }

    /**
     *  刷新
     */
    protected void refresh() {
        getRefreshLayout().autoRefresh();
        // The same state value that onNetworkSuccess sets at the end.
        setViewState(0);
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        hideNoMoreDataView();
        mLoadingType = SRRecyclerActivityEx.LoadingType.refresh;
        // Restarts paging from the first page. The no-more-data view is hidden because a fresh
        // list may have further pages.
        mOffset = 0;
        getDataFromNet();
    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        mLoadingType = SRRecyclerActivityEx.LoadingType.load_more;
        // The offset is not touched here, so the request continues from the value left by the last
        // full page.
        getDataFromNet();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    protected void setEnalbeRefresh(boolean enalbeRefresh) {
        getRefreshLayout().setEnableRefresh(enalbeRefresh);
    }

    protected void setEnableLoadMore(boolean enableLoadMore) {
        getRefreshLayout().setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // The offset is never changed on failure, so retrying requests the same page again.
        if(getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh){
            finishRefreshing(false);
            // With no list yet, view state 2 is set after a one-second delay on a Handler bound to
            // the calling thread's Looper. With existing data, the list is kept and a toast asks
            // the user to check the network.
            if(getData() == null) {
                new Handler().postDelayed(() -> setViewState(2), 1000);
            }else {
                showToast("请检查网络连接");
            }
        }else if(getLoadingType() == SRRecyclerActivityEx.LoadingType.load_more) {
            finishLoadMore(false);
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
       // The object here is whatever onNetworkResponse returned, which is the IListResponse built
       // by parseNetworkResponse.
       IListResponse<T> networkResponse = (IListResponse<T>) response;
        List<T> data = networkResponse.getData();
        if(getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            setData(data);
            invalidate();
            finishRefreshing(true);
            if (data == null || data.isEmpty()) {
                showEmptyView();
                hideNoMoreDataView();
            } else {
                hideEmptyView();
            }
            // With getLimit 10: 0 items shows only the empty view; 7 items turns load-more off and
            // shows no-more-data; 10 items turns load-more on and advances the offset by 10.
            if (data == null || data.size() < getLimit()) {
                setEnableLoadMore(false);
                if (data != null && !data.isEmpty() && data.size() < getLimit()) {
                    showNoMoreDataView();
                }
            } else {
                setEnableLoadMore(true);
                updateOffset();
            }
        }else {
            // Load-more is finished as successful even when the page turns out empty.
            finishLoadMore(true);
            if (data != null && !networkResponse.getData().isEmpty()) {
                addAll(data);
                invalidate();
                if (networkResponse.getData().size() < getLimit()) {
                    setEnableLoadMore(false);
                    showNoMoreDataView();
                } else {
                    setEnableLoadMore(true);
                    updateOffset();
                }
            } else {
                // An empty or null page ends paging.
                setEnableLoadMore(false);
                showNoMoreDataView();
            }
        }
        setViewState(0);
    }
    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        return parseNetworkResponse(requestCode, response.getText());
    }

    public abstract IListResponse<T> parseNetworkResponse(int requestCode, String text);

    protected void finishRefreshing(boolean success) {
        getRefreshLayout().finishRefresh(success);
    }

    protected void finishLoadMore(boolean success) {
        getRefreshLayout().finishLoadMore(success);
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    public void updateOffset() {
        mOffset += getLimit();
    }

    public SRRecyclerActivityEx.LoadingType getLoadingType() {
        return mLoadingType;
    }

    public int getLimit() {
        // Page size used both for the full-page checks and as the offset step. Override it to
        // match the request's limit.
        return 10;
    }

    public abstract void getDataFromNet();
}
