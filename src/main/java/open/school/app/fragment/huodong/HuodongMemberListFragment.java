/*
 * Shows the members of one activity, filtered by a completion type and loaded page by page through
 * the limit and offset that the base class supplies. The completion type is put both in a field
 * and in the fragment arguments. initData restores it from the arguments and reads the activity id
 * from the host screen's intent, and getDataFromNet combines both into the request. The list
 * reloads whenever an update_huodong_detail notification arrives.
 */
package open.school.app.fragment.huodong;

import android.os.Bundle;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.adapter.huodong.HuodongMemberAdapter;
import open.school.app.bean.huodong.HuodongMember;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

public class HuodongMemberListFragment extends BaseSRRecyclerFragment<HuodongMember> {

    private int mActivityId;
    private int mCompleteType;

    public void setmCompleteType(int completeType) {
        mCompleteType = completeType;
    }

    /**
     * Writes the type to the arguments as well as the field, because Android rebuilds a recreated
     * fragment without this factory and only the arguments come back.
     */
    public static HuodongMemberListFragment getInstance(int completeType) {
        HuodongMemberListFragment fragment = new HuodongMemberListFragment();
        fragment.setmCompleteType(completeType);
        Bundle args = new Bundle();
        args.putInt("complete_type", completeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void initData() {
        // Falls back to 0 when the host intent has no activity_id extra.
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        // Arguments are null when the fragment was built with the plain constructor, so the field
        // value is kept in that case.
        if (getArguments() != null && getArguments().containsKey("complete_type")) {
            mCompleteType = getArguments().getInt("complete_type");
        }
    }

    @Override
    public void getDataFromNet() {
        // Only one request kind exists here, so 0 is used as its code; getLimit and getOffset come
        // from the base class paging.
        exeNetworkRequest(0, NetworkRequestFactory.getActivityMembersByState(mActivityId, mCompleteType, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<HuodongMember> parseNetworkResponse(int requestType, String text) {
        return JsonParser.parseHuodongMemberList(text);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new HuodongMemberAdapter();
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
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        switch (type) {
            // Reloads the list when another screen reports that the activity detail changed, for
            // example after a manager signs in on the unsigned list.
            case update_huodong_detail:
                getDataFromNet();
                break;
        }
    }
}
