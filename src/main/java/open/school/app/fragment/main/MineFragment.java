/*
 * Runs the Mine tab: it shows the stored user's name, role and school in the header, sends each
 * menu row to its screen, and opens a term picker popup. showUserInfo reads its values from SpUser
 * on every call, so a name or phone change notice just redraws from storage. The popup is built on
 * first use and closed when a refresh_home notice arrives.
 */
package open.school.app.fragment.main;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.index.message.MessageActivity;
import open.school.app.activity.mine.MyCertificateListActivity;
import open.school.app.activity.mine.SettingsActivity;
import open.school.app.activity.mine.UserOrgRoleListActivity;
import open.school.app.activity.mine.bind.BindPhoneActivity;
import open.school.app.activity.mine.bind.PhoneActivity;
import open.school.app.activity.mine.download.DownloadActivity;
import open.school.app.fragment.base.BaseFragment;
import open.school.app.popup.TermListPopup;
import open.school.app.sp.SpUser;

/**
 * 我的: 用户信息, 消息, 下载, 证书, 手机号, 切换项目/角色 (有多个时), 切换学期, 设置
 */
public class MineFragment extends BaseFragment {
    private TextView mTvName;
    private TextView mTvRole;
    private View mLayoutSwitchProject;
    /**
     * Null until the term row is first tapped, which is why onGlobalNotify checks it for null.
     */
    private TermListPopup mTermPopup;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addTextViewMid(R.string.mine_title);
    }

    @Override
    public void findViews() {
        mTvName = findViewById(R.id.mine_tv_name);
        mTvRole = findViewById(R.id.mine_tv_role);
        mLayoutSwitchProject = findViewById(R.id.mine_layout_switch_project);
    }

    @Override
    public void setViewsValue() {
        // Registers all seven rows with this fragment's onClick.
        setOnClickListener(
                R.id.mine_layout_message,
                R.id.mine_layout_download,
                R.id.mine_layout_certificate,
                R.id.mine_layout_phone,
                R.id.mine_layout_switch_project,
                R.id.mine_layout_switch_term,
                R.id.mine_layout_settings);
        // showUserInfo needs mTvName, mTvRole and mLayoutSwitchProject, which findViews binds.
        showUserInfo();
    }

    private void showUserInfo() {
        SpUser spUser = SpUser.getInstance();
        mTvName.setText(spUser.getString("real_name"));
        // A null or empty role becomes an empty string, so the join below never prints null.
        String roleName = TextUtils.isEmpty(spUser.getString("role_name")) ? "" : spUser.getString("role_name");
        String schoolName = spUser.getString("school_name");
        // With role Teacher and school School A the line reads Teacher, two spaces, School A. With
        // no school only Teacher shows, and with no role but a school the line starts with the two
        // spaces.
        mTvRole.setText(TextUtils.isEmpty(schoolName) ? roleName : roleName + "  " + schoolName);
        // 只有一个项目和角色时不显示切换
        if (spUser.getBoolean("multi_role")) {
            showView(mLayoutSwitchProject);
        } else {
            goneView(mLayoutSwitchProject);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mine_layout_message) {
            startActivity(MessageActivity.class);
        } else if (id == R.id.mine_layout_download) {
            startActivity(DownloadActivity.class);
        } else if (id == R.id.mine_layout_certificate) {
            startActivity(MyCertificateListActivity.class);
        } else if (id == R.id.mine_layout_phone) {
            // 已验证的手机号可查看和更换, 否则去绑定
            if (SpUser.getInstance().getBoolean("phone_validate")) {
                startActivity(PhoneActivity.class);
            } else {
                startActivity(BindPhoneActivity.class);
            }
        } else if (id == R.id.mine_layout_switch_project) {
            startActivity(UserOrgRoleListActivity.class);
        } else if (id == R.id.mine_layout_switch_term) {
            // Built once and reused, so later taps reopen the same popup.
            if (mTermPopup == null) {
                mTermPopup = new TermListPopup(getActivity());
            }
            // Anchored to the tapped row with no offset and END gravity.
            mTermPopup.showAsDropDown(v, 0, 0, Gravity.END);
        } else if (id == R.id.mine_layout_settings) {
            startActivity(SettingsActivity.class);
        }
        // The base click handling still runs after the routing, for every id.
        super.onClick(v);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            // Both cases fall through to showUserInfo, which re-reads every stored value, not just
            // the one that changed.
            case update_user_real_name:
            case update_user_phone:
                showUserInfo();
                break;
            case refresh_home:
                // 切换学期后关闭学期列表
                if (mTermPopup != null && mTermPopup.isShowing()) {
                    mTermPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
