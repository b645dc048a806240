/*
 * Binds a mixed home-page list in a RecyclerView adapter, where each IndexData item carries its
 * own type code that picks both its layout and the refreshView branch that fills it. Header,
 * ranking, activity, sign-in, to-do and banner rows all share one HeadmasterIndexViewHolder class,
 * and unlisted codes fall through to a generic empty-page layout. The counts given to setMoreData
 * are only read when headers 201 and 202 are bound, so they should be set before the list is
 * refreshed.
 */
package open.school.app.adapter.index.headmaster;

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
import open.school.app.holder.headmaster.HeadmasterIndexViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class HeadmasterIndexAdapter extends MultiRecyclerAdapterEx<IndexData, HeadmasterIndexViewHolder> {
    private Context mContext;
    /**
     * One banner adapter serves every banner row; each bind of a type-7 row replaces its data with
     * that row's banner list.
     */
    private HomePageBannerAdapter mHomepageBannerAdapter;

    /**
     * Section sizes for ranking and activities; a header shows its "more" layout once its count
     * reaches 3.
     */
    private int mRankCount, mActivityCount;

    /**
     * Only stores the counts and triggers no redraw, so headers already on screen keep their old
     * "more" state until bound again.
     */
    public void setMoreData(int rankCount, int activityCount) {
        mRankCount = rankCount;
        mActivityCount = activityCount;
    }

    /**
     * The context must be an Activity because it is cast for the banner adapter; any other Context
     * throws ClassCastException here.
     */
    public HeadmasterIndexAdapter(Context context) {
        mContext = context;
        mHomepageBannerAdapter = new HomePageBannerAdapter((Activity) context);
    }

    @Override
    public int getConvertViewResId(int itemViewType) {
        // Codes 201 to 204 share the title layout and 1 to 3 share the ranking layout; any code
        // not listed, such as 103, gets the empty-page layout.
        if (itemViewType == 202 || itemViewType == 201 || itemViewType == 203 || itemViewType == 204) {
            return R.layout.item_index_general_title;
        } else if (itemViewType == 1 || itemViewType == 2 || itemViewType == 3) {
            return R.layout.item_index_general_regional_ranking;
        } else if (itemViewType == 4) {
            return R.layout.item_index_general_activity;
        } else if (itemViewType == 5) {
            return R.layout.item_index_general_sign_in;
        } else if (itemViewType == 101) {
            return R.layout.item_index_rank_empty;
        } else if (itemViewType == 6) {
            return R.layout.item_to_do_home;
        } else if (itemViewType == 7) {
            return R.layout.item_banner_list;
        } else {
            return R.layout.index_global_empty_page;
        }
    }

    @Override
    protected HeadmasterIndexViewHolder initViewHolder(View view, int viewType) {
        return new HeadmasterIndexViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type code is returned unchanged, so the data list decides the layout at
        // each position.
        return getItem(position).getType();
    }

    @Override
    protected void refreshView(int position, HeadmasterIndexViewHolder holder, int itemViewType) {
        IndexData data = getItem(position);
        if (itemViewType == 1 || itemViewType == 2 || itemViewType == 3) {
            holder.getTvRegionalRankingName().setText(data.getRankName());
            if (itemViewType == 1) {
                holder.getIvRegionalRanking().setImageResource(R.mipmap.icon_ranking_one);
            } else if (itemViewType == 2) {
                holder.getIvRegionalRanking().setImageResource(R.mipmap.icon_ranking_two);
            } else if (itemViewType == 3) {
                holder.getIvRegionalRanking().setImageResource(R.mipmap.icon_ranking_three);
            }
        } else if (itemViewType == 4) {
            Utils.loadHuodongPic(holder.getIvPic(), data.getImageUrl());
            // A positive access permission routes the title through
            // ActivityUtil.createActivityTitle instead of showing the bare name.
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

            // States 0 and 2 cover the card with a two-line mantle and any other state hides it;
            // every flag here sets visibility both ways because recycled holders keep the previous
            // row's state.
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
        } else if (itemViewType == 5) {
            //计算截取长度,已参与，而且担任管理字符串过长，进行截取操作
            if (data.isManager() && data.isMember()) {
                // A manager who is not a member shows only the QR icon and so gets the
                // 13-character limit; 9 applies only when both icons share the row.
                holder.getTvActivityName().setText(TextUtil.ellipsisText(data.getName(), 9));//Activity名称截取
            } else {
                holder.getTvActivityName().setText(TextUtil.ellipsisText(data.getName(), 13));//Activity名称截取
            }

            // Start and end times are each formatted by TimeUtil.dateToHMDigital, joined with a
            // hyphen and inserted into the activity_sign_time string.
            String signInTime = TimeUtil.dateToHMDigital(data.getBeginTime()) + "-" + TimeUtil.dateToHMDigital(data.getEndTime());
            holder.getTvSignTime().setText(String.format(getContext().getString(R.string.activity_sign_time), signInTime));
            if (data.isManager()) {
                showView(holder.getIvQrCode());
            } else {
                goneView(holder.getIvQrCode());
            }
            if (data.isMember()) {
                showView(holder.getIvSignInState());
                // Sign state 1 shows index_icon_sign_in; every other value shows
                // index_icon_signed_in.
                if (data.getSignState() == 1) {
                    holder.getIvSignInState().setImageResource(R.mipmap.index_icon_sign_in);
                } else {
                    holder.getIvSignInState().setImageResource(R.mipmap.index_icon_signed_in);
                }
            } else {
                goneView(holder.getIvSignInState());
            }
        } else if (itemViewType == 6) {
            // A to-do row without a bean keeps the text its recycled holder last showed.
            if (data.getToDoBean() != null) {
                holder.getTvTodoDes().setText(ActivityUtil.getToDoTitle(data.getToDoBean()));
                holder.getTvActionDes().setText(ActivityUtil.getActionDes(data.getToDoBean()));
            }
        } else if (itemViewType == 7) {
            // An empty list skips all setup; one banner hides the indicator and skips auto-scroll,
            // while two or more show it and start scrolling.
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
                    // its dots match the new page count.
                    mHomepageBannerAdapter.setData(data.getBannerList());
                    mHomepageBannerAdapter.notifyDataSetChanged();
                    holder.getIconPageIndicator().notifyDataSetChanged();
                }
            }
        } else if (itemViewType == 201) {
            holder.getTvTitleName().setText("小组排行");
            // For example, setMoreData(2, 5) hides the ranking header's "more" layout and shows
            // the activity header's.
            if (mRankCount >= 3) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (itemViewType == 202) {
            holder.getTvTitleName().setText("校内活动");
            if (mActivityCount >= 3) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (itemViewType == 203) {
            holder.getTvTitleName().setText("今日签到");
            goneView(holder.getLayoutMore());
        } else if (itemViewType == 204) {
            holder.getTvTitleName().setText("我的待办");
            // Unlike 201 and 202, this header reads its "more" flag from the row item itself.
            if (data.isShowMore()) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (itemViewType != 101) {
            if (itemViewType == 103) {
                holder.getTvEmptyTitle().setText("我的待办");
                holder.getTvEmptyCopy().setText("暂无待办");
            } else {
                holder.getTvEmptyTitle().setText("校内活动");
                holder.getTvEmptyCopy().setText("暂无校内活动");
            }
        }
        // These listeners are registered for every row type, not only sign-in rows, and are keyed
        // by the row position.
        setOnViewClickListener(position, holder.getTvCreateGroup());
        setOnViewClickListener(position, holder.getIvSignInState());
        setOnViewClickListener(position, holder.getIvQrCode());
    }

}
