/*
 * Shows the members of one teacher group in a paged, refreshable list. When the caller allows
 * managing, a long-press can remove a member. Two request codes share the network callbacks:
 * KGetList loads pages through the base class, and KDelMember sends a removal. A removal stores
 * the row position in mPosition and shows a loading dialog. On success it deletes that row locally
 * and, after a short delay, publishes a notice so other screens can refresh their group list item.
 */
package open.school.app.activity.group;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import lib.self.LogMgr;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.group.GroupMemberAdapter;
import open.school.app.bean.group.GroupMemberInfo;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DialogUtil;

public class GroupMemberListActivity extends BaseSRRecyclerActivity<GroupMemberInfo>{

    private int mGroupId;
    private String mGroupName;
    private boolean mManageGroup;
    /**
     * Row index chosen for removal, read back in onNetworkSuccess to drop that row once the server
     * confirms.
     */
    private int mPosition;

    /**
     * Reused between removals and cleared before each use, so each request carries exactly one
     * user ID.
     */
    private ArrayList<String> mRemoveList;
    private final int KGetList = 0;
    private final int KDelMember = 1;

    @Override
    public void initData() {
        // mManageGroup defaults to false, so removal stays off unless the caller sets the extra;
        // mGroupId defaults to 0.
        mManageGroup = getIntent().getBooleanExtra("manage_teacher_group", false);
        mGroupId = getIntent().getIntExtra("teacher_group_id", 0);
        mGroupName = getIntent().getStringExtra("teacher_group_name");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(mGroupName);
    }

    @Override
    public void getDataFromNet() {
        // getLimit and getOffset come from the base class, so paging position is tracked there.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getTeacherGroupMemberList(mGroupId,getLimit(),getOffset()));
    }

    @Override
    public IListResponse<GroupMemberInfo> parseNetworkResponse(int reqType, String text){
        return JsonParser.parseGroupMemberList(text);
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        // List responses go to the base class handling; any other code here is the delete request,
        // parsed into a BaseResponse whose isSuccess decides the branch in onNetworkSuccess.
        if(requestType == KGetList){
            return super.onNetworkResponse(requestType, response);
        }else {
            return JsonParser.parseBaseResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestType, Object data) {
        if(requestType == KGetList){
            super.onNetworkSuccess(requestType, data);
        }else {
            BaseResponse response = (BaseResponse) data;
            // The loading dialog opened in onItemLongClick is closed on both outcomes.
            dismissLoadingDialog();
            if(response.isSuccess()){
                showToast("删除成功");
                remove(mPosition);
                invalidate();

                // The notice goes out 100 ms after the row is removed, with only the notice type
                // and no payload.
                new Handler().postDelayed(() -> {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_manage_group_list_item);
                },100);
            }else {
                showToast("删除失败");
            }
        }
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        // Only the delete request opened a loading dialog, so only it closes one; list errors are
        // left to the base class.
        if(requestType == KDelMember){
            dismissLoadingDialog();
        }
    }

    @Override
    public void onAdapterClick(int pos,View view) {
        // Only taps on the avatar view act; that row's user ID is handed to
        // ActivityUtil.checkUserRoleLevel.
        if(view.getId() == R.id.item_group_iv_user_logo){
            ActivityUtil.checkUserRoleLevel(this,getItem(pos).getUserID());
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        LogMgr.e(TAG,"mManageGroup = "+mManageGroup);
        // Without the manage extra a long-press does nothing.
        if(!mManageGroup)return;
        mPosition = position;
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this,"提示","是否移除该成员","取消","移除");
        dialog.setOnDialogClickListener(button -> {
            // Only button value 2 starts the removal; the request sends null as the second
            // argument and the one-ID list as the third.
            if(button == 2){
                if(mRemoveList == null){
                    mRemoveList = new ArrayList<>();
                }else {
                    mRemoveList.clear();
                }
                mRemoveList.add(getItem(position).getUserID());
                mPosition = position;
                showLoadingDialog();
                exeNetworkRequest(KDelMember,NetworkRequestFactory.saveTeacherGroupMembers(mGroupId,null,mRemoveList));
            }
        });
        dialog.show();
    }

    @Override
    public boolean enableLongClick() {
        return true;
    }

    @Override
    public View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.activity_group_member_list_empty,null);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new GroupMemberAdapter();
    }
}
