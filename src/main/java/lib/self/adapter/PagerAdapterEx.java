/*
 * Backs a ViewPager with a data list and one holder per page. getCount reports either the real
 * size or, when looping, that size times KLoopTimes. instantiateItem inflates a fresh page, stores
 * its holder as the view tag and calls refreshView with the data position from getRealPosition.
 * The page view itself is the key object for the page.
 */
package lib.self.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import lib.self.AppEx;
import lib.self.LogMgr;

/**
 * ViewPager 的适配器: 数据列表 + holder.
 * isLoop() 为 true 且多于一页时, 页数放大为 getRealCount() * KLoopTimes, 页面位置对真实条数取模,
 * 所以向两边都可以一直滑动.
 */
public abstract class PagerAdapterEx<T, VH extends ViewHolderEx> extends PagerAdapter {

    protected final String TAG = getClass().getSimpleName();

    private static final int KLoopTimes = 1000;

    private List<T> mTs;
    private LayoutInflater mInflater;

    public PagerAdapterEx() {
    }

    public Context getContext() {
        return AppEx.getCt();
    }

    public List<T> getData() {
        return mTs;
    }

    public void setData(List<T> data) {
        mTs = data;
    }

    public T getItem(int position) {
        // Returns null when there is no data, and also when the lookup throws, in which case the
        // error is logged.
        if (mTs == null || mTs.isEmpty()) {
            return null;
        }
        try {
            return mTs.get(getRealPosition(position));
        } catch (Exception e) {
            LogMgr.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * 真实数据条数
     */
    public int getRealCount() {
        return mTs == null ? 0 : mTs.size();
    }

    /**
     * 页面位置 -> 数据位置
     */
    public int getRealPosition(int position) {
        int count = getRealCount();
        // Example: with 3 items, page 1004 gives 1004 % 3 = 2. With no items, 0 is returned, so
        // the modulo never divides by zero.
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        // A single item never loops, so one page cannot scroll endlessly. With looping on, 3 items
        // report 3 * 1000 = 3000 pages.
        if (isLoop() && count > 1) {
            return count * KLoopTimes;
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(container.getContext());
        }
        // Inflated with attachToRoot false and added below, so each call creates a new view; pages
        // are not reused.
        View v = mInflater.inflate(getConvertViewResId(), container, false);
        VH holder = initViewHolder(v);
        v.setTag(holder);
        refreshView(getRealPosition(position), holder);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so matching is by identity.
        return view == object;
    }

    /**
     * 指示器使用的图标
     */
    public int getIconResId(int index) {
        return 0;
    }

    /**
     * 是否循环滑动
     */
    public boolean isLoop() {
        return false;
    }

    protected abstract int getConvertViewResId();

    protected abstract VH initViewHolder(View convertView);

    /**
     * @param position 数据位置 (循环时已取模)
     */
    protected abstract void refreshView(int position, VH holder);
}
