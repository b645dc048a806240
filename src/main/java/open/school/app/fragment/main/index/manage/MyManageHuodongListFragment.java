/*
 * Shows a paged, lazily loaded list of Huodong items fetched with
 * NetworkRequestFactory.getManagedActivityList and parsed by JsonParser.parseGlobalHuodongList.
 * Each page request carries limit, offset and mTimeStamp; the timestamp begins at 0 and is
 * replaced by the one each successful response returns. A tapped row passes the view and a fixed
 * label to Utils.sensorsData, then opens the detail screen for its activity id without a
 * permission check.
 */
package open.school.app.fragment.main.index.manage;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.index.manage.MyManageHuodongListAdapter;
import open.school.app.bean.index.area.Huodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class MyManageHuodongListFragment extends BaseSRRecyclerFragment<Huodong> {

	/**
	 * 0 until the first successful response arrives, then the latest timestamp it returned.
	 */
	private long mTimeStamp;

	@Override
	public void getDataFromNet() {
		// Only the paging values and the timestamp change between calls; 0 and the empty string
		// are fixed.
		exeNetworkRequest(0, NetworkRequestFactory.getManagedActivityList(getLimit(), getOffset(), mTimeStamp, 0, ""));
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
			// When the response is not successful the old timestamp is kept for the next request.
			mTimeStamp = response.getInstance().getTimeStamp();
		}
	}

	@Override
	public void onItemClick(View v, int position) {
		Huodong item = getItem(position);
		Utils.sensorsData(v, "我管理的活动");
		int activityId  = item.getActivityID();
		// Opens the detail screen directly from the row's activity id.
		ActivityUtil.startHuodongDetail(getContext(), activityId);
	}

	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		return new MyManageHuodongListAdapter();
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
}
