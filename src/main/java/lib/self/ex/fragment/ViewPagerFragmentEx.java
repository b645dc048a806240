/*
 * Hosts a view pager of child fragments inside the decor content, with an optional header and page
 * indicator. findViews and setViewsValue run in the NewFragmentEx init order, so the pager is
 * found before it gets its adapter. The adapter is created lazily by getPagerAdapter, which add,
 * getCount, getData, getItem and invalidate all share. This lets pages be added before or after
 * binding. After binding, invalidate tells the pager about the changes.
 */
package lib.self.ex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.rd.PageIndicatorView;

import java.util.List;

import lib.self.R;
import lib.self.ex.instance.PagerAdapterInstance;
import lib.self.util.view.LayoutUtil;
import lib.self.views.CustomViewPager;

public abstract class ViewPagerFragmentEx extends NewFragmentEx {

    private LinearLayout mLayoutHeader;
    private CustomViewPager mViewPager;
    private PagerAdapterInstance mPagerAdapter;
    private PageIndicatorView mIndicatorView;

    @Override
    public int getContentViewId() {
        return R.layout.viewpager_for_fragment;
    }

    @Override
    public void findViews() {
        mViewPager = findViewById(getViewPagerResId());
        mLayoutHeader = findViewById(R.id.fragment_viewpager_header);
        if (mLayoutHeader != null) {
            final View headerView = getHeaderView();
            if (headerView != null) {
                // A header without layout params is given full width and wrap-content height. One
                // that has its own params keeps them.
                if (headerView.getLayoutParams() == null) {
                    mLayoutHeader.addView(headerView, LayoutUtil.getLinearParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    mLayoutHeader.addView(headerView);
                }
            }
        }
    }

    @Override
    public void setViewsValue() {
        // Binds the same adapter instance that add writes to. The indicator is attached only when
        // a subclass supplies one.
        mViewPager.setAdapter(getPagerAdapter());
        mIndicatorView = initPageIndicator();
        if (mIndicatorView != null) {
            mIndicatorView.setViewPager(mViewPager);
        }
    }

    protected int getViewPagerResId() {
        return R.id.fragment_viewpager;
    }

    public View getHeaderView() {
        return null;
    }

    protected PageIndicatorView initPageIndicator() {
        return null;
    }

    protected void setCurrentItem(int position) {
        // These pager methods need findViews to have run, because mViewPager is only assigned
        // there.
        mViewPager.setCurrentItem(position);
    }

    protected void setCurrentItem(int position, boolean smooth) {
        mViewPager.setCurrentItem(position, smooth);
    }

    protected void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    protected void setPagerScrollable(boolean scrollable) {
        mViewPager.setScrollable(scrollable);
    }

    protected void setChildrenScrollable(boolean scrollable) {
        mViewPager.setChildrenScrollable(scrollable);
    }

    protected void add(@NonNull Fragment fragment) {
        getPagerAdapter().add(fragment);
    }

    protected void add(@NonNull Fragment... fragment) {
        for (Fragment f : fragment) {
            add(f);
        }
    }

    protected final PagerAdapterInstance getPagerAdapter() {
        // initPagerAdapter is called once, on first use, and the instance is kept for the life of
        // the fragment.
        if (mPagerAdapter == null) {
            mPagerAdapter = initPagerAdapter();
        }
        return mPagerAdapter;
    }

    protected PagerAdapterInstance initPagerAdapter() {
        // Uses the child fragment manager so the pages are nested under this fragment.
        return new PagerAdapterInstance(getChildFragmentManager());
    }

    protected int getCount() {
        return getPagerAdapter().getCount();
    }

    protected List<Fragment> getData() {
        return getPagerAdapter().getData();
    }

    protected int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    protected Fragment getItem(int position) {
        return getPagerAdapter().getItem(position);
    }

    protected void showHeaderView() {
        showView(mLayoutHeader);
    }

    protected void goneHeaderView() {
        goneView(mLayoutHeader);
    }

    public CustomViewPager getViewPager() {
        return mViewPager;
    }

    protected void invalidate() {
        getPagerAdapter().notifyDataSetChanged();
    }
}
