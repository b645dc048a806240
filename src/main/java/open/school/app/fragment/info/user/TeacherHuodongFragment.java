/*
 * Shows a paged list of the user's activity statistics, for the user named by the host intent's
 * user_id extra. Pages are requested with code 0 and the base fragment's limit and offset, parsed
 * into UserHuodong rows, and displayed by UserHuodongAdapter. Tapping a row opens that activity's
 * detail page.
 */
package open.school.app.fragment.info.user;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.info.user.UserHuodongAdapter;
import open.school.app.bean.info.user.UserHuodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 老师活动统计
 */
public class TeacherHuodongFragment extends BaseSRRecyclerFragment<UserHuodong> {
    /**
     * Set in initData from the intent and reused unchanged for every page request.
     */
    private String mUserId;

    @Override
    public void initData() {
        mUserId = getIntent().getStringExtra("user_id");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getUserActivityProcessList(mUserId, getLimit(), getOffset()));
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
        return new UserHuodongAdapter();
    }

    @Override
    public IListResponse<UserHuodong> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseUserHuodongList(text);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The whole row is the click target, and the row's own activity id selects the detail
        // page; there is no per-child-view routing as in the achievement list.
        ActivityUtil.startHuodongDetail(getActivity(), getItem(position).getActivityID());
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
