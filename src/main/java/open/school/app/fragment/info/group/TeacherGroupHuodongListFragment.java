/*
 * Lists the activities of one teacher group as a lazily loaded, page-by-page list. Tapping a row
 * opens that activity's detail through ActivityUtil. The group id and type come from the host
 * intent and go into each request, along with the base class's limit and offset and the stored
 * timestamp. Each successful response replaces that timestamp for the following page request.
 */
package open.school.app.fragment.info.group;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.info.school.SchoolHuodongAdapter;
import open.school.app.bean.info.SchoolHuodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.SchoolHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class TeacherGroupHuodongListFragment extends BaseSRRecyclerFragment<SchoolHuodong> {

    /**
     * Defaults to 0 when the intent has no "teacher_group_id" extra.
     */
    private int mGroupId;
    private long mTimeStamp;
    private int mTeacherGroupType;

    @Override
    public void initData() {
        mGroupId = getIntent().getIntExtra("teacher_group_id", 0);
        mTeacherGroupType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getTeacherGroupActivityList(mGroupId, getLimit(), getOffset(), mTimeStamp, mTeacherGroupType));
    }

    @Override
    public IListResponse<SchoolHuodong> parseNetworkResponse(int requestType, String result) {
        return JsonParser.parseSchoolHuodongList(result);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        SchoolHuodongListResponse response = (SchoolHuodongListResponse) result;
        // Read from the response instance after the base class has handled the page, and sent back
        // on the next request.
        mTimeStamp = response.getInstance().getTimeStamp();
    }

    @Override
    public void onItemClick(View view, int position) {
        SchoolHuodong data = getItem(position);
        // The tapped row's activity id decides which detail is opened.
        ActivityUtil.startHuodongDetail(getActivity(), data.getActivityID());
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
        return new SchoolHuodongAdapter();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
