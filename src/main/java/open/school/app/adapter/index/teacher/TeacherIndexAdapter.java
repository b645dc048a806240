/*
 * Builds the general teacher home feed from IndexData items, and each item's getType picks both
 * its layout and its binding branch. Types 1 (joined activities) and 2 (recommended activities)
 * share one activity card. Type 5 is a today's sign-in row, 6 a to-do, 7 a banner carousel, 201 to
 * 204 section titles, and 101 and 103 empty placeholders. Any other type shows the "活动推荐" empty
 * text. The counts from setMoreData decide the More link under "我参与的" and the change icon under
 * "活动推荐". One shared HomePageBannerAdapter feeds every banner row, and pager auto-scroll follows
 * the attach and detach callbacks.
 */
package open.school.app.adapter.index.teacher;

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
import open.school.app.holder.index.TeacherIndexViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class TeacherIndexAdapter extends MultiRecyclerAdapterEx<IndexData, TeacherIndexViewHolder> {
    private Context mContext;
    private HomePageBannerAdapter mHomepageBannerAdapter;

    /**
     * Both counts stay 0 until setMoreData is called, which hides the More link and the change
     * icon.
     */
    private int mJoinActivityCount;
    private int mActivityCount;

    public TeacherIndexAdapter(Context context) {
        super();
        mContext = context;
        mHomepageBannerAdapter = new HomePageBannerAdapter((Activity) context);
    }

    /**
     * Only stores the counts and does not notify; rows already bound keep their old visibility
     * until they are bound again.
     */
    public void setMoreData(int joinActivityCount, int activityCount) {
        this.mJoinActivityCount = joinActivityCount;
        this.mActivityCount = activityCount;
    }

    @Override
    public int getItemViewType(int i) {
        IndexData item = getItem(i);
        return item.getType();
    }

    @Override
    protected void refreshView(int i, TeacherIndexViewHolder holder, int itemType) {
        IndexData item = getItem(i);
        if (itemType == 1 || itemType == 2) { // Activity
            Utils.loadHuodongPic(holder.getIvPic(), item.getImageUrl());
            // The permission-based title applies only to type 2; type 1 always shows the raw name.
            if (item.getAccessPermission() > 0 && itemType == 2) {
                holder.getTvActivityName().setText(ActivityUtil.createActivityTitle(item.getName()));
            } else {
                holder.getTvActivityName().setText(item.getName());
            }

            //  直播活动
            if (item.getIsLiveActivity() == 1) {
                showView(holder.getIvLive());
            } else {
                goneView(holder.getIvLive());
            }
            // 0：未开始，2：已结束
            if (item.getActivityState() == 0) {
                holder.getTvMantle().setText("活动\n未开始");
                showView(holder.getTvMantle());
            } else if (item.getActivityState() == 2) {
                holder.getTvMantle().setText("活动\n已结束");
                showView(holder.getTvMantle());
            } else {
                goneView(holder.getTvMantle());
            }

            // Only activityType 1 shows the label view.
            if (item.getActivityType() == 1) {
                showView(holder.getTvLabel());
            } else {
                goneView(holder.getTvLabel());
            }

            if (item.isRecommend()) {
                showView(holder.getTvRecommend());
            } else {
                goneView(holder.getTvRecommend());
            }

            // 我参与的
            if (itemType == 1) {
                showView(holder.getLayoutOne());
                holder.getTvCompleteNumber().setText(item.getCompleteMemberCount() + "人已完成");
                holder.getTvActivityProgress().setText("我" + item.getProgress() + "%");
            } else {
                goneView(holder.getLayoutOne());
                holder.getTvActivityProgress().setText("完成率" + item.getCompletionRate() + "%");
            }
        } else if (itemType == 5) { // 今日签到活动
            // The name is cut with a limit of 9 when the item is both manager and member, which is
            // when both the QR code and the sign-in icon are shown; otherwise the limit is 13.
            if (item.isManager() && item.isMember()) {
                holder.getTvActivityName().setText(TextUtil.ellipsisText(item.getName(), 9));
            } else {
                holder.getTvActivityName().setText(TextUtil.ellipsisText(item.getName(), 13));
            }
            // Begin and end times are each formatted by dateToHMDigital, joined with "-", and then
            // put into the activity_sign_time format string.
            String signTime = TimeUtil.dateToHMDigital(item.getBeginTime()) + "-"
                    + TimeUtil.dateToHMDigital(item.getEndTime());
            holder.getTvSignTime().setText(String.format(getContext().getString(R.string.activity_sign_time), signTime));
            // Managers see the QR code. Members see the sign-in icon, where signState 1 uses
            // index_icon_sign_in and any other value uses index_icon_signed_in.
            if (item.isManager()) {
                showView(holder.getIvQrCode());
            } else {
                goneView(holder.getIvQrCode());
            }
            if (item.isMember()) {
                showView(holder.getIvSignInState());
                if (item.getSignState() == 1) {
                    holder.getIvSignInState().setImageResource(R.mipmap.index_icon_sign_in);
                } else {
                    holder.getIvSignInState().setImageResource(R.mipmap.index_icon_signed_in);
                }
            } else {
                goneView(holder.getIvSignInState());
            }
        } else if (itemType == 201) { // 我参与的
            holder.getTvTitleName().setText("我参与的");
            // The More link needs at least 3 joined activities; with 2, for example, it is hidden.
            if (mJoinActivityCount >= 3) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (itemType == 204) { // 我的待办
            holder.getTvTitleName().setText("我的待办");
            if (item.isShowMore()) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (itemType == 203) { // 今日签到
            holder.getTvTitleName().setText("今日签到");
            // The sign-in section title never shows a More link.
            goneView(holder.getLayoutMore());
        } else if (itemType == 101) { // 我参与的没有数据
            holder.getTvEmptyTitle().setText("我参与的");
            holder.getTvEmptyCopy().setText("暂无活动");
        } else if (itemType == 103) {
            holder.getTvEmptyTitle().setText("我的待办");
            holder.getTvEmptyCopy().setText("暂无待办");
        } else if (itemType == 202) { // 活动推荐
            holder.getTvTitleName().setText("活动推荐");
            // The change icon needs at least 3 recommended activities, matching the More rule for
            // joined activities.
            if (mActivityCount >= 3) {
                showView(holder.getIvChange());
            } else {
                goneView(holder.getIvChange());
            }
        } else if (itemType == 6) { // 待办
            // ActivityUtil builds both the to-do title and the action text from the item's to-do
            // bean.
            holder.getTvTodoDes().setText(ActivityUtil.getToDoTitle(item.getToDoBean()));
            holder.getTvActionDes().setText(ActivityUtil.getActionDes(item.getToDoBean()));
        } else if (itemType == 7) { // Banner
            // Banner setup follows the same steps as the other index adapter: an empty list skips
            // it, and more than one banner shows the indicator and starts scrolling. The shared
            // adapter then gets the data, and the adapter and indicator are both notified.
            if (!Utils.isEmpty(item.getBannerList())) {
                if (item.getBannerList().size() > 1) {
                    showView(holder.getIconPageIndicator());
                    if (holder.getAutoScrollViewPager() != null) {
                        holder.getAutoScrollViewPager().startAutoScroll();
                    }
                } else {
                    goneView(holder.getIconPageIndicator());
                }
                holder.getAutoScrollViewPager().setAdapter(mHomepageBannerAdapter);
                holder.getAutoScrollViewPager().setInterval(3000L);
                holder.getAutoScrollViewPager().setScrollDuration(500);
                holder.getIconPageIndicator().setIndicatorSpace(FitDpUtil.dpToPx(3.0f, App.getCt()));
                holder.getIconPageIndicator().setViewPager(holder.getAutoScrollViewPager());
                if (mHomepageBannerAdapter != null) {
                    mHomepageBannerAdapter.setData(item.getBannerList());
                    mHomepageBannerAdapter.notifyDataSetChanged();
                    holder.getIconPageIndicator().notifyDataSetChanged();
                }
            }

        } else {
            // Any type without a branch, such as 102, shows the recommended-activity empty text.
            holder.getTvEmptyTitle().setText("活动推荐");
            holder.getTvEmptyCopy().setText("暂无活动推荐");
        }
        // The sign-in and QR listeners are registered on every row with its position; the receiver
        // can tell which one was clicked from the view it gets.
        setOnViewClickListener(i, holder.getIvSignInState());
        setOnViewClickListener(i, holder.getIvQrCode());
    }

    @Override
    protected TeacherIndexViewHolder initViewHolder(View view, int type) {
        return new TeacherIndexViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(TeacherIndexViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Auto-scroll starts only where the holder has a pager and is stopped again in
        // onViewDetachedFromWindow.
        if (holder.getAutoScrollViewPager() != null) {
            holder.getAutoScrollViewPager().startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(TeacherIndexViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getAutoScrollViewPager() != null) {
            holder.getAutoScrollViewPager().stopAutoScroll();
        }
    }

    @Override
    public int getConvertViewResId(int type) {
        // Types 201, 203 and 204 share the plain title layout, while 202 uses the title layout
        // with the change control. Types 1 and 2 share the activity card, and 101, 103 and any
        // unlisted type fall back to the empty page.
        if (type == 201 ||
                type == 203 ||
                type == 204) {//我参与的、今日签到、我的待办 title
            return R.layout.item_index_general_title;
        } else if (type == 202) {
            return R.layout.item_index_general_title_change;
        } else if (type == 1) {
            return R.layout.item_index_general_activity;
        } else if (type == 2) {
            return R.layout.item_index_general_activity;
        } else if (type == 5) {
            return R.layout.item_index_general_sign_in;
        } else if (type == 101) {
            return R.layout.index_global_empty_page;
        } else if (type == 6) {
            return R.layout.item_to_do_home;
        } else if (type == 7) {
            return R.layout.item_banner_list;
        } else {
            return R.layout.index_global_empty_page;
        }
    }
}
