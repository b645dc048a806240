/*
 * Drives a multi-type home list in which each item's getType value chooses both the row layout in
 * getConvertViewResId and the binding branch in refreshView. The row types are section headers
 * (201 to 204), capability-assessment rows (1), review-task counts (2), activity cards (3), to-do
 * entries (6), a banner carousel (7) and empty placeholders. Header "more" and change controls
 * depend on counts stored by setMoreData, so it has to run before rows are bound; until then every
 * count is 0 and those controls stay hidden. One HomePageBannerAdapter is created in the
 * constructor and is handed to every banner row, and auto-scroll starts and stops as holders
 * attach and detach.
 */
package open.school.app.adapter.index.teaching;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.util.autoFit.FitDpUtil;

import open.school.app.App;
import open.school.app.R;
import open.school.app.adapter.index.HomePageBannerAdapter;
import open.school.app.bean.index.PlusTeacingIndexData;
import open.school.app.holder.teaching.PlusTeachingHuodongViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

public class PlusTeachingIndexAdapter extends MultiRecyclerAdapterEx<PlusTeacingIndexData, PlusTeachingHuodongViewHolder> {
    private Context mContext;
    /**
     * This single pager adapter is shared by all banner rows and is built from the constructor's
     * context.
     */
    private HomePageBannerAdapter mHomepageBannerAdapter;

