/*
 * Lists the groups returned by the leader group request for type 1, or type 3 when the intent's
 * is_area_subject_group is true, and lets each group be opened, given members, edited or deleted.
 * List pages and delete replies share the network callbacks through two request codes. Only delete
 * replies are parsed here, and a successful one removes the row at mPosition. Row and button
 * clicks set mPosition, and later global notices update that row in place or reload the whole
 * list.
 */
package open.school.app.fragment.group;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.group.AddGroupMemberListActivity;
import open.school.app.activity.group.CreateAreaSubjectGroupActivity;
import open.school.app.activity.info.group.GroupInfoActivity;
import open.school.app.adapter.group.ManagingGroupAdapter;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.dialog.GlobalDialog;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

/**
 * 班大/教师-管理群组
 */
public class ManageGroupListFragment extends BaseSRRecyclerFragment<SchoolGroup> {

    /**
     * Request code for list pages; the base class parses and handles them.
     */
    private final int KGetList = 0;
    /**
     * Request code for both delete endpoints; its reply is read as BaseResponse in this class.
     */
    private final int KDelGroup = 1;
    /**
     * Type sent with each list request. initData sets it to 1 or 3 before any request.
     */
    private int type = 0;//小组類型
    /**
     * Index of the last clicked row, used by the delete reply and by both update notices.
     */
    private int mPosition;
    private boolean mIsAreaSubjectGroup;

