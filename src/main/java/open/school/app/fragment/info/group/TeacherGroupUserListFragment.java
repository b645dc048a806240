/*
 * Lists the members of one teacher group and runs three kinds of request under separate codes: the
 * paged member list, removal of one member, and fetching a number for calling a member.
 * onNetworkResponse, onNetworkSuccess and onNetworkError all branch on these codes, so any new
 * request code needs a branch in each of them. Long-pressing a row, which is tied to the intent's
 * manage flag, confirms and removes that member. Tapping the call icon gets the call permission if
 * needed, then fetches the number and offers to dial it. The row position and user id are kept in
 * fields so the callbacks that finish these flows can read them.
 */
package open.school.app.fragment.info.group;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.interfaces.IPermissionListener;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.IntentUtil;
import lib.self.utils.PermissionUtil;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.adapter.info.school.SchoolUserAdapter;
import open.school.app.bean.info.SchoolUser;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.info.SchoolUserListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

public class TeacherGroupUserListFragment extends BaseSRRecyclerFragment<SchoolUser> {

    /**
     * These request codes must differ from each other and from KGetList, or a response would be
     * parsed and handled by the wrong branch.
     */
    private final int KDelMember = 1;
    private final int KGetVirtualCall = 2;
    private int mGroupId;
    private long mTimeStamp;
    private int mTeacherGroupType;
    private boolean mManageGroup;
    /**
     * Created on the first removal and cleared before each later one, so it holds just the one
     * user id being removed.
     */
    private ArrayList<String> mRemoveList;
    /**
     * The row of the pending removal, read back in onNetworkSuccess to drop that row once the
     * server confirms.
     */
    private int mPosition;
    /**
     * The user id of the last tapped row, read later by the permission callback when it starts the
     * call request.
     */
    private String userID;


    /**
     * The code for list requests, and the only code passed to the base class's response and
     * success handling.
     */
    private int KGetList = 0;

