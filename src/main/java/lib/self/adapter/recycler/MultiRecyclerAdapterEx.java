/*
 * Base adapter for RecyclerView lists with several item types. onCreateViewHolder inflates the
 * layout for the view type, auto-fits it, builds the holder and attaches the item click and
 * long-click handlers once per holder. onBindViewHolder hands the position and type to the
 * subclass's refreshView. The item list is held by reference and changed through the IAdapter
 * methods, none of which notify observers, so the caller must call a notify method after changing
 * data. Child views get one reusable click listener each, whose stored position is updated on
 * every bind.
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
import lib.self.adapter.interfaces.IAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.adapter.interfaces.OnRecyclerItemClickListener;
import lib.self.ex.interfaces.IFitParams;
import lib.self.ex.interfaces.IOption;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.autoFit.FitViewParamsUtil;
import lib.self.util.view.ViewUtil;

/**
 * 多种Item类型的RecyclerView适配器: 持有数据列表, 创建holder, 处理Item与Item中View的点击.
 * 点击的位置是相对本adapter的位置(getBindingAdapterPosition), 外面包了header时也不会错位.
 */
public abstract class MultiRecyclerAdapterEx<T, VH extends RecyclerViewHolderEx>
        extends RecyclerView.Adapter<VH>
        implements IAdapter<T>, IFitParams, IOption {

    protected final String TAG = getClass().getSimpleName();//设置日志标记

    /**
     * Created lazily from the application context by getLayoutInflater, then reused for every
     * item.
     */
    private LayoutInflater mInflater = null;//Item的布局加载器

    /******************  下面是属性 ******************/
    private boolean mEnableLongClick;//是否支持长按点击
    private OnRecyclerItemClickListener mItemClickListener;// item点击事件
    private OnAdapterClickListener mOnAdapterClickListener; //Item中View的点击
    private List<T> mTs; //数据列表
    /**
     * Keyed by view instance, so a recycled holder's view keeps and reuses its one listener. The
     * map is created on first use.
     */
    private HashMap<View, ViewClickListener> mMapClickLsn = null;//HashMap存点击事件
    /******************  上面是属性 ******************/

    public MultiRecyclerAdapterEx() {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //创建一个Item的布局
        View view = getLayoutInflater().inflate(getConvertViewResId(viewType), viewGroup, false);

        //自动适配
        autoFitAll(view);

        //创建相应的ViewHolder
        VH holder = initViewHolder(view, viewType);

        //设置Item的点击事件
        view.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read at click time rather than captured when the holder is made,
                // because one holder serves many positions. NO_POSITION (holder unbound or being
                // removed) skips the callback.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
            // The click is tracked every time, even when no listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed.
            if (!mEnableLongClick) {
                return false;
            }
            if (mItemClickListener != null) {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemLongClick(v, position);
                }
            }
            // The long press is consumed whenever long click is enabled, even with no listener or
            // no valid position.
            return true;
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The type comes from getItemViewType, which is 0 for every row unless a subclass
        // overrides it.
        refreshView(position, holder, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * item点击事件监听
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener l) {
        mItemClickListener = l;
    }

    /**
     * 设置是否支持长按点击事件
     */
    public void setEnableLongClick(boolean isEnable) {
        mEnableLongClick = isEnable;
    }

    public LayoutInflater getLayoutInflater() {
        if (null == mInflater) {
            // Uses the application context held by AppEx, not the RecyclerView's own context.
            mInflater = LayoutInflater.from(getContext());
        }
        return mInflater;
    }

    public Context getContext() {
        return AppEx.getCt();
    }

    /*****************  IAdapter  ******************/

    @Override
    public List<T> getData() {
        return mTs;
    }

    /**
     * 保存列表的引用, 不复制
     */
    @Override
    public void setData(List<T> data) {
        mTs = data;
    }

    @Override
    public T getItem(int position) {
        // Returns null when there is no list. When get throws, for example on an out-of-range
        // position, it logs the error and returns null.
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
    public int getCount() {
        return mTs == null ? 0 : mTs.size();
    }

    @Override
    public int getLastItemPosition() {
        // Gives -1 when the list is empty or null.
        return getCount() - 1;
    }

    @Override
    public void addAll(List<T> data) {
        if (data == null) {
            return;
        }
        // A new list is made only when none is set. Otherwise items go straight into the list
        // passed to setData, because it is kept by reference.
        if (mTs == null) {
            mTs = new ArrayList<>();
        }
        mTs.addAll(data);
    }

    @Override
    public void addAll(int position, List<T> data) {
        if (data == null) {
            return;
        }
        if (mTs == null) {
            mTs = new ArrayList<>();
        }
        // An out-of-range position makes List.addAll throw; unlike remove(int), it is not checked
        // first.
        mTs.addAll(position, data);
    }

    @Override
    public void add(T data) {
        // Null items are ignored rather than added.
        if (data == null) {
            return;
        }
        if (mTs == null) {
            mTs = new ArrayList<>();
        }
        mTs.add(data);
    }

    @Override
    public void add(int position, T data) {
        if (data == null) {
            return;
        }
        if (mTs == null) {
            mTs = new ArrayList<>();
        }
        mTs.add(position, data);
    }

    @Override
    public void remove(T data) {
        if (mTs != null) {
            // Removes the first element equal to data by equals; does nothing when it is absent.
            mTs.remove(data);
        }
    }

    @Override
    public void remove(int position) {
        // Out-of-range positions are ignored rather than throwing.
        if (mTs != null && position >= 0 && position < mTs.size()) {
            mTs.remove(position);
        }
    }

    @Override
    public void removeAll() {
        if (mTs != null) {
            mTs.clear();
        }
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(Object observer) {
        // The argument must be a RecyclerView.AdapterDataObserver, or the cast throws
        // ClassCastException.
        registerAdapterDataObserver((RecyclerView.AdapterDataObserver) observer);
    }

    @Override
    public void unRegisterDataSetObserver(Object observer) {
        unregisterAdapterDataObserver((RecyclerView.AdapterDataObserver) observer);
    }

    @Override
    public void setOnAdapterClickListener(OnAdapterClickListener l) {
        mOnAdapterClickListener = l;
    }

    /*****************  Item中View的点击  ******************/

    /**
     * 一个View只创建一个监听, 重新绑定时只更新位置
     */
    public void setOnViewClickListener(int position, View view) {
        // Call this from refreshView on each bind. The first call for a view sets a listener on
        // it; later calls for the same view only move the stored position, so a recycled view
        // reports the row it was last bound to.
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
        // Also clears the view's click listener and clickable state, but only once the map exists,
        // that is, after setOnViewClickListener has run at least once.
        mMapClickLsn.remove(view);
        view.setOnClickListener(null);
        view.setClickable(false);
    }

    private class ViewClickListener implements View.OnClickListener {
        private int mPosition;

        ViewClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            //先交给子类处理, 再回调外部监听
            onViewClick(mPosition, v);
            // The subclass hook runs first, then the outside listener gets the same stored
            // position.
            if (mOnAdapterClickListener != null) {
                mOnAdapterClickListener.onAdapterClick(mPosition, v);
            }
            // Tracked after both callbacks, even when neither one does anything.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 点击事件需要通过position进行操作, 默认不进行任何操作
     */
    protected void onViewClick(int position, View view) {
    }

    /*****************  IFitParams / IOption  ******************/

    @Override
    public void autoFitAll(View itemView) {
        FitViewParamsUtil.autoFitAll(itemView);
    }

    @Override
    public int dpToPx(float dpValue) {
        return FitDpUtil.dpToPx(dpValue, getContext());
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

    @Override
    public void startActivity(Class<? extends Activity> pageClass) {
        Intent intent = new Intent(getContext(), pageClass);
        // getContext is the application context, and Android needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * adapter 拿不到 Activity, 无法接收结果
     */
    @Override
    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
    }

    /*****************  下面是交付给子类实现的方法  ******************/

    //初始化itemView布局
    public abstract int getConvertViewResId(int viewType);

    //初始化ViewHolder
    protected abstract VH initViewHolder(View itemView, int viewType);

    //刷新Item视图
    protected abstract void refreshView(int position, VH holder, int viewType);
}
