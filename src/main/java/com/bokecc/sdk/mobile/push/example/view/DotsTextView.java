/*
 * Animates a trailing run of dots. start shows none and posts a step every STEP_MS; each step
 * advances the dot count and rewrites the text. stop, or detaching from the window, ends the
 * cycle.
 */
package com.bokecc.sdk.mobile.push.example.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows "", ".", "..", "..." in turn while started, one step every half second.
 */
public class DotsTextView extends AppCompatTextView {

    private static final long STEP_MS = 500;
    private static final int MAX_DOTS = 3;

    private int dots;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Once stop has cleared running, a step that still runs ends here without posting
            // itself again.
            if (!running) {
                return;
            }
            // Cycles 0, 1, 2, 3, 0: with MAX_DOTS at 3, (3 + 1) % 4 gives 0.
            dots = (dots + 1) % (MAX_DOTS + 1);
            showDots();
            postDelayed(this, STEP_MS);
        }
    };

    public DotsTextView(Context context) {
        super(context);
    }

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Returning early keeps a second start from posting a second repeating step.
        if (running) {
            return;
        }
        running = true;
        dots = 0;
        showDots();
        postDelayed(step, STEP_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void showDots() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < dots; i++) {
            text.append('.');
        }
        setText(text);
    }
}
