/*
 * Searches one area's activities by keyword and lists them, with the area taken from the
 * "area_code" extra. The search button calls search, which rejects a blank trimmed keyword, shows
 * a loading dialog and sends a single request whose results replace the list. An empty result
 * shows the search-empty view. Tapping any row opens that activity's detail by its activity id.
 * The keyboard opens when the screen starts and closes on scrolling and on finish.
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
import open.school.app.adapter.info.school.SchoolHuodongAdapter;
import open.school.app.bean.info.SchoolHuodong;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.SchoolHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 区域活动搜索
 */
public class SearchAreaHuodongActivity extends BaseRecyclerActivity<SchoolHuodong> {

    private EditText mEtCondition;

    private String mAreaCode;

    @Override
    public void initData() {
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("活动搜索");
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtCondition = (EditText) findViewById(R.id.search_et_condition);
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
                // 滑动的时候隐藏软键盘
                if (newState != 0 && isShowKeyboard()) {
                    InputUtil.hideKeyboard(mEtCondition);
                }
            }
        });
        InputUtil.showKeyBoard(mEtCondition);
    }

    private void search() {
        // Input made only of spaces trims to empty and is rejected before any dialog or request.
        String keyword =  mEtCondition.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索条件");
            return;
        }
        showLoadingDialog();
        // 查询更多，先用1000取代
        exeNetworkRequest(0,
                NetworkRequestFactory.getAreaHuodongList(mAreaCode, 0L, 1000, 0, keyword));
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse ret) {
        return JsonParser.parseSchoolHuodongList(ret.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        SchoolHuodongListResponse response = (SchoolHuodongListResponse) result;
        // The dialog closes before the success check, so a failed response leaves it closed and
        // the old list unchanged.
        dismissLoadingDialog();
        if (response.isSuccess()) {
            if (response.getData().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
            // setData runs for empty results too, so an empty search clears the results shown
            // before it.
            setData(response.getData());
            invalidate();
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        // Network errors also close the loading dialog after the base error handling runs.
        dismissLoadingDialog();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The whole row acts as one click target, unlike the achievement search, which dispatches
        // by child view.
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
        // Closing the screen also hides the keyboard so it does not stay over the previous screen.
        InputUtil.hideKeyboard(mEtCondition);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }
}
