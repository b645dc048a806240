/*
 * Lists the teacher groups matching one group-type filter, loaded page by page, and lets each
 * group be opened, given members, edited or deleted. Two request codes share the network
 * callbacks: list pages go through the base class, while delete replies are parsed here as
 * BaseResponse and remove the row at mPosition. mPosition is set by every row or button click, and
 * later global notices patch that same row in place. A filter of 0 stands for all types and makes
 * edit and refresh notices always reload the list.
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
import open.school.app.bean.group.RefreshGroupList;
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
 * 超级管理员-管理群组
 */

public class HeadmasterGroupListFragment extends BaseSRRecyclerFragment<SchoolGroup> {
    /**
     * Request code for a page of the list; its parsing, success and error handling all stay in the
     * base class.
     */
    private final int KGetList = 0;
    /**
     * Request code shared by both delete endpoints, so one reply path in this class handles
     * either.
     */
    private final int KDelGroup = 1;
    /**
     * Index of the last clicked row. The delete reply and the update notices all act on this index
     * rather than on a group id.
     */
    private int mPosition;
    /**
     * Filter sent with each list request and compared against notices. It keeps the default of 1
     * unless the fragment is built through getFragment.
     */
    private int mTeacherGroupType = 1;// 0：管理所有类型

    public HeadmasterGroupListFragment() {

    }

    /**
     * Sets the filter straight on the field before the fragment is attached, for example
     * getFragment(0) gives the all-types list.
     */
    public static HeadmasterGroupListFragment getFragment(final int type) {
        HeadmasterGroupListFragment hFragment = new HeadmasterGroupListFragment();
        hFragment.mTeacherGroupType = type;
        return hFragment;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new ManagingGroupAdapter();
    }

    @Override
    public void getDataFromNet() {
        // Requests the page described by the base class limit and offset, narrowed by
        // mTeacherGroupType.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getTeacherGroupList(mTeacherGroupType, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<SchoolGroup> parseNetworkResponse(int reqType, String text) {
        return JsonParser.parseTeacherGroupList(text);
    }

    @Override
    public Object onNetworkResponse(int reqType, NetworkResponse r) {
        // Only list replies use the base parsing. A delete reply becomes a BaseResponse so
        // onNetworkSuccess can cast it.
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
            // The loading dialog was opened when the delete was confirmed, so it is closed before
            // the result is checked.
            dismissLoadingDialog();
            if (response.isSuccess()) {
                showToast("删除成功");
                // Drops the row whose delete button set mPosition, then redraws, instead of
                // reloading the whole list.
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
            // Only delete failures land here; list failures are passed to the base class.
            dismissLoadingDialog();
            showToast("删除失败");
        }
    }

    @Override
    public void onItemClick(View item, int position) {
        // Remembered so that update notices arriving after the info screen closes patch this row.
        mPosition = position;
        SchoolGroup g = getItem(position);
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        intent.putExtra("manage_teacher_group", true);
        intent.putExtra("type", g.getType());
        intent.putExtra("teacher_group_id", g.getTeacherGroupID());
        startActivity(intent);
    }

