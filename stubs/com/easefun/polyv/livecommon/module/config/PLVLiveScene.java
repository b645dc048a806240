// Stand-in for Polyv's live demo module (com.easefun.polyv.livecommon.module.config.PLVLiveScene),
// which no registry serves: which channel types each scene can show. The cloud-class scene shows
// plain video and video-with-slides channels, not seminars.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public final class PLVLiveScene {
    private PLVLiveScene() {
    }

    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.ALONE || channelType == PLVLiveChannelType.PPT;
    }
}
