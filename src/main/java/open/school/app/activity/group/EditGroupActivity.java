/*
 * Edits an existing teacher group passed in as a serialized SchoolGroup. The update request sends
 * the new name and type together with only the leader ids that were added and removed, not the
 * full leader list. The leader picker returns add, delete and full lists; the type picker returns
 * a position into the DataUtil type cache, which is fetched on first use. On success the local
 * SchoolGroup copy is updated and, a second later, published before the screen closes: as an
 * edit_manage_group event carrying the old and new type for a headmaster, or as an updated list
 * item otherwise. finish clears the DataUtil caches.
 */
package open.school.app.activity.group;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import open.school.app.bean.group.RefreshGroupList;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.group.GroupTypeListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DataUtil;

public class EditGroupActivity extends BaseActivity {
    private EditText mEtGroupName;
    private TextView mTvGroupLeaderName;
    private TextView mTvGroupType;

    /**
     * The group being edited. The pickers and the success handler change it, and it is the object
     * published to the list on success.
     */
    private SchoolGroup mManageGroupInfo;

    /**
     * KCodeChooseGroup and KCodeChooseLeaders are activity request codes for onActivityResult.
     * KUpdateGroup and KGetGroupList are network ids for the network callbacks. Equal values
     * across the two sets never clash.
     */
    private final int KCodeChooseGroup = 2;
    private static final int KCodeChooseLeaders = 1;

    private final int KUpdateGroup = 0;
    private final int KGetGroupList = 1;

    /**
     * Starts as the group's current type. The type picker changes only this field and not the type
     * stored in mManageGroupInfo, so updateTeacherGroup can still compare the two to detect a
     * change.
     */
    private int mTeacherGroupType = 0;

    /**
     * These hold only the differences from the latest leader-picker result; each new result
     * replaces them.
     */
    private ArrayList<String> mAddLeaders;
    private ArrayList<String> mRemoveLeaders;

    private boolean mIsHeadmaster;
    /**
     * Filled only for a headmaster; otherwise it stays 0 and is never read.
     */
    private int mOldTeacherGroupType;


    @Override
    public void initData() {
        mManageGroupInfo = (SchoolGroup) getIntent().getSerializableExtra("teacher_group_info");
        mTeacherGroupType = mManageGroupInfo.getTeacherGroupType();
        mIsHeadmaster = getIntent().getBooleanExtra("is_headmaster", false);
        if (mIsHeadmaster) {
            mOldTeacherGroupType = mTeacherGroupType;
        }
        mAddLeaders = new ArrayList<>();
        mRemoveLeaders = new ArrayList<>();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("编辑小组");
        getTitleBar().addTextViewRight("确定",
                ResLoader.getColor(R.color.c_00bb72),
                v -> {
                    updateTeacherGroup();
                });
    }

    @Override
    public void findViews() {
        mEtGroupName = (EditText) findViewById(R.id.create_et_group_name);
        mTvGroupLeaderName = (TextView) findViewById(R.id.create_tv_leader_name);
        mTvGroupType = (TextView) findViewById(R.id.create_tv_group_type);
    }

    @Override
    public void setViewsValue() {
        mEtGroupName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 拦截回车键
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        mEtGroupName.setText(mManageGroupInfo.getTeacherGroupName());
        mTvGroupLeaderName.setText(mManageGroupInfo.getLeadersName());
        mTvGroupType.setText(mManageGroupInfo.getTeacherGroupTypeName());
        setOnClickListener(R.id.create_tv_leader_name, R.id.create_tv_group_type);
    }

    /***************************************************************************
     * 功能方法
     ***************************************************************************/

    private void updateTeacherGroup() {
        String lastName = mEtGroupName.getText().toString().trim();
        // Name, leader differences and type must all be unchanged to count as no edit. The name is
        // compared after trimming, so a stored "Math" typed as "Math " still counts as unchanged.
        if (lastName.equals(mManageGroupInfo.getTeacherGroupName())
                && mAddLeaders.isEmpty() && mRemoveLeaders.isEmpty()
                && mTeacherGroupType == mManageGroupInfo.getTeacherGroupType()) {
            // 点击确定时，需要判断组名和成员是否有过修改，若有修改则提示创建或修改是否成功
            showToast("您未做任何修改");
            return;
        }
        // This check comes after the no-change test, so an unchanged one-letter name gets the
        // no-change toast rather than the length toast.
        if (lastName.length() < 2) {
            showToast("组名不能少于2个字");
            return;
        }
        InputUtil.hideKeyboard(mEtGroupName);
        showLoadingDialog();
        exeNetworkRequest(KUpdateGroup, NetworkRequestFactory.updateTeacherGroup(
                mManageGroupInfo.getTeacherGroupID(), mTeacherGroupType, lastName, mAddLeaders, mRemoveLeaders));
    }

