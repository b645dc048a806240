/*
 * Shows a paged, lazily loaded list of Huodong items fetched with
 * NetworkRequestFactory.getCreatedActivityList, shown through OnCampusHuodongListAdapter. Each
 * page request sends limit, offset and mTimeStamp, which starts at 0 and takes the timestamp of
 * every successful response. Tapping a row passes the view and a fixed label to Utils.sensorsData
 * and then opens the detail screen for the row's activity id straight away, with no permission
 * check first.
 */
package open.school.app.fragment.main.index.manage;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.index.manage.OnCampusHuodongListAdapter;
import open.school.app.bean.index.area.Huodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class MyEstablishHuodongListFragment extends BaseSRRecyclerFragment<Huodong> {

	/**
	 * 0 before any successful response; later it holds the latest returned timestamp.
	 */
	private long mTimeStamp;

	@Override
	public void getDataFromNet() {
		// The trailing 0 and empty string are fixed; limit and offset come from the base fragment.
		exeNetworkRequest(0, NetworkRequestFactory.getCreatedActivityList(getLimit(), getOffset(), mTimeStamp, 0, ""));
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
			// A response that is not successful leaves the stored timestamp unchanged.
			mTimeStamp = response.getInstance().getTimeStamp();
		}
	}

	@Override
	public void onItemClick(View v, int position) {
		Huodong item = getItem(position);
		Utils.sensorsData(v, " 我发布的活动");
		int activityId  = item.getActivityID();
		// Goes straight to the detail screen, unlike the lists that run checkActivityPermission
		// first.
		ActivityUtil.startHuodongDetail(getContext(), activityId);
	}

	@Override
	protected boolean useLazyLoad() {
		return true;
	}

	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		return new OnCampusHuodongListAdapter();
	}

	@Override
	public View getEmptyView() {
		return Utils.getEmptyView(getActivity(), "空空如也，不如去发个活动~");
	}

	@Override
	public View getNoMoreDataView() {
		return Utils.getNoMoreDataView(getActivity());
	}
}
