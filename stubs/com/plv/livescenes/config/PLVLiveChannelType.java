// Stand-in for the Polyv live SDK (com.plv.livescenes.config.PLVLiveChannelType), which no registry
// serves: the kind of a Polyv channel. ALONE is a plain video channel, PPT a video with slides,
// SEMINAR a discussion room.
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    ALONE,
    PPT,
    SEMINAR
}
