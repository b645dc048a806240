/*
 * A thin static wrapper that loads an animation resource by id through Android's AnimationUtils.
 */
package open.school.app.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationUtil {

    public static Animation getAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
