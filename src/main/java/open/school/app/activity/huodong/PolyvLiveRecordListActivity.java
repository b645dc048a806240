/*
 * Lists the playback recordings of one live room and starts Polyv playback for the chosen one. At
 * start it reads user profile fields from SpUser, requests the recordings for the room id given in
 * the intent, and fills the recycler with them. Tapping a record saves its video and room ids,
 * shows a loading dialog and requests Polyv login parameters. When they arrive, loginPlayback
 * signs in through the Polyv login manager and, if the channel type fits the cloud-class scene,
 * launches the playback screen. Both requests share the network callbacks and are told apart by
 * request code.
 */
package open.school.app.activity.huodong;

import android.view.View;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.PolyvTool;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.huodong.PolyvLiveRecordAdapter;
import open.school.app.bean.huodong.GetPloyvLiveRecord;
import open.school.app.bean.huodong.GetPloyvParameter;
import open.school.app.bean.huodong.PloyvParameterResponse;
import open.school.app.bean.huodong.PolyvLiveRecord;
import open.school.app.bean.huodong.PolyvLiveRecordResponse;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.Md5Util;
import open.school.app.utils.Utils;

/**
 * 保利威回放列表
 */
public class PolyvLiveRecordListActivity extends BaseRecyclerActivity<PolyvLiveRecord> {
    /**
     * Taken from the "polyv_channel_id" intent extra, 0 if absent; sent as orgRoomID in the list
     * request.
     */
    private int mLiveRoomID; // 房间号
    /**
     * The video and room ids are set in onItemClick, and the app id, secret and user id from the
     * parameter reply; loginPlayback reads all five.
     */
    private String mPloyvVideoId, mPlaybackRoomID,mPloyvAppId,mPloyvAppSecret,mPloyvUserId;
    /**
     * Request codes that route the shared parse and success callbacks.
     */
    private final int KGetList = 101;
    private final int KGetPlovyParemeter = 102;
    /**
     * Created in setViewsValue and released in onDestroy.
     */
    private IPLVSceneLoginManager loginManager;
    /**
     * Profile values read once in initData and handed to the playback screen.
     */
    private String mUserID,mUserLogo,mNickName,mSchoolName,mLoginName;

    @Override
    public void initData() {
        mLiveRoomID = getIntent().getIntExtra("polyv_channel_id", 0);
        mUserID = SpUser.getInstance().getString("user_id");
        mUserLogo = SpUser.getInstance().getString("user_logo");
        mNickName = SpUser.getInstance().getString("real_name");
        mSchoolName = SpUser.getInstance().getString("school_name");
        mLoginName = SpUser.getInstance().getString("login_name");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("回放列表");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        loginManager = new PLVSceneLoginManager();
        // Shows the loading state before the first request; a list reply sets 0 and any network
        // error sets 2.
        setViewState(1);
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("orgRoomID",mLiveRoomID+"");
        // The signature covers only the params map, which holds the single orgRoomID entry.
        String sign = PolyvTool.getSign(params,"YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");

        exeNetworkRequest(KGetList, NetworkRequestFactory.getPolyvLiveRecord( new GetPloyvLiveRecord("YOUR_POLYV_APP_ID",sign,String.valueOf(System.currentTimeMillis()),mLiveRoomID)));

    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
       // Chooses the parser by request code; any other code falls through to the live-tool-step
       // parser.
       if(requestCode == KGetPlovyParemeter)
           return JsonParser.parsePloyvparameter(response.getText());
       if(requestCode == KGetList)
           return JsonParser.parsePolyvLiveRecordList(response.getText());
        return JsonParser.parseLiveToolStep(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if(requestCode == KGetList) {
            // Only the list reply passes through the base class; the parameter reply is handled
            // here alone.
            super.onNetworkSuccess(requestCode, result);
            setViewState(0);
            PolyvLiveRecordResponse liveRecordResponse = (PolyvLiveRecordResponse) result;
            if (liveRecordResponse.success) {
                // When Utils.isEmpty reports no records, the empty view is shown instead of
                // setting data.
                if (Utils.isEmpty(liveRecordResponse.instance))
                    showEmptyView();
                else
                    setData(liveRecordResponse.instance);
                invalidate();
            } else {
                showToast(liveRecordResponse.errorMsg);
            }
        }else if(requestCode == KGetPlovyParemeter){
            // Closes the dialog opened in onItemClick, whether or not the reply succeeded.
            dismissLoadingDialog();
            PloyvParameterResponse ployvParameterResponse = (PloyvParameterResponse)result;
            if(ployvParameterResponse.success) {
                mPloyvAppId = ployvParameterResponse.getInstance().getAppId();
                mPloyvAppSecret = ployvParameterResponse.getInstance().getAppSecret();
                mPloyvUserId = ployvParameterResponse.getInstance().getUserId();
                // Login starts only after all three credentials are stored, because loginPlayback
                // reads them from the fields.
                loginPlayback();
            }else{
                showToast(ployvParameterResponse.errorMsg);
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // Runs for both request codes, so a failed parameter request also switches the screen to
        // the error state.
        setViewState(2);
        dismissLoadingDialog();
    }

    @Override
    public void onItemClick(View view, int position) {
        PolyvLiveRecord playbackList = getItem(position);
        // Kept in fields because they are used later, after the parameter request and the login
        // callback complete.
        mPloyvVideoId = playbackList.getVideoId();
        mPlaybackRoomID = playbackList.getRoomID();
        showLoadingDialog();
        getPolyvLoginParameter();
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(this,"暂无回放");
    }
    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new PolyvLiveRecordAdapter();
    }


    private void  loginPlayback() {
        loginManager.loginPlaybackNew(mPloyvAppId, mPloyvAppSecret,  mPloyvUserId,  mPlaybackRoomID,  mPloyvVideoId,new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
            @Override
            public void onLoginSuccess(PLVPlaybackLoginResult result) {
                // Registers the account with the Polyv config before the playback screen is
                // launched.
                PLVLiveChannelConfigFiller.setupAccount(mPloyvUserId, mPloyvAppId, mPloyvAppSecret);

                // 在登录框架中获取的回放类型，具体请看PLVLiveChannelType的注释描述
                PLVLiveChannelType channelType = result.getChannelTypeNew();

                // Only channel types the cloud-class scene supports are launched; any other type
                // shows a toast instead.
                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(PolyvLiveRecordListActivity.this, mPlaybackRoomID,channelType, mPloyvVideoId,mUserID,mNickName,
                            mUserLogo,0,mSchoolName,mLoginName);
                    // A launch can fail even after a successful login; its error message is shown
                    // as a toast.
                    if(!launchResult.isSuccess()){
                        ToastUtils.showShort(launchResult.getErrorMessage());
                    }
                } else {
                    showToast("不支持类型");
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable throwable) {
                ToastUtils.showShort(errorMessage);

                // Logs the failure under the activity's tag in addition to the toast.
                PLVCommonLog.e(TAG, "loginPlayback onLoginFailed:" + throwable.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // loginManager is assigned in setViewsValue, so it can still be null here if the activity
        // ends before that step.
        if (loginManager != null) {
            loginManager.destroy();
        }
    }

    private void getPolyvLoginParameter(){
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        // Signs an empty params map; the result is hashed again with MD5 before it is sent with
        // the timestamp.
        String sign = PolyvTool.getSign(params,"YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
        exeNetworkRequest(KGetPlovyParemeter, NetworkRequestFactory.getPolyvLoginParameter( new GetPloyvParameter("YOUR_POLYV_APP_ID", Md5Util.MD5(sign),timeStamp)));
    }
}
