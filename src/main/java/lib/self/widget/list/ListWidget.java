/*
 * Assembles one RecyclerView list from a data adapter and up to four optional accessory views.
 * findViews stores the views and hides the empty and no-more views. setAdapter registers an
 * observer that forwards full data changes to onDataSetChanged. setViewsValue uses both mRv and
 * mAdapter, so it must come after those two calls; it applies the layout manager, decoration and
 * animator, then chains the header, data, empty, no-more and footer adapters into one
 * ConcatAdapter. show and hide change only a view's visibility and its container height, so row
 * positions stay fixed.
 */
package lib.self.widget.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

import lib.self.ex.decor.NewDecorView;
import lib.self.view.recycler.WrapRecyclerView;

/**
 * 列表控件的公共部分: 在 RecyclerView 中依次排列 header, 数据, 空数据视图, 没有更多数据视图, footer.
 * 每个附属视图占一行, 放在一个包裹内容的容器中: 隐藏时只把视图设为 GONE, 行还在,
 * 所以行号不随显示/隐藏变化 (header 存在时数据从第1行开始).
 */
abstract class ListWidget<A extends RecyclerView.Adapter> {

    private WrapRecyclerView mRv;
    private A mAdapter;

    private View mHeaderView;
    private View mFooterView;
    private View mNoMoreDataView;
    private View mEmptyView;

    private RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Keyed by view, so a repeated setViewsValue reuses each SlotAdapter and its container instead
     * of building a second one for the same view.
     */
    private final Map<View, SlotAdapter> mSlots = new HashMap<>();
    /**
     * Only onChanged is overridden, so ranged notifications such as notifyItemChanged or item
     * inserts never reach onDataSetChanged.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataSetChanged();
        }
    };

    public void findViews(NewDecorView decorView, @IdRes int rvResId, View header, View footer, View noMoreData, View empty) {
        mRv = decorView.findViewById(rvResId);
        mHeaderView = header;
        mFooterView = footer;
        mNoMoreDataView = noMoreData;
        mEmptyView = empty;
        // 默认状态: header 与 footer 显示, 空数据与没有更多隐藏
        if (mNoMoreDataView != null) {
            // The header and footer keep whatever visibility they already had.
            mNoMoreDataView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        // 已有点击监听的不替换
        if (mHeaderView != null && !mHeaderView.hasOnClickListeners()) {
            // Clicks go to the abstract hooks, which subclasses pass on to their host.
            mHeaderView.setOnClickListener(v -> onHeaderClick(v));
        }
        if (mFooterView != null && !mFooterView.hasOnClickListeners()) {
            mFooterView.setOnClickListener(v -> onFooterClick(v));
        }
    }

    public boolean isAdapterNull() {
        return mAdapter == null;
    }

    protected void setAdapter(A adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        // The new adapter must be non-null, because the observer is registered on it directly.
        mAdapter.registerAdapterDataObserver(mObserver);
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Returns the same object as getAdapter, typed as A for subclasses.
     */
    protected A adapter() {
        return mAdapter;
    }

    /**
     * 可以重复调用: 之前添加的分割线会被替换; decoration 或 animator 为 null 时不改变
     */
    public void setViewsValue(RecyclerView.LayoutManager lm, RecyclerView.ItemDecoration decoration, RecyclerView.ItemAnimator animator) {
        // A grid gets a wrapping span lookup that gives accessory rows the full width. If an
        // earlier call already wrapped the same manager, that wrapper is unwrapped first, so
        // lookups never nest.
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup own = glm.getSpanSizeLookup();
            if (own instanceof SlotSpanSizeLookup) {
                own = ((SlotSpanSizeLookup) own).mOwn;
            }
            glm.setSpanSizeLookup(new SlotSpanSizeLookup(this, glm, own));
        }
        mRv.setLayoutManager(lm);
        // Only the decoration added here earlier is removed; decorations added to mRv directly
        // stay.
        if (mItemDecoration != null) {
            mRv.removeItemDecoration(mItemDecoration);
            mItemDecoration = null;
        }
        if (decoration != null) {
            mItemDecoration = decoration;
            mRv.addItemDecoration(decoration);
        }
        if (animator != null) {
            mRv.setItemAnimator(animator);
        }

