/*
 * Turns a list of parent beans, each holding an optional child list, into one flat RecyclerView
 * list in which every parent row is followed by its children. Two lists are kept in step: mTs
 * holds only the parents and mRealTs holds the flattened rows. setData, add, addAll and the remove
 * methods change both lists, then rewrite the parent and child indices stored on the beans.
 * getItemViewType, onCreateViewHolder and onBindViewHolder read rows through getRealItem. They
 * send parent rows to a fixed parent type and child rows to view types and layouts chosen by the
 * subclass. None of the data methods here call notify, so the caller must notify the RecyclerView
 * after each change.
 */
package lib.self.adapter.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.adapter.interfaces.ITreeAdapter;
import lib.self.adapter.interfaces.ITreeBean;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.interfaces.OnTreeRecyclerItemClickListener;
import lib.self.bean.TreeBean;
import lib.self.bean.TreeChildBean;
import lib.self.ex.interfaces.IFitParams;
import lib.self.ex.interfaces.IOption;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;

/**
 * Child beans sit in the same flat list as parents and are cast to T, so any code that reads
 * mRealTs must check isParentItem before it treats a row as a parent.
 */
public abstract class MultiTreeRecyclerAdapterEx<T extends TreeBean<C>, C extends TreeChildBean, VH extends RecyclerViewHolderEx>
        extends RecyclerView.Adapter<VH>
        implements IFitParams, IOption, ITreeAdapter<T, C> {

    protected final String TAG = getClass().getSimpleName();//设置日志标记
    /**
     * View type returned for every parent row. getConvertViewResId compares against it, so a child
     * type from getItemViewChildType that equals this value would be inflated with the parent
     * layout.
     */
    private final int KTypeParent = 16777217;//Parent Type 固定
    private LayoutInflater mInflater = null;//////Item的布局加载器

    /******************  下面是属性 ******************/
    private boolean mEnableLongClick;//是否支持长按点击
    private OnTreeRecyclerItemClickListener mItemClickListener;// item点击事件
    private OnAdapterClickListener mOnAdapterClickListener; //Item中View的点击
    /**
     * Parents only; a bean's index here is the parentPosition written on it and on its children.
     */
    private List<T> mTs; /////////数据类型列表
    /**
     * Flattened rows. For example, parents A (children a0, a1) and B (no children) give [A, a0,
     * a1, B], so getCount is 4.
     */
    private List<T> mRealTs; /////////展开后的真实数据列表(父Item与孩子Item)
    private boolean mHasHeader;//是否拥有头布局
    /**
     * Keyed by the child view. A recycled view keeps its listener, and only the listener's stored
     * position is updated on the next bind.
     */
    private HashMap<View, ViewClickListener> mMapClickLsn = null;//////HashMap存点击事件
    /******************  上面是属性 ******************/


    public MultiTreeRecyclerAdapterEx() {

    }


    /**
     * Listeners are attached once per created view. They read the position at click time with
     * getLayoutPosition, so a recycled holder reports the row it shows now, not the row it was
     * created for.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //创建一个Item的布局
        View view = getLayoutInflater().inflate(getConvertViewResId(viewType), viewGroup, false);

        //自动适配
        autoFitAll(view);

        //创建相应的ViewHolder
        VH holder = initViewHolder(view, viewType);

        //设置Item的点击事件
        view.setOnClickListener((View v) -> {
            if (mItemClickListener != null) {
                //这里使用getLayoutPosition()方法获得当前的position
                int position = holder.getLayoutPosition();
                LogMgr.e(TAG, "position = " + position);
                //如果有头部，将 position - 1 否则会错位
                if (hasHeader()) {
                    // Layout position counts the header row, but mRealTs does not. With a header,
                    // a tap on layout position 3 reads mRealTs index 2.
                    position--;
                }
                T bean = getRealItem(position);
                if (bean.isParentItem()) {
                    // The parent callback gets the adjusted row and the parent's index in mTs. The
                    // child callback also gets the child's index within that parent.
                    mItemClickListener.onParentItemClick(
                            view, position, bean.getParentPosition());
                } else {
                    mItemClickListener.onChildItemClick(
                            view, position, bean.getParentPosition(), bean.getChildPosition());
                }
            }
            // Tracking is reported after the callback, even when no item listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.setOnLongClickListener(
                (View v) -> {
                    // When long click is disabled, returning false leaves the event unconsumed.
                    // When it is enabled, returning true consumes it even if no listener is set.
                    if (mEnableLongClick) {
                        if (mItemClickListener != null) {
                            int position = holder.getLayoutPosition();
                            //如果有头部 position - 1
                            if (hasHeader()) {
                                position--;
                            }
                            T bean = getRealItem(position);
                            if (bean.isParentItem()) {
                                mItemClickListener.onParentItemLongClick(
                                        view, position, bean.getParentPosition());
                            } else {
                                mItemClickListener.onChildItemLongClick(
                                        view, position, bean.getParentPosition(), bean.getChildPosition());
                            }
                        }
                        return true;
                    } else {
                        return false;
                    }
                });

        return holder;
    }

    /**
     * Unlike the click handlers, this position is used directly as an mRealTs index, with no
     * header adjustment.
     */
    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        //绑定数据的时候 注意数据的变化 我这里进行了一次转化
        T bean = getRealItem(position);
        int parentPosition = bean.getParentPosition();
        int childPosition = bean.getChildPosition();
        if (bean.isParentItem()) {
            //刷新父Item
            refreshParentView(position, parentPosition, viewHolder);
        } else {
            //刷新孩子Item
            refreshChildView(position, parentPosition, childPosition, viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * item点击事件监听
     *
     * @param l 监听
     */
    public final void setOnTreeRecyclerItemClickListener(OnTreeRecyclerItemClickListener l) {
        mItemClickListener = l;
    }

    /**
     * Child types come from the subclass for each (parent, child) pair, so different children can
     * use different layouts.
     */
    @Override
    public int getItemViewType(int position) {
        //直接转换数据
        T bean = getRealItem(position);
        if (bean.isParentItem()) {
            //返回父布局类型
            return KTypeParent;
        } else {
            //返回孩子布局类型
            return getItemViewChildType(bean.getParentPosition(), bean.getChildPosition());
        }
    }

    /**
     * 设置是否支持长按点击事件
     *
     * @param isEnable 是否支持
     */
    public final void setEnableLongClick(boolean isEnable) {
        mEnableLongClick = isEnable;
    }


    /**
     * Created lazily from getContext and then reused for every inflation.
     */
    public LayoutInflater getLayoutInflater() {
        if (null == mInflater) {
            mInflater = LayoutInflater.from(getContext());
        }
        return mInflater;
    }

    /**
     * The context comes from AppEx, not from the RecyclerView. It is used for inflation, dp
     * conversion and starting activities.
     */
    public Context getContext() {
        return AppEx.getCt();
    }

    protected int getConvertViewResId(int viewType) {
        if (viewType == KTypeParent) {
            return getConvertParentViewResId();
        } else {
            return getConvertChildViewResId(viewType);
        }
    }


    @Override
    public void setOnAdapterClickListener(OnAdapterClickListener l) {
        mOnAdapterClickListener = l;
    }

    /**
     * The observer must be a RecyclerView.AdapterDataObserver; any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    public void registerDataSetObserver(Object observer) {
        //注册数据观察者
        registerAdapterDataObserver((RecyclerView.AdapterDataObserver) observer);
    }

    @Override
    public void unRegisterDataSetObserver(Object observer) {
        //取消数据观察者
        unregisterAdapterDataObserver((RecyclerView.AdapterDataObserver) observer);
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * Indexes mTs, which holds parents only. Any exception from the lookup, such as an
     * out-of-range index, is logged and null is returned.
     */
    @Override
    public T getItem(int position) {
        if (mTs == null) {
            return null;
        }

        T t = null;
        try {
            t = mTs.get(position);
        } catch (Exception e) {
            LogMgr.e(TAG, e.toString());
        }
        return t;
    }

    @Override
    public C getChildItem(int parentPosition, int childPosition) {
        if (mTs == null) {
            return null;
        }

        C c = null;
        try {
            c = mTs.get(parentPosition).getChildren().get(childPosition);
        } catch (Exception e) {
            LogMgr.e(TAG, e.toString());
        }
        return c;
    }

    /**
     * Reads a flat row and casts it to the child type without checking isParentItem.
     */
    public C getChildItem(int position) {
        if (mRealTs == null) {
            return null;
        }
        return (C) mRealTs.get(position);
    }


    /**
     * Indexes the flattened mRealTs. Lookup exceptions are logged and null is returned.
     */
    @Override
    public T getRealItem(int position) {
        if (mTs == null) {
            return null;
        }

        T t = null;
        try {
            t = mRealTs.get(position);
        } catch (Exception e) {
            LogMgr.e(TAG, e.toString());
        }
        return t;
    }

    @Override
    public T getParentItem(int position) {
        if (mTs == null) {
            return null;
        }

        // Maps a row back to its parent through the parentPosition stored on the row. For a parent
        // row this gives the parent itself.
        return getItem(getRealItem(position).getParentPosition());
    }

    @Override
    public int getCount() {
        // Counts flattened rows, parents and children together, not parents alone.
        return mTs == null ? 0 : mRealTs.size();
    }

    @Override
    public List<T> getData() {
        return mTs;
    }

    /**
     * The caller's list is kept by reference. mRealTs is emptied first, because setRealData only
     * appends.
     */
    @Override
    public void setData(List<T> datas) {
        mTs = datas;
        if (mRealTs == null) {
            mRealTs = new ArrayList<>();
        } else {
            mRealTs.clear();
        }
        setRealData();
    }

    @Override
    public void autoFitAll(View itemView) {
        FitViewParamsUtil.autoFitAll(itemView);
    }

    @Override
    public int dpToPx(float dpValue) {
        return FitDpUtil.dpToPx(dpValue, getContext());
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {

    }

    @Override
    public int getLastItemPosition() {
        return 0;
    }

    @Override
    public void removeAll() {
        if (mTs != null) {
            mTs.clear();
        }
        if (mRealTs != null) {
            mRealTs.clear();
        }
    }

    /**
     * 删除指定位置的Item
     *
     * @param position 父Item位置
     */
    @Override
    public void remove(int position) {
        // Here position is a parent index in mTs, not a flat row index.
        T bean = getItem(position);
        //删除item
        removeRealItem(bean);
        if (mTs != null) {
            remove(bean);
        }
    }

    @Override
    public void remove(T t) {
        if (mTs != null) {
            mTs.remove(t);
        }
        removeRealItem(t);
    }

    @Override
    public void addAll(int position, List<T> datas) {
        if (mTs != null && datas != null) {
            // mTs is updated first. Since the new parents go in at position, getItem(position - 1)
            // still returns the parent just before the insertion point.
            mTs.addAll(position, datas);
        }
        // With parents A (a0, a1) and B, inserting at 1 finds A's last child a1 at row 2.
        // addPosition becomes 3, so the new rows land before B.
        int addPosition = 0;
        if (position != 0) {
            //插入到前一个父Item(及其孩子)之后
            T t = getItem(position - 1);
            List<C> children = t.getChildren();
            if (children != null && !children.isEmpty()) {
                C c = children.get(children.size() - 1);
                addPosition = mRealTs.indexOf(c) + 1;
            } else {
                addPosition = mRealTs.indexOf(t) + 1;
            }
        }
        List<T> realAdds = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T success = datas.get(i);
            //需要先将真实角标等信息添加整理好
            realAdds.add(success);
            List<C> list = success.getChildren();
            if (list != null && !list.isEmpty()) {
                for (int j = 0; j < list.size(); j++) {
                    C c = list.get(j);
                    // Only child indices are set here; updateRealData then renumbers the parent
                    // indices of every bean from mTs order.
                    c.setChildPosition(j);
                    realAdds.add((T) c);
                }
            }
        }
        mRealTs.addAll(addPosition, realAdds);
        //刷新数据
        updateRealData();
    }

    @Override
    public void addAll(List<T> datas) {
        // Taken before appending, so it is the parent index of the first new bean. With 3 parents,
        // adding 2 gives them indices 3 and 4.
        int deltaCount = mTs == null ? 0 : mTs.size();
        if (datas == null) {
            return;
        }
        if (mTs == null) {
            // When no data exists yet, the caller's list is adopted by reference as mTs.
            mTs = datas;
            mRealTs = new ArrayList<>();
        } else {
            mTs.addAll(datas);
        }
        addRealData(datas, deltaCount);
    }

    /**
     * Appends each parent and its children to the end of mRealTs. Parent i receives index offset +
     * i.
     */
    @Override
    public void addRealData(List<T> datas, int offset) {
        int position = 0;
        for (int i = 0; i < datas.size(); i++) {
            position = offset + i;
            T t = datas.get(i);
            addRealItem(t, position);
        }
    }

    @Override
    public void add(T t) {
        // The parent count before adding becomes the new parent's index, because the bean is
        // appended last.
        int deltaCount = mTs == null ? 0 : mTs.size();
        if (t == null) {
            return;
        }
        if (mTs == null) {
            mTs = new ArrayList<>();
            mRealTs = new ArrayList<>();
        }
        int position = 0;
        mTs.add(t);
        position = deltaCount;
        addRealItem(t, position);
    }

    /**
     * Always appends at the end of mRealTs, so the given position must be the bean's index as the
     * last parent in mTs.
     */
    public void addRealItem(T t, int position) {
        t.setParentPosition(position);
        mRealTs.add(t);
        addChildren(position, t.getChildren());
    }

    @Override
    public void add(int position, T datas) {
        if (datas == null) {
            return;
        }
        if (mTs == null) {
            mTs = new ArrayList<>();
            mRealTs = new ArrayList<>();
        }
        // As in addAll(int, List), mTs is changed first. This keeps getItem(position - 1) pointing
        // at the parent before the insertion point.
        mTs.add(position, datas);
        int addPosition = 0;
        if (position != 0) {
            //插入到前一个父Item(及其孩子)之后
            T t = getItem(position - 1);
            List<C> children = t.getChildren();
            if (children != null && !children.isEmpty()) {
                C c = children.get(children.size() - 1);
                addPosition = mRealTs.indexOf(c) + 1;
            } else {
                addPosition = mRealTs.indexOf(t) + 1;
            }
        }
        //将真实的信息补充完整
        List<T> realAdds = new ArrayList<>();
        realAdds.add(datas);
        List<C> list = datas.getChildren();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                C c = list.get(i);
                c.setChildPosition(i);
                realAdds.add((T) c);
            }
        }
        mRealTs.addAll(addPosition, realAdds);
        //刷新数据
        updateRealData();
        LogMgr.e(TAG, "parent position = " + datas.getParentPosition());
    }

    /**
     * 直接向指定的位置插入一个Item
     *
     * @param parentPosition 父Item位置
     * @param childPosition  孩子Item位置
     * @param c              孩子Item
     */
    public void addChildItem(int parentPosition, int childPosition, C c) {
        // The new child's row is the parent's row + childPosition + 1. For a parent at row 3,
        // childPosition 0 goes to row 4.
        T t = getItem(parentPosition);
        int position = mRealTs.indexOf(t);
        c.setParentPosition(parentPosition);
        t.getChildren().add(childPosition, c);
        //父Item之后 所以+1
        mRealTs.add(position + childPosition + 1, (T) c);
        //更新数据
        updateChildren(parentPosition, mTs.get(parentPosition).getChildren());
    }

    /**
     * 获取数据的位置
     *
     * @param t 数据
     * @return 真实位置, 不存在时为0
     */
    public int getItemPosition(T t) {
        // Returns 0 for a missing bean, which cannot be told apart from the first row.
        if (mRealTs.contains(t)) {
            return mRealTs.indexOf(t);
        }
        return 0;
    }


    /**
     * 向指定Item中追加一个子Item
     *
     * @param parentPosition 父Item位置
     * @param c              孩子Item
     */
    public void addChildItem(int parentPosition, C c) {
        // Appends to the end of the parent's children. The new child is at index size - 1 and at
        // flat row parentRow + size. For a parent at row 3 with 2 children, the new child goes to
        // row 6.
        T t = getItem(parentPosition);
        int position = mRealTs.indexOf(t);
        t.getChildren().add(c);
        c.setParentPosition(parentPosition);
        c.setChildPosition(t.getChildren().size() - 1);
        //在位置之后添加
        mRealTs.add(position + t.getChildren().size(), (T) c);
    }

    /**
     * 删除指定位置下的孩子Item
     *
     * @param position 真实位置
     */
    public void removeChildItem(int position) {
        // position is a flat row. Its stored parent and child indices locate the bean in its
        // parent's child list; for example, row 5 holding (1, 2) removes child 2 of parent 1.
        T t = mRealTs.get(position);
        int parentPosition = t.getParentPosition();
        int childPosition = t.getChildPosition();
        List<C> list = mTs.get(parentPosition).getChildren();
        list.remove(childPosition);
        //先更新集合中的数据
        updateChildren(parentPosition, list);
        mRealTs.remove(position);
    }

    /**
     * Only appends, so mRealTs must be empty first, as setData ensures. Parent i is followed by
     * its children, with indices (i, 0..n-1).
     */
    @Override
    public void setRealData() {
        for (int i = 0; i < mTs.size(); i++) {
            T t = mTs.get(i);
            t.setParentPosition(i);
            mRealTs.add(t);
            addChildren(i, t.getChildren());
        }
    }

    /**
     * Appends the children right after whatever was added last, writing each child's parent index
     * and its index in the list.
     */
    private void addChildren(int parentPosition, List<C> children) {
        if (children != null && !children.isEmpty()) {
            for (int i = 0; i < children.size(); i++) {
                C c = children.get(i);
                //设置当下位置
                c.setParentPosition(parentPosition);
                c.setChildPosition(i);
                mRealTs.add((T) c);
            }
        }
    }

    /**
     * 更新孩子Item位置
     *
     * @param parentPosition 父Item位置
     * @param datas          孩子Item列表
     */
    private void updateChildren(int parentPosition, List<? extends ITreeBean> datas) {
        // Rewrites the indices to match the list order, so after an insertion or removal each
        // child's childPosition equals its index again.
        if (datas != null && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                ITreeBean childItem = datas.get(i);
                childItem.setParentPosition(parentPosition);
                childItem.setChildPosition(i);
            }
        }
    }


    /**
     * Removes the parent row and each of its child rows by equality. It then renumbers the
     * remaining beans from mTs.
     */
    private void removeRealItem(T bean) {
        mRealTs.remove(bean);
        //轮询删除
        List<C> list = bean.getChildren();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < bean.getChildren().size(); i++) {
                C c = bean.getChildren().get(i);
                mRealTs.remove(c);
            }
        }
        updateRealData();
    }

    /**
     * Only the indices stored on beans are rewritten, from mTs order. The order of mRealTs is left
     * as it is.
     */
    private void updateRealData() {
        //更新位置
        for (int parent = 0; parent < getData().size(); parent++) {
            T t = getData().get(parent);
            t.setParentPosition(parent);
            List<C> list = t.getChildren();
            if (list != null && !list.isEmpty()) {
                //如果有孩子
                updateChildren(parent, (List<ITreeBean>) (List<?>) list);
            }
        }
    }

    public boolean hasHeader() {
        return mHasHeader;
    }

    /**
     * 设置是否拥有头部
     */
    public void setHasHeader(boolean success) {
        mHasHeader = success;
    }

    /**
     * 返回真实数据源
     *
     * @return 真实数据源
     */
    @Override
    public List<T> getRealData() {
        return mRealTs;
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed when getContext is not an Activity context.
     */
    @Override
    public void startActivity(Class<? extends Activity> pageClass) {
        Intent intent = new Intent(getContext(), pageClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Meant to be called on each bind. A view gets a listener once; later binds only update the
     * position that listener reports.
     */
    public void setOnViewClickListener(int position, View view) {
        if (view == null) {
            return;
        }

        if (mMapClickLsn == null) {
            mMapClickLsn = new HashMap<>();
        }

        ViewClickListener listener = mMapClickLsn.get(view);
        if (listener == null) {
            listener = new ViewClickListener(position);
            view.setOnClickListener(listener);
            mMapClickLsn.put(view, listener);
        } else {
            listener.mPosition = position;
        }
    }

    protected void removeOnViewClickListener(View view) {
        if (mMapClickLsn == null) {
            return;
        }
        mMapClickLsn.remove(view);
        // Clearing the listener alone would leave the view clickable, because setOnClickListener
        // made it clickable, so clickable is reset too.
        view.setOnClickListener(null);
        view.setClickable(false);
    }


    /**
     * Holds a mutable position rather than capturing it, so one listener follows its view across
     * recycling.
     */
    private class ViewClickListener implements View.OnClickListener {
        private int mPosition;

        public ViewClickListener(int position) {
            mPosition = position;
        }

        /**
         * The subclass hook onViewClick runs before the external OnAdapterClickListener, and
         * tracking is reported last.
         */
        @Override
        public void onClick(View v) {
            //先交给子类处理, 再回调外部监听
            onViewClick(mPosition, v);
            if (mOnAdapterClickListener != null) {
                mOnAdapterClickListener.onAdapterClick(mPosition, v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 点击事件需要通过position进行操作, 默认不进行任何操作
     */
    protected void onViewClick(int position, View view) {
    }

    @Override
    public void showView(View view) {
        ViewUtil.showView(view);
    }

    @Override
    public void hideView(View view) {
        ViewUtil.hideView(view);
    }

    @Override
    public void goneView(View view) {
        ViewUtil.goneView(view);
    }


    /*****************  下面是交付给子类实现的方法  ******************/

    //初始化itemView父Item布局
    public abstract int getConvertParentViewResId();

    //获取孩子Item视图类型
    public abstract int getItemViewChildType(int parentPosition, int childPosition);

    //初始化itemView孩子Item布局
    public abstract int getConvertChildViewResId(int viewType);

    //初始化ViewHolder
    protected abstract VH initViewHolder(View itemView, int viewType);

    //刷新父Item视图
    protected abstract void refreshParentView(int position, int parentPosition, VH viewHolder);

    //刷新孩子Item视图
    protected abstract void refreshChildView(int position, int parentPosition, int childPosition, VH viewHolder);

    /*****************  上面是交付给子类实现的方法  ******************/

}
