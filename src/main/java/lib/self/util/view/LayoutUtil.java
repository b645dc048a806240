/*
 * Builds layout params of the type a LinearLayout, RelativeLayout or plain ViewGroup parent
 * expects; width and height are pixels or MATCH_PARENT / WRAP_CONTENT, passed through unchanged.
 */
package lib.self.util.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LayoutUtil {

    public static LinearLayout.LayoutParams getLinearParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams getRelativeParams(int width, int height) {
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static ViewGroup.LayoutParams getViewGroupParams(int width, int height) {
        return new ViewGroup.LayoutParams(width, height);
    }
}
