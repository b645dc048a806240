/*
 * Shows a paged list of one user's achievements, where the user id comes from the host intent's
 * user_id extra read in initData. getDataFromNet sends request code 0 with the base fragment's
 * limit and offset. Each response is parsed into UserAchievement rows that
 * SchoolAchievementAdapter displays. Taps on parts of a row open either the related activity's
 * detail page or the homework detail page.
 */
package open.school.app.fragment.info.user;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.R;
import open.school.app.activity.huodong.HomeworkDetailActivity;
import open.school.app.adapter.info.school.SchoolAchievementAdapter;
import open.school.app.bean.info.user.UserAchievement;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 老师成果列表
 */
public class TeacherAchievementFragment extends BaseSRRecyclerFragment<UserAchievement> {

    /**
     * Read once in initData and sent unchanged with every page request; it is null when the intent
     * has no user_id extra.
     */
    private String mUserId;

    @Override
    public void initData() {
        mUserId = getIntent().getStringExtra("user_id");
    }

    @Override
    public void getDataFromNet() {
        // Only request code 0 is ever sent, so parseNetworkResponse parses every reply the same
        // way.
        exeNetworkRequest(0, NetworkRequestFactory.getUserAchievementList(mUserId, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<UserAchievement> parseNetworkResponse(int requestCode, String json) {
        return JsonParser.parseUserAchievementList(json);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolAchievementAdapter();
    }

    @Override
    public void onAdapterClick(int position, View view) {
        // The tapped child view's id picks the destination; taps on other child views fall through
        // the switch and do nothing.
        UserAchievement item = getItem(position);
        switch (view.getId()) {
            case R.id.item_school_achievement_tv_activity_name:
                ActivityUtil.startHuodongDetail(getActivity(), item.getActivityID());
                break;
            case R.id.item_school_achievement_tv_title:
                Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
                intent.putExtra("web_title", "任务详情");
                // The page URL is the homework detail base URL with the user homework id appended,
                // and the same id also travels separately as homework_id.
                intent.putExtra("web_url", UrlUtil.getHomeWorkDetail() + item.getUserHomeworkID());
                intent.putExtra("homework_id", item.getUserHomeworkID());
                intent.putExtra("comment_guid", item.getCommentGUID());
                intent.putExtra("comment_type", 3);
                intent.putExtra("step_id",item.getStepID());
                intent.putExtra("web_url_has_header", true);
                intent.putExtra("activity_id", item.getActivityID());
                startActivity(intent);
                break;
        }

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
