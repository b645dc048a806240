/*
 * Collects a name, a type and a leader list for a new teacher group and sends them to the server
 * in one create request. The leader list starts as the current user's id from SpUser, and each
 * result from the leader picker replaces it; the type stays 0 until the type picker returns. Group
 * types are read from a list cached in DataUtil, which is fetched over the network when the cache
 * is null. Both pickers report back through onActivityResult, keyed by request code. After a
 * successful create, a notification is published and the screen closes a second later; finish then
 * may open the group list or refresh home, and clears the DataUtil caches.
 */
package open.school.app.activity.group;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;
import lib.self.utils.InputUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.bean.group.GroupType;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.group.GroupTypeListResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.AnimationUtil;
import open.school.app.utils.DataUtil;
import open.school.app.utils.Utils;

public class CreateGroupActivity extends BaseActivity
{
    private EditText mEtGroupName;
    private TextView mTvGroupType;
    private TextView mTvGroupLeaderName;
    private LinearLayout mLayoutGroupType;

    private boolean mRefreshHome;
    private boolean mGoToList;

    /**
     * KCreateGroup and KGetGroupList are network request ids, checked in the network callbacks.
     * The two KCode values are activity request codes, checked in onActivityResult. KGetGroupList
     * and KCodeChooseLeaders are both 1, which is fine only because the two kinds of id never
     * meet.
     */
    private final int KCreateGroup = 0;
    private final int KGetGroupList = 1;
    private final int KCodeChooseGroup = 2;
    private static final int KCodeChooseLeaders = 1;

    /**
     * Zero means no type picked yet; addTeacherGroup refuses to send while it is still 0.
     */
    private int mTeacherGroupType = 0;
    private ArrayList<String> mLeaderList;

    /**
     * Set only when the server accepts the create; finish reads it to decide whether to open the
     * list screen and refresh home.
     */
    private boolean mCreateSuccess;

    @Override
    public void initData() {
        // Both caller flags are acted on only in finish, and only after a successful create.
        mRefreshHome = getIntent().getBooleanExtra("refresh_home", false);
        mGoToList = getIntent().getBooleanExtra("go_to_list", false);

        // The creator is the default leader, which matches the real_name label shown in
        // setViewsValue until the picker returns.
        mLeaderList = new ArrayList<>();
        mLeaderList.add(SpUser.getInstance().getString("user_id"));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("创建小组");
        getTitleBar().addTextViewRight("确定",
                ResLoader.getColor(R.color.c_00bb72),
                v -> {
                    Utils.sensorsData(v, "创建小组");
                    addTeacherGroup();
                });
    }

    @Override
    public void findViews() {
        mEtGroupName = (EditText) findViewById(R.id.create_et_group_name);
        mTvGroupLeaderName = (TextView) findViewById(R.id.create_tv_leader_name);
        mLayoutGroupType = (LinearLayout) findViewById(R.id.create_layout_group_type);
        mTvGroupType = (TextView) findViewById(R.id.create_tv_group_type);
    }

    @Override
    public void setViewsValue() {
        // IME action-button presses arrive with a null event and fall through to default handling;
        // only real Enter key events are consumed.
        mEtGroupName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 拦截回车键
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        mTvGroupLeaderName.setText(SpUser.getInstance().getString("real_name"));
        setOnClickListener(R.id.create_tv_leader_name, R.id.create_tv_group_type);
    }

    /***************************************************************************
     * 功能方法
     ***************************************************************************/

    private void addTeacherGroup() {
        // Length is checked after trimming, so " a " becomes "a" (length 1) and is rejected, while
        // "ab " becomes "ab" (length 2) and passes.
        String lastName = mEtGroupName.getText().toString().trim();

        if (lastName.length() < 2) {
            showToast("组名不能少于2个字");
            return;
        }

        // Shaking the type row points the user at the field still missing.
        if (mTeacherGroupType == 0) {
            showToast("请选择小组类型");
            mLayoutGroupType.startAnimation(AnimationUtil.getAnimation(this, R.anim.anim_shake));
            return;
        }

        InputUtil.hideKeyboard(mEtGroupName);
        showLoadingDialog();
        // The request carries the chosen type id, the trimmed name and the leader ids.
        exeNetworkRequest(KCreateGroup,
                NetworkRequestFactory.addTeacherGroup(mTeacherGroupType, lastName, mLeaderList));
    }

