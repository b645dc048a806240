/*
 * Searches one school's activities by name and lists the results. The school code comes from the
 * intent, and the search button triggers search. The parsed SchoolHuodongListResponse from the
 * single request replaces the list, showing the search placeholder when it is empty. The keyboard
 * opens with the screen, closes when the list starts scrolling and closes again on finish. Tapping
 * a row opens that activity's detail page.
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
import open.school.app.adapter.info.school.SchoolHuodongAdapter;
import open.school.app.bean.info.SchoolHuodong;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.SchoolHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class SearchSchoolHuodongActivity extends BaseRecyclerActivity<SchoolHuodong> {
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
        getTitleBar().addTextViewMid("活动搜索");
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtCondition = findViewById(R.id.search_et_condition);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mEtCondition.setHint("请输入活动名称");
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
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolHuodongList(mSchoolCode, condition,0, 1000, 0));
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        return JsonParser.parseSchoolHuodongList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        SchoolHuodongListResponse response = (SchoolHuodongListResponse) result;
        // The dialog is closed before the success check, so a failed response also clears it while
        // leaving the list unchanged.
        dismissLoadingDialog();
        if (response.isSuccess()) {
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
    public void onItemClick(View v, int position) {
        // The whole row is the tap target; position is resolved through getItem to the activity ID
        // that the detail screen opens.
        ActivityUtil.startHuodongDetail(this, getItem(position).getActivityID());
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
        return new SchoolHuodongAdapter();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard as the screen closes.
        InputUtil.hideKeyboard(mEtCondition);
    }
}
