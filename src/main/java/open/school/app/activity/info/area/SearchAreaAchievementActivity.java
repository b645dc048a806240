/*
 * Searches one area's achievements by keyword and lists them, with the area taken from the
 * "area_code" extra. The search button calls search, which checks the trimmed keyword, shows a
 * loading dialog and sends one request whose results replace the list. An empty result also shows
 * the search-empty view. A tap on an item's activity name opens the activity detail, and a tap on
 * its title opens the homework detail. The keyboard opens when the screen starts and is hidden on
 * scrolling and on finish.
 */
package open.school.app.activity.info.area;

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
 * 区域成果搜索
 */
public class SearchAreaAchievementActivity extends BaseRecyclerActivity<UserAchievement> {

    private EditText mEtCondition;

    private String mAreaCode;

    @Override
    public void initData() {
        // The area code is read once and reused for every search on this screen.
        mAreaCode = getIntent().getStringExtra("area_code");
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
        mEtCondition.setHint("请输入成果名称");
        setOnClickListener(R.id.search_tv_get);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动的时候隐藏软键盘
                if (newState != 0 && isShowKeyboard()) {
                    InputUtil.hideKeyboard(mEtCondition);
                }
            }
        });
        // The keyboard opens right away so the user can start typing without tapping the field.
        InputUtil.showKeyBoard(mEtCondition);
    }

    private void search() {
        // Trimming makes input of only spaces count as empty, so it gets a toast and no request is
        // sent.
        String keyword =  mEtCondition.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索条件");
            return;
        }
        showLoadingDialog();
        // 查询更多，先用1000取代
        exeNetworkRequest(0,
                NetworkRequestFactory.getAreaAchievementList(mAreaCode, 0L, 1000, 0, keyword));
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse ret) {
        return JsonParser.parseSchoolAchievementList(ret.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        SchoolAchievementListResponse response = (SchoolAchievementListResponse) result;
        // The dialog is dismissed before the success check, so it closes either way; a failed
        // response leaves the previous results on screen.
        dismissLoadingDialog();
        if (response.isSuccess()) {
            // Even for an empty result setData still runs, so the earlier results are replaced by
            // the empty list.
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
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        // The error path closes the dialog as well, so it never stays open after a request ends.
        dismissLoadingDialog();
    }

    @Override
    public void onAdapterClick(int position, View v) {
        UserAchievement item = getItem(position);
        // Dispatch is by the id of the tapped child view, so taps on any other part of the row do
        // nothing.
        switch (v.getId()) {
            case R.id.item_school_achievement_tv_activity_name:
                ActivityUtil.startHuodongDetail(this, item.getActivityID());
                break;
            case R.id.item_school_achievement_tv_title:
                ActivityUtil.startHomeworkDetail(this, item.getUserHomeworkID(), item.getActivityID(),
                        "", item.getActivityName(), "", item.getCommentGUID(), item.getStepID());
                break;
            default:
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
        // Hides the keyboard when the screen closes so it does not stay open over the previous
        // screen.
        InputUtil.hideKeyboard(mEtCondition);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }
}
