/*
 * Paged list of rankings whose kind comes from the identity_id extra: 0 is area, 1 is school,
 * anything else is group. Every page request sends limit, offset and the timestamp from the last
 * successful response. A refresh load also publishes refresh_home. Tapping an item opens the area,
 * school or group info screen, keyed by the item's rank code.
 */
package open.school.app.activity.index;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.activity.BaseNewSRRecyclerActivity;
import open.school.app.activity.info.area.AreaInfoActivity;
import open.school.app.activity.info.group.GroupInfoActivity;
import open.school.app.activity.info.school.SchoolInfoActivity;
import open.school.app.adapter.index.area.RankListAdapter;
import open.school.app.bean.index.area.RankList;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.area.RankListResponse;
import open.school.app.utils.Utils;

public class RankListActivity extends BaseNewSRRecyclerActivity<RankList> {

    private int mIdentityId;
    /**
     * 0 for the first request; after that, the timestamp from the latest successful response, sent
     * with the next request.
     */
    private long mTimeStamp;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        String title;
        // Reads mIdentityId, so the title is right only if initData has already run; an unset id
        // shows the area title.
        if (mIdentityId == 0) {
            title = "区域排行";
        } else if (mIdentityId == 1){
            title = "学校排行";
        } else {
            title = "小组排行";
        }
        getTitleBar().addTextViewMid(title);
    }

    @Override
    public void initData() {
        // Does not call super.initData(), unlike the other screens here.
        mIdentityId = getIntent().getIntExtra("identity_id", 0);
    }

    @Override
    public void getDataFromNet() {
        // Request code 0 and the final argument 0 are fixed; the identity kind is not sent with
        // the request.
        exeNetworkRequest(0, NetworkRequestFactory.getRankList(getLimit(), getOffset(), mTimeStamp, 0));
    }

    @Override
    public IListResponse<RankList> parseNetworkResponse(int requestCode, String responseText) {
        return JsonParser.parseRankList(responseText);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        super.onNetworkSuccess(requestCode, data);
        // data is the object built by parseRankList, cast to read its timestamp; an unsuccessful
        // response keeps the previous timestamp.
        RankListResponse rankListResponse = (RankListResponse) data;
        if (rankListResponse.isSuccess()) {
            mTimeStamp = rankListResponse.getInstance().getTimeStamp();
        }
        // Only refresh loads notify the home screen.
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_home);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        RankList item = getItem(position);
        if (mIdentityId == 0) {
            Intent intent = new Intent(this, AreaInfoActivity.class);
            intent.putExtra("area_code", item.getRankCode());
            startActivity(intent);
        } else if (mIdentityId == 1){
            Intent intent = new Intent(this, SchoolInfoActivity.class);
            intent.putExtra("school_code", item.getRankCode());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GroupInfoActivity.class);
            intent.putExtra("manage_teacher_group", true);
            // Group codes are parsed as integers; a non-numeric code throws NumberFormatException.
            intent.putExtra("teacher_group_id", Integer.valueOf(item.getRankCode()));
            startActivity(intent);
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new RankListAdapter();
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this);
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }
}
