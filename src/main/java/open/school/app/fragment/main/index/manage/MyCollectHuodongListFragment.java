/*
 * Shows a paged, lazily loaded list of Huodong items fetched with
 * NetworkRequestFactory.getActivityCollectionList and parsed by JsonParser.parseGlobalHuodongList.
 * Each request carries the base fragment's limit and offset and mTimeStamp, which starts at 0 and
 * is replaced after each successful response. A tapped row's activity id goes through
 * ActivityUtil.checkActivityPermission with this fragment as listener, and
 * onAfterActivityCheckListener opens the detail screen. A refresh_collect_list global notification
 * reloads the whole list.
 */
package open.school.app.fragment.main.index.manage;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.adapter.index.manage.MyCollectHuodongListAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.index.area.Huodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class MyCollectHuodongListFragment extends BaseSRRecyclerFragment<Huodong> implements ActivityCheckListener {

	/**
	 * 0 until the first successful response; afterwards it holds the timestamp that response
	 * returned.
	 */
	private long mTimeStamp;

	@Override
	public void getDataFromNet() {
		// The last two arguments are always 0 and an empty string; only paging and the timestamp
		// vary between calls.
		exeNetworkRequest(0, NetworkRequestFactory.getActivityCollectionList(getLimit(), getOffset(), mTimeStamp, 0, ""));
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
			// Skipped when the response is not successful, so the next request reuses the earlier
			// timestamp.
			mTimeStamp = response.getInstance().getTimeStamp();
		}
	}

	@Override
	public void onItemClick(View v, int position) {
		Huodong item = getItem(position);
		Utils.sensorsData(v, "我关注的活动");
		int activityId  = item.getActivityID();
		// This fragment is passed as the ActivityCheckListener whose callback below receives the
		// id.
		ActivityUtil.checkActivityPermission(getContext(), this, activityId);
	}

	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		return new MyCollectHuodongListAdapter();
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
		// The base implementation is not called here; refresh_collect_list is the only type that
		// causes a reload and all others are ignored.
		switch(type) {
			case refresh_collect_list:
				refresh();
				break;
		}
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
		// Opens the detail screen for the id handed back through the permission check.
		ActivityUtil.startHuodongDetail(getContext(), id);
	}
}
