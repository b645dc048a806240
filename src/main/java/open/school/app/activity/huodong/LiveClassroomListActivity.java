/*
 * Lists live classrooms page by page and opens a classroom's live step when it is tapped. The
 * server timestamp from each successful response is carried into the next request.
 */
package open.school.app.activity.huodong;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.BaseNewSRRecyclerActivity;
import open.school.app.adapter.huodong.LiveClassroomListAdapter;
import open.school.app.bean.huodong.LiveClassroom;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.LiveClassroomResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

// 直播课堂列表页面
public class LiveClassroomListActivity extends BaseNewSRRecyclerActivity<LiveClassroom> {

    /**
     * Starts at 0 for the first page; after each successful response it holds the server's
     * timestamp, which is sent with the next page request.
     */
    private long mTimeStamp; // 分页用的时间戳

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("直播课堂");
    }

    @Override
    public void getDataFromNet() {
        // Limit and offset come from the base class paging; the request code is 0 and the last
        // argument is passed as a fixed 0.
        exeNetworkRequest(0, NetworkRequestFactory.getLiveActivityList(getLimit(), getOffset(),mTimeStamp,0));
    }

    @Override
    public IListResponse<LiveClassroom> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseLiveClassroomList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object tag) {
        super.onNetworkSuccess(requestCode, tag);
        LiveClassroomResponse liveClassroomResponse = (LiveClassroomResponse) tag;
        // A failed response leaves the timestamp unchanged, so the next request sends the previous
        // value again.
        if (liveClassroomResponse.isSuccess()) mTimeStamp = liveClassroomResponse.getInstance().getTimeStamp();
    }

    @Override
    public void onItemClick(View v, int position) {
        LiveClassroom item = getItem(position);
        // The tapped item's activity ID, image URL, name and step ID are all passed to the live
        // step screen.
        ActivityUtil.startLiveStep(this,item.getActivityID(),item.getImageUrl(),item.getName(),item.getStepID());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new LiveClassroomListAdapter();
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this,"空空如也，不如返回发个直播活动~");
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }
}
