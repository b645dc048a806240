/*
 * Builds a teacher home feed from mixed PlusIndexData items. Each item's getType picks both its
 * layout in getConvertViewResId and its binding branch in refreshView. Type 1 is course progress,
 * 2 an activity card, 3 to 5 evaluation rows, 6 a to-do, 7 a banner carousel, 101 and 103 empty
 * placeholders, and 201 to 204 section titles. Any other type gets the empty-page layout and
 * "校本实践活动" empty text. One HomePageBannerAdapter, created in the constructor, is shared by every
 * banner row. Pager auto-scroll starts when a holder attaches and stops when it detaches.
 */
package open.school.app.adapter.index.teacher;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.util.autoFit.FitDpUtil;

import open.school.app.App;
import open.school.app.R;
import open.school.app.adapter.index.HomePageBannerAdapter;
import open.school.app.bean.index.PlusIndexData;
import open.school.app.holder.index.PlusTeacherIndexViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class PlusTeacherIndexAdapter extends MultiRecyclerAdapterEx<PlusIndexData, PlusTeacherIndexViewHolder>{
    private Context mContext;
    /**
     * One banner adapter for the whole feed; each banner row bind replaces its data with that
     * item's banner list.
     */
    private HomePageBannerAdapter mHomepageBannerAdapter;

    public PlusTeacherIndexAdapter(Context context ){
        super();
        mContext = context;
        // The context is cast to Activity, so passing a non-Activity Context throws
        // ClassCastException here.
        mHomepageBannerAdapter = new HomePageBannerAdapter((Activity) context);
    }

    @Override
    public void onViewAttachedToWindow(PlusTeacherIndexViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The null check lets this run for every view type, so only holders that have a pager
        // start scrolling; onViewDetachedFromWindow stops it again so off-screen banners do not
        // keep scrolling.
        if (holder.getAutoScrollViewPager() != null){
            holder.getAutoScrollViewPager().startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(PlusTeacherIndexViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getAutoScrollViewPager() != null){
            holder.getAutoScrollViewPager().stopAutoScroll();
        }
    }

    @Override
    protected void refreshView(int position, PlusTeacherIndexViewHolder plusTeacherIndexViewHolder, int itemType) {
        // itemType equals item.getType() because getItemViewType returns that value.
        PlusIndexData item = getItem(position);
        if (itemType == 1) { //Course
            plusTeacherIndexViewHolder.getTvStepName().setText(item.getStepName());
            // Zero residual claims shows "已达标" and hides the count. Otherwise the count is shown,
            // and electiveType 2 labels it as hours and any other value as courses. For example, 3
            // residual with electiveType 2 gives "未达标学时数:" and "3".
            if (item.getResidualClaims() == 0) {
                plusTeacherIndexViewHolder.getTvCourseType().setText("已达标");
                goneView(plusTeacherIndexViewHolder.getTvCourseResidual());
            } else {
                showView(plusTeacherIndexViewHolder.getTvCourseResidual());
                int mElectiveType = item.getElectiveType();
                // Appending "" turns the int into text; passing a bare int to TextView.setText
                // would be read as a string resource id.
                plusTeacherIndexViewHolder.getTvCourseResidual().setText(item.getResidualClaims() + "");
                if (mElectiveType == 2) {
                    plusTeacherIndexViewHolder.getTvCourseType().setText("未达标学时数:");
                } else {
                    plusTeacherIndexViewHolder.getTvCourseType().setText("未达标课程数:");
                }
            }
        } else if (itemType == 2) { //Activity
            Utils.loadHuodongPic(plusTeacherIndexViewHolder.getIvActivityImage(), item.getImageUrl());

            // A positive access permission builds the title through
            // ActivityUtil.createActivityTitle; zero or negative uses the raw name.
            if (item.getAccessPermission() > 0) {
                plusTeacherIndexViewHolder.getTvActivityName().setText(ActivityUtil.createActivityTitle(item.getName()));
            } else {
                plusTeacherIndexViewHolder.getTvActivityName().setText(item.getName());
            }
            //  直播活动
            if (item.getIsLiveActivity() == 1) {
                showView(plusTeacherIndexViewHolder.getIvLive());
            } else {
                goneView(plusTeacherIndexViewHolder.getIvLive());
            }

            // 0：未开始，2：已结束
            if (item.getActivityState() == 0) {
                // Any state other than 0 or 2 hides the overlay; visibility is set on every bind
                // since holders are recycled.
                plusTeacherIndexViewHolder.getTvMantle().setText("活动\n未开始");
                showView(plusTeacherIndexViewHolder.getTvMantle());
            } else if (item.getActivityState() == 2) {
                plusTeacherIndexViewHolder.getTvMantle().setText("活动\n已结束");
                showView(plusTeacherIndexViewHolder.getTvMantle());
            } else {
                goneView(plusTeacherIndexViewHolder.getTvMantle());
            }

            if (item.isRecommend()) {
                showView(plusTeacherIndexViewHolder.getTvRecommend());
            } else {
                goneView(plusTeacherIndexViewHolder.getTvRecommend());
            }
            //进度
            plusTeacherIndexViewHolder.getTvActivityProgress().setText("完成度" + item.getProgress() + "%");
        } else if (itemType == 3 || itemType == 4 || itemType == 5) {//Evaluation_One Evaluation_Two Evaluation_Three
            // The three evaluation types bind the same field and differ only in the layout chosen
            // by getConvertViewResId.
            plusTeacherIndexViewHolder.getTvEvaluationName().setText(item.getAbilityPointName());
        } else if(itemType == 6){ // 待办
            // Both to-do texts are set only when a to-do bean is present.
            if (item.getToDoBean() != null){
                plusTeacherIndexViewHolder.getTvTodoDes().setText(ActivityUtil.getToDoTitle(item.getToDoBean()));
                plusTeacherIndexViewHolder.getTvActionDes().setText(ActivityUtil.getActionDes(item.getToDoBean()));
            }
        } else if (itemType == 7){ // Banner
            // An empty banner list leaves the pager and indicator unconfigured for this bind.
            if (!Utils.isEmpty(item.getBannerList())){
                // More than one banner shows the indicator and starts auto-scroll right away; a
                // single banner hides the indicator.
                if (item.getBannerList().size() > 1){
                    showView(plusTeacherIndexViewHolder.getIconPageIndicator());
                    if (plusTeacherIndexViewHolder.getAutoScrollViewPager() != null){
                        plusTeacherIndexViewHolder.getAutoScrollViewPager().startAutoScroll();
                    }
                }else {
                    goneView(plusTeacherIndexViewHolder.getIconPageIndicator());
                }
                plusTeacherIndexViewHolder.getAutoScrollViewPager().setAdapter(mHomepageBannerAdapter);
                plusTeacherIndexViewHolder.getAutoScrollViewPager().setInterval(3000L);
                plusTeacherIndexViewHolder.getAutoScrollViewPager().setScrollDuration(500);
                // The 3 dp indicator spacing is converted to pixels with the application context.
                plusTeacherIndexViewHolder.getIconPageIndicator().setIndicatorSpace(FitDpUtil.dpToPx(3.0f, App.getCt()));
                // The indicator is tied to the pager only after the pager has its adapter.
                plusTeacherIndexViewHolder.getIconPageIndicator().setViewPager(plusTeacherIndexViewHolder.getAutoScrollViewPager());
                // New banner data goes into the shared adapter, and then both the adapter and the
                // indicator are notified so the page count and the dots match the new list.
                if (mHomepageBannerAdapter != null){
                    mHomepageBannerAdapter.setData(item.getBannerList());
                    mHomepageBannerAdapter.notifyDataSetChanged();
                    plusTeacherIndexViewHolder.getIconPageIndicator().notifyDataSetChanged();
                }
            }

        } else if (itemType == 101) {
            plusTeacherIndexViewHolder.getTvEmptyTitle().setText("课程学习");
            plusTeacherIndexViewHolder.getTvEmptyCopy().setText("暂无待学课程");
        } else if (itemType == 103) {
            plusTeacherIndexViewHolder.getTvEmptyTitle().setText("我的待办");
            plusTeacherIndexViewHolder.getTvEmptyCopy().setText("暂无待办");
        } else if(itemType == 201 || itemType == 202 || itemType == 203 || itemType == 204) { // Title
            // Types 201, 202 and 204 use literal titles, and 203 takes its title from a string
            // resource; the More layout follows the item's isShowMore flag.
            if(itemType == 201){
                plusTeacherIndexViewHolder.getTvTitleName().setText("课程学习");
            }else if (itemType == 202){
                plusTeacherIndexViewHolder.getTvTitleName().setText("校本实践活动");
            }else if (itemType == 204){
                plusTeacherIndexViewHolder.getTvTitleName().setText("我的待办");
            }else {
                plusTeacherIndexViewHolder.getTvTitleName().setText(R.string.school_based_application_assessment);
            }
            if (item.isShowMore()) {
                showView(plusTeacherIndexViewHolder.getLayoutMore());
            } else {
                goneView(plusTeacherIndexViewHolder.getLayoutMore());
            }
        } else {
            // Any type without a branch, such as 102, lands here and also gets the empty-page
            // layout from getConvertViewResId.
            plusTeacherIndexViewHolder.getTvEmptyTitle().setText("校本实践活动");
            plusTeacherIndexViewHolder.getTvEmptyCopy().setText("暂无校本实践活动");
        }
        // The More listener is registered for every row with its position, whether or not the More
        // layout is visible.
        setOnViewClickListener(position, plusTeacherIndexViewHolder.getLayoutMore());
    }

    @Override
    protected PlusTeacherIndexViewHolder initViewHolder(View view, int type) {
        return new PlusTeacherIndexViewHolder(view);
    }

    @Override
    public int getConvertViewResId(int type) {
        // Mirrors the branches in refreshView. Types 101, 103 and any unlisted type share
        // index_global_empty_page, which is where the empty-state branches write their title and
        // copy.
        if (type== 201||
                type== 202||
                type== 203||
                type== 204) {
           return R.layout.item_index_general_title;
        }else if (type == 1) {
           return R.layout.item_index_plus_course;
        }else if (type == 2) {
           return R.layout.item_index_plus_activity;
        } else if (type == 3){
          return R.layout.item_index_plus_evaluation_one;
        }else if (type == 4){
          return R.layout.item_index_plus_evaluation_two;
        }else if (type == 5){
          return R.layout.item_index_plus_evaluation_three;
        }else if (type == 6){
           return R.layout.item_to_do_home;
        }else if (type == 7){
           return R.layout.item_banner_list;
        }else {
           return R.layout.index_global_empty_page;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // The item's own type drives both layout and binding, so a new type needs a case in
        // getConvertViewResId and a branch in refreshView.
        PlusIndexData item = getItem(i);
        return item.getType();
    }

}
