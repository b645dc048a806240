// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer.GSYVideoManager), which no registry
// serves: the player manager. It keeps the engine options (the stand-in player has no use for them)
// and brings a window-fullscreen player back into its page.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;
    private List<VideoOptionModel> mOptionModelList = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList == null ? new ArrayList<>() : optionModelList;
    }

    /** True when a player of this context's page was in window fullscreen and has left it. */
    public static boolean backFromWindowFull(Context context) {
        return StandardGSYVideoPlayer.quitWindowFullscreen(context);
    }
}
