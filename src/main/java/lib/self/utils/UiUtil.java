package lib.self.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import lib.self.util.autoFit.FitDpUtil;

/**
 * Window and status-bar helpers.
 */
public class UiUtil {

    /**
     * Height of the system status bar in pixels; 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Sizes and places the activity's window (dialog-styled activities).
     */
    public static void setWindowAttr(Activity activity, int width, int height, int gravity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * Makes the placeholder view under a transparent status bar as tall as the status bar and
     * paints it.
     */
    public static void setStatusBar(View statusBarView, @ColorInt int color) {
        if (statusBarView == null) {
            return;
        }
        int height = getStatusBarHeight(statusBarView.getContext());
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(color);
        statusBarView.setVisibility(View.VISIBLE);
    }

    public static int dpToPx(Context context, int dp) {
        return FitDpUtil.dpToPx(dp, context);
    }
}
