/*
 * Lists the organization/role pairs of the current user and switches to the one tapped. Two
 * request codes share the callbacks: KGetList loads the list into the recycler, and KSwitch
 * switches organization. The view state is 1 while loading, 0 when the list is shown and 2 on
 * failure, and retry repeats the load. A successful switch publishes login_out, saves the returned
 * user info and opens either the forced profile edit screen or the main screen.
 */
package open.school.app.activity.mine;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;

import open.school.app.GlobalNotifier;
import open.school.app.activity.MainActivity;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.activity.user.ForceEditUserInfoActivity;
import open.school.app.adapter.mine.UserOrgRoleAdapter;
import open.school.app.bean.mine.UserOrgRole;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.LoginResponse;
import open.school.app.network.response.mine.UserOrgRoleListResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.UserInfoUtil;

public class UserOrgRoleListActivity extends BaseRecyclerActivity<UserOrgRole> {
    /**
     * Request codes: onNetworkResponse and onNetworkSuccess use them to pick the parser and the
     * branch.
     */
    private final int KGetList = 0;
    private final int KSwitch = 1;
    private SpUser mSpUser;
    /**
     * Passed as the "type" extra to ForceEditUserInfoActivity after a switch.
     */
    public static String switchProject = "switch_project";

    @Override
    public void initData() {
        mSpUser = SpUser.getInstance();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("切换项目");
    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Adds 16dp of top padding, converted to pixels for this activity, above the list.
        getRecyclerView().setPadding(0, FitDpUtil.dp2px(16, this), 0, 0);
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        setViewState(1);
        exeNetworkRequest(KGetList, NetworkRequestFactory.getCurrentUserOrgAndRoleList());
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Any code other than KGetList is parsed as a login response, which covers KSwitch.
        if (requestCode == KGetList) {
            return JsonParser.parseUserOrgRoleList(response.getText());
        }
        return JsonParser.parseLogin(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        // Runs on every parsed result, from both the list and the switch request, before the
        // branch.
        UserInfoUtil.loginByError(data);

        if (requestCode == KGetList) {
            UserOrgRoleListResponse response = (UserOrgRoleListResponse) data;
            if (response.isSuccess()) {
                setViewState(0);
                setData(response.getData());
                invalidate();
            } else {
                setViewState(2);
            }
        } else {
            dismissLoadingDialog();
            LoginResponse response = (LoginResponse) data;
            if (response.isSuccess()) {
                // A success flag with no instance still counts as a failure to switch, but the
                // screen closes anyway at finish below.
                if (response.getInstance() == null) {
                    showToast("切换失败");
                } else {
                    //切换项目成功后，发送全局退出登录事件，刷新之前的登录状态
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.login_out);
                    // User info is saved only after login_out has been published, and
                    // afterSwitchProject then reads its flags from SpUser.
                    UserInfoUtil.saveUserInfo(mSpUser, response);
                    afterSwitchProject();
                }
                finish();
            } else {
                // On a failed switch the screen stays open so another item can be picked.
                showToast(response.getErrorMsg());
            }
        }
    }

    /**
     * Forced editing happens only when force_update_user_info is true and
     * is_already_perfect_information is false; in that case can_one_click_login is also set to
     * false.
     */
    private void afterSwitchProject() {
        //如果强制进入个人信息页面
        if (mSpUser.getBoolean("force_update_user_info") && !mSpUser.getBoolean("is_already_perfect_information")) {
            SpUser.getInstance().save("can_one_click_login", false);
            //没有完善个人信息的话进入完善信息页面
            Intent intent = new Intent(this, ForceEditUserInfoActivity.class);
            intent.putExtra("type", switchProject);
            startActivity(intent);
        } else {
            startActivity(MainActivity.class);
        }
    }


    @Override
    public void onNetworkError(int requestCode, NetError e) {
        super.onNetworkError(requestCode, e);
        if (requestCode == KGetList) {
            setViewState(2);
        } else {
            dismissLoadingDialog();
            showToast("切换失败");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the pair already stored as role_id and organization_id just closes the screen
        // without a request.
        UserOrgRole data = getItem(position);
        if (data.getRoleID() == mSpUser.getInt("role_id").intValue()
                && data.getOrganizationID() == mSpUser.getInt("organization_id").intValue()) {
            finish();
        } else {
            GlobalDialog dialogDemo = DialogUtil.getDoubleButtonDialog(this, "提示",
                    "确定切换角色吗？", "取消", "确定");
            dialogDemo.setOnDialogClickListener(which -> {
                if (which == 2) {
                    showLoadingDialog();
                    // The loading dialog is dismissed in the KSwitch branches of onNetworkSuccess
                    // and onNetworkError.
                    exeNetworkRequest(KSwitch,
                            NetworkRequestFactory.switchOrganization(data.getOrganizationID(), data.getRoleID()));
                }
            });
            dialogDemo.show();
        }
    }

    @Override
    public boolean onRetryClick() {
        // Reloads the list; returning true reports that the retry was handled.
        getDataFromNet();
        return true;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new UserOrgRoleAdapter();
    }

}
