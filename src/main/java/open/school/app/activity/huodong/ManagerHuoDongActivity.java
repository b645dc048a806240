/*
 * Lists the activities the current user manages, page by page, and opens an activity's detail
 * screen when it is tapped. The timestamp from each successful response is carried into the next
 * request.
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
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

// 管理活动
public class ManagerHuoDongActivity extends BaseSRRecyclerActivity<Huodong> {

    /**
     * 0 for the first page; it is replaced only by the timestamp of a successful response.
     */
    private long mTimeStamp;// 分页用

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("我管理的活动");
    }

    @Override
    public void getDataFromNet() {
        // Sends limit and offset from the base class paging with mTimeStamp; the fixed 0 and empty
        // string are passed unchanged on every page.
        exeNetworkRequest(0, NetworkRequestFactory.getManagedActivityList(getLimit(), getOffset(),mTimeStamp,0,""));
    }

    @Override
    public IListResponse<Huodong> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseGlobalHuodongList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object tag) {
        super.onNetworkSuccess(requestCode, tag);
        GlobalHuodongListResponse response = (GlobalHuodongListResponse) tag;
        // A failed page leaves mTimeStamp unchanged, so the next request repeats the previous
        // timestamp.
        if (response.isSuccess()) mTimeStamp = response.getInstance().getTimeStamp();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only the activity ID of the tapped item is passed to the detail screen.
        ActivityUtil.startHuodongDetail(this,getItem(position).getActivityID());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new ManagerHuoDongAdapter(0);
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this,"空空如也，不如看看其他活动~");
    }
}
