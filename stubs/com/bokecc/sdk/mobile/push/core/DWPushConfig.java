// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.core.DWPushConfig (vendor SDK): the push
// settings the user picks, read by PushController.applyConfig.
package com.bokecc.sdk.mobile.push.core;

public class DWPushConfig {
    /** 0 landscape, 1 portrait. */
    public int orientation = 0;
    /** 0: 640x360, 1: 864x480, 2: 1280x720. */
    public int videoResolution = 0;
    public int fps = 20;
    /** kbit/s */
    public int bitrate = 600;
    /** 0 front, any other value back. */
    public int cameraType = 0;
}
