/*
 * Shows a paged list of one school's achievements, with the school code read from the hosting
 * intent's extras. Each load sends the code, an empty string, the last stored time stamp, and the
 * base class's limit and offset. Every successful load stores the returned time stamp for the next
 * request. The search header starts hidden and appears once the list holds rows; tapping it opens
 * the search screen for the same school. Tapping a row's activity name or title first runs an
 * activity permission check, and the check's callback then opens either the activity detail or the
 * homework page for that row.
 */
package open.school.app.fragment.info.school;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.R;
import open.school.app.activity.huodong.HomeworkDetailActivity;
import open.school.app.activity.info.school.SearchSchoolAchievementActivity;
import open.school.app.adapter.info.school.SchoolAchievementAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.info.user.UserAchievement;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.group.SchoolAchievementListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class SchoolAchievementListFragment extends BaseSRRecyclerFragment<UserAchievement> implements ActivityCheckListener {

    private String mSchoolCode;
    /**
     * Starts at zero, so the first request carries 0; after that it holds the time stamp returned
     * by the latest successful load.
     */
    private long   mTimeStamp;
    /**
     * Together with item, set on each tap of an activity name or title and read later in
     * onAfterActivityCheckListener, so the callback acts on the most recent tap.
     */
    private boolean isActivity = false;//是否点击的是活动名称
    private UserAchievement item;

    @Override
    public void initData() {
        mSchoolCode = getIntent().getStringExtra("school_code");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Kept hidden until a load returns rows, so a school with no achievements shows no search
        // box.
        hideHeaderView();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolAchievementList(mSchoolCode, "", mTimeStamp, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<UserAchievement> parseNetworkResponse(int what, String result) {
        return JsonParser.parseSchoolAchievementList(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        super.onNetworkSuccess(what, result);

        SchoolAchievementListResponse response = (SchoolAchievementListResponse) result;
        // The cast assumes every result reaching this fragment came from
        // parseSchoolAchievementList, and the stored time stamp is sent by the next getDataFromNet
        // call.
        mTimeStamp = response.getInstance().getTimeStamp();

        if (!getData().isEmpty()) {
            showHeaderView();
        }
    }

    @Override
    public View getHeaderView() {
        return Utils.getListHeaderSearch(getLayoutInflater(), "请输入成果名称", this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SearchSchoolAchievementActivity.class);
        intent.putExtra("school_code", mSchoolCode);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAdapterClick(int position, View v) {
        // The row is stored before the switch, so a tap on any other view still replaces item,
        // though no check starts.
        item = getItem(position);
        switch (v.getId()) {
            case R.id.item_school_achievement_tv_activity_name:
                //活动
                isActivity = true;
                ActivityUtil.checkActivityPermission(getActivity(), this, item.getActivityID());
                break;
            case R.id.item_school_achievement_tv_title:
                //作业
                isActivity = false;
                // Homework titles pass the homework ID as well, through the four-argument form of
                // the check.
                ActivityUtil.checkActivityPermission(getActivity(), this, item.getActivityID(), item.getUserHomeworkID());
                break;
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolAchievementAdapter();
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity());
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public void onAfterActivityCheckListener(int activityID) {
        // isActivity still holds the choice from the last onAdapterClick; the activityID argument
        // is used only on this branch, while the homework branch reads all its IDs from item.
        if (isActivity) {
            //活动
            ActivityUtil.startHuodongDetail(getActivity(), activityID);
        } else {
            //作业
            Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
            intent.putExtra("web_title", "任务详情");
            // The homework ID is appended to the base URL with no separator, so an ID of 42 gives
            // the base URL followed directly by 42.
            intent.putExtra("web_url", UrlUtil.getHomeWorkDetail() + item.getUserHomeworkID());
            intent.putExtra("homework_id", item.getUserHomeworkID());
            intent.putExtra("comment_guid", item.getCommentGUID());
            intent.putExtra("comment_type", 3);
            intent.putExtra("step_id", item.getStepID());
            intent.putExtra("web_url_has_header", true);
            intent.putExtra("activity_id", item.getActivityID());
            startActivity(intent);
        }
    }
}