    @Override
    public void initData() {
        super.initData();
        // Without an intent the flag stays false and type becomes 1.
        if (getIntent() != null) {
            mIsAreaSubjectGroup = getIntent().getBooleanExtra("is_area_subject_group", false);
        }

        if (mIsAreaSubjectGroup) {
            type = 3;
        } else {
            type = 1;
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new ManagingGroupAdapter();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KGetList, NetworkRequestFactory.getLeaderTeacherGroupList(type, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<SchoolGroup> parseNetworkResponse(int reqType, String text) {
        return JsonParser.parseTeacherGroupList(text);
    }

    @Override
    public Object onNetworkResponse(int reqType, NetworkResponse r) {
        // Delete replies skip the base parsing so onNetworkSuccess can cast them to BaseResponse.
        if (reqType == KGetList) {
            return super.onNetworkResponse(reqType, r);
        } else {
            return JsonParser.parseBaseResponse(r.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int reqType, Object data) {
        if (reqType == KGetList) {
            super.onNetworkSuccess(reqType, data);
        } else {
            BaseResponse response = (BaseResponse) data;
            // Closes the dialog opened on confirm before checking whether the server accepted the
            // delete.
            dismissLoadingDialog();
            if (response.isSuccess()) {
                showToast("删除成功");
                // Removes the row remembered when its delete button was tapped, then redraws
                // instead of reloading.
                remove(mPosition);
                invalidate();
            } else {
                showToast(response.getErrorMsg());
            }
        }
    }

    @Override
    public void onNetworkError(int reqType, NetError error) {
        if (reqType == KGetList) {
            super.onNetworkError(reqType, error);
        } else {
            // Only delete failures are handled here; list failures go to the base class.
            dismissLoadingDialog();
            showToast("删除失败");
        }
    }

    @Override
    public void onAdapterClick(int position, View view) {
        mPosition = position;
        final SchoolGroup g = getItem(position);
        switch (view.getId()) {
            case R.id.item_group_iv_add: {// 添加组员
                Intent intent = new Intent(getActivity(), AddGroupMemberListActivity.class);
                intent.putExtra("teacher_group_type", g.getTeacherGroupType());
                intent.putExtra("teacher_group_id", g.getTeacherGroupID());
                intent.putExtra("teacher_group_name", g.getTeacherGroupName());
                // Unlike the headmaster list, no current_group_type extra is sent.
                intent.putExtra("type", g.getType());
                startActivity(intent);
            }
            break;
            case R.id.item_group_iv_edit: {// 编辑
                // 编辑小组
                if (g.getType() == 2) {
                    // Type 2 groups open the area-subject screen. It is editable only when the
                    // stored user_id equals the group's creator id.
                    Intent intent = new Intent(getActivity(), CreateAreaSubjectGroupActivity.class);
                    if (SpUser.getInstance().getString("user_id").equals(g.getCreateUserID())) {
                        intent.putExtra("can_edit_group", true);
                    } else {
                        intent.putExtra("can_edit_group", false);
                    }
                    intent.putExtra("id", g.getTeacherGroupID());
                    startActivity(intent);
                } else {
                    // Other types use the common edit screen with the flag false, while the
                    // headmaster list passes true.
                    ActivityUtil.startEditGroup(getActivity(), g, false);
                }
            }
            break;
            // 删除小组
            case R.id.item_group_iv_del: {
                //小组删除前判断是否有小组成员
                int memberNums = g.getMemberCount();
                // Groups that still have members are refused with a toast, and the break skips the
                // confirmation dialog.
                if (memberNums > 0) {
                    showToast("小组内还有成员，不能删除！");
                    break;
                }

                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(getActivity(), "删除确认", "确定删除吗？？？", "取消", "确定");
                // which == 2 is the confirm button. The captured g picks the area delete endpoint
                // for type 2 and the common one otherwise, both under KDelGroup.
                dialog.setOnDialogClickListener((which) -> {
                    // 2：确定按钮
                    if (which == 2) {
                        showLoadingDialog();
                        if (g.getType() == 2) {
                            exeNetworkRequest(KDelGroup, NetworkRequestFactory.deleteAreaTeacherGroup(g.getTeacherGroupID()));
                        } else {
                            exeNetworkRequest(KDelGroup, NetworkRequestFactory.deleteTeacherGroup(g.getTeacherGroupID()));
                        }
                    }
                });
                dialog.show();
            }
            break;
        }
    }

    @Override
    public void onItemClick(View item, int position) {
        // Remembered so that update notices sent after the info screen closes change this row.
        mPosition = position;
        SchoolGroup g = getItem(position);
        Utils.sensorsData(item, "小组详情");
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        intent.putExtra("manage_teacher_group", true);
        intent.putExtra("type", g.getType());
        intent.putExtra("teacher_group_id", g.getTeacherGroupID());
        startActivity(intent);
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity(), getString(R.string.no_data));
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        switch (type) {
            // 刷新群组列表
            case refresh_manage_group_list:
                // Reloads for every refresh notice; unlike the headmaster list, obj is not
                // checked.
                refresh();
                break;
            // 更新管理的群组列表某项
            case update_manage_group_list_item:
                // A null obj takes one member off the row at mPosition and clears the leader name
                // once the count reaches 0, for example 1 becomes 0.
                if (obj == null) {
                    SchoolGroup group = getItem(mPosition);
                    group.setMemberCount(group.getMemberCount() - 1);
                    if (group.getMemberCount() == 0) {// 人数为0的情况lead字段为空
                        group.setLeadersName("");
                    }

                } else {
                    SchoolGroup updateGroup = (SchoolGroup) obj;
                    SchoolGroup group = getItem(mPosition);
                    group.setTeacherGroupName(updateGroup.getTeacherGroupName());
                    group.setLeadersName(updateGroup.getLeadersName());
                    group.setMemberCount(updateGroup.getMemberCount());
                    group.setTeacherGroupType(updateGroup.getTeacherGroupType());
                    group.setTeacherGroupTypeName(updateGroup.getTeacherGroupTypeName());
                    // Beyond the fields the headmaster list copies, the group value is also
                    // updated.
                    group.setGroup(updateGroup.getGroup());
                }
                invalidate();
                break;
            case update_manage_group_list_item_count:// 更新管理列表的人数（变化的人数传进来）
                SchoolGroup user = getItem(mPosition);
                // Here obj is a plain Integer change rather than a RefreshGroupList, and no type
                // check is made; for example 4 with +2 becomes 6.
                int intValue = (int) obj;
                user.setMemberCount(user.getMemberCount() + intValue);
                invalidate();
                break;
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
