/*
 * Lists the achievements of one area, page by page, with a search header that appears once the
 * list has data. Each page request sends the area code, the timestamp from the last response, the
 * base limit and offset, and an empty string. Tapping an item's activity name or title opens the
 * activity detail or the task detail page.
 */
package open.school.app.fragment.info.area;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.R;
import open.school.app.activity.huodong.HomeworkDetailActivity;
import open.school.app.activity.info.area.SearchAreaAchievementActivity;
import open.school.app.adapter.info.school.SchoolAchievementAdapter;
import open.school.app.bean.info.user.UserAchievement;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.group.SchoolAchievementListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class AreaAchievementListFragment extends BaseSRRecyclerFragment<UserAchievement> {
    private String mAreaCode;

    private long mTimeStamp;

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void initData() {
        // Taken from the host activity's intent; if the extra is absent the field stays null and
        // is sent as null.
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Hidden until a response brings items, so an area with no achievements shows no search
        // bar.
        hideHeaderView();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAreaAchievementList(mAreaCode,
                mTimeStamp, getLimit(), getOffset(), ""));
    }

    @Override
    public IListResponse<UserAchievement> parseNetworkResponse(int what, String result) {
        return JsonParser.parseSchoolAchievementList(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        super.onNetworkSuccess(what, result);
        SchoolAchievementListResponse response = (SchoolAchievementListResponse) result;
        // Read from every response and sent with the next page request.
        mTimeStamp = response.getInstance().getTimeStamp();

        // Shows the header only when at least one item is loaded, for example after a first page
        // of three.
        if (getData() != null && !getData().isEmpty()) {
            showHeaderView();
        }
    }

    @Override
    public View getHeaderView() {
        return Utils.getListHeaderSearch(getLayoutInflater(), "请输入成果名称", this);
    }

    /**
     * This fragment is passed as the click handler to the header builder. A click opens the area
     * achievement search with the same area code.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SearchAreaAchievementActivity.class);
        intent.putExtra("area_code", mAreaCode);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAdapterClick(int position, View view) {
        UserAchievement item = getItem(position);
        // Routes by the id of the tapped child view; other views do nothing.
        switch (view.getId()) {
            case R.id.item_school_achievement_tv_activity_name:
                ActivityUtil.startHuodongDetail(getActivity(), item.getActivityID());
                break;
            case R.id.item_school_achievement_tv_title:
                Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
                intent.putExtra("web_title", "任务详情");
                // The page URL is the homework detail base URL with the homework id appended as
                // text. For example, id 42 is added to the end of that base.
                intent.putExtra("web_url", UrlUtil.getHomeWorkDetail() + item.getUserHomeworkID());
                intent.putExtra("homework_id", item.getUserHomeworkID());
                intent.putExtra("comment_guid", item.getCommentGUID());
                intent.putExtra("comment_type", 3);
                intent.putExtra("step_id", item.getStepID());
                intent.putExtra("web_url_has_header", true);
                intent.putExtra("activity_id", item.getActivityID());
                startActivity(intent);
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
}
