/*
 * Drives a multi-type teaching home list in which each item's getType value picks the row layout
 * in getConvertViewResId and the binding branch in refreshView. The row types are headers (201 to
 * 204), managed and recommended activity cards (1 and 2, which share one layout), today's sign-in
 * entries (5), to-dos (6), a banner carousel (7) and empty placeholders. The managed and
 * recommended counts from setMoreData decide which header controls appear, so they should be set
 * before binding. One HomePageBannerAdapter made in the constructor is shared by banner rows, and
 * auto-scroll follows attach and detach.
 */
package open.school.app.adapter.index.teaching;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.TimeUtil;

import open.school.app.App;
import open.school.app.R;
import open.school.app.adapter.index.HomePageBannerAdapter;
import open.school.app.bean.index.IndexData;
import open.school.app.holder.teaching.TeachingHuodongViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class TeachingIndexAdapter extends MultiRecyclerAdapterEx<IndexData, TeachingHuodongViewHolder> {
    private Context mContext;
    private HomePageBannerAdapter mHomepageBannerAdapter;

    @Override
    protected void refreshView(int position, TeachingHuodongViewHolder holder, int viewType) {
        IndexData data = getItem(position);
        if(viewType == 1 || viewType == 2) { //我管理的活动、活动推荐
            Utils.loadHuodongPic(holder.getIvPic(), data.getImageUrl());
            // Only recommended cards (type 2) decorate the title through createActivityTitle when
            // accessPermission is positive. Managed cards always show the raw name.
            if (data.getAccessPermission() > 0 && viewType == 2) {
                holder.getTvActivityName().setText(ActivityUtil.createActivityTitle(data.getName()));
            } else {
                holder.getTvActivityName().setText(data.getName());
            }

            if(data.getIsLiveActivity() == 1) {
                showView(holder.getIvLive());
            } else {
                goneView(holder.getIvLive());
            }

            if(data.getActivityState() == 0) { //未开始
                holder.getTvMantle().setText("活动\n未开始");
                showView(holder.getTvMantle());
            } else if(data.getActivityState() == 2) { //已结束
                holder.getTvMantle().setText("活动\n已结束");
                showView(holder.getTvMantle());
            } else {
                goneView(holder.getTvMantle());
            }

            if ( data.isRecommend()) {
                showView(holder.getTvRecommend());
            } else {
                goneView(holder.getTvRecommend());
            }

            // Managed cards hide the source and member block and show completion as a percentage,
            // so a rate of 80 reads 完成率80%. Recommended cards show the source and member count
            // instead.
            if (viewType == 1) {
                goneView(holder.getLayoutOne());
                holder.getTvActivityProgress().setText("完成率" + data.getCompletionRate() + "%");
            } else {
                showView(holder.getLayoutOne());
                holder.getTvCompleteNumber().setText(data.getSource());
                holder.getTvActivityProgress().setText("成员" + data.getMemberCount());
            }
        } else if(viewType == 5) { //今日签到
            // Rows for a manager who is also a member show both the QR code and the sign-in icon
            // below, and use a 9-character name limit instead of 13.
            if (data.isManager() && data.isMember()) {
                holder.getTvActivityName().setText(TextUtil.ellipsisText(data.getName(), 9));
            } else {
                holder.getTvActivityName().setText(TextUtil.ellipsisText(data.getName(), 13));
            }
            // The sign-in window is the begin and end times joined by a hyphen, then inserted into
            // the activity_sign_time string resource.
            String time = TimeUtil.dateToHMDigital(data.getBeginTime()) + "-" + TimeUtil.dateToHMDigital(data.getEndTime()); //签到开始时间-结束时间
            holder.getTvSignTime().setText(String.format(getContext().getString(R.string.activity_sign_time), time));
            // The QR code is visible only to managers, and the sign-in icon only to members.
            if (data.isManager()) {
                showView(holder.getIvQrCode());
            } else {
                goneView(holder.getIvQrCode());
            }

            if (data.isMember()) {
                showView(holder.getIvSignInState());
                // A signState of 1 selects index_icon_sign_in, and every other value selects
                // index_icon_signed_in.
                if (data.getSignState() == 1) {
                    holder.getIvSignInState().setImageResource(R.mipmap.index_icon_sign_in);
                } else {
                    holder.getIvSignInState().setImageResource(R.mipmap.index_icon_signed_in);
                }
            } else {
                goneView(holder.getIvSignInState());
            }
        } else if (viewType == 6) { //待办
            if (data.getToDoBean() != null) {
                holder.getTvTodoDes().setText(ActivityUtil.getToDoTitle(data.getToDoBean()));
                holder.getTvActionDes().setText(ActivityUtil.getActionDes(data.getToDoBean()));
            }
        } else if (viewType == 201) {
            holder.getTvTitleName().setText("我管理的");
            // The more link for managed activities appears from three entries up, so a count of 2
            // hides it.
            if (mManageActivityCount >= 3) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (viewType == 202) {
            holder.getTvTitleName().setText("活动推荐");
            // The change icon for recommendations uses the same threshold of 3, applied to the
            // recommended count.
            if (mActivityCount >= 3) {
                showView(holder.getIvChange());
            } else {
                goneView(holder.getIvChange());
            }
        } else if (viewType == 203) {
            holder.getTvTitleName().setText("今日签到");
            // The sign-in header always hides its more link.
            goneView(holder.getLayoutMore());
        } else if (viewType == 204) {
            holder.getTvTitleName().setText("我的待办");
            if (data.isShowMore()) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (viewType == 101) {
            holder.getTvEmptyTitle().setText("我管理的");
            holder.getTvEmptyCopy().setText("暂无活动");
        } else if (viewType == 7) { //轮播图
            // A banner list that Utils.isEmpty rejects skips all banner setup. Otherwise, more
            // than one banner shows the indicator and starts auto-scroll.
            if (!Utils.isEmpty(data.getBannerList())) {
                if (data.getBannerList().size() > 1) {
                    showView(holder.getIconPageIndicator());
                    if (holder.getAutoScrollViewPager() != null) {
                        holder.getAutoScrollViewPager().startAutoScroll();
                    }
                } else {
                    goneView(holder.getIconPageIndicator());
                }
                holder.getAutoScrollViewPager().setAdapter(mHomepageBannerAdapter);
                // Pages advance every 3000 ms with a 500 ms transition, and the indicator spacing
                // is 3 dp converted to pixels.
                holder.getAutoScrollViewPager().setInterval(3 * 1000);
                holder.getAutoScrollViewPager().setScrollDuration(500);
                holder.getIconPageIndicator().setIndicatorSpace(FitDpUtil.dpToPx(3, App.getCt()));
                holder.getIconPageIndicator().setViewPager(holder.getAutoScrollViewPager());
                if (mHomepageBannerAdapter != null) {
                    // The shared adapter takes this row's banners, then the pager adapter and the
                    // indicator are notified so the pages and dots match.
                    mHomepageBannerAdapter.setData(data.getBannerList());
                    mHomepageBannerAdapter.notifyDataSetChanged();
                    holder.getIconPageIndicator().notifyDataSetChanged();
                }
            }
        } else if (viewType == 103) {
            holder.getTvEmptyTitle().setText("我的待办");
            holder.getTvEmptyCopy().setText("暂无待办");
        } else {
            holder.getTvEmptyTitle().setText("活动推荐");
            holder.getTvEmptyCopy().setText("暂无活动推荐");
        }

        // Sign-in icon and QR code clicks are registered with the row position on every bind,
        // whatever the row type.
        setOnViewClickListener(position, holder.getIvSignInState());
        setOnViewClickListener(position, holder.getIvQrCode());
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    protected TeachingHuodongViewHolder initViewHolder(View convertView, int viewType) {
        return new TeachingHuodongViewHolder(convertView);
    }

    @Override
    public int getConvertViewResId(int viewType) {
        // Headers 201, 203 and 204 share the plain title layout, and only 202 uses the layout with
        // a change control.
        if (viewType == 201 || viewType == 203
                || viewType == 204) { //一级头部展示
            return R.layout.item_index_general_title;
        } else if (viewType == 202) { //活动推荐title展示
            return R.layout.item_index_general_title_change;
        } else if (viewType == 1) { //我管理的活动
            return R.layout.item_index_general_activity;
        } else if (viewType == 2) { //活动推荐列表
            return R.layout.item_index_general_activity;
        } else if (viewType == 5) { //今日签到
            return R.layout.item_index_general_sign_in;
        } else if (viewType == 101) {
            return R.layout.index_global_empty_page;
        } else if (viewType == 6) {
            return R.layout.item_to_do_home;
        } else if (viewType == 7) {
            return R.layout.item_banner_list;
        } else {
            // Unknown types fall back to the empty-page layout, which matches the final else in
            // refreshView.
            return R.layout.index_global_empty_page;
        }
    }

    private int mManageActivityCount;
    private int mActivityCount;

    /**
     * Both counts are compared with 3 in refreshView. Until this runs they stay 0, which hides
     * both header controls.
     */
    public void setMoreData(int manageActivityCount, int activityCount) {
        this.mManageActivityCount = manageActivityCount;
        this.mActivityCount = activityCount;
    }

    /**
     * The context is cast to Activity for the banner adapter, so any other Context throws
     * ClassCastException.
     */
    public TeachingIndexAdapter(Context context) {
        super();
        mContext = context;
        mHomepageBannerAdapter = new HomePageBannerAdapter((Activity) mContext);
    }

    @Override
    public void onViewAttachedToWindow(TeachingHuodongViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getAutoScrollViewPager() != null) {
            holder.getAutoScrollViewPager().startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(TeachingHuodongViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getAutoScrollViewPager() != null) {
            holder.getAutoScrollViewPager().stopAutoScroll();
        }
    }
}
