/*
 * Lists groups returned by the leader group request and opens a group's info screen when a row is
 * tapped. initData picks the request type from the launching intent: 4 when is_area_subject_group
 * is true, otherwise 2. Every page request sends that type with the base class limit and offset.
 * The list reloads whenever a refresh_join_group_list notice arrives.
 */
package open.school.app.fragment.group;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.info.group.GroupInfoActivity;
import open.school.app.adapter.group.JoinGroupAdapter;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

/**
 * 加入群组界面
 */
public class JoinGroupListFragment extends BaseSRRecyclerFragment<SchoolGroup> {

    /**
     * Sent with every list request. It stays 0 only until initData sets it to 2 or 4.
     */
    private int type = 0;//小组类型
    private boolean mIsAreaSubjectGroup;

    @Override
    public void initData() {
        super.initData();
        // A missing intent leaves the flag false, so type becomes 2.
        if (getIntent() != null) {
            mIsAreaSubjectGroup = getIntent().getBooleanExtra("is_area_subject_group", false);
        }

        if (mIsAreaSubjectGroup) {
            type = 4;
        } else {
            type = 2;
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new JoinGroupAdapter();
    }

    @Override
    public void getDataFromNet() {
        // Request code 0 is the only one used, so parsing and results are left entirely to the
        // base class.
        exeNetworkRequest(0, NetworkRequestFactory.getLeaderTeacherGroupList(type, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<SchoolGroup> parseNetworkResponse(int reqType, String text) {
        return JsonParser.parseTeacherGroupList(text);
    }

    @Override
    public void onItemClick(View item, int position) {
        SchoolGroup g = getItem(position);
        // Records the tap with the details label before the info screen opens.
        Utils.sensorsData(item, "小组详情");
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        // Passes name, type and id, but not manage_teacher_group, unlike the manage lists.
        intent.putExtra("teacher_group_name", g.getTeacherGroupName());
        intent.putExtra("type", g.getType());
        intent.putExtra("teacher_group_id", g.getTeacherGroupID());
        startActivity(intent);
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity(), getString(R.string.no_data));
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // The parameter named type hides the field, so this switch reads the notice kind, not the
        // group type.
        switch (type) {
            // 刷新群组列表
            case refresh_join_group_list:
                refresh();
                break;
        }
    }
}