    @Override
    public void initData() {
        mGroupId = getIntent().getIntExtra("teacher_group_id", 0);
        mTeacherGroupType = getIntent().getIntExtra("type", 0);
        mManageGroup = getIntent().getBooleanExtra("manage_teacher_group", false);
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KGetList, NetworkRequestFactory.getTeacherGroupUserList(mGroupId, getLimit(), getOffset(), mTimeStamp, mTeacherGroupType));
    }

    @Override
    public IListResponse<SchoolUser> parseNetworkResponse(int requestType, String result) {
        return JsonParser.parseSchoolUserList(result);
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        if (requestCode == KGetList) {
            // List responses are left to the base class; the other two codes are parsed here
            // directly.
            return super.onNetworkResponse(requestCode, response);
        } else if (requestCode == KDelMember) {
            return JsonParser.parseBaseResponse(response.getText());
        } else {
            // Any code other than the two above, which in this fragment means KGetVirtualCall, is
            // parsed as a string response carrying the number.
            return JsonParser.parseStringResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetList) {
            // The base class sees only list results; removal and call results skip it.
            super.onNetworkSuccess(requestCode, result);
            SchoolUserListResponse response = (SchoolUserListResponse) result;
            mTimeStamp = response.getInstance().getTimeStamp();
        } else if (requestCode == KDelMember) {
            BaseResponse response = (BaseResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                showToast("删除成功");
                // Removes the row locally instead of reloading the whole list, then refreshes the
                // view.
                remove(mPosition);
                invalidate();
                // Publishes update_manage_group_list_item 100 ms later, so GlobalNotifier
                // subscribers hear of the change after the local removal.
                new Handler().postDelayed(() -> GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_manage_group_list_item), 100L);
            } else {
                showToast("删除失败");
            }
        } else {
            StringResponse response = (StringResponse) result;
            // An empty number is treated the same as a failed response and shows the no-phone
            // toast.
            if (response.isSuccess() && !TextUtils.isEmpty(response.getInstance())) {
                final GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(getActivity(), "提示", "是否拨打该教师电话", "取消", "拨打");
                dialog.setOnDialogClickListener(which -> {
                    // The value 2 is the one checked for the dial button; any other value closes
                    // the dialog without calling.
                    if (which == 2) {
                        IntentUtil.callPhone(getActivity(), response.getInstance());
                    }
                });
                dialog.show();
            } else {
                showToast("该教师暂无电话");
            }
        }

    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // The loading dialog opened for removal must be closed here too, or it stays on screen
        // after a failed request.
        if (requestCode == KDelMember) {
            dismissLoadingDialog();
        } else if (requestCode == KGetVirtualCall) {
            showToast("拨打电话失败，请稍后再试！");
        }
    }

    /**
     * Asks for confirmation, then sends a save request with null as the second argument and a
     * removal list holding this row's user id.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        mPosition = position;
        final GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(getActivity(), "提示", "是否移除该成员", "取消", "移除");
        dialog.setOnDialogClickListener(which -> {
            if (which == 2) {
                if (mRemoveList == null) {
                    mRemoveList = new ArrayList<>();
                } else {
                    mRemoveList.clear();
                }
                mRemoveList.add(getItem(position).getUserID());
                mPosition = position;
                showLoadingDialog();
                // The loading dialog is dismissed by the KDelMember branch of onNetworkSuccess or
                // onNetworkError.
                exeNetworkRequest(KDelMember, NetworkRequestFactory.saveTeacherGroupMembers(mGroupId, null, mRemoveList));
            }
        });
        dialog.show();
    }

    @Override
    public void onAdapterClick(int position, View adapterView) {
        // Stored in a field because the permission callback needs it after this method has
        // returned.
        userID = getItem(position).getUserID();
        switch (adapterView.getId()) {
            case R.id.item_group_iv_call:
                // If the permission is already granted, the number is fetched at once; otherwise
                // an explanation dialog comes first.
                if (PermissionUtil.isHavePermission(getActivity(), Manifest.permission.CALL_PHONE)) {
                    exeNetworkRequest(KGetVirtualCall, NetworkRequestFactory.getVirtualCall(userID));
                } else {
                    reminderTipsForCallPhone(getActivity());

                }
                break;
            case R.id.item_group_iv_user_logo:
                ActivityUtil.checkUserRoleLevel(getActivity(), userID);
                break;
        }
    }

    //请求拨打电话的权限
    private void requestCallPhonePermission(Context context) {
        // When the permission is granted, the call request continues with the stored userID. When
        // it is denied permanently, a dialog points to the settings; any other denial shows only a
        // toast.
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                //如果拨打电话权限被授予，则继续拨打电话
                exeNetworkRequest(KGetVirtualCall, NetworkRequestFactory.getVirtualCall(userID));

            }

            @Override
            public void onDenied(List<String> permissions) {
                if (PermissionUtil.hasAlwaysDeniedPermission(context, Manifest.permission.CALL_PHONE)) {
                    Utils.permissionSettingDialog(context, "拨打电话权限未开启", "为了您能正常使用拨打电话，您可以在“设置”-“权限”中手动打开拨打电话权限");
                } else {
                    ToastUtil.showToast(context, "拒绝此权限您将无法使用改功能");
                }
            }
        }, new RuntimeRationale(), Manifest.permission.CALL_PHONE);
    }

    //提示是否请求拨打电话权限
    private void reminderTipsForCallPhone(Context context) {
        // The permission is requested only if the user confirms with which == 2; cancelling ends
        // the call flow.
        final GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(context, getString(R.string.reminder), "接下来的操作将会获取您拨打电话权限，以便您拨打电话，您可以点击“取消”按钮来取消此操作", getString(R.string.cancel), getString(R.string.sure));
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {
                if (which == 2) {
                    //如果想继续，则请求拨打电话权限
                    requestCallPhonePermission(context);
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean enableLongClick() {
        // Long presses, and so member removal, follow the "manage_teacher_group" extra, which is
        // false by default.
        return mManageGroup;
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity());
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolUserAdapter();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
