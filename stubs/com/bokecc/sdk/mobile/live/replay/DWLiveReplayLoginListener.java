// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener), which no
// registry serves: the result of DWLiveReplay.startLogin.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

public abstract class DWLiveReplayLoginListener {

    public abstract void onException(DWLiveException e);

    public abstract void onLogin(TemplateInfo templateInfo);
}
