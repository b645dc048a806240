/*
 * Shows a paged list of Huodong messages loaded from the network and opens a message screen for
 * the tapped row. Each successful response stores a timestamp that goes out with the next page
 * request along with the base class's limit and offset. A successful response also clears the
 * shared "show_huodong_dot" preference and publishes dismiss_huodong_dot through GlobalNotifier,
 * so other screens can hide their dot. A failed response shows the server's error message as a
 * toast.
 */
package open.school.app.activity.index.message;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.message.HuodongMessageAdapter;
import open.school.app.bean.message.MyMessage;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.mine.MyMessageListResponse;
import open.school.app.sp.SpConfig;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 活动消息列表
 */
public class HuodongMessageListActivity extends BaseSRRecyclerActivity<MyMessage> {

    /**
     * Timestamp from the last successful response; it starts at 0 and is sent with every later
     * page request.
     */
    private long mTimeStamp;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("消息通知");
    }

    @Override
    public void getDataFromNet() {
        // Uses request id 0; paging values come from the base list class, so loading more pages
        // goes through this same call.
        exeNetworkRequest(0, NetworkRequestFactory.getMyMessageList(getLimit(), getOffset(), mTimeStamp));
    }

    @Override
    public IListResponse<MyMessage> parseNetworkResponse(int id, String text) {
        return JsonParser.parseMyMessageList(text);
    }

    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        super.onNetworkSuccess(requestId, result);
        MyMessageListResponse response = (MyMessageListResponse) result;
        if (response.success) {
            // Later pages are requested with the timestamp the server returned here, not with one
            // created on the device.
            mTimeStamp = response.getInstance().getTimeStamp();
            // The flag is checked first so the notification is published only when the dot was
            // actually on.
            if (SpConfig.getInstance().getBoolean("show_huodong_dot")) {
                SpConfig.getInstance().save("show_huodong_dot", false);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.dismiss_huodong_dot);
            }
        } else {
            showToast(response.errorMsg);
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The intent for the tapped item is built by ActivityUtil, which receives the whole
        // message object.
        startActivity(ActivityUtil.getMyMessageIntent(this, getItem(position)));
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new HuodongMessageAdapter();
    }
}
