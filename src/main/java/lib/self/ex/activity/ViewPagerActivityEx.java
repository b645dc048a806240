/*
 * Base for pager screens. findViews looks up the pager and an optional header container and puts
 * the subclass header view into that container. setViewsValue attaches the adapter and an optional
 * page indicator. The adapter is created on first access, so add() can fill it in initData before
 * the pager exists. Helpers that touch mViewPager need findViews to have run first.
 */
package lib.self.ex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.rd.PageIndicatorView;

import java.util.List;

import lib.self.R;
import lib.self.ex.instance.PagerAdapterInstance;
import lib.self.util.view.LayoutUtil;
import lib.self.views.CustomViewPager;

/**
 * 使用ViewPager的Activity基类，方便创建使用ViewPager的Activity
 */
public abstract class ViewPagerActivityEx extends ActivityEx {

	/** ViewPager适配器 */
	private PagerAdapterInstance mPagerAdapter;
	/** 分页器 */
	private CustomViewPager mViewPager;

	/**
	 * Stays null unless initPageIndicatorView is overridden.
	 */
	private PageIndicatorView mIndicatorView;

	/** ViewPager头部布局 */
	private LinearLayout mLayoutHeader;

	/**
	 * ViewPager的资源Id，默认为R.id.activity_viewpager
	 */
	protected int getViewPagerResId() {
		return R.id.activity_viewpager;
	}

	@Override
	public int getContentViewId() {
		return R.layout.viewpager_for_activity;
	}

	@Override
	public void findViews() {
		/** 初始化分页器 */
		mViewPager = findViewById(getViewPagerResId());
		mLayoutHeader = findViewById(R.id.activity_viewpager_header);
		// The header container is optional; a content layout without it simply gets no header.
		if (mLayoutHeader != null) {
			View v = getHeaderView();
			if (v != null) {
				// A header view that has no layout params gets full width and wrap-content height.
				if (v.getLayoutParams() == null) {
					mLayoutHeader.addView(v, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				} else {
					mLayoutHeader.addView(v);
				}
			}
		}
	}

	@Override
	public void setViewsValue() {
		// The same lazily created adapter that add() fills, so fragments added earlier show up
		// right away. Later changes need invalidate().
		mViewPager.setAdapter(getPagerAdapter());
		mIndicatorView = initPageIndicatorView();
		if (mIndicatorView != null) {
			mIndicatorView.setViewPager(mViewPager);
		}
	}

	/**
	 * 返回分页标题栏
	 */
	public View getHeaderView() {
		return null;
	}

	protected PageIndicatorView initPageIndicatorView() {
		return null;
	}

	/**
	 * 设置当前分页
	 *
	 * @param item ViewPager的页码
	 */
	protected void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
	}

	/**
	 * 设置当前分页
	 *
	 * @param item         ViewPager的页码
	 * @param smoothScroll 是否平滑到对应分页
	 */
	protected void setCurrentItem(int item, boolean smoothScroll) {
		mViewPager.setCurrentItem(item, smoothScroll);
	}

	/**
	 * 设置是否保存ViewPager的分页最大数
	 */
	protected void setOffscreenPageLimit(int limit) {
		mViewPager.setOffscreenPageLimit(limit);
	}

	/**
	 * 设置ViewPager的分页是否可以滚动
	 *
	 */
	protected void setPagerScrollable(boolean scrollable) {
		mViewPager.setScrollable(scrollable);
	}

	/**
	 * 设置ViewPager的所有子视图是否可以滚动
	 *
	 * @param scrollable true 启动子视图滚动，false 禁用子视图滚动
	 */
	protected void setChildrenScrollable(boolean scrollable) {
		mViewPager.setChildrenScrollable(scrollable);
	}

	/** 同adapter.add(v); */
	protected void add(Fragment v) {
		getPagerAdapter().add(v);
	}

	/** 同adapter.add(v); */
	protected void add(Fragment... v) {
		for (Fragment i : v) {
			add(i);
		}
	}

	/**
	 * 获取ViewPager的Adapter
	 */
	protected final PagerAdapterInstance getPagerAdapter() {
		// Creating the adapter here means it never depends on mViewPager. The adapter uses the
		// support fragment manager by default.
		if (mPagerAdapter == null) {
			mPagerAdapter = initPagerAdapter();
		}
		return mPagerAdapter;
	}

	/** 初始化PagerAdapter */
	protected PagerAdapterInstance initPagerAdapter() {
		return new PagerAdapterInstance(getSupportFragmentManager());
	}

	/** 获取adapter中的count */
	protected int getCount() {
		return getPagerAdapter().getCount();
	}

	/** 获取adapter中的mViews */
	protected List<Fragment> getData() {
		return getPagerAdapter().getData();
	}

	/** 获取当前pager序号 */
	protected int getCurrentItem() {
		return mViewPager.getCurrentItem();
	}

	/** 获取pager中的某view */
	protected Fragment getItem(int item) {
		return getPagerAdapter().getItem(item);
	}

	/** 显示页头 */
	protected void showHeaderView() {
		// If the content layout has no header container, mLayoutHeader is null and the call
		// receives null.
		showView(mLayoutHeader);
	}

	/** 隐藏页头 */
	protected void goneHeaderView() {
		goneView(mLayoutHeader);
	}

	protected CustomViewPager getViewPager() {
		return mViewPager;
	}

	/** 数据改变调用 */
	protected void invalidate() {
		getPagerAdapter().notifyDataSetChanged();
	}
}
