// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer), which no
// registry serves (the real one plays through ijkplayer's native engine). A plain player on
// android.media.MediaPlayer with its controls built in code: back button and title on top, a
// play/pause button in the middle, time, seek bar and fullscreen button at the bottom. A horizontal
// swipe seeks, a tap shows or hides the controls. Window fullscreen moves the player into the page's
// content view. Events go to the VideoAllCallBack with (url, title, player).
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout {
    /**
     * No buffering state (3 in GSYVideoPlayer) is declared or entered, so a stalled stream stays
     * in CURRENT_STATE_PLAYING here.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static WeakReference<StandardGSYVideoPlayer> sFullscreenPlayer = new WeakReference<>(null);

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextureView mTextureView;
    private final ImageView mBackButton;
    private final TextView mTitleView;
    private final ImageView mStartButton;
    private final ImageView mFullscreenButton;
    private final TextView mCurrentTimeView;
    private final TextView mTotalTimeView;
    private final SeekBar mSeekBar;
    private final View mTopContainer;
    /** Bottom bar; subclasses may add their own controls to it. */
    protected final LinearLayout mBottomContainer;
    private final int mTouchSlop;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private String mUrl;
    private String mTitle;
    private long mSeekOnStart;
    private float mSeekRatio = 1;
    private float mSpeed = 1;
    private boolean mTouchWiget = true;
    private boolean mTouchWigetFull = true;
    private int mCurrentState = CURRENT_STATE_NORMAL;
    private VideoAllCallBack mVideoAllCallBack;

    private boolean mIfCurrentIsFullscreen;
    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallParams;
    private boolean mAddedFullscreenFlag;

    private float mDownX;
    private boolean mSwiping;
    private int mSwipeTarget;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setPadding(pad, pad, pad, pad);
        top.addView(mBackButton);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        top.addView(mTitleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStart());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setPadding(pad, 0, 0, 0);
        mCurrentTimeView = timeView(context);
        mBottomContainer.addView(mCurrentTimeView);
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mHandler.removeCallbacks(mProgressTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isPrepared()) {
                    mMediaPlayer.seekTo((int) ((long) getDuration() * seekBar.getProgress() / 100));
                    event(mIfCurrentIsFullscreen ? Event.SEEKBAR_FULL : Event.SEEKBAR);
                }
                mHandler.post(mProgressTask);
            }
        });
        mBottomContainer.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeView = timeView(context);
        mBottomContainer.addView(mTotalTimeView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setPadding(pad, pad, pad, pad);
        mBottomContainer.addView(mFullscreenButton);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView timeView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setText(formatTime(0));
        return tv;
    }

    private static String formatTime(int ms) {
        int s = Math.max(0, ms) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    // ---- set-up -----------------------------------------------------------------------------

    /** Sets the source and title; playback starts with startPlayLogic(). */
    public boolean setUp(String url, String title) {
        mUrl = url;
        mTitle = title;
        mTitleView.setText(title);
        return true;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mTouchWigetFull = isTouchWigetFull;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio <= 0 ? 1 : seekRatio;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** The player on screen: this one (fullscreen moves this same view). */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    // ---- playback ---------------------------------------------------------------------------

    public void startPlayLogic() {
        releasePlayer();
        setState(CURRENT_STATE_PREPAREING);
        event(Event.START_PREPARED);
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            applySpeed();
            if (mSeekOnStart > 0) {
                mp.seekTo((int) mSeekOnStart);
                mSeekOnStart = 0;
            }
            mp.start();
            setState(CURRENT_STATE_PLAYING);
            event(Event.PREPARED);
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mMediaPlayer) {
                setState(CURRENT_STATE_AUTO_COMPLETE);
                updateProgress();
                event(Event.AUTO_COMPLETE);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mMediaPlayer) {
                playError();
            }
            return true;
        });
        try {
            player.setDataSource(mUrl);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            playError();
        }
    }

    private void playError() {
        releasePlayer();
        setState(CURRENT_STATE_ERROR);
        event(Event.PLAY_ERROR);
    }

    private boolean isPrepared() {
        return mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_AUTO_COMPLETE);
    }

    private void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                boolean error = mCurrentState == CURRENT_STATE_ERROR;
                event(error ? Event.START_ERROR : Event.START_ICON);
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                mMediaPlayer.pause();
                setState(CURRENT_STATE_PAUSE);
                event(mIfCurrentIsFullscreen ? Event.STOP_FULL : Event.STOP);
                break;
            case CURRENT_STATE_PAUSE:
                mMediaPlayer.start();
                setState(CURRENT_STATE_PLAYING);
                event(mIfCurrentIsFullscreen ? Event.RESUME_FULL : Event.RESUME);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                event(Event.START_ICON);
                mMediaPlayer.seekTo(0);
                mMediaPlayer.start();
                setState(CURRENT_STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused video (from where it was paused). */
    public void onVideoResume(boolean seek) {
        // seek is ignored and playback goes on from the paused position, unlike GSYVideoPlayer,
        // which seeks back to its saved position when seek is true.
        if (mCurrentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
            mMediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback and frees the media player. */
    public void release() {
        releasePlayer();
        setState(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
    }

    /** Playback speed, e.g. 1.5f (Android 6 and later). */
    public void setSpeed(float speed) {
        mSpeed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23 && isPrepared()) {
            try {
                boolean paused = mCurrentState != CURRENT_STATE_PLAYING;
                mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
                if (paused) {
                    mMediaPlayer.pause(); // setPlaybackParams starts a paused player
                }
            } catch (RuntimeException e) {
                // the source does not support this speed: keep playing at the old one
            }
        }
    }

    /** Length in ms, 0 before the video is prepared. */
    public int getDuration() {
        return isPrepared() ? mMediaPlayer.getDuration() : 0;
    }

    /** Position in ms while playing or paused, otherwise 0. */
    public int getCurrentPositionWhenPlaying() {
        if (mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getCurrentVideoHeight() {
        return isPrepared() ? mMediaPlayer.getVideoHeight() : 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    private void setState(int state) {
        mCurrentState = state;
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mHandler.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.post(mProgressTask);
        }
    }

    private void updateProgress() {
        int duration = getDuration();
        int position = mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? duration : getCurrentPositionWhenPlaying();
        mCurrentTimeView.setText(formatTime(position));
        mTotalTimeView.setText(formatTime(duration));
        mSeekBar.setProgress(duration > 0 ? (int) (100L * position / duration) : 0);
    }

    // ---- fullscreen -------------------------------------------------------------------------

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Moves the player over the whole page; statusBar hides the status bar too. Returns the player.
     * The fullscreen player is this same view, so its fullscreen button (which callers wire to this
     * method) brings it back when it is already fullscreen.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar is ignored, so an action bar stays shown, unlike GSYVideoPlayer, which hides
        // it when actionBar is true.
        if (mIfCurrentIsFullscreen) {
            backToSmall();
            return this;
        }
        Activity activity = activityOf(context);
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mSmallParent = (ViewGroup) getParent();
        mSmallIndex = mSmallParent.indexOfChild(this);
        mSmallParams = getLayoutParams();
        mSmallParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAddedFullscreenFlag = statusBar && (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
        if (mAddedFullscreenFlag) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mIfCurrentIsFullscreen = true;
        sFullscreenPlayer = new WeakReference<>(this);
        event(Event.ENTER_FULLSCREEN);
        return this;
    }

    private void backToSmall() {
        Activity activity = activityOf(getContext());
        ((ViewGroup) getParent()).removeView(this);
        mSmallParent.addView(this, mSmallIndex, mSmallParams);
        if (mAddedFullscreenFlag && activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mIfCurrentIsFullscreen = false;
        sFullscreenPlayer = new WeakReference<>(null);
        event(Event.QUIT_FULLSCREEN);
    }

    /** Used by GSYVideoManager.backFromWindowFull. */
    public static boolean quitWindowFullscreen(Context context) {
        StandardGSYVideoPlayer player = sFullscreenPlayer.get();
        if (player == null || !player.mIfCurrentIsFullscreen
                || activityOf(player.getContext()) != activityOf(context)) {
            return false;
        }
        player.backToSmall();
        return true;
    }

    // ---- touch: swipe to seek, tap for the controls ----------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean touchSeek = mIfCurrentIsFullscreen ? mTouchWigetFull : mTouchWiget;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mSwiping = false;
                return true;
            // Only the horizontal distance is used; vertical swipes change neither volume nor
            // brightness, unlike GSYVideoPlayer, where they do.
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (touchSeek && isPrepared() && (mSwiping || Math.abs(dx) > mTouchSlop)) {
                    mSwiping = true;
                    int duration = getDuration();
                    int from = mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? duration : mMediaPlayer.getCurrentPosition();
                    mSwipeTarget = Math.max(0, Math.min(duration,
                            from + (int) (dx / Math.max(1, getWidth()) * duration * mSeekRatio)));
                    mCurrentTimeView.setText(formatTime(mSwipeTarget));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSwiping) {
                    mMediaPlayer.seekTo(mSwipeTarget);
                    event(Event.TOUCH_SEEK_POSITION);
                } else {
                    // The controls stay as set until the next tap, unlike GSYVideoPlayer, which
                    // also hides them again after a timeout.
                    int visibility = mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
                    mTopContainer.setVisibility(visibility);
                    mBottomContainer.setVisibility(visibility);
                    mStartButton.setVisibility(visibility);
                    event(mIfCurrentIsFullscreen ? Event.BLANK_FULL : Event.BLANK);
                }
                mSwiping = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mProgressTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mHandler.post(mProgressTask);
        }
    }

    // ---- events -----------------------------------------------------------------------------

    private enum Event {
        START_PREPARED, PREPARED, START_ICON, START_ERROR, STOP, STOP_FULL, RESUME, RESUME_FULL, SEEKBAR,
        SEEKBAR_FULL, AUTO_COMPLETE, ENTER_FULLSCREEN, QUIT_FULLSCREEN, TOUCH_SEEK_POSITION, PLAY_ERROR,
        BLANK, BLANK_FULL
    }

    private void event(Event event) {
        VideoAllCallBack cb = mVideoAllCallBack;
        if (cb == null) {
            return;
        }
        String url = mUrl;
        Object[] objects = {mTitle, this};
        switch (event) {
            case START_PREPARED: cb.onStartPrepared(url, objects); break;
            case PREPARED: cb.onPrepared(url, objects); break;
            case START_ICON: cb.onClickStartIcon(url, objects); break;
            case START_ERROR: cb.onClickStartError(url, objects); break;
            case STOP: cb.onClickStop(url, objects); break;
            case STOP_FULL: cb.onClickStopFullscreen(url, objects); break;
            case RESUME: cb.onClickResume(url, objects); break;
            case RESUME_FULL: cb.onClickResumeFullscreen(url, objects); break;
            case SEEKBAR: cb.onClickSeekbar(url, objects); break;
            case SEEKBAR_FULL: cb.onClickSeekbarFullscreen(url, objects); break;
            case AUTO_COMPLETE: cb.onAutoComplete(url, objects); break;
            case ENTER_FULLSCREEN: cb.onEnterFullscreen(url, objects); break;
            case QUIT_FULLSCREEN: cb.onQuitFullscreen(url, objects); break;
            case TOUCH_SEEK_POSITION: cb.onTouchScreenSeekPosition(url, objects); break;
            case PLAY_ERROR: cb.onPlayError(url, objects); break;
            case BLANK: cb.onClickBlank(url, objects); break;
            case BLANK_FULL: cb.onClickBlankFullscreen(url, objects); break;
            default: break;
        }
    }
}
