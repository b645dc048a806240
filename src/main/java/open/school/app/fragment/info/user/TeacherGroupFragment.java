/*
 * Shows a paged list of group statistics for the user named by the host intent's user_id extra.
 * Each page is requested with code 0 and the base fragment's limit and offset. The text of each
 * response is parsed into UserGroup rows for UserGroupAdapter, and the empty and no-more-data
 * views come from Utils. Rows have no click handling here.
 */
package open.school.app.fragment.info.user;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.info.user.UserGroupAdapter;
import open.school.app.bean.info.user.UserGroup;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

/**
 * 老师社群
 */
public class TeacherGroupFragment extends BaseSRRecyclerFragment<UserGroup> {

    /**
     * Read from the intent in initData and passed with every page request; null if the extra is
     * absent.
     */
    private String mUserId;

    @Override
    public void initData() {
        mUserId = getIntent().getStringExtra("user_id");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getUserGroupStatisticList(mUserId, getLimit(), getOffset()));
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
    public IListResponse<UserGroup> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseUserGroupList(text);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new UserGroupAdapter();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
