/*
 * Shows a paged, lazily loaded list of Huodong items fetched with
 * NetworkRequestFactory.getCommentActivityList and parsed by JsonParser.parseGlobalHuodongList.
 * Page requests send limit, offset and mTimeStamp, which is 0 at first and follows each successful
 * response. The list has two click paths: a row tap sends the activity id through
 * ActivityUtil.checkActivityPermission, whose listener callback opens the detail screen, while an
 * adapter click passes the whole item to ActivityUtil.startHuodongStep.
 */
package open.school.app.fragment.main.index.manage;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.index.manage.MyReviewHuodongListAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.index.area.Huodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class MyReviewHuodongListFragment extends BaseSRRecyclerFragment<Huodong> implements ActivityCheckListener {

	/**
	 * Latest timestamp from a successful response; 0 before any arrives.
	 */
	private long mTimeStamp;

	@Override
	public void getDataFromNet() {
		// The trailing 0 and empty string are always the same; paging comes from the base
		// fragment.
		exeNetworkRequest(0, NetworkRequestFactory.getCommentActivityList(getLimit(), getOffset(), mTimeStamp, 0, ""));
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
			// Not updated on a response that is not successful.
			mTimeStamp = response.getInstance().getTimeStamp();
		}
	}

	@Override
	public void onItemClick(View v, int position) {
		Huodong item = getItem(position);
		Utils.sensorsData(v, "我点评的活动");
		int activityId  = item.getActivityID();
		// This fragment receives the result as the ActivityCheckListener; see
		// onAfterActivityCheckListener.
		ActivityUtil.checkActivityPermission(getContext(), this, activityId);
	}

	@Override
	public void onAdapterClick(int position,	View view) {
		Huodong item = getItem(position);
		ActivityUtil.startHuodongStep(getContext(), item);
	}

	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		return new MyReviewHuodongListAdapter();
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
		// Reached through the permission check started in onItemClick.
		ActivityUtil.startHuodongDetail(getContext(), id);
	}
}
