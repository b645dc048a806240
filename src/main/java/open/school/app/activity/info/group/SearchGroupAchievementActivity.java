/*
 * Searches one teacher group's achievements by name and lists the results. The group id comes from
 * the intent and is sent with the trimmed input on each search tap. The reply is parsed in
 * onNetworkResponse and shown in onNetworkSuccess. Within a row, the activity-name view opens the
 * activity detail and the title view opens the homework detail. Keyboard handling matches the area
 * resource search: shown at setup, hidden on scroll and on finish.
 */
package open.school.app.activity.info.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.InputUtil;

import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.info.school.SchoolAchievementAdapter;
import open.school.app.bean.info.user.UserAchievement;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.group.SchoolAchievementListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 搜索小组成果
 */
public class SearchGroupAchievementActivity extends BaseRecyclerActivity<UserAchievement> {

    private int mGroupId;//小组id
    private EditText mEtCondition;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // The id defaults to 0 when the extra is absent, and that value is sent in the search as
        // is.
        mGroupId = getIntent().getIntExtra("teacher_group_id", 0);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("成果搜索");
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtCondition = (EditText) findViewById(R.id.search_et_condition);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mEtCondition.setHint("请输入成果名");
        setOnClickListener(R.id.search_tv_get);//进行搜索
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scrolling of any kind closes an open keyboard so the result rows can be seen.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {//在滚动时
                    if (isShowKeyboard()) {//显示了键盘
                        InputUtil.hideKeyboard(mEtCondition);
                    }
                }
            }
        });
        // The empty view is hidden at setup so the no-results view does not show before the first
        // search.
        hideEmptyView();//隐藏空页面
        InputUtil.showKeyBoard(mEtCondition);//显示键盘
    }

    //搜索
    private void search() {
        String input = mEtCondition.getText().toString().trim();
        // Blank or space-only input shows a toast and sends nothing.
        if (TextUtils.isEmpty(input)) {
            showToast("请输入搜索条件");
            return;
        }
        showLoadingDialog();
        exeNetworkRequest(0, NetworkRequestFactory.searchTeacherGroupAchievementList(mGroupId, input));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        return JsonParser.parseSchoolAchievementList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object obj) {
        SchoolAchievementListResponse response = (SchoolAchievementListResponse) obj;
        // Closed before the success check, so the dialog goes away on either outcome.
        dismissLoadingDialog();
        // A failed reply changes nothing but the dialog, so the previous results stay.
        if (response.isSuccess()) {
            if (response.getData().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
            setData(response.getData());
            invalidate();
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // The dialog from search is closed after the base class handles the error.
        dismissLoadingDialog();
    }

    @Override
    public void onAdapterClick(int position, View v) {
        // The row item is fetched once and used by both branches. Clicks on other views in the row
        // do nothing.
        UserAchievement achievement = getItem(position);
        switch (v.getId()) {
            case R.id.item_school_achievement_tv_activity_name://活动名称
                ActivityUtil.startHuodongDetail(this, achievement.getActivityID());
                break;
            case R.id.item_school_achievement_tv_title://作业标题
                // Homework detail gets the homework id, the activity id and name, the comment GUID
                // and the step id. The two "" arguments are passed empty.
                ActivityUtil.startHomeworkDetail(this, achievement.getUserHomeworkID(), achievement.getActivityID(), "",
                        achievement.getActivityName(), "", achievement.getCommentGUID(), achievement.getStepID());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tv_get://获取
                search();
                break;
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getSearchEmpty(this);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolAchievementAdapter();
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard opened at setup is closed on leaving so it does not persist over the
        // previous screen.
        InputUtil.hideKeyboard(mEtCondition);
    }

}