    @Override
    public Object onNetworkResponse(int method, NetworkResponse response) {
        if (method == KUpdateGroup) {
            return JsonParser.parseBaseResponse(response.getText());
        } else {
            return JsonParser.parseGroupTypeList(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int method, Object data) {
        dismissLoadingDialog();
        if (method == KUpdateGroup) {
            BaseResponse baseResponse = (BaseResponse) data;
            if (baseResponse.isSuccess()) {
                showToast("修改小组成功");
                new Handler().postDelayed(() -> {
                    // The name is read again from the field at this point. The member count is
                    // adjusted by the difference: for example 5 members with 2 added and 1 removed
                    // becomes 6.
                    mManageGroupInfo.setTeacherGroupName(mEtGroupName.getText().toString().trim());
                    mManageGroupInfo.setMemberCount(
                            mManageGroupInfo.getMemberCount() + mAddLeaders.size() - mRemoveLeaders.size());
                    mManageGroupInfo.setTeacherGroupType(mTeacherGroupType);
                    if (mIsHeadmaster) {
                        // The old type is always sent, but the new type is set only when it
                        // differs, so listeners can tell whether the group moved between type
                        // lists.
                        RefreshGroupList refreshGroupList = new RefreshGroupList();
                        refreshGroupList.setOldType(mOldTeacherGroupType);
                        if (mOldTeacherGroupType != mTeacherGroupType) {
                            refreshGroupList.setNewType(mTeacherGroupType);
                        }
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.edit_manage_group, refreshGroupList);
                    } else {
                        // Other users get the whole updated group object so their list can replace
                        // that one item.
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_manage_group_list_item, mManageGroupInfo);
                    }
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
        // Both request kinds share this toast.
        showToast("创建小组失败");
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
                intent = new Intent(this, ResetGroupLeadersActivity.class);
                // The reset picker needs the group id to load the current leaders, and it also
                // gets the current type.
                intent.putExtra("teacher_group_id", mManageGroupInfo.getTeacherGroupID());
                intent.putExtra("teacher_group_type", mTeacherGroupType);
                startActivityForResult(intent, KCodeChooseLeaders);

                break;
            case R.id.create_tv_group_type:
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
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == KCodeChooseLeaders) {
            ArrayList<GroupMemberForAdd> addList = (ArrayList<GroupMemberForAdd>)
                    data.getSerializableExtra("add_list");
            ArrayList<GroupMemberForAdd> delList = (ArrayList<GroupMemberForAdd>)
                    data.getSerializableExtra("del_list");
            ArrayList<GroupMemberForAdd> allList = (ArrayList<GroupMemberForAdd>)
                    data.getSerializableExtra("all_list");
            mAddLeaders.clear();
            mRemoveLeaders.clear();
            String names = "";
            // The label is built from the full selection, joined with spaces and trimmed.
            if (!allList.isEmpty()) {
                for (GroupMemberForAdd member : allList) {
                    names = names + member.getName() + " ";
                }
            }
            mTvGroupLeaderName.setText(names.trim());
            // The new names are copied into the group object so that the item published on success
            // shows them.
            mManageGroupInfo.setLeadersName(names.trim());
            // Only the ids added and removed are kept; these two lists are what updateTeacherGroup
            // sends.
            for (GroupMemberForAdd member : addList) {
                mAddLeaders.add(member.getUserID());
            }
            for (GroupMemberForAdd member : delList) {
                mRemoveLeaders.add(member.getUserID());
            }
        } else {
            int position = data.getIntExtra("position", 0);
            GroupType groupType = DataUtil.getGroupTypeList().get(position);
            // The type id stays local until the update succeeds. The group and the type name are
            // written straight into mManageGroupInfo for display.
            mTeacherGroupType = groupType.getTeacherGroupTypeID();
            mManageGroupInfo.setGroup(groupType.getGroup());
            mManageGroupInfo.setTeacherGroupTypeName(groupType.getTeacherGroupTypeName());
            mTvGroupType.setText(groupType.getTeacherGroupTypeName());
        }
    }


    @Override
    public void finish() {
        // The DataUtil caches are cleared on every exit, saved or not.
        super.finish();
        DataUtil.setGroupMemberForAddListResponse(null);
        DataUtil.setGroupTypeList(null);
        InputUtil.hideKeyboard(mEtGroupName);
    }
}
