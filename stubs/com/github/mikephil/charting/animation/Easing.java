// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.animation.Easing), which no
// registry serves: the easing curves that Chart.animateXY applies to its animation phases.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /** Accelerates through the first half and decelerates through the second. */
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input
            : 1f - (-2f * input + 2f) * (-2f * input + 2f) / 2f;
}
