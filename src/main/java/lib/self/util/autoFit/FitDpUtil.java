/*
 * Converts dp to pixels with the display density of the context's resources.
 */
package lib.self.util.autoFit;

import android.content.Context;

/**
 * dp / px conversion. dp2px and dpToPx are the same conversion; both names are in use.
 */
public class FitDpUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dpToPx(float dp, Context context) {
        return dp2px(dp, context);
    }
}
