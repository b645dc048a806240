/*
 * Lists either audited tasks or recommended achievements, picked by the intent's type, and opens a
 * web detail screen when a row is tapped. The same mType value chooses the title, goes into the
 * request and sets the adapter's mode. Paging uses mTermId with the list's limit and offset, and
 * parseNetworkResponse turns each reply into Task rows.
 */
package open.school.app.activity.statistic;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.activity.huodong.HomeworkDetailActivity;
import open.school.app.adapter.statistic.TaskAuditedAdapter;
import open.school.app.bean.statistic.Task;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

public class TaskAuditedActivity extends BaseSRRecyclerActivity<Task> {

    private int mTermId = 0;
    private int mType;

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives 0; types 0 and 1 each add a middle title, and any other value adds
        // none.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) {
            getTitleBar().addTextViewMid("我审核的任务");
        } else if (mType == 1) {
            getTitleBar().addTextViewMid("我推荐的成果");
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

    }

    @Override
    public void getDataFromNet() {
        // One endpoint serves both lists; mType tells it which one to return.
        exeNetworkRequest(0,NetworkRequestFactory.getMyRecommendAchievementListOrMyAuditUserHomeworkList(mTermId, getLimit(), getOffset(), mType));

    }

    @Override
    public IListResponse<Task> parseNetworkResponse(int requestCode, String responseText) {
        return JsonParser.parseMyRecAndHome(responseText);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Task task = getItem(position);
        // The detail screen loads the homework detail URL with the homework id appended. The same
        // id also goes in as its own extra, along with the comment guid, step and activity ids and
        // a fixed comment type of 3.
        Intent intent = new Intent(this, HomeworkDetailActivity.class);
        intent.putExtra("web_title", "任务详情");
        intent.putExtra("web_url", UrlUtil.getHomeWorkDetail() + task.getUserHomeworkID());
        intent.putExtra("homework_id",task.getUserHomeworkID());
        intent.putExtra("comment_guid",task.getCommentGUID());
        intent.putExtra("comment_type",3);
        intent.putExtra("step_id",task.getStepID());
        intent.putExtra("web_url_has_header", true);
        intent.putExtra("activity_id",task.getActivityID());
        startActivity(intent);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // The adapter gets the same type, so the rows can match the list that was requested.
        return new TaskAuditedAdapter(mType);
    }


    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this, "空空如也");
    }
}
