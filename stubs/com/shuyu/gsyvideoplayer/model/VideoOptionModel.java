// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer.model.VideoOptionModel), which no
// registry serves: one option for the player engine (category, name, value), e.g. an ijkplayer
// option. The stand-in player (android.media.MediaPlayer) has no such options; they are kept only.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    final int category;
    final String name;
    final int value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