        // Isolated view types keep each slot's type 0 apart from the data adapter's own types, so
        // holders are never exchanged between them.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .build();
        // A fresh ConcatAdapter is built on each call. Null views are skipped, so the data starts
        // at position 1 with a header and at position 0 without one.
        ConcatAdapter concat = new ConcatAdapter(config);
        addSlot(concat, mHeaderView);
        concat.addAdapter(mAdapter);
        addSlot(concat, mEmptyView);
        addSlot(concat, mNoMoreDataView);
        addSlot(concat, mFooterView);
        mRv.setAdapter(concat);
    }

    private void addSlot(ConcatAdapter concat, View v) {
        if (v != null) {
            SlotAdapter slot = mSlots.get(v);
            if (slot == null) {
                slot = new SlotAdapter(v);
                mSlots.put(v, slot);
            }
            concat.addAdapter(slot);
        }
    }

    public WrapRecyclerView getRv() {
        return mRv;
    }

    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        if (mRv != null) {
            // Clears every scroll listener on the RecyclerView, including those added through
            // addOnScrollListener.
            mRv.clearOnScrollListeners();
        }
    }

    /***************** 附属视图 *****************/

    public void showHeaderView() {
        show(mHeaderView);
    }

    public void hideHeaderView() {
        hide(mHeaderView);
    }

    public void showFooterView() {
        show(mFooterView);
    }

    public void hideFooterView() {
        hide(mFooterView);
    }

    public void showNoMoreDataView() {
        show(mNoMoreDataView);
    }

    public void hideNoMoreDataView() {
        hide(mNoMoreDataView);
    }

    public void showEmptyView() {
        show(mEmptyView);
    }

    public void hideEmptyView() {
        hide(mEmptyView);
    }

    private void show(View v) {
        setShown(v, true);
    }

    private void hide(View v) {
        setShown(v, false);
    }

    /**
     * Null views are ignored. Before setViewsValue runs there is no slot yet, so only the
     * visibility changes; after it runs, the container height is updated too.
     */
    private void setShown(View v, boolean shown) {
        if (v == null) {
            return;
        }
        v.setVisibility(shown ? View.VISIBLE : View.GONE);
        SlotAdapter slot = mSlots.get(v);
        if (slot != null) {
            slot.updateHeight();
        }
    }

    /***************** 位置与滚动 *****************/

    /**
     * header 所在的行, 没有 header 时为 -1
     */
    public int getHeaderViewPosition() {
        // The header slot is added first, so it is row 0 even while hidden.
        return mHeaderView == null ? -1 : 0;
    }

    protected int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRv.addOnScrollListener(listener);
    }

    /**
     * 第一个可见的行 (包括header), 没有时为 -1
     */
    public int getFirstVisiblePosition() {
        // GridLayoutManager is a LinearLayoutManager, so grids take the first branch. A staggered
        // grid returns the first span's position, and any other manager gives -1.
        RecyclerView.LayoutManager lm = mRv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);
            return positions.length > 0 ? positions[0] : RecyclerView.NO_POSITION;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * 指定行的视图, 不在屏幕上时为 null
     */
    public View getChildAt(int adapterPosition) {
        RecyclerView.LayoutManager lm = mRv.getLayoutManager();
        return lm == null ? null : lm.findViewByPosition(adapterPosition);
    }

    /**
     * 滚动到数据的第 rowInAdapter 行 (自动加上header)
     */
    protected void scrollTo(int rowInAdapter, boolean smooth) {
        // For example, with a header, data row 2 becomes list position 3.
        int position = rowInAdapter + getHeaderCount();
        if (smooth) {
            mRv.smoothScrollToPosition(position);
        } else {
            mRv.scrollToPosition(position);
        }
    }

    protected abstract void onHeaderClick(View v);

    protected abstract void onFooterClick(View v);

    protected abstract void onDataSetChanged();

    /**
     * 附属视图占满一行; 列表项交给页面自己的 lookup (它收到的是整个列表的位置, 头部在前),
     * 没有自己的 lookup 时每项占一格
     */
    private static class SlotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final ListWidget<?> mWidget;
        private final GridLayoutManager mGlm;
        private final GridLayoutManager.SpanSizeLookup mOwn;

        SlotSpanSizeLookup(ListWidget<?> widget, GridLayoutManager glm, GridLayoutManager.SpanSizeLookup own) {
            mWidget = widget;
            mGlm = glm;
            mOwn = own;
        }

        @Override
        public int getSpanSize(int position) {
            // Data rows run from first up to last minus one; every other row is an accessory row
            // and spans the whole grid. For example, with a header and 10 items, positions 0 and
            // 11 onward get getSpanCount(), while 1 to 10 go to the page's lookup.
            int first = mWidget.getHeaderCount();
            int last = first + mWidget.mAdapter.getItemCount();
            if (position < first || position >= last) {
                return mGlm.getSpanCount();
            }
            // The default lookup returns 1 for every position, so that case is answered here
            // directly.
            return mOwn instanceof GridLayoutManager.DefaultSpanSizeLookup ? 1 : mOwn.getSpanSize(position);
        }
    }

    /**
     * 一个附属视图占一行, 视图 GONE 时容器高度为 0;
     * 视图要求 match_parent 高度时(例如空数据视图), 显示时容器占满列表的高度
     */
    private static class SlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final View mView;
        /**
         * One container per slot, created at the first onCreateViewHolder and returned again by
         * later calls.
         */
        private FrameLayout mContainer;
        private boolean mMatchParent;

        SlotAdapter(View view) {
            mView = view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A later call, such as after setViewsValue installs a new ConcatAdapter, detaches the
            // existing container from its old parent so that it can be returned in a new holder.
            if (mContainer == null) {
                mContainer = new FrameLayout(parent.getContext());
                // Staggered-grid params extend RecyclerView's own, so the same full-span row
                // params fit linear, grid and staggered managers.
                StaggeredGridLayoutManager.LayoutParams slotLp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                slotLp.setFullSpan(true);
                mContainer.setLayoutParams(slotLp);
                // A view can have only one parent, so it is first taken out of its layout.
                if (mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                ViewGroup.LayoutParams lp = mView.getLayoutParams();
                // Read from the view's own params before the container's params replace them
                // below.
                mMatchParent = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
                mContainer.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        mMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (mContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            }
            updateHeight();
            return new RecyclerView.ViewHolder(mContainer) {
            };
        }

        void updateHeight() {
            if (mContainer == null) {
                return;
            }
            ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
            // A match_parent view fills the list height only while visible. Otherwise the
            // container wraps its content, which has zero height when the view is GONE.
            lp.height = mMatchParent && mView.getVisibility() == View.VISIBLE
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            mContainer.setLayoutParams(lp);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Always one row, even while the view is hidden, which keeps the positions of the rows
            // below it stable.
            return 1;
        }
    }
}
