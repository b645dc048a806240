// Stand-in for Polyv's cloud-class demo module (com.easefun.polyv.livecloudclass.scenes.
// PLVLCCloudClassActivity, customised by the app with its 10-argument launchPlayback), which no
// registry serves. Polyv's player needs Polyv's cloud, so this page only shows which playback was
// asked for (channel, video, viewer) and offers nothing to play.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLCCloudClassActivity extends Activity {
    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_VID = "vid";
    private static final String EXTRA_VIEWER_NAME = "viewerName";

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, PLVLiveChannelType channelType,
                                                 String vid, String viewerId, String viewerName, String viewerAvatar,
                                                 int videoListType, String schoolName, String loginName) {
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂回放页失败！");
        }
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(vid)) {
            return PLVLaunchResult.error("channelId 或 vid 为空，启动云课堂回放页失败！");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动云课堂回放页失败！");
        }
        if (!PLVLiveChannelConfigFiller.hasAccount()) {
            return PLVLaunchResult.error("账号未设置（PLVLiveChannelConfigFiller.setupAccount），启动云课堂回放页失败！");
        }
        if (!PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
            return PLVLaunchResult.error("云课堂场景不支持该频道类型");
        }
        // Only channelId, vid and viewerName reach the page in this stub; the other viewer and
        // playback arguments are checked or dropped, unlike Polyv's launchPlayback, which passes
        // the viewer settings on to its player page.
        Intent intent = new Intent(activity, PLVLCCloudClassActivity.class)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_VID, vid)
                .putExtra(EXTRA_VIEWER_NAME, viewerName);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("回放 " + getIntent().getStringExtra(EXTRA_VID) + "（频道 "
                + getIntent().getStringExtra(EXTRA_CHANNEL_ID) + "）\n" + getIntent().getStringExtra(EXTRA_VIEWER_NAME));
        setContentView(tv);
    }
}