    @Override
    public Object onNetworkResponse(int method, NetworkResponse response) {
        // Every id other than KCreateGroup is parsed as a type list; KGetGroupList is the only
        // other request this screen sends.
        if (method == KCreateGroup) {
            return JsonParser.parseBaseResponse(response.getText());
        } else {
            return JsonParser.parseGroupTypeList(response.getText());
        }
    }


    @Override
    public void onNetworkSuccess(int method, Object data) {
        dismissLoadingDialog();
        if (method == KCreateGroup) {
            BaseResponse baseResponse = (BaseResponse) data;
            if (baseResponse.isSuccess()) {
                // This flag has to be set before the delayed finish runs, or finish skips its
                // after-create steps.
                mCreateSuccess = true;
                showToast("创建小组成功");
                // The 1000 ms delay keeps the success toast on screen before the activity closes;
                // the published event carries the new group's type id.
                new Handler().postDelayed(() -> {
                    GlobalNotifier.getInstance(). publish(GlobalNotifier.TNotifyType.refresh_manage_group_list, mTeacherGroupType);
                    finish();
                }, 1000);
            } else {
                showToast(baseResponse.getErrorMsg());
            }
        } else {
            GroupTypeListResponse groupTypeListResponse = (GroupTypeListResponse) data;
            if (groupTypeListResponse.isSuccess()) {
                if (!groupTypeListResponse.getData().isEmpty()) {
                    ArrayList<GroupType> list =
                            (ArrayList<GroupType>) groupTypeListResponse.getData();
                    // The picker is launched and the list is stored in DataUtil right after it.
                    // onActivityResult later indexes into that stored list by the returned
                    // position, and later taps reuse it without a fetch.
                    ActivityUtil.chooseGroupTypeForResult(this, KCodeChooseGroup);
                    DataUtil.setGroupTypeList(list);
                } else {
                    showToast("获取小组类型列表失败");
                }
            } else {
                showToast("获取小组类型列表失败");
            }
        }
    }

    @Override
    public void onNetworkError(int method, NetError error) {
        super.onNetworkError(method, error);
        dismissLoadingDialog();
        // The failure toast depends on which request failed.
        if (method == KCreateGroup) {
            showToast("创建小组失败");
        } else {
            showToast("获取小组类型列表失败");
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.create_tv_leader_name:
                intent = new Intent(this, SetGroupLeadersActivity.class);
                // The leader picker gets the current type, which is 0 if none has been picked yet.
                intent.putExtra("teacher_group_type", mTeacherGroupType);
                startActivityForResult(intent, KCodeChooseLeaders);
                break;
            case R.id.create_tv_group_type:
                // A cached type list opens the picker at once; with no cache, the list is fetched
                // first and the success callback opens the picker.
                if (DataUtil.getGroupTypeList() != null) {
                    ActivityUtil.chooseGroupTypeForResult(this, KCodeChooseGroup);
                } else {
                    showLoadingDialog();
                    exeNetworkRequest(KGetGroupList, NetworkRequestFactory.GetAllGroupType());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves every field unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == KCodeChooseLeaders) {
            // Rebuilds both the ids and the label from the full selection. For example, members A
            // (id 7) and B (id 9) give mLeaderList [7, 9] and the label "A B"; an empty selection
            // leaves no leaders and an empty label.
            ArrayList<GroupMemberForAdd> list = (ArrayList<GroupMemberForAdd>)
                    data.getSerializableExtra("choose_result");
            mLeaderList.clear();
            String names = "";
            for (GroupMemberForAdd member : list) {
                mLeaderList.add(member.getUserID());
                names = names + member.getName() + " ";
            }
            mTvGroupLeaderName.setText(names.trim());
        } else {
            // A result without a position falls back to index 0 of the cached type list.
            int position = data.getIntExtra("position", 0);
            GroupType groupType = DataUtil.getGroupTypeList().get(position);
            mTeacherGroupType = groupType.getTeacherGroupTypeID();
            mTvGroupType.setText(groupType.getTeacherGroupTypeName());
        }
    }


    @Override
    public void finish() {
        // The after-create steps run after super.finish. The two DataUtil caches are cleared
        // whether or not the create succeeded, so the next screen fetches fresh data.
        super.finish();
        if (mCreateSuccess) {
            if (mGoToList) {
                startActivity(GroupLeaderGroupsActivity.class);
            }
            if (mRefreshHome) {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_home);
            }
        }

        DataUtil.setGroupMemberForAddListResponse(null);
        DataUtil.setGroupTypeList(null);
        InputUtil.hideKeyboard(mEtGroupName);
    }
}
