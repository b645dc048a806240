/*
 * Lets the user search one school's teachers by name and call a teacher from a result row.
 * initData reads the school code from the intent, and the search button runs search, which sends a
 * list request tagged KGetList. onNetworkResponse and onNetworkSuccess branch on the request code
 * to either fill the list or handle a phone-number reply. The call icon stores the row's user ID
 * in userID, then requests a virtual number at once or, without CALL_PHONE permission, goes
 * through an explanation dialog and a permission request whose grant sends the same request using
 * the stored userID.
 */
package open.school.app.activity.info.school;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.interfaces.IPermissionListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.InputUtil;
import lib.self.utils.IntentUtil;
import lib.self.utils.PermissionUtil;
import lib.self.utils.ToastUtil;

import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.info.school.SchoolUserAdapter;
import open.school.app.bean.info.SchoolUser;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.info.SchoolUserListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

/**
 * 老师搜索
 */
public class SearchSchoolUserActivity extends BaseRecyclerActivity<SchoolUser> {

    /** 获取用户列表 */
    private final int KGetList = 0;
    /** 获取虚拟号码 */
    private final int KGetVirtualCall = 1;

    /** 条件编辑框 */
    private EditText mEtCondition;

    /** 学校编号 */
    private String mSchoolCode;

    /** 用户编号 */
    private String userID;

    @Override
    public void initData() {
        mSchoolCode = getIntent().getStringExtra("school_code");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("教师搜索");
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtCondition = findViewById(R.id.search_et_condition);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mEtCondition.setHint("请输入教师姓名");
        setOnClickListener(R.id.search_tv_get);
        InputUtil.showKeyBoard(mEtCondition);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the list leaves the idle state (dragging or
                // settling), but only while the keyboard is showing.
                if (newState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isShowKeyboard()) {
                    InputUtil.hideKeyboard(mEtCondition);
                }
            }
        });
    }

    private void search() {
        String condition = mEtCondition.getText().toString().trim();
        // The input is trimmed first, so a query of only spaces gets the toast, and no loading
        // dialog or request is started.
        if (TextUtils.isEmpty(condition)) {
            showToast("请输入搜索条件");
            return;
        }
        // This loading dialog is closed in onNetworkSuccess for KGetList, or in onNetworkError.
        showLoadingDialog();
        exeNetworkRequest(KGetList, NetworkRequestFactory.getSchoolUserList(mSchoolCode, condition, 0, 1000, 0));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Any code other than KGetList is parsed as a string reply; KGetVirtualCall is the only
        // other code sent here.
        if (requestCode == KGetList) {
            return JsonParser.parseSchoolUserList(response.getText());
        } else {
            return JsonParser.parseStringResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        if (requestCode == KGetList) {
            SchoolUserListResponse response = (SchoolUserListResponse) data;
            // Closed before the success check, so a failed reply also clears the dialog; on
            // failure the old list stays and no message is shown.
            dismissLoadingDialog();
            if (response.isSuccess()) {
                // setData still runs with an empty list, so earlier results are replaced while the
                // empty view shows.
                if (response.getData().isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                setData(response.getData());
                invalidate();
            }
        } else {
            StringResponse response = (StringResponse) data;
            // The reply's instance is the number to dial; a failed or empty reply falls through to
            // the no-phone toast.
            if (response.isSuccess() && !TextUtils.isEmpty(response.getInstance())) {
                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(
                        this,
                        "提示",
                        "是否拨打该教师电话",
                        "取消",
                        "拨打");
                dialog.setOnDialogClickListener(which -> {
                    // Only a click reported as 2 places the call.
                    if (which == 2) {
                        IntentUtil.callPhone(this, response.getInstance());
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
        // Runs for either request code, including the virtual-number request, which never showed a
        // loading dialog.
        dismissLoadingDialog();
    }

    @Override
    public void onAdapterClick(int position, View v) {
        SchoolUser mSchoolUser = getItem(position);
        // Kept in a field because the permission callback sends its request later using userID; a
        // tap on another row before the grant replaces it.
        userID = mSchoolUser.getUserID();
        switch (v.getId()) {
            case R.id.item_group_iv_user_logo: {
                ActivityUtil.checkUserRoleLevel(this, mSchoolUser.getUserID());
            }
            break;
            case R.id.item_group_iv_call: {
                //电话
                if (PermissionUtil.isHavePermission(this, Manifest.permission.CALL_PHONE)) {
                    exeNetworkRequest(KGetVirtualCall, NetworkRequestFactory.getVirtualCall(userID));
                } else {
                    reminderTipsForCallPhone(this);
                }
            }
            break;
        }
    }

    /**
     * On grant, sends the virtual-number request for the stored userID. On denial, a permanent
     * denial opens a dialog pointing to the settings screen, and any other denial only shows a
     * toast.
     */
    private void requestCallPhonePermission(Context mContext) {

        IPermissionListener mListener = new IPermissionListener() {
            @Override
            public void onGranted(List<String> mPermissions) {
                exeNetworkRequest(KGetVirtualCall, NetworkRequestFactory.getVirtualCall(userID));
            }

            @Override
            public void onDenied(List<String> mPermissions) {
                boolean hasAlways = PermissionUtil.hasAlwaysDeniedPermission(mContext, Manifest.permission.CALL_PHONE);
                if (hasAlways) {
                    Utils.permissionSettingDialog(mContext, "拨打电话权限未开启",
                            "为了您能正常使用拨打电话，您可以在“设置”-“权限”中手动打开拨打电话权限");
                } else {
                    ToastUtil.showToast(mContext, "拒绝此权限您将无法使用改功能");
                }
            }
        };
        PermissionUtil.requestPermission(mListener, new RuntimeRationale(), Manifest.permission.CALL_PHONE);

    }

    /**
     * The permission is requested only after the user confirms this notice (a click of 2); any
     * other click leaves the permission untouched.
     */
    private void reminderTipsForCallPhone(Context mContext) {
        GlobalDialog mDailog = DialogUtil.getDoubleButtonDialog(
                mContext,
                getString(R.string.reminder),
                "接下来的操作将会获取您拨打电话权限，以便您拨打电话，您可以点击“取消”按钮来取消此操作",
                getString(R.string.cancel),
                getString(R.string.sure));
        mDailog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {
                if (which == 2) {
                    requestCallPhonePermission(mContext);
                }
            }
        });
        mDailog.show();
    }

    @Override
    public void onClick(View v) {
        // search_tv_get is the only view registered for clicks, so every click here is a search.
        search();
    }

    @Override
    public View getEmptyView() {
        return Utils.getSearchEmpty(this);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolUserAdapter();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard after super.finish, so it does not stay open once the screen closes.
        InputUtil.hideKeyboard(mEtCondition);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }
}
