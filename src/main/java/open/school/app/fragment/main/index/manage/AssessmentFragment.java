package open.school.app.fragment.main.index.manage;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.adapter.index.manage.AssessmentListAdapter;
import open.school.app.bean.index.Assessment;
import open.school.app.bean.index.AssessmentListResponse;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

public class AssessmentFragment extends BaseSRRecyclerFragment<Assessment> {
	
	/**
	 * Starts at 0 and changes only when a response is successful and has a non-null instance.
	 */
	private Long timeStamp = 0L;
	private String title = "";

	@Override
	public void getDataFromNet() {
		exeNetworkRequest(0, NetworkRequestFactory.getMyAbilityPointToDoList(1));
	}

	@Override
	public IListResponse<Assessment> parseNetworkResponse(int requestCode, String responseString) {
		return JsonParser.parseAssessmentList(responseString);
	}

	@Override
	public void initData() {
		super.initData();
		// Set only after the base class's initData has finished.
		title = Utils.getAbilityString();
	}
	
	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		return new AssessmentListAdapter();
	}

	@Override
	public void onNetworkSuccess(int requestCode, Object result) {
		super.onNetworkSuccess(requestCode, result);
		AssessmentListResponse response = (AssessmentListResponse) result;
		// Both the success flag and a non-null instance are needed; otherwise timeStamp keeps its
		// earlier value.
		if (response.success && response.getInstance() != null) {
			timeStamp = response.getInstance().getTimeStamp();
		}
	}

	@Override
	public void onAdapterClick(int position, View view) {
		super.onAdapterClick(position, view);
		int id = view.getId();
		// Clicks on any view other than R.id.action stop here, after the base class has handled
		// them.
		if (id != R.id.action) return;
		Assessment item = getItem(position);
	}

	@Override
	public View getEmptyView() {
		return Utils.getEmptyView(getActivity(), "暂无待办事项，棒棒哒！\n建议您逛逛校本圈哦~");
	}

	@Override
	public View getNoMoreDataView() {
		return Utils.getNoMoreDataView(getActivity());
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
		super.onGlobalNotify(type, data);
		switch (type) {
			// Only this type reloads the list; every other type gets just the base handling done
			// above.
			case after_evaluation_refresh:
				refresh();
				break;
		}
	}


}
