/*
 * Shows a paged, refreshable list of the activities the user has commented on, driven by the base
 * recycler activity's request hooks. getDataFromNet asks for one page using the base class's limit
 * and offset plus the last server timestamp. parseNetworkResponse turns the reply text into a list
 * response, and onNetworkSuccess lets the base class use it before saving the new timestamp for
 * the next request. Tapping a row opens that activity's detail screen.
 */
package open.school.app.activity.huodong;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.huodong.MyCommentHuoDongListAdapter;
import open.school.app.bean.index.area.Huodong;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class MyCommentHuodongActivity extends BaseSRRecyclerActivity<Huodong> {

    /**
     * Server timestamp sent back with each page request; it starts at 0 and changes only after a
     * successful reply.
     */
    private long mTimeStamp;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("我点评的活动");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getCommentActivityList(getLimit(), getOffset(), mTimeStamp, 0, ""));
    }

    @Override
    public IListResponse<Huodong> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseGlobalHuodongList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        // The base class handles the list first; the timestamp is read only when isSuccess holds,
        // so a failed reply keeps the previous one.
        super.onNetworkSuccess(requestCode, response);
        GlobalHuodongListResponse globalHuodongListResponse = (GlobalHuodongListResponse) response;
        if (globalHuodongListResponse.isSuccess()){
            mTimeStamp = globalHuodongListResponse.getInstance().getTimeStamp();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Huodong huodong = getItem(position);
        // The row's activity ID is the only value passed to the detail screen.
        ActivityUtil.startHuodongDetail(this, huodong.getActivityID());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new MyCommentHuoDongListAdapter();
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this, "空空如也，不如看看其他活动~");
    }


}
