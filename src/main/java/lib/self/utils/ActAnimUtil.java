/*
 * Null-safe wrapper around overridePendingTransition; the two resources animate the incoming
 * screen and the outgoing one.
 */
package lib.self.utils;

import android.app.Activity;
import androidx.annotation.AnimRes;

public class ActAnimUtil {

    /**
     * Sets the transition of the activity switch that was just started or finished.
     */
    public static void startActAnim(Activity activity, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
