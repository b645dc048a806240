// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live.replay.DWLiveReplay), which no registry
// serves. CC's cloud is not reachable: a login succeeds when the user, room, live and record ids are
// all given (the viewer token is the room password, which only CC could check), and fails with a
// DWLiveException naming what is missing. The listener is called later on the main thread, as after
// a network round trip; a successful login opens a new RoomInfo.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class DWLiveReplay {
    private static DWLiveReplay sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener mListener;
    private ReplayLoginInfo mLoginInfo;
    private RoomInfo mRoomInfo;

    public static synchronized DWLiveReplay getInstance() {
        if (sInstance == null) {
            sInstance = new DWLiveReplay();
        }
        return sInstance;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        mListener = listener;
        mLoginInfo = loginInfo;
    }

    public void startLogin() {
        DWLiveReplayLoginListener listener = mListener;
        ReplayLoginInfo info = mLoginInfo;
        if (listener == null) {
            return;
        }
        String missing = info == null ? "loginInfo" : TextUtils.isEmpty(info.getUserId()) ? "userId"
                : TextUtils.isEmpty(info.getRoomId()) ? "roomId" : TextUtils.isEmpty(info.getLiveId()) ? "liveId"
                : TextUtils.isEmpty(info.getRecordId()) ? "recordId" : null;
        mHandler.post(() -> {
            if (missing != null) {
                listener.onException(new DWLiveException(missing + " is empty"));
            } else {
                mRoomInfo = new RoomInfo();
                listener.onLogin(new TemplateInfo());
            }
        });
    }

    /** The room of the last successful login, null before one. */
    public RoomInfo getRoomInfo() {
        return mRoomInfo;
    }
}
