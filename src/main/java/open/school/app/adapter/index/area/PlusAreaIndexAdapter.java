/*
 * Binds a smaller home page of IndexData rows, where each item's type selects the layout and the
 * refreshView branch: hot-activity title and cards, to-do title and entries, a banner carousel,
 * and empty placeholders. setMoreData stores the activity count that the hot-activity title reads
 * when bound, so it should be set before that row binds. A single HomePageBannerAdapter built from
 * the constructor's Activity is shared by banner rows, with auto scroll started on attach and
 * stopped on detach.
 */
package open.school.app.adapter.index.area;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.util.autoFit.FitDpUtil;

import open.school.app.App;
import open.school.app.R;
import open.school.app.adapter.index.HomePageBannerAdapter;
import open.school.app.bean.index.IndexData;
import open.school.app.holder.mine.AreaIndexViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class PlusAreaIndexAdapter extends MultiRecyclerAdapterEx<IndexData, AreaIndexViewHolder> {

    /**
     * Hot-activity count; from 3 up the change icon is shown.
     */
    private int mActivityCount;
    /**
     * One banner adapter for all banner rows; each bind swaps in that row's list.
     */
    private HomePageBannerAdapter mHomepageBannerAdapter;
    /**
     * Kept only so the banner adapter can be built from it as an Activity.
     */
    private Context mContext;

    /**
     * Picks a branch from viewType, which getItemViewType took from the item's own type.
     */
    @Override
    protected void refreshView(int position, AreaIndexViewHolder holder, final int viewType) {
        IndexData data = getItem(position);
        if (viewType == 202) {
            holder.getTvTitleName().setText("热门活动");
            // For example a count of 2 hides the change icon and 3 shows it.
            if (mActivityCount >= 3) {
                showView(holder.getIvChange());
            } else {
                goneView(holder.getIvChange());
            }
        } else if (viewType == 4) {
            Utils.loadHuodongPic(holder.getIvPic(), data.getImageUrl());
            // A positive access permission passes the name through
            // ActivityUtil.createActivityTitle; otherwise the raw name is shown.
            if (data.getAccessPermission() > 0) {
                holder.getTvActivityName().setText(ActivityUtil.createActivityTitle(data.getName()));
            } else {
                holder.getTvActivityName().setText(data.getName());
            }
            // The rate is appended as is, so 45 reads 完成率45%.
            holder.getTvActivityProgress().setText("完成率" + data.getCompletionRate() + "%");
            if (data.getIsLiveActivity() == 1) {
                showView(holder.getIvLive());
            } else {
                goneView(holder.getIvLive());
            }

            // 0.未开始 2.已结束
            if (data.getActivityState() == 0) {
                holder.getTvMantle().setText("活动\n未开始");
                showView(holder.getTvMantle());
            } else if (data.getActivityState() == 2) {
                holder.getTvMantle().setText("活动\n已结束");
                showView(holder.getTvMantle());
            } else {
                goneView(holder.getTvMantle());
            }

            if (data.isRecommend()) {
                showView(holder.getTvRecommend());
            } else {
                goneView(holder.getTvRecommend());
            }

            // Only activity type 1 shows the label.
            if (data.getActivityType() == 1) {
                showView(holder.getTvLabel());
            } else {
                goneView(holder.getTvLabel());
            }
        } else if (viewType == 6) {
            // Without a to-do bean both texts keep the holder's previous content.
            if (data.getToDoBean() != null) {
                holder.getTvTodoDes().setText(ActivityUtil.getToDoTitle(data.getToDoBean()));
                holder.getTvActionDes().setText(ActivityUtil.getActionDes(data.getToDoBean()));
            }
        } else if (viewType == 204) {
            holder.getTvTitleName().setText("我的待办");
            // Each to-do title item decides for itself whether the more link shows.
            if (data.isShowMore()) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (viewType == 7) {
            // Setup is skipped entirely when the banner list is empty or missing.
            if (!Utils.isEmpty(data.getBannerList())) {
                // Auto scroll and the indicator are used only for more than one banner.
                if (data.getBannerList().size() > 1) {
                    showView(holder.getIconPageIndicator());
                    if (holder.getAutoScrollViewPager() != null) {
                        holder.getAutoScrollViewPager().startAutoScroll();
                    }
                } else {
                    goneView(holder.getIconPageIndicator());
                }
                // Pager timing and the indicator link are reapplied on every bind; spacing is 3 dp
                // in pixels.
                holder.getAutoScrollViewPager().setAdapter(mHomepageBannerAdapter);
                holder.getAutoScrollViewPager().setInterval(3000);
                holder.getAutoScrollViewPager().setScrollDuration(500);
                holder.getIconPageIndicator().setIndicatorSpace(FitDpUtil.dpToPx(3.0f, App.getCt()));
                holder.getIconPageIndicator().setViewPager(holder.getAutoScrollViewPager());
                // The shared adapter now holds this row's banners and both it and the indicator
                // are refreshed.
                if (mHomepageBannerAdapter != null) {
                    mHomepageBannerAdapter.setData(data.getBannerList());
                    mHomepageBannerAdapter.notifyDataSetChanged();
                    holder.getIconPageIndicator().notifyDataSetChanged();
                }
            }
        } else {
            // Types not handled above land here: 103 shows the to-do empty text and every other
            // type the hot-activity empty text.
            if (viewType == 103) {
                holder.getTvEmptyTitle().setText("我的待办");
                holder.getTvEmptyCopy().setText("暂无待办");
            } else {
                holder.getTvEmptyTitle().setText("热门活动");
                holder.getTvEmptyCopy().setText("暂无热门活动");
            }
        }

        // Only the change icon gets a click listener, tagged with the row position.
        setOnViewClickListener(position, holder.getIvChange());
    }

    @Override
    protected AreaIndexViewHolder initViewHolder(View view, int position) {
        return new AreaIndexViewHolder(view);
    }

    /**
     * Types 1 to 3, 201 and 203 still get layouts here, yet refreshView handles them only in its
     * fallback branch; type 5 has no case and gets the empty page.
     */
    @Override
    public int getConvertViewResId(int viewType) {
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            return R.layout.item_index_general_regional_ranking;
        } else if (viewType == 201 || viewType == 203 || viewType == 204) {
            return R.layout.item_index_general_title;
        } else if (viewType == 4) {
            return R.layout.item_index_general_activity;
        } else if (viewType == 202) {
            return R.layout.item_index_general_title_change;
        } else if (viewType == 6) {
            return R.layout.item_to_do_home;
        } else if (viewType == 7) {
            return R.layout.item_banner_list;
        } else {
            return R.layout.index_global_empty_page;
        }
    }


    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    //设置更多数据
    public void setMoreData(int activityCount) {
        mActivityCount = activityCount;
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException.
     */
    public PlusAreaIndexAdapter(Context context) {
        this.mContext = context;
        this.mHomepageBannerAdapter = new HomePageBannerAdapter((Activity) mContext);
    }

    @Override
    public void onViewAttachedToWindow(AreaIndexViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getAutoScrollViewPager() != null) {
            holder.getAutoScrollViewPager().startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(AreaIndexViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getAutoScrollViewPager() != null) {
            holder.getAutoScrollViewPager().stopAutoScroll();
        }
    }
}
