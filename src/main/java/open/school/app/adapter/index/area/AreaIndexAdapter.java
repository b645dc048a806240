/*
 * Binds a home-page list of IndexData rows in which each item's own type number picks both the row
 * layout and the branch of refreshView that fills it. Rows include ranking entries, section
 * titles, activity cards, sign-in cards, to-do entries, a banner carousel and empty placeholders.
 * setMoreData stores the ranking count, the activity count and the area/school flag that title
 * rows read when they are bound, so it must be called before those rows are bound or refreshed.
 * One HomePageBannerAdapter, built from the Activity passed to the constructor, serves every
 * banner row, and auto scroll is started and stopped as rows attach and detach.
 */
package open.school.app.adapter.index.area;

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
import open.school.app.holder.mine.AreaIndexViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class AreaIndexAdapter extends MultiRecyclerAdapterEx<IndexData, AreaIndexViewHolder> {

    /**
     * Created once in the constructor and set on every banner row's pager, so each banner bind
     * replaces its data with that row's list.
     */
    private HomePageBannerAdapter mHomepageBannerAdapter;
    /**
     * Kept only to build the banner adapter, which casts it to Activity.
     */
    private Context mContext;
    //榜单个数
    private int mRankCount;
    //热门活动个数
    private int mActivityCount;
    //是否是区域排行榜 false代表学校排行榜
    private boolean isAreaRank;

    /**
     * Branches on viewType, the value getItemViewType read from the item, and fills only views
     * that exist in the layout getConvertViewResId chose for that type.
     */
    @Override
    protected void refreshView(int position, AreaIndexViewHolder holder, final int viewType) {
        IndexData data = getItem(position);
        // Types 1, 2 and 3 share one ranking layout and differ only in the medal image.
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            holder.getTvRankName().setText(data.getRankName());
            if (viewType == 1) {
                holder.getIvRank().setImageResource(R.mipmap.icon_ranking_one);
            } else if (viewType == 2) {
                holder.getIvRank().setImageResource(R.mipmap.icon_ranking_two);
            } else {
                holder.getIvRank().setImageResource(R.mipmap.icon_ranking_three);
            }
        } else if (viewType == 201) {
            // A false flag gives the school ranking title instead of the area one.
            if (isAreaRank) {
                holder.getTvTitleName().setText("区域排行");
            } else {
                holder.getTvTitleName().setText("学校排行");
            }
            // The more link appears from three rankings up: mRankCount 2 hides it and 3 shows it.
            if (mRankCount >= 3) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (viewType == 202) {
            holder.getTvTitleName().setText("热门活动");
            // The change icon follows the same threshold, using the activity count.
            if (mActivityCount >= 3) {
                showView(holder.getIvChange());
            } else {
                goneView(holder.getIvChange());
            }
        } else if (viewType == 203) {
            // Type 203 shares the title layout with 201 and 204 but never offers the more link.
            holder.getTvTitleName().setText("今日签到");
            goneView(holder.getLayoutMore());
        } else if (viewType == 4) {
            Utils.loadHuodongPic(holder.getIvPic(), data.getImageUrl());
            // A positive access permission passes the name through
            // ActivityUtil.createActivityTitle; zero or below shows the raw name.
            if (data.getAccessPermission() > 0) {
                holder.getTvActivityName().setText(ActivityUtil.createActivityTitle(data.getName()));
            } else {
                holder.getTvActivityName().setText(data.getName());
            }
            if (data.getCompletionRate() < 10) {
                holder.getTvActivityProgress().setText("完成率" + data.getCompletionRate() + "%");
            } else {
                holder.getTvActivityProgress().setText("完成率" + data.getCompletionRate() + "%");
            }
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

            if (data.getActivityType() == 1) {
                showView(holder.getTvLabel());
            } else {
                goneView(holder.getTvLabel());
            }
        } else if (viewType == 5) {
            // Begin and end times each go through TimeUtil.dateToHMDigital and are joined with a
            // dash, then placed into the activity_sign_time format string.
            String weekDate = TimeUtil.dateToHMDigital(data.getBeginTime()) + "-" + TimeUtil.dateToHMDigital(data.getEndTime());
            holder.getTvSignTime().setText(String.format(getContext().getString(R.string.activity_sign_time), weekDate));
            // A manager who is also a member gets both the QR icon and the sign-in icon below, so
            // the name is cut with a limit of 9 instead of 13.
            if (data.isManager() && data.isMember()) {
                holder.getTvActivityName().setText(TextUtil.ellipsisText(data.getName(), 9));
            } else {
                holder.getTvActivityName().setText(TextUtil.ellipsisText(data.getName(), 13));
            }
            if (data.isManager()) {
                showView(holder.getIvQrCode());
            } else {
                goneView(holder.getIvQrCode());
            }

            if (data.isMember()) {
                showView(holder.getIvSignInState());
                // Sign state 1 shows the sign-in icon; every other value shows the signed-in icon.
                if (data.getSignState() == 1) {
                    holder.getIvSignInState().setImageResource(R.mipmap.index_icon_sign_in);
                } else {
                    holder.getIvSignInState().setImageResource(R.mipmap.index_icon_signed_in);
                }
            } else {
                goneView(holder.getIvSignInState());
            }
        } else if (viewType == 6) {
            // With no to-do bean both texts keep whatever the holder last showed.
            if (data.getToDoBean() != null) {
                holder.getTvTodoDes().setText(ActivityUtil.getToDoTitle(data.getToDoBean()));
                holder.getTvActionDes().setText(ActivityUtil.getActionDes(data.getToDoBean()));
            }
        } else if (viewType == 204) {
            holder.getTvTitleName().setText("我的待办");
            // Unlike the other titles, the more link here is decided per item by isShowMore.
            if (data.isShowMore()) {
                showView(holder.getLayoutMore());
            } else {
                goneView(holder.getLayoutMore());
            }
        } else if (viewType == 7) {
            // An empty or missing banner list skips all pager setup.
            if (!Utils.isEmpty(data.getBannerList())) {
                // More than one banner shows the indicator and starts auto scroll here; a single
                // banner hides the indicator.
                if (data.getBannerList().size() > 1) {
                    showView(holder.getIconPageIndicator());
                    if (holder.getAutoScrollViewPager() != null) {
                        holder.getAutoScrollViewPager().startAutoScroll();
                    }
                } else {
                    goneView(holder.getIconPageIndicator());
                }
                // Pager timing (interval 3000, scroll duration 500) and the indicator link are
                // reapplied on every bind, with indicator spacing of 3 dp converted to pixels.
                holder.getAutoScrollViewPager().setAdapter(mHomepageBannerAdapter);
                holder.getAutoScrollViewPager().setInterval(3000);
                holder.getAutoScrollViewPager().setScrollDuration(500);
                holder.getIconPageIndicator().setIndicatorSpace(FitDpUtil.dpToPx(3.0f, App.getCt()));
                holder.getIconPageIndicator().setViewPager(holder.getAutoScrollViewPager());
                // Because one adapter serves all banner rows, it ends up holding the list of the
                // banner row bound most recently.
                if (mHomepageBannerAdapter != null) {
                    mHomepageBannerAdapter.setData(data.getBannerList());
                    mHomepageBannerAdapter.notifyDataSetChanged();
                    holder.getIconPageIndicator().notifyDataSetChanged();
                }
            }
        } else {
            // Every remaining type renders the empty page: 101 shows the ranking title, 103 the
            // to-do title, and any other type the hot-activity title.
            if (viewType == 101) {
                if (isAreaRank) {
                    holder.getTvEmptyTitle().setText("区域排行");
                } else {
                    holder.getTvEmptyTitle().setText("学校排行");
                }
                holder.getTvEmptyCopy().setText("暂无排行");
            } else if (viewType == 103) {
                holder.getTvEmptyTitle().setText("我的待办");
                holder.getTvEmptyCopy().setText("暂无待办");
            } else {
                holder.getTvEmptyTitle().setText("热门活动");
                holder.getTvEmptyCopy().setText("暂无热门活动");
            }
        }

        // Click listeners for the sign-in, QR and change views are registered with the row
        // position for every row type.
        setOnViewClickListener(position, holder.getIvSignInState());
        setOnViewClickListener(position, holder.getIvQrCode());
        setOnViewClickListener(position, holder.getIvChange());
    }

    @Override
    protected AreaIndexViewHolder initViewHolder(View view, int position) {
        return new AreaIndexViewHolder(view);
    }

    /**
     * Must stay in step with refreshView; any type not listed, such as 101 or 103, gets the
     * empty-page layout.
     */
    @Override
    public int getConvertViewResId(int viewType) {
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            return R.layout.item_index_general_regional_ranking;
        } else if (viewType == 201 || viewType == 203 || viewType == 204) {
            return R.layout.item_index_general_title;
        } else if (viewType == 4) {
            return R.layout.item_index_general_activity;
        } else if (viewType == 5) {
            return R.layout.item_index_general_sign_in;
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

    /**
     * The type stored on each item drives both layout choice and binding.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public AreaIndexAdapter(Context context) {
        this.mContext = context;
        this.mHomepageBannerAdapter = new HomePageBannerAdapter((Activity) mContext);
    }

    //设置更多数据
    public void setMoreData(int rankCount, int activityCount, boolean isAreaRank) {
        this.mRankCount = rankCount;
        this.mActivityCount = activityCount;
        this.isAreaRank = isAreaRank;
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
