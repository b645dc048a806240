/*
 * Shows a paged, lazily loaded list of Huodong items fetched with
 * NetworkRequestFactory.getAreaActivityList and parsed by JsonParser.parseGlobalHuodongList. Each
 * page request sends the base fragment's limit and offset plus mTimeStamp, which begins at 0 and
 * takes the timestamp of each successful response. A tapped row is not opened directly: its
 * activity id goes to ActivityUtil.checkActivityPermission with this fragment as the listener, and
 * onAfterActivityCheckListener opens the detail screen for the id it is given.
 */
package open.school.app.fragment.main.index.manage;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.index.manage.AreaHuodongListAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.index.area.Huodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class AreaHuodongListFragment extends BaseSRRecyclerFragment<Huodong> implements ActivityCheckListener {

	/**
	 * Timestamp from the latest successful response; 0 until one arrives, then sent with every
	 * later page request.
	 */
	private long mTimeStamp;

	@Override
	public void getDataFromNet() {
		// Request code 0 is the only code used here; the last two arguments are always 0 and an
		// empty string.
		exeNetworkRequest(0, NetworkRequestFactory.getAreaActivityList(getLimit(), getOffset(), mTimeStamp, 0, ""));
	}

	@Override
	public IListResponse<Huodong> parseNetworkResponse(int requestCode, String responseString) {
		return JsonParser.parseGlobalHuodongList(responseString);
	}

	@Override
	public void onNetworkSuccess(int requestCode, Object result) {
		super.onNetworkSuccess(requestCode, result);
		// The cast expects the object built by parseNetworkResponse; a response that is not
		// successful leaves mTimeStamp at its earlier value.
		GlobalHuodongListResponse response = (GlobalHuodongListResponse) result;
		if (response.isSuccess()) {
			mTimeStamp = response.getInstance().getTimeStamp();
		}
	}

	@Override
	public void onItemClick(View v, int position) {
		Huodong item = getItem(position);
		Utils.sensorsData(v, "区域活动");
		int activityId  = item.getActivityID();
		ActivityUtil.checkActivityPermission(getContext(), this, activityId);
	}

	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		return new AreaHuodongListAdapter();
	}

	@Override
	protected boolean useLazyLoad() {
		return true;
	}

	@Override
	public View getEmptyView() {
		return Utils.getEmptyView(getActivity(), "空空如也");
	}

	@Override
	public View getNoMoreDataView() {
		return Utils.getNoMoreDataView(getActivity());
	}

	@Override
	public void onAfterActivityCheckListener(int id) {
		ActivityUtil.startHuodongDetail(getContext(), id);
	}
}
