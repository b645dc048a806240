/*
 * Lists the school's teacher groups and lets the user tick several and join them in one request.
 * Taps toggle a chosen flag on each SchoolGroup that is not already joined. The title-bar confirm
 * button gathers the chosen IDs into mChooseList and sends them under KJoinTeacherGroup. On
 * success the chosen rows become joined ones, a dialog offers to finish, and a delayed notice asks
 * listeners to refresh their joined-group list. When launched with go_to_list, finishing after a
 * successful join opens JoinedGroupListActivity.
 */
package open.school.app.activity.group;

import android.os.Handler;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.group.AddGroupAdapter;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.group.SchoolGroupListResponse;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

public class JoinGroupActivity extends BaseRecyclerActivity<SchoolGroup>{

    private boolean mGoToList;//从这里是否跳转到已加入小组列表

    /**
     * Rebuilt by joinTeacherGroup before each join request, then cleared again inside the delayed
     * success task.
     */
    private ArrayList<Integer> mChooseList;

    private final int KGetGroupList = 1;
    private final int KJoinTeacherGroup = 2;

    /**
     * Set on a successful join; finish reads it together with mGoToList.
     */
    private boolean mJoinSuccess;

    @Override
    public void initData() {
        mGoToList = getIntent().getBooleanExtra("go_to_list",false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_join_group;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("加入小组");
        // The analytics calls wrap the join action; joinTeacherGroup does the actual work,
        // including the empty-selection check.
        getTitleBar().addTextViewRight("确定", ResLoader.getColor(R.color.c_00bb72), view -> {
            Utils.sensorsData(view,"加入小组");
            joinTeacherGroup();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        setViewState(1);
        exeNetworkRequest(KGetGroupList,NetworkRequestFactory.getTeacherGroupListForSchool());
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        if(requestType == KGetGroupList){
            return JsonParser.parseSchoolGroupList(response.getText());
        }else {
            return JsonParser.parseBaseResponse(response.getText());
        }

    }

    @Override
    public void onNetworkSuccess(int requestType, Object data) {
        if(requestType == KGetGroupList){
            SchoolGroupListResponse response = (SchoolGroupListResponse) data;
            if(response.isSuccess()){
                setViewState(0);
                // An empty list shows the empty view and leaves the adapter data as it was; a
                // failed response moves to error state 2, which onRetryClick reloads from.
                if(response.getData().isEmpty()){
                    showEmptyView();
                }else {
                    hideEmptyView();
                    setData(response.getData());
                    invalidate();
                }

            }else {
                setViewState(2);
            }
        }else {
            BaseResponse response = (BaseResponse) data;
            dismissLoadingDialog();
            if(response.isSuccess()){
                mJoinSuccess = true;
                GlobalDialog dialog = DialogUtil.getSingleButtonDialog(this,"提示","加入小组成功","确定");
                // Only button value 2 finishes the activity, which in turn may open the joined
                // list.
                dialog.setOnDialogClickListener(button -> {
                    if(button == 2){
                        finish();
                    }
                });
                dialog.show();
                // Chosen rows become joined and unchosen, so onItemClick ignores them afterwards,
                // and a second confirm without new taps finds nothing to send.
                if(getData() != null){
                    for(int i = 0;i<getData().size();i++){
                        SchoolGroup group = getItem(i);
                        if(group.isChoose()){
                            group.setJoin(true);
                            group.setChoose(false);
                        }
                    }
                    invalidate();
                }

                // The notice and the clearing of mChooseList both happen 100 ms after success
                // rather than right away.
                new Handler().postDelayed(() -> {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_join_group_list);
                    mChooseList.clear();
                    },100);
            }else {
                showToast("加入小组失败");
            }
        }
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        // A failed list load shows the retry state; a failed join shows a toast and closes the
        // loading dialog opened in joinTeacherGroup.
        if(requestType == KGetGroupList){
            setViewState(2);
        }else {
            showToast("加入失败，请稍后再试");
            dismissLoadingDialog();
        }
    }

    private void joinTeacherGroup(){
        if(mChooseList == null){
            mChooseList = new ArrayList<>();
        }else {
            mChooseList.clear();
        }

        // Example: with rows A, B and C where only B and C are chosen, mChooseList becomes the
        // teacher group IDs of B and C, in list order.
        if(getData() != null){
            for(int i = 0;i<getData().size();i++){
                SchoolGroup group = getItem(i);
                if(group.isChoose()){
                    mChooseList.add(group.getTeacherGroupID());
                }
            }
        }

        if(mChooseList.isEmpty()){
            showToast("您还未选择任何小组");
        }else {
            showLoadingDialog();
            exeNetworkRequest(KJoinTeacherGroup,NetworkRequestFactory.joinTeacherGroup(mChooseList));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        SchoolGroup group = getItem(position);
        // Joined groups cannot be toggled; any other row flips its chosen flag and the list
        // redraws.
        if(group.isJoin())return;
        if(group.isChoose()){
            group.setChoose(false);
        }else {
            group.setChoose(true);
        }
        invalidate();
    }

    @Override
    public void finish() {
        // super.finish runs first; the joined list is then started only when both the go_to_list
        // extra and a successful join hold.
        super.finish();
        if(mGoToList && mJoinSuccess){
            startActivity(JoinedGroupListActivity.class);
        }
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    public View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.activity_join_group_empty,null);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new AddGroupAdapter();
    }
}