    @Override
    public void onAdapterClick(int position, View view) {
        mPosition = position;
        final SchoolGroup g = getItem(position);
        switch (view.getId()) {
            case R.id.item_group_iv_add: {// 添加
                Intent intent = new Intent(getActivity(), AddGroupMemberListActivity.class);
                intent.putExtra("teacher_group_type", g.getTeacherGroupType());
                intent.putExtra("teacher_group_id", g.getTeacherGroupID());
                intent.putExtra("teacher_group_name", g.getTeacherGroupName());
                // The item-count notice handled below applies only when its current group type
                // equals this filter, so the filter is passed along here.
                intent.putExtra("current_group_type", mTeacherGroupType);
                intent.putExtra("type", g.getType());
                startActivity(intent);
            }
            break;
            case R.id.item_group_iv_edit: {// 编辑
                // 编辑小组
                if (g.getType() == 2) {
                    // Type 2 groups open the area-subject screen. Editing is allowed there only
                    // when the stored user_id equals the group's creator id; otherwise the screen
                    // opens with can_edit_group false.
                    Intent intent = new Intent(getActivity(), CreateAreaSubjectGroupActivity.class);
                    if (SpUser.getInstance().getString("user_id").equals(g.getCreateUserID())) {
                        intent.putExtra("can_edit_group", true);
                    } else {
                        intent.putExtra("can_edit_group", false);
                    }
                    intent.putExtra("id", g.getTeacherGroupID());
                    startActivity(intent);
                } else {
                    // Other types use the common edit screen with the flag true, while the teacher
                    // list passes false.
                    ActivityUtil.startEditGroup(getActivity(), g, true);
                }
            }
            break;
            // 删除小组
            case R.id.item_group_iv_del: {
                //小组删除前判断是否有小组成员
                int memberNums = g.getMemberCount();
                // Only empty groups can be deleted. The break leaves the switch before any dialog
                // is built.
                if (memberNums > 0) {
                    showToast("小组内还有成员，不能删除！");
                    break;
                }
                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(getActivity(), "", "确定删除吗？", "取消", "确定");
                // The listener captures g, so the request uses the group that was tapped. which ==
                // 2 is the confirm button; type 2 groups use the area delete endpoint and all
                // others the common one.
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
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        switch (type) {
            case edit_manage_group:
                // The all-types list reloads on every edit, since an edited group may have changed
                // type and still belong here.
                if (mTeacherGroupType == 0) {
                    refresh();
                    return;
                }
                RefreshGroupList refreshGroupList = (RefreshGroupList) obj;
                // Reloads only if the edit moved a group into or out of this filter. For example,
                // a change from type 1 to 3 reloads the type 1 and type 3 lists. It also waits
                // until initComplete reports true.
                if (mTeacherGroupType == refreshGroupList.getNewType() || mTeacherGroupType == refreshGroupList.getOldType()) {
                    if (initComplete()) {
                        refresh();
                    }
                }
                break;
            // 刷新群组列表
            case refresh_manage_group_list:
                // 管理所有类型
                if (mTeacherGroupType == 0) {
                    refresh();
                }
                // obj must be an Integer here or the cast fails. For example, a notice carrying 3
                // refreshes the list whose filter is 3.
                if (mTeacherGroupType == (int) obj) {
                    refresh();
                }
                break;
            // 更新管理的群组列表某项
            case update_manage_group_list_item:
                // With a null obj, the row at mPosition loses one member. When the count reaches 0
                // the leader name is cleared, so a count of 1 becomes 0 with an empty leader name.
                if (obj == null) {
                    SchoolGroup group = getItem(mPosition);
                    group.setMemberCount(group.getMemberCount() - 1);
                    if (group.getMemberCount() == 0) {// 人数为0的情况lead字段为空
                        group.setLeadersName("");
                    }

                } else {
                    // Otherwise the edited name, leaders, count and type fields are copied onto
                    // the row at mPosition, keeping the list order without a reload.
                    SchoolGroup updateGroup = (SchoolGroup) obj;
                    SchoolGroup group = getItem(mPosition);
                    group.setTeacherGroupName(updateGroup.getTeacherGroupName());
                    group.setLeadersName(updateGroup.getLeadersName());
                    group.setMemberCount(updateGroup.getMemberCount());
                    group.setTeacherGroupType(updateGroup.getTeacherGroupType());
                    group.setTeacherGroupTypeName(updateGroup.getTeacherGroupTypeName());
                }
                invalidate();
                break;
            case update_manage_group_list_item_count:// 更新管理群组item的人数（变化的人数传进来）
                // Adds a signed change to the row's count only when the notice's current type
                // equals this filter. For example, 5 with a change of -2 becomes 3. The all-types
                // list applies it only for notices carrying 0.
                RefreshGroupList refreshGroupList1 = (RefreshGroupList) obj;
                if (refreshGroupList1.getCurrentGroupType() == mTeacherGroupType) {
                    SchoolGroup item = getItem(mPosition);
                    int count = refreshGroupList1.getChangeCount();
                    item.setMemberCount(item.getMemberCount() + count);
                    invalidate();
                }
                break;
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity(), getString(R.string.no_data));
    }

    @Override
    public boolean onRetryClick() {
        // Retrying simply requests the list again with the current limit and offset, and returns
        // true.
        getDataFromNet();
        return true;
    }
}
