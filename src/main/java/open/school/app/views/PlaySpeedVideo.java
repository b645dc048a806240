/*
 * A player subclass that adds a speed text button to the base player's bottom bar during
 * construction. Each tap opens a new popup. The popup sends the chosen row back to selectSpeed,
 * which uses that index in two parallel arrays: the rate passed to setSpeed and the label shown on
 * the button.
 */
package open.school.app.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import open.school.app.popup.PlaySpeedListPopup;

/**
 * Course video player with a playback-speed button in the bottom bar. The button opens
 * PlaySpeedListPopup, whose rows 0..4 are 0.75x, normal, 1.25x, 1.5x and 2.0x.
 */
public class PlaySpeedVideo extends StandardGSYVideoPlayer {
    /**
     * Index-aligned with KLabels and with the popup's rows. Index 1 is normal speed and is labeled
     * with the generic speed text instead of a rate.
     */
    private static final float[] KSpeeds = {0.75f, 1f, 1.25f, 1.5f, 2.0f};
    private static final String[] KLabels = {"0.75倍", "倍速", "1.25倍", "1.5倍", "2.0倍"};

    private TextView mTvSpeed;

    public PlaySpeedVideo(Context context) {
        super(context);
        init(context);
    }

    public PlaySpeedVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTvSpeed = new TextView(context);
        mTvSpeed.setTextColor(Color.WHITE);
        mTvSpeed.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mTvSpeed.setPadding(pad, pad, pad, pad);
        // Starts with the normal-speed label; the player's speed is not set here.
        mTvSpeed.setText(KLabels[1]);
        mTvSpeed.setOnClickListener(v -> {
            PlaySpeedListPopup popup = new PlaySpeedListPopup(getContext());
            // The popup reports only a row index; the mapping from index to rate lives in
            // selectSpeed.
            popup.setOnAfterSelectPlaySpeedListener(this::selectSpeed);
            popup.showUp(v);
        });
        // Before the fullscreen button, which is the last one in the bar.
        mBottomContainer.addView(mTvSpeed, mBottomContainer.getChildCount() - 1);
    }

    /**
     * Applies the speed of the popup's row; a position outside 0..4 is ignored.
     */
    private void selectSpeed(int position) {
        // Checks the index against KSpeeds, which has the same length as KLabels, so both lookups
        // below stay in range.
        if (position < 0 || position >= KSpeeds.length) {
            return;
        }
        setSpeed(KSpeeds[position]);
        mTvSpeed.setText(KLabels[position]);
    }
}
