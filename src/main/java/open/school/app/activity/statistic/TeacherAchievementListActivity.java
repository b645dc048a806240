/*
 * Shows a paged list of a teacher's achievements; tapping one opens its homework detail. Each
 * request sends mTermId and mTimeStamp with the paging values, and every successful response
 * stores its timestamp for the next request.
 */
package open.school.app.activity.statistic;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.statistic.TeacherAchievementListAdapter;
import open.school.app.bean.statistic.achievement.TeacherAchievement;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.statistic.TeacherAchievementListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 老师的成果列表
 */
public class TeacherAchievementListActivity extends BaseSRRecyclerActivity<TeacherAchievement> {
    /**
     * Always 0 here; nothing in this class changes it.
     */
    private int mTermId = 0;
    /**
     * Starts at 0, so the first request sends 0; after that each request sends the timestamp of
     * the last successful response.
     */
    private long mTimeStamp;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("成果");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAchievementTeachingGroupByUserID(mTermId, mTimeStamp, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<TeacherAchievement> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseTeacherAchievementList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object object) {
        super.onNetworkSuccess(requestCode, object);

        // The cast runs before the success check, so it depends on the parser always returning
        // this response type.
        TeacherAchievementListResponse response = (TeacherAchievementListResponse) object;
        if (response.isSuccess()) {
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new TeacherAchievementListAdapter();
    }

    @Override
    public void onItemClick(View v, int position) {
        TeacherAchievement achievement = getItem(position);
        // The third argument is passed as an empty string; the other values come from the tapped
        // item.
        ActivityUtil.startHomeworkDetail(this,
                achievement.getUserHomeworkID(),
                achievement.getActivityID(),
                "",
                achievement.getName(),
                achievement.getRealName(),
                achievement.getCommentGUID(),
                achievement.getStepID());
    }

    @Override
    public View getEmptyView() {
        // Shown when the list has no achievements.
        return Utils.getEmptyView(this, "还没有成果哦~");
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }
}
