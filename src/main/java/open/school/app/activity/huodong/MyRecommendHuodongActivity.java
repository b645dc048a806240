/*
 * Shows a paged, refreshable list of the activities the user has recommended, using the base
 * class's limit and offset for each request. Tapping a row opens that activity's detail screen.
 * Unlike the commented-activities list, it never assigns mTimeStamp from a reply.
 */
package open.school.app.activity.huodong;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.huodong.ManagerHuoDongAdapter;
import open.school.app.bean.index.area.Huodong;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class MyRecommendHuodongActivity extends BaseSRRecyclerActivity<Huodong> {

    /**
     * Never assigned in this class, so every page request sends its default of 0.
     */
    private long mTimeStamp;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("我推荐的活动");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getRecommendActivityList(getLimit(), getOffset(), mTimeStamp, 0));
    }

    @Override
    public IListResponse<Huodong> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseRecomendHuodongList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        // Only delegates, so the base class alone handles the parsed list and any failure.
        super.onNetworkSuccess(requestCode, response);
    }

    @Override
    public void onItemClick(View view, int position) {
        Huodong huodong = getItem(position);
        // getItem resolves the tapped position against the adapter's current data.
        ActivityUtil.startHuodongDetail(this, huodong.getActivityID());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new ManagerHuoDongAdapter(1);
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this, "空空如也，不如看看其他活动~");
    }


}
