/*
 * Binds the plus headmaster home list in a RecyclerView adapter: each PlusHeadmasterIndexData item
 * supplies its own type code, which picks the layout in getConvertViewResId and the binding branch
 * in refreshView. Rows include section headers, evaluation progress rows, audit tasks, activity
 * cards, to-do rows and a banner carousel. Codes with no layout of their own get the generic empty
 * page, whose title and text depend on the code. Only the "more" layout is wired for clicks.
 */
package open.school.app.adapter.index.headmaster;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.util.autoFit.FitDpUtil;

import open.school.app.App;
import open.school.app.R;
import open.school.app.adapter.index.HomePageBannerAdapter;
import open.school.app.bean.index.PlusHeadmasterIndexData;
import open.school.app.holder.headmaster.PlusHeadmasterIndexViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class PlusHeadmasterIndexAdapter extends MultiRecyclerAdapterEx<PlusHeadmasterIndexData, PlusHeadmasterIndexViewHolder> {

    private Context mContext;
    /**
     * Shared by every banner row; each bind of a type-7 row replaces its data with that row's
     * list.
     */
    private HomePageBannerAdapter mHomepageBannerAdapter;

    /**
     * Requires an Activity context, since the banner adapter is built from a cast of it; another
     * Context type throws ClassCastException.
     */
    public PlusHeadmasterIndexAdapter(Context context) {
        mContext = context;
        mHomepageBannerAdapter = new HomePageBannerAdapter((Activity) context);
    }

    @Override
    public int getConvertViewResId(int itemViewType) {
        // Codes 201 to 204 share the title layout and 1, 2, 3, 6 and 7 have their own; all others,
        // including 100, 101 and 103, fall to the empty-page layout.
        if (itemViewType == 201 || itemViewType == 202 || itemViewType == 203 || itemViewType == 204) {
            return R.layout.item_index_general_title;
        } else if (itemViewType == 1) {
            return R.layout.item_index_headmaster_evaluation;
        } else if (itemViewType == 2) {
            return R.layout.item_list_wait_audit_activity;
        } else if (itemViewType == 3) {
            return R.layout.item_index_general_activity;
        } else if (itemViewType == 6) {
            return R.layout.item_to_do_home;
        } else if (itemViewType == 7) {
            return R.layout.item_banner_list;
        } else {
            return R.layout.index_global_empty_page;
        }
    }

    @Override
    protected PlusHeadmasterIndexViewHolder initViewHolder(View view, int viewType) {
        return new PlusHeadmasterIndexViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type code drives layout choice, so the data list controls which row
        // appears where.
        return getItem(position).getType();
    }

    @Override
    protected void refreshView(int position, PlusHeadmasterIndexViewHolder holder, int itemViewType) {
        PlusHeadmasterIndexData data = getItem(position);
        // Headers 201 to 203 take their "more" visibility from the item and differ only in title
        // text; 204 is bound separately below with the same rule.
        if (itemViewType == 201 || itemViewType == 202 || itemViewType == 203) {
            if (data.isShowMore()) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }

            if (itemViewType == 201) {
                holder.getTvTitleName().setText(R.string.school_based_application_assessment);
            } else if (itemViewType == 202) {
                holder.getTvTitleName().setText("审阅任务");
            } else {
                holder.getTvTitleName().setText("校内活动");
            }

        } else if (itemViewType == 1) {
            holder.getTvAbilityPointName().setText(data.getAbilityPointName());
            holder.getProgress().setProgress(data.getPassRatio());
            // Counts are turned into strings first, since an int passed to an Android TextView's
            // setText is read as a string resource id.
            holder.getTvCount().setText(data.getSelectCount() + "");
        } else if (itemViewType == 2) {
            holder.getTvActivityName().setText(data.getName());
            holder.getTvTaskCount().setText(data.getWaitTask() + "");
        } else if (itemViewType == 3) {
            Utils.loadHuodongPic(holder.getIvPic(), data.getImageUrl());
            // A positive access permission routes the title through
            // ActivityUtil.createActivityTitle; otherwise the plain name is shown.
            if (data.getAccessPermission() > 0) {
                holder.getTvActivityName().setText(ActivityUtil.createActivityTitle(data.getName()));
            } else {
                holder.getTvActivityName().setText(data.getName());
            }
            holder.getTvActivityProgress().setText("完成率" + data.getCompletionRate() + "%");

            if (data.getIsLiveActivity() == 1) {
                showView(holder.getIvLive());
            } else {
                goneView(holder.getIvLive());
            }

            // States 0 and 2 show the two-line mantle over the card and any other state hides it;
            // every flag sets visibility both ways since recycled holders keep the previous row's
            // views.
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

            if (data.getActivityType() == 1) {
                showView(holder.getTvLabel());
            } else {
                goneView(holder.getTvLabel());
            }
        } else if (itemViewType == 6) {
            // Without a to-do bean the recycled holder keeps its previous text.
            if (data.getToDoBean() != null) {
                holder.getTvTodoDes().setText(ActivityUtil.getToDoTitle(data.getToDoBean()));
                holder.getTvActionDes().setText(ActivityUtil.getActionDes(data.getToDoBean()));
            }
        } else if (itemViewType == 204) {
            holder.getTvTitleName().setText("我的待办");
            if (data.isShowMore()) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (itemViewType == 7) {
            // An empty list skips all setup; one banner hides the indicator without auto-scroll,
            // and two or more show it and start scrolling.
            if (!Utils.isEmpty(data.getBannerList())) {
                if (data.getBannerList().size() > 1) {
                    showView(holder.getIconPageIndicator());
                    if (holder.getAutoScrollViewPager() != null) {
                        // 当界面刷新
                        holder.getAutoScrollViewPager().startAutoScroll();
                    }
                } else {
                    goneView(holder.getIconPageIndicator());
                }
                holder.getAutoScrollViewPager().setAdapter(mHomepageBannerAdapter);
                holder.getAutoScrollViewPager().setInterval(3000);
                holder.getAutoScrollViewPager().setScrollDuration(500);
                holder.getIconPageIndicator().setIndicatorSpace(FitDpUtil.dpToPx(3, App.getCt()));
                holder.getIconPageIndicator().setViewPager(holder.getAutoScrollViewPager());
                if (mHomepageBannerAdapter != null) {
                    // The indicator is refreshed after the shared adapter receives the new list so
                    // its dots match the page count.
                    mHomepageBannerAdapter.setData(data.getBannerList());
                    mHomepageBannerAdapter.notifyDataSetChanged();
                    holder.getIconPageIndicator().notifyDataSetChanged();
                }
            }
        } else if (itemViewType == 100) {
            holder.getTvEmptyTitle().setText(R.string.school_based_application_assessment);
            holder.getTvEmptyCopy().setText("暂无校本应用考核");
        } else if (itemViewType == 101) {
            holder.getTvEmptyTitle().setText("审阅任务");
            holder.getTvEmptyCopy().setText("暂无审阅任务");
        } else if (itemViewType == 103) {
            holder.getTvEmptyTitle().setText("我的待办");
            holder.getTvEmptyCopy().setText("暂无待办");
        } else {
            holder.getTvEmptyTitle().setText("校内活动");
            holder.getTvEmptyCopy().setText("暂无校内活动");
        }
        // The "more" layout's click listener is registered on every row, keyed by position,
        // whether or not the row is a header.
        setOnViewClickListener(position, holder.getLayoutMore());
    }
}
