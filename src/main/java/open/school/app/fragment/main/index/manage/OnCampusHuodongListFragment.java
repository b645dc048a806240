/*
 * Shows a paged, lazily loaded list of Huodong items fetched with
 * NetworkRequestFactory.getSchoolTeacherJoinActivityList and parsed by
 * JsonParser.parseGlobalHuodongList. Each page request sends the base fragment's limit and offset
 * plus mTimeStamp, which starts at 0 and takes the timestamp of each successful response. A tapped
 * row's activity id goes through ActivityUtil.checkActivityPermission with this fragment as
 * listener, and onAfterActivityCheckListener then opens the detail screen for the id it gets.
 */
package open.school.app.fragment.main.index.manage;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.index.manage.OnCampusHuodongListAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.index.area.Huodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class OnCampusHuodongListFragment extends BaseSRRecyclerFragment<Huodong> implements ActivityCheckListener {

	/**
	 * 0 before the first successful response; afterwards the timestamp that response returned.
	 */
	private long mTimeStamp;

	@Override
	public void getDataFromNet() {
		// The last two arguments are fixed at 0 and an empty string.
		exeNetworkRequest(0, NetworkRequestFactory.getSchoolTeacherJoinActivityList(getLimit(), getOffset(), mTimeStamp, 0, ""));
	}

	@Override
	public IListResponse<Huodong> parseNetworkResponse(int requestCode, String responseString) {
		return JsonParser.parseGlobalHuodongList(responseString);
	}

	@Override
	public void onNetworkSuccess(int requestCode, Object result) {
		super.onNetworkSuccess(requestCode, result);
		GlobalHuodongListResponse response = (GlobalHuodongListResponse) result;
		if (response.isSuccess()) {
			// A response that is not successful leaves the earlier timestamp for the next page.
			mTimeStamp = response.getInstance().getTimeStamp();
		}
	}

	@Override
	public void onItemClick(View v, int position) {
		Huodong item = getItem(position);
		Utils.sensorsData(v, "校内活动");
		int activityId  = item.getActivityID();
		// The detail screen is opened only from the listener callback below, not here.
		ActivityUtil.checkActivityPermission(getContext(), this, activityId);
	}

	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		return new OnCampusHuodongListAdapter();
	}

	@Override
	protected boolean useLazyLoad() {
		return true;
	}

	@Override
	public View getEmptyView() {
		return Utils.getEmptyView(getActivity(), "空空如也，不如去发个活动~");
	}

	@Override
	public View getNoMoreDataView() {
		return Utils.getNoMoreDataView(getActivity());
	}

	@Override
	public void onAfterActivityCheckListener(int id) {
		// Receives the id back from the permission check and opens its detail screen.
		ActivityUtil.startHuodongDetail(getContext(), id);
	}
}
