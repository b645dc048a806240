/*
 * Lets the user pick one entry from a server-supplied dictionary list for a single profile field,
 * then either hands the choice back to the caller or saves it to the server first. The intent's
 * item describes the field: its title, the query condition for the list, the current display
 * value, an optional preselected code, and a numeric type that picks which profile field is
 * updated. Requests are tagged KGetList or KUpdateUser, and the parse, success and error callbacks
 * branch on that tag. Tapping a row only records the selection, and the confirm button in the
 * title bar drives commit().
 */
package open.school.app.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.user.DictionaryAdapter;
import open.school.app.bean.user.Dictionary;
import open.school.app.bean.user.UserInfoItem;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.user.DictionaryListResponse;
import open.school.app.post.user.UpdateUser;

public class DictionaryListActivity extends BaseRecyclerActivity<Dictionary> {
    //-------------- 常量 start --------------
    final private int KGetList = 0;
    //修改用户信息
    final private int KUpdateUser = 1;
    //-------------- 常量 end --------------

    //-------------- 变量 start --------------
    private UserInfoItem mItem;
    /**
     * Kept so onItemClick can move the highlight. It is the same object that initAdapter returns.
     */
    DictionaryAdapter mAdapter;
    /**
     * Stays null until a row is tapped, and while it is null commit() closes without a result.
     */
    private Dictionary mSelectItem;
    /**
     * Position of the last tapped row. onNetworkSuccess reads it back to return that entry once
     * the update succeeds.
     */
    private int mSelectPosition;
    /**
     * When true, commit() returns the selection straight to the caller with no server request.
     */
    private boolean mIsForce;
    /**
     * When empty or absent, the update uses the updateUser request. Otherwise it uses the
     * by-user-id request.
     */
    private String mUserId;
    //-------------- 变量 end --------------

    @Override
    public void initData() {
        // Every later step reads mItem without a null check, so the launching intent must carry an
        // item extra.
        mItem = ((UserInfoItem) getIntent().getSerializableExtra("item"));
        mIsForce = getIntent().getBooleanExtra("force", false);
        mUserId = getIntent().getStringExtra("user_id");
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addTextViewMid(mItem.getTitle());
        // Cancel closes the screen without setting a result.
        getTitleBar().addTextViewLeft("取消", ResLoader.getColor(R.color.dark_green), v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getTitleBar().addTextViewRight("确定", ResLoader.getColor(R.color.dark_green), v -> {
            commit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        getDataFromNet();
        // The cast assumes the recycler view sits in a RelativeLayout. Any other parent type would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getRecyclerView().getLayoutParams();
        layoutParams.topMargin = dpToPx(16);
        getRecyclerView().setLayoutParams(layoutParams);
    }

    //------------------------- Business start -------------------------
    private void commit() {
        // With nothing tapped, confirm closes the screen just as cancel would.
        if(mSelectItem == null){
            finish();
        }else{
            // Force mode returns the Dictionary object itself under the data extra and skips the
            // update request.
            if(mIsForce){
                Intent intent = new Intent();
                intent.putExtra("data", mSelectItem);
                setResult(RESULT_OK, intent);
                finish();
            }else{
                // Compares the chosen entry's name with the field's current display text.
                // Re-picking the value already shown closes the screen with no request and no
                // result.
                if(mSelectItem.getDicName().equals(mItem.getContent()))
                {
                    finish();
                }
                else {
                    showLoadingDialog();
                    // Each case sends only the chosen entry's code in the matching field, together
                    // with mUserId. For example, type 5 builds a request whose nation is the
                    // selected code.
                    UpdateUser updateUserDetailRequest = null;
                    switch (mItem.getType()){
                        case 10://政治面貌
                            updateUserDetailRequest = new UpdateUser.Builder().politics(mSelectItem.getDicCode()).userId(mUserId).build();
                            break;
                        case 11://学位
                            updateUserDetailRequest = new UpdateUser.Builder().degree(mSelectItem.getDicCode()).userId(mUserId).build();
                            break;
                        case 7://职务
                            updateUserDetailRequest = new UpdateUser.Builder().duties(mSelectItem.getDicCode()).userId(mUserId).build();
                            break;
                        case 6://职称
                            updateUserDetailRequest = new UpdateUser.Builder().jobTitle(mSelectItem.getDicCode()).userId(mUserId).build();
                            break;
                        case 8://学历
                            updateUserDetailRequest = new UpdateUser.Builder().highestEdu(mSelectItem.getDicCode()).userId(mUserId).build();
                            break;
                        case 5://民族
                            updateUserDetailRequest = new UpdateUser.Builder().nation(mSelectItem.getDicCode()).userId(mUserId).build();
                            break;
                    }
                    if(TextUtils.isEmpty(mUserId)){
                        exeNetworkRequest(KUpdateUser, NetworkRequestFactory.updateUser(updateUserDetailRequest));
                    }else{
                        exeNetworkRequest(KUpdateUser, NetworkRequestFactory.updateUserByUserId(updateUserDetailRequest));
                    }
                }
            }
        }
    }

    @Override
    public void getDataFromNet() {
        // 1: 加载中
        setViewState(1);
        // The item's condition selects which dictionary the server returns.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getDictionaryList(mItem.getCondition()));
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        // The response class is chosen by tag, so onNetworkSuccess can cast data to
        // DictionaryListResponse for KGetList and to BaseResponse otherwise.
        if(requestType == KGetList){
            return JsonParser.parseDictionaryList(response.getText());
        }else{
            return JsonParser.parseBaseResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestType, Object data) {
        if(requestType == KGetList){
            DictionaryListResponse response = ((DictionaryListResponse) data);
            // Only a successful response leaves the loading state and replaces the adapter data,
            // and invalidate() then refreshes the list.
            if(response.isSuccess()){
                // 0: 正常
                setViewState(0);
                setData(response.getInstance());
                invalidate();
            }
        }else{
            dismissLoadingDialog();
            BaseResponse baseResponse = ((BaseResponse) data);
            if(baseResponse.isSuccess()){
                Intent intent = new Intent();
                // Returns the entry at mSelectPosition, read from the current adapter data, rather
                // than the mSelectItem reference.
                intent.putExtra("data", getItem(mSelectPosition));
                setResult(RESULT_OK, intent);
                finish();
            }else{
                // A server-side rejection keeps the screen open, so the user can pick again or
                // confirm again.
                showToast(baseResponse.getErrorMsg());
            }
        }
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        // A failed list load shows the error state, from which onRetryClick reloads. A failed
        // update shows a toast and closes the screen without a result.
        if(requestType == KGetList){
            // 2: 出错
            setViewState(2);
        }else{
            showToast("修改失败，请稍后再试！");
            finish();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        mSelectPosition = position;
        mSelectItem = getItem(position);
        // The adapter highlights rows by code. The full refresh redraws every row so the highlight
        // follows the new choice.
        mAdapter.setSelectCode(mSelectItem.dicCode);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onRetryClick() {
        // Going back through getDataFromNet puts the view into the loading state again before the
        // new request is sent.
        getDataFromNet();
        return true;
    }
    //------------------------- Business end -------------------------

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // A non-empty code on the item is passed to the adapter when it is created, before any row
        // has been tapped.
        if(TextUtils.isEmpty(mItem.getCode())){
            mAdapter = new DictionaryAdapter();
        }else{
            mAdapter = new DictionaryAdapter(mItem.getCode());
        }
        return mAdapter;
    }
}
