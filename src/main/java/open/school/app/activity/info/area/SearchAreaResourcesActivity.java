/*
 * Searches one area's resources by name and lists the matches. The area code comes from the
 * launching intent. Each tap on the search button sends a request with that code and the trimmed
 * input. The JSON reply is parsed in onNetworkResponse and shown in onNetworkSuccess. Tapping a
 * row opens that resource's detail screen. The keyboard is shown at setup, and hidden on scrolling
 * and on leaving.
 */
package open.school.app.activity.info.area;

import android.content.Intent;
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
import open.school.app.activity.resources.ResourceDetailActivity;
import open.school.app.adapter.info.area.AreaResourcesListAdapter;
import open.school.app.bean.info.area.ResourcesListInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.area.AreaResourcesListResponse;
import open.school.app.utils.Utils;

/**
 * 搜索地区资源
 */
public class SearchAreaResourcesActivity extends BaseRecyclerActivity<ResourcesListInfo> {

    private String mAreaCode;
    private EditText mEtCondition;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent, so mAreaCode may be null in the
        // request.
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("资源搜索");
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtCondition = (EditText) findViewById(R.id.search_et_condition);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mEtCondition.setHint("请输入资源名称");
        setOnClickListener(R.id.search_tv_get);//进行搜索
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state (dragging or settling) closes the keyboard so it stops
                // covering the results.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {//在滚动时
                    if (isShowKeyboard()) {//显示了键盘
                        InputUtil.hideKeyboard(mEtCondition);
                    }
                }
            }
        });
        InputUtil.showKeyBoard(mEtCondition);//显示键盘
    }

    //搜索
    private void search() {
        String input = mEtCondition.getText().toString().trim();
        // Input is trimmed first, so spaces alone count as empty and no request is sent.
        if (TextUtils.isEmpty(input)) {
            showToast("请输入搜索条件");
            return;
        }
        showLoadingDialog();//显示加载框
        // Request code 0 is the only one used here, so the callbacks do not branch on requestCode.
        // The literal arguments are passed as they stand.
        exeNetworkRequest(0, NetworkRequestFactory.getAreaResourcesList(mAreaCode, 0L, 1000, 0, input));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        return JsonParser.parseAreaResourcesList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object obj) {
        AreaResourcesListResponse response = (AreaResourcesListResponse) obj;
        // The dialog is dismissed before the success check, so it closes whether or not the server
        // reports success.
        dismissLoadingDialog();
        // On an unsuccessful response only the dialog is closed, and the list keeps whatever the
        // previous search showed.
        if (response.isSuccess()) {
            // The empty view is toggled before setData, so an empty result shows the search-empty
            // view from getEmptyView.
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
        // The base class handles the error first, then the loading dialog opened by search is
        // closed.
        dismissLoadingDialog();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ResourceDetailActivity.class);
        // The tapped row's resource id is passed under "resource_id" for the detail screen to
        // read.
        intent.putExtra("resource_id", getItem(position).getResourceID());
        startActivity(intent);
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
        return new AreaResourcesListAdapter();
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard opened in setViewsValue is closed when the screen leaves, so it does not
        // stay up over the previous screen.
        InputUtil.hideKeyboard(mEtCondition);//隐藏键盘
    }

}
