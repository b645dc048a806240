/*
 * Lists the replays of one live step, paged with a server timestamp, and plays a replay in the CC
 * live SDK player when it is tapped. A tap stores the item in mItem and requests an SSO token. The
 * token callbacks read mItem and call ccReplayLogin, which gives login parameters to the
 * DWLiveReplay singleton and starts login. On login, the room description is set from the content
 * extra and ReplayPlayActivity is started with the record ID; on an SDK exception a toast is shown
 * instead. The list request uses code 0 and the token request uses code 101.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.view.View;

import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

import java.util.Date;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.huodong.LiveRecordAdapter;
import open.school.app.bean.huodong.GetSsoToken;
import open.school.app.bean.huodong.LiveRecord;
import open.school.app.bean.huodong.SsoTokenResponse;
import open.school.app.bean.mine.LoginUserInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.LiveRecordListResponse;
import open.school.app.utils.Md5Util;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

// 直播回放列表页（CC直播回放列表）
public class LiveRecordListActivity extends BaseSRRecyclerActivity<LiveRecord> {

    private int mStepID;
    private boolean mIsFinishStep;
    /**
     * The tapped replay; it is set in onItemClick before the token request, so both token
     * callbacks can read it.
     */
    private LiveRecord mItem;

    /**
     * 0 for the first page, then the timestamp from the latest list response.
     */
    private long mTimeStamp;
    private final int KGetList = 0;
    private String mBeginTime;
    private String mStepName;
    private String mContent;

    // CC相关
    private static final int KGetSsoToken = 101;
    /**
     * Viewer token from the last successful SSO request. It is kept across taps, so a later failed
     * request logs in with that earlier token, or with null if no request has succeeded.
     */
    private String mPassword;

    @Override
    public void initData() {
        mStepID = getIntent().getIntExtra("step_id", 0);
        mContent = getIntent().getStringExtra("content");
        mStepName = getIntent().getStringExtra("step_name");
        mBeginTime = getIntent().getStringExtra("begin_time");
        mIsFinishStep = getIntent().getBooleanExtra("can_finish_step",false);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("回放列表");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KGetList, NetworkRequestFactory.getLiveRecordList(mStepID, getLimit(), getOffset(),mTimeStamp));
    }

    @Override
    public IListResponse<LiveRecord> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseLiveRecordList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object tag) {
        // Only list responses reach the base class here; the SSO response goes to its own listener
        // in getSsoToken.
        switch (requestCode) {
            case KGetList:
                super.onNetworkSuccess(requestCode,tag);
                LiveRecordListResponse liveClassroomResponse = (LiveRecordListResponse) tag;
                mTimeStamp = liveClassroomResponse.getInstance().getTimeStamp();
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        mItem = getItem(position);
        getSsoToken(mItem.getRoomID());
    }

    private void getSsoToken(String orgRoomId) {
        LoginUserInfo userInfo = UserInfoUtil.getUserInfo();
        // Milliseconds since the epoch; the same value is used in the sign and in the timestamp
        // field, so both describe the same moment.
        long time = new Date().getTime();
        // The sign is the MD5 hex of the salt, an ampersand and that timestamp.
        String sign = Md5Util.MD5("YOUR_SIGN_SALT&" + time);

        GetSsoToken ssoToken = new GetSsoToken();
        ssoToken.setAppID("YOUR_APP_ID");
        ssoToken.setAvatar(userInfo.userLogo);
        ssoToken.setLoginName(userInfo.loginName);
        ssoToken.setOrgRoomId(orgRoomId);
        ssoToken.setSchoolName(userInfo.schoolName);
        ssoToken.setSign(sign);
        ssoToken.setTimestamp(time);
        ssoToken.setUserId(userInfo.userID);
        ssoToken.setNickname(userInfo.realName);

        // Uses its own listener, so parsing and results for this request bypass
        // parseNetworkResponse and onNetworkSuccess of the activity.
        exeNetworkRequest(KGetSsoToken, NetworkRequestFactory.getSsoToken(ssoToken), new NetworkListener() {
            @Override
            public Object onNetworkResponse(int requestCode, NetworkResponse response) {
                return JsonParser.parseSsoToken(response.getText());
            }

            @Override
            public void onNetworkSuccess(int requestCode, Object result) {
                if (requestCode == KGetSsoToken) {
                    SsoTokenResponse ssoTokenResponse = (SsoTokenResponse) result;
                    // Only a successful response replaces mPassword; login is attempted either
                    // way.
                    if (ssoTokenResponse.success) mPassword = ssoTokenResponse.getInstance().getToken();
                    ccReplayLogin(mItem.getRoomID(),mPassword,mItem.getLiveID(),mItem.getRecordID());
                }
            }

            @Override
            public void onNetworkError(int requestCode, NetError error) {
                // A network error still goes on to login, using whatever token mPassword holds.
                if (requestCode == KGetSsoToken) ccReplayLogin(mItem.getRoomID(),mPassword,mItem.getLiveID(),mItem.getRecordID());
            }

            @Override
            public void onNetworkProgress(int requestCode, float progress, long totalSize) {

            }
        });
    }

    // 登录并进入
    private void ccReplayLogin(String orgRoomId,String password,String orgLiveId,String orgRecordId) {
        // The dialog is dismissed in both login callbacks, each posted to the UI thread with
        // runOnUiThread.
        showLoadingDialog();
        ReplayLoginInfo loginInfo = new ReplayLoginInfo();
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setRoomId(orgRoomId);
        loginInfo.setLiveId(orgLiveId);
        loginInfo.setRecordId(orgRecordId);
        loginInfo.setViewerName(UserInfoUtil.getUserInfo().getLoginName());
        loginInfo.setViewerToken(password);

        // The listener and login info are set here, before startLogin is called below.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    showToast("观看直播回放失败，请稍后再试");
                });
            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    // 本次回放的简单介绍
                    DWLiveReplay.getInstance().getRoomInfo().setDesc(mContent);
                    Intent intent = new Intent(LiveRecordListActivity.this, ReplayPlayActivity.class);
                    intent.putExtra("recordId",orgRecordId);
                    startActivity(intent);
                });
            }
        },loginInfo);

        DWLiveReplay.getInstance().startLogin();
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new LiveRecordAdapter();
    }
}