    @Override
    protected void refreshView(int position, PlusTeachingHuodongViewHolder holder, int viewType) {
        PlusTeacingIndexData data = getItem(position);

        if(viewType == 1) { //能力评估
            holder.getAbilityTitle().setText(data.getAbilityPointName());
            holder.getAbilityEvaluationName().setText("提交人 " + data.getRealName());
            if (data.isRecommendState()) {
                showView(holder.getPushTag());
            } else {
                goneView(holder.getPushTag());
            }

            // This list shows only the comprehensive score, so the expert line is hidden on every
            // assessment row.
            goneView(holder.getExpertResult());
            if(data.getResult() == 0) {
                holder.getComprehensiveResult().setText("综合成绩  未评价");
            } else if (data.getResult() == 1) {
                holder.getComprehensiveResult().setText("综合成绩  不合格");
            } else if (data.getResult() == 2) {
                holder.getComprehensiveResult().setText("综合成绩  合格");
            } else if (data.getResult() == 3) {
                holder.getComprehensiveResult().setText("综合成绩  优秀");
            }

            // If not yet evaluated, the label is 去评价 in the newest term and 去查看 otherwise. If
            // evaluated, only the owner in the newest term gets 重新评价. For example, isEvaluation 1
            // with an owner in an older term gives 去查看.
            if (data.getIsEvaluation() == 0) {
                if (UserInfoUtil.isNewestTerm()) {
                    holder.getActionEvaluate().setText("去评价");
                } else {
                    holder.getActionEvaluate().setText("去查看");
                }
            } else {
                if (UserInfoUtil.isNewestTerm()) {
                    if (data.isOwnerState()) {
                        holder.getActionEvaluate().setText("重新评价");
                    } else {
                        holder.getActionEvaluate().setText("去查看");
                    }
                } else {
                    holder.getActionEvaluate().setText("去查看");
                }
            }
        } else if (viewType == 2) { //审阅任务
            holder.getTvActivityName().setText(data.getName());
            // Concatenating with an empty string turns the numeric count into text.
            holder.getTvTaskCount().setText("" + data.getWaitTask());
        } else if (viewType == 3) { //活动

            Utils.loadHuodongPic(holder.getActivityImage(), data.getImageUrl());
            // A positive accessPermission routes the title through
            // ActivityUtil.createActivityTitle, while zero or a negative value shows the raw name.
            if (data.getAccessPermission() > 0) {
                holder.getTvActivityName().setText(ActivityUtil.createActivityTitle(data.getName()));
            } else {
                holder.getTvActivityName().setText(data.getName());
            }

            if(data.getIsLiveActivity() == 1) {
                showView(holder.getIvLive());
            } else {
                goneView(holder.getIvLive());
            }

            // States 0 and 2 cover the card with a not-started or ended mask, and any other state
            // hides the mask.
            if(data.getActivityState() == 0) { //未开始
                holder.getTvMantle().setText("活动\n未开始");
                showView(holder.getTvMantle());
            } else if(data.getActivityState() == 2) { //已结束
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
            showView(holder.getLayoutOne());
            holder.getTvCompleteNumber().setText(data.getSource());
            holder.getTvActivityProgress().setText("成员" + data.getMemberCount());
        } else if (viewType == 201) {
            // The ability header takes its title prefix from abilityStr. Its more link appears
            // only for three or more assessments, so a count of 2 hides it.
            holder.getTvTypeName().setText(abilityStr + "评价");
            if (evaluationAbilityCount >= 3) {
                showView(holder.getTypeLinearLayoutMore());
            } else {
                goneView(holder.getTypeLinearLayoutMore());
            }
        } else if (viewType == 202) {
            holder.getTvTitleName().setText("审阅任务");
            if (taskCount >= 3) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (viewType == 203) {
            holder.getTvTitleName().setText("活动推荐");
            if (mActivityCount >= 3) {
                showView(holder.getIvChange());
            } else {
                goneView(holder.getIvChange());
            }
        } else if (viewType == 204) {
            holder.getTvTitleName().setText("我的待办");
            // The to-do header takes its more flag from the item itself rather than from
            // setMoreData.
            if (data.isShowMore()) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (viewType == 6) { //待办
            holder.getTvTodoDes().setText(data.getToDoBean().getToDoName());
            holder.getTvActionDes().setText(ActivityUtil.getActionDes(data.getToDoBean()));
        } else if (viewType == 7) { //轮播图
            // A banner list that Utils.isEmpty rejects skips all banner setup for this row.
            if (!Utils.isEmpty(data.getBannerList())) {
                // With more than one banner, the indicator is shown and auto-scroll starts. A
                // single banner hides the indicator and starts no scrolling here.
                if (data.getBannerList().size() > 1) {
                    showView(holder.getIconPageIndicator());
                    if (holder.getAutoScrollViewPager() != null) {
                        holder.getAutoScrollViewPager().startAutoScroll();
                    }
                } else {
                    goneView(holder.getIconPageIndicator());
                }
                holder.getAutoScrollViewPager().setAdapter(mHomepageBannerAdapter);
                // Pages advance every 3000 ms, each move animates over 500 ms, and the indicator
                // spacing is 3 dp converted to pixels.
                holder.getAutoScrollViewPager().setInterval(3 * 1000);
                holder.getAutoScrollViewPager().setScrollDuration(500);
                holder.getIconPageIndicator().setIndicatorSpace(FitDpUtil.dpToPx(3, App.getCt()));
                holder.getIconPageIndicator().setViewPager(holder.getAutoScrollViewPager());
                if (mHomepageBannerAdapter != null) {
                    // The shared adapter receives this row's list, and both the pager adapter and
                    // the indicator are notified so the pages and dots match the new data.
                    mHomepageBannerAdapter.setData(data.getBannerList());
                    mHomepageBannerAdapter.notifyDataSetChanged();
                    holder.getIconPageIndicator().notifyDataSetChanged();
                }
            }
        } else if (viewType == 103) {
            holder.getTvEmptyCopy().setText("暂无待办");
            holder.getTvEmptyTitle().setText("我的待办");
        } else if (viewType == 100) {
            holder.getTvEmptyCopy().setText("暂无精品课程");
            holder.getTvEmptyTitle().setText("精品课程");
        } else if (viewType == 101) {
            holder.getTvEmptyCopy().setText("暂无审阅任务");
            holder.getTvEmptyTitle().setText("审阅任务");
        } else {
            holder.getTvEmptyCopy().setText("暂无活动推荐");
            holder.getTvEmptyTitle().setText("活动推荐");
        }

        // Both views are registered with the row position on every bind, whatever the row type.
        setOnViewClickListener(position, holder.getIvChange());
        setOnViewClickListener(position, holder.getLayoutMore());
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    protected PlusTeachingHuodongViewHolder initViewHolder(View convertView, int viewType) {
        return new PlusTeachingHuodongViewHolder(convertView);
    }

    @Override
    public int getConvertViewResId(int viewType) {
        // Types 100, 101 and 103, and every unlisted type, share the empty-page layout.
        // refreshView chooses the text for each of them.
        if (viewType == 201) { //能力评估头部展示
            return R.layout.item_index_ability_general_title;
        } else if (viewType == 204
                || viewType == 202) { //一级头部展示
            return R.layout.item_index_general_title;
        } else if (viewType == 203) { //活动推荐title展示
            return R.layout.item_index_general_title_change;
        } else if (viewType == 1) { //能力评估
            return R.layout.item_capability_assessment;
        } else if (viewType == 2) { //审阅任务数量
            return R.layout.item_list_wait_audit_activity;
        } else if (viewType == 3) { //活动列表
            return R.layout.item_index_general_activity;
        } else if (viewType == 6) {
            return R.layout.item_to_do_home;
        } else if (viewType == 7) {
            return R.layout.item_banner_list;
        } else if (viewType == 103
                || viewType == 100
                || viewType == 101) {
            return R.layout.index_global_empty_page;
        } else {
            return R.layout.index_global_empty_page;
        }
    }

    private int evaluationAbilityCount;
    private int taskCount;
    private int mActivityCount;
    private String abilityStr;

    /**
     * The three counts are compared with 3 in refreshView to toggle header controls, and
     * abilityStr prefixes the assessment header. Only rows bound after this call see the new
     * values.
     */
    public void setMoreData(int evaluationAbilityCount, int taskCount, int activityCount, String abilityStr) {
        this.evaluationAbilityCount = evaluationAbilityCount;
        this.taskCount = taskCount;
        this.mActivityCount = activityCount;
        this.abilityStr = abilityStr;
    }

    /**
     * The context is cast to Activity for the banner adapter, so passing any other Context throws
     * ClassCastException.
     */
    public PlusTeachingIndexAdapter(Context context) {
        super();
        mContext = context;
        mHomepageBannerAdapter = new HomePageBannerAdapter((Activity) mContext);
    }

    @Override
    public void onViewAttachedToWindow(PlusTeachingHuodongViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getAutoScrollViewPager() != null) {
            holder.getAutoScrollViewPager().startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(PlusTeachingHuodongViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getAutoScrollViewPager() != null) {
            holder.getAutoScrollViewPager().stopAutoScroll();
        }
    }
}
