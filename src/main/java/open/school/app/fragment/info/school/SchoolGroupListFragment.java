/*
 * Loads a paged list of teacher groups for the school code read from the hosting intent, sending
 * the stored time stamp with the limit and offset on each request. The time stamp is updated only
 * when a response reports success. Tapping a row records a tracking event and opens that group's
 * info screen with its name and ID.
 */
package open.school.app.fragment.info.school;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.info.group.GroupInfoActivity;
import open.school.app.adapter.group.JoinGroupAdapter;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.SchoolGroupListResponse;
import open.school.app.utils.Utils;

/**
 * 学校 根据学校 获取小组列表
 */
public class SchoolGroupListFragment extends BaseSRRecyclerFragment<SchoolGroup> {

    private String mSchoolCode;
    /**
     * Zero until the first successful response; a response that is not marked successful leaves
     * the previous value in place for the next page request.
     */
    private long   mTimeStamp;

    @Override
    public void initData() {
        mSchoolCode = getIntent().getStringExtra("school_code");
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getTeacherGroupListBySchoolCodePage(mSchoolCode, mTimeStamp, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<SchoolGroup> parseNetworkResponse(int what, String result) {
        return JsonParser.parseTeacherGroupList(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        super.onNetworkSuccess(what, result);
        SchoolGroupListResponse response = (SchoolGroupListResponse) result;
        if (response.isSuccess()) {
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }


    @Override
    public void onItemClick(View v, int position) {
        // The group is taken by adapter position, so the name and ID sent match the row that was
        // tapped.
        SchoolGroup group = getItem(position);
        // The event is recorded before the info screen starts, using the tapped view and a fixed
        // label.
        Utils.sensorsData(v, "小组详情");//神策数据用户行为统计
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        intent.putExtra("teacher_group_name", group.getTeacherGroupName());
        intent.putExtra("teacher_group_id", group.getTeacherGroupID());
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
        return new JoinGroupAdapter();
    }
}
