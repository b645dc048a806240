/*
 * Lists the teachers of one school page by page and lets the user phone a teacher. Two request
 * codes share the network callbacks: KGetList loads the list through the base class's parsing,
 * success and error handling, while KGetVirtualCall fetches a phone number parsed as a plain
 * string response. Tapping a row's logo opens that teacher's detail through a role check. Tapping
 * the call icon fetches the number at once if CALL_PHONE is already granted, or otherwise shows an
 * explanation dialog whose confirm path leads to the runtime permission request.
 */
package open.school.app.fragment.info.school;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import lib.self.LogMgr;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.interfaces.IPermissionListener;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.IntentUtil;
import lib.self.utils.PermissionUtil;
import lib.self.utils.ToastUtil;

import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.activity.info.school.SearchSchoolUserActivity;
import open.school.app.adapter.info.school.SchoolUserAdapter;
import open.school.app.bean.info.SchoolUser;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.info.SchoolUserListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

/**
 * 学校 获取教师列表
 */
public class SchoolUserListFragment extends BaseSRRecyclerFragment<SchoolUser> {
    /**
     * Request codes compared in onNetworkResponse, onNetworkSuccess and onNetworkError; any code
     * other than KGetList is handled as a phone lookup.
     */
    private final int KGetList = 0;
    private final int KGetVirtualCall = 1;
    private String mSchoolCode;
    /**
     * Zero for the first page; each successful list load replaces it with the returned time stamp.
     */
    private long   mTimeStamp;
    /**
     * Overwritten on every adapter click, so a permission grant that arrives later fetches the
     * number of the most recently tapped teacher.
     */
    private String userID;

    @Override
    public void initData() {
        mSchoolCode = getIntent().getStringExtra("school_code");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Shown again after the first successful list load, whether or not that load returned
        // rows.
        hideHeaderView();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KGetList, NetworkRequestFactory.getSchoolUserList(mSchoolCode, "", mTimeStamp, getLimit(), getOffset()));
    }

    @Override
    public View getHeaderView() {
        return Utils.getListHeaderSearch(getLayoutInflater(), "请输入教师姓名", this);
    }

    @Override
    public IListResponse<SchoolUser> parseNetworkResponse(int what, String result) {
        return JsonParser.parseSchoolUserList(result);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        if (what == KGetList) {
            // List results go through the base class path; all others skip it and are parsed from
            // the raw text as a StringResponse, which onNetworkSuccess then casts.
            return super.onNetworkResponse(what, response);//调用基类里边的对应的方法
        }
        return JsonParser.parseStringResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        if (what == KGetList) {
            super.onNetworkSuccess(what, result);
            SchoolUserListResponse response = (SchoolUserListResponse) result;
            mTimeStamp = response.getInstance().getTimeStamp();
            showHeaderView();
        } else {
            StringResponse response = (StringResponse) result;

            // A number is offered only when the response reports success and its text is neither
            // null nor empty; otherwise the user is told the teacher has no phone.
            if (response.isSuccess() && !TextUtils.isEmpty(response.getInstance())) {
                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(getActivity(), "提示", "是否拨打该教师电话", "取消", "拨打");
                dialog.setOnDialogClickListener(which -> {
                    // Only the value 2 from the dialog dials the returned number; any other value
                    // does nothing here.
                    if (which == 2) {
                        //拨打电话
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
    public void onNetworkError(int what, NetError error) {
        if (what == KGetList) {
            super.onNetworkError(what, error);
        } else {
            // Phone lookup errors are logged and shown as a toast here instead of going to the
            // base class handler.
            LogMgr.d(TAG, "onNetworkError(): tag = [" + what + "], error = [" + error.message() + "]");
            showToast("拨打电话失败，请稍后再试！");
        }
    }

    @Override
    public void onAdapterClick(int position, View v) {
        // Stored before the switch, so even taps on other views replace the remembered user ID.
        userID = getItem(position).getUserID();
        switch (v.getId()) {
            case R.id.item_group_iv_user_logo:
                Utils.sensorsData(v, "教师详情");//神策数据用户行为统计
                //查看教师详情
                ActivityUtil.checkUserRoleLevel(getActivity(), userID);
                break;
            case R.id.item_group_iv_call:
                //这里是拨打电话按钮，就需要一个拨打电话的权限，先判断是否有拨打电话的权限
                if (PermissionUtil.isHavePermission(getActivity(), Manifest.permission.CALL_PHONE)) {
                    //获取教师电话
                    exeNetworkRequest(KGetVirtualCall, NetworkRequestFactory.getVirtualCall(userID));
                } else {
                    // Without the permission nothing is requested yet; the request starts only if
                    // the user confirms the explanation dialog.
                    reminderTipsForCallPhone(getActivity());
                }
                break;
        }
    }

    //拨打电话权限
    private void requestCallPhonePermission(final Context context) {
        // Reached only from the explanation dialog's confirm path; on grant it sends the same
        // lookup as the already-granted branch, using userID as it stands at that moment.
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                //获取教师电话
                exeNetworkRequest(KGetVirtualCall, NetworkRequestFactory.getVirtualCall(userID));
            }

            @Override
            public void onDenied(List<String> permissions) {
                // A permanent denial points the user to system settings; an ordinary denial only
                // shows a toast, so the next call tap goes through the explanation dialog again.
                if (PermissionUtil.hasAlwaysDeniedPermission(context, Manifest.permission.CALL_PHONE)) {
                    Utils.permissionSettingDialog(context, "拨打电话权限未开启", "为了您能正常使用拨打电话，您可以在“设置”-“权限”中手动打开拨打电话权限");
                } else {
                    ToastUtil.showToast(context, "拒绝此权限您将无法使用改功能");
                }
            }
        }, new RuntimeRationale(), Manifest.permission.CALL_PHONE);
    }

    private void reminderTipsForCallPhone(final Context context) {
        GlobalDialog globalDialog = DialogUtil.getDoubleButtonDialog(context, getString(R.string.reminder),
                "接下来的操作将会获取您拨打电话权限，以便您拨打电话，您可以点击“取消”按钮来取消此操作",
                getString(R.string.cancel), getString(R.string.sure));
        globalDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {//dialog的回调
            @Override
            public void onDialogClick(int which) {
                //若选择了确定，去请求拨打电话权限
                if (2 == which) {
                    requestCallPhonePermission(context);
                }
            }
        });
        globalDialog.show();
    }


    @Override
    public void onClick(View v) {
        // The search screen receives the same school code this list was loaded with.
        Intent intent = new Intent(getActivity(), SearchSchoolUserActivity.class);
        intent.putExtra("school_code", mSchoolCode);
        startActivity(intent);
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

}
