// Stand-in for the Polyv live SDK (com.plv.livescenes.feature.login.PLVPlaybackLoginResult), which no
// registry serves: what a successful playback login tells about the channel.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVPlaybackLoginResult {
    private final PLVLiveChannelType channelType;

    public PLVPlaybackLoginResult(PLVLiveChannelType channelType) {
        this.channelType = channelType;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }
}
