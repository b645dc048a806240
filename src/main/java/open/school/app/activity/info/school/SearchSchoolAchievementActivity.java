/*
 * Searches one school's achievements by a typed name and lists the matches. The school code comes
 * from the intent. Tapping the search button calls search, which checks the input and sends one
 * request; the parsed SchoolAchievementListResponse then replaces the whole list. The keyboard
 * opens with the screen, closes once the list starts scrolling and closes again on finish. Taps
 * inside a row open either the related activity or the homework detail, depending on which view
 * was tapped.
 */
package open.school.app.activity.info.school;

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

public class SearchSchoolAchievementActivity extends BaseRecyclerActivity<UserAchievement> {
    private EditText mEtCondition;
    /**
     * School code from the "school_code" extra, sent with every search; null if the extra is
     * missing.
     */
    private String mSchoolCode;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        mSchoolCode = getIntent().getStringExtra("school_code");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("成果搜索");
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtCondition = findViewById(R.id.search_et_condition);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mEtCondition.setHint("请输入成果名");
        setOnClickListener(R.id.search_tv_get);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so any drag or fling hides the keyboard
                // while it is open.
                if (newState != 0) {
                    if (isShowKeyboard()) {
                        InputUtil.hideKeyboard(mEtCondition);
                    }
                }
            }
        });
        InputUtil.showKeyBoard(mEtCondition);
    }

    private void search() {
        // The input is trimmed first, so text made only of spaces counts as empty and no request
        // is sent.
        String condition = mEtCondition.getText().toString().trim();
        if (TextUtils.isEmpty(condition)) {
            showToast("请输入搜索条件");
            return;
        }

        showLoadingDialog();
        // Sends request id 0 with the trimmed text and the fixed arguments 0, 1000 and 0.
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolAchievementList(mSchoolCode, condition,0, 1000, 0));
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        return JsonParser.parseSchoolAchievementList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        SchoolAchievementListResponse response = (SchoolAchievementListResponse) result;
        // The dialog is closed before the success check, so a failed response also clears it while
        // leaving the current list as it was.
        dismissLoadingDialog();
        if (response.isSuccess()) {
            // An empty result shows the search placeholder returned by getEmptyView.
            if (response.getData().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
            // Each successful search replaces the previous results rather than adding to them.
            setData(response.getData());
            invalidate();
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        dismissLoadingDialog();
    }

    @Override
    public void onAdapterClick(int position, View v) {
        // Acts on which child view of the row was tapped; a tap on any other view does nothing.
        UserAchievement bean = getItem(position);
        switch (v.getId()) {
            case R.id.item_school_achievement_tv_activity_name:
                ActivityUtil.startHuodongDetail(this, bean.getActivityID());
                break;
            case R.id.item_school_achievement_tv_title:
                // Passes empty strings for two of the homework detail arguments; the rest come
                // from the tapped achievement.
                ActivityUtil.startHomeworkDetail(this, bean.getUserHomeworkID(), bean.getActivityID(), "", bean.getActivityName(), "",
                        bean.getCommentGUID(), bean.getStepID());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_tv_get) {
            search();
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
        // Hides the keyboard as the screen closes.
        InputUtil.hideKeyboard(mEtCondition);
    }
}
