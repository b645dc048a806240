/*
 * Pages through the achievements of one teacher group, which is identified by the group id and
 * type from the host intent. The timestamp from each successful response is sent back on the next
 * request. A search header, hidden until a load returns rows, leads to a group achievement search
 * screen. Taps inside a row are split by view id: the activity name opens that activity's detail
 * through ActivityUtil, and the title opens a web-backed homework detail screen built from the
 * achievement's ids.
 */
package open.school.app.fragment.info.group;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.R;
import open.school.app.activity.huodong.HomeworkDetailActivity;
import open.school.app.activity.info.group.SearchGroupAchievementActivity;
import open.school.app.adapter.info.school.SchoolAchievementAdapter;
import open.school.app.bean.info.user.UserAchievement;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.group.SchoolAchievementListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class TeacherGroupAchievementListFragment extends BaseSRRecyclerFragment<UserAchievement> {

    /**
     * Is 0 when the "teacher_group_id" extra is missing; the same value is also passed to the
     * search screen.
     */
    private int mGroupId;
    private long mTimeStamp;
    /**
     * Sent with each list request but not passed on to the search screen.
     */
    private int mTeacherGroupType;

    @Override
    public void initData() {
        mGroupId = getIntent().getIntExtra("teacher_group_id", 0);
        mTeacherGroupType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Hidden so an empty result shows no search box; onNetworkSuccess shows it once the list
        // has rows.
        hideHeaderView();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getTeacherGroupAchievementList(mGroupId, getLimit(), getOffset(), mTimeStamp, mTeacherGroupType));
    }

    @Override
    public IListResponse<UserAchievement> parseNetworkResponse(int requestType, String result) {
        return JsonParser.parseSchoolAchievementList(result);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        SchoolAchievementListResponse response = (SchoolAchievementListResponse) result;
        mTimeStamp = response.getInstance().getTimeStamp();
        if (!getData().isEmpty()) {
            showHeaderView();
        }
    }

    @Override
    public View getHeaderView() {
        // The header tap is handled by this fragment's onClick.
        return Utils.getListHeaderSearch(getLayoutInflater(), "请输入成果名", this);
    }

    @Override
    public void onAdapterClick(int position, View adapterView) {
        UserAchievement data = getItem(position);
        // Only the two view ids below react, so taps on any other view in the row do nothing.
        switch (adapterView.getId()) {
            case R.id.item_school_achievement_tv_activity_name:
                ActivityUtil.startHuodongDetail(getActivity(), data.getActivityID());
                break;
            case R.id.item_school_achievement_tv_title:
                Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
                intent.putExtra("web_title", "任务详情");
                // The homework id is appended directly to the base detail URL and is also sent on
                // its own as "homework_id".
                intent.putExtra("web_url", UrlUtil.getHomeWorkDetail() + data.getUserHomeworkID());
                intent.putExtra("homework_id", data.getUserHomeworkID());
                intent.putExtra("comment_guid", data.getCommentGUID());
                // The comment type is the fixed value 3 for every achievement opened from this
                // list.
                intent.putExtra("comment_type", 3);
                intent.putExtra("step_id", data.getStepID());
                intent.putExtra("web_url_has_header", true);
                intent.putExtra("activity_id", data.getActivityID());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SearchGroupAchievementActivity.class);
        intent.putExtra("teacher_group_id", mGroupId);
        startActivity(intent);
        // Reported to the analytics SDK after the search screen has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
    protected boolean useLazyLoad() {
        return true;
    }
}
