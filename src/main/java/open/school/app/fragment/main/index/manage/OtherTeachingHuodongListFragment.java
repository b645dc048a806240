/*
 * Shows a paged, lazily loaded list of Huodong items fetched with
 * NetworkRequestFactory.getOtherTeachingActivityList and parsed by
 * JsonParser.parseGlobalHuodongList. Each request carries limit, offset and mTimeStamp, which is 0
 * at first and then follows every successful response. Tapping a row passes the view and a fixed
 * label to Utils.sensorsData, then hands the activity id to ActivityUtil.checkActivityPermission
 * with this fragment as listener; onAfterActivityCheckListener opens the detail screen for the id
 * it receives.
 */
package open.school.app.fragment.main.index.manage;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.index.manage.OtherTeachingHuodongListAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.index.area.Huodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class OtherTeachingHuodongListFragment extends BaseSRRecyclerFragment<Huodong> implements ActivityCheckListener {

	/**
	 * Holds the last successful response's timestamp, starting from 0.
	 */
	private long mTimeStamp;

	@Override
	public void getDataFromNet() {
		// Request code 0 is the only one used; 0 and the empty string never change.
		exeNetworkRequest(0, NetworkRequestFactory.getOtherTeachingActivityList(getLimit(), getOffset(), mTimeStamp, 0, ""));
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
			// Left unchanged when the response is not successful.
			mTimeStamp = response.getInstance().getTimeStamp();
		}
	}

	@Override
	public void onItemClick(View v, int position) {
		Huodong item = getItem(position);
		Utils.sensorsData(v, " 其他教研活动");
		int activityId  = item.getActivityID();
		// This fragment is the listener that receives the id once the check is done.
		ActivityUtil.checkActivityPermission(getContext(), this, activityId);
	}

	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		return new OtherTeachingHuodongListAdapter();
	}

	@Override
	protected boolean useLazyLoad() {
		return true;
	}

	@Override
	public View getEmptyView() {
		return Utils.getEmptyView(getActivity(), "空空如也，不如看看其他活动~");
	}

	@Override
	public View getNoMoreDataView() {
		return Utils.getNoMoreDataView(getActivity());
	}

	@Override
	public void onAfterActivityCheckListener(int id) {
		// Callback from the permission check; opens the detail screen for the given id.
		ActivityUtil.startHuodongDetail(getContext(), id);
	}
}
