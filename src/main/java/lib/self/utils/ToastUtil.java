package lib.self.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Short toasts. A null context (for example a detached fragment's activity) shows nothing.
 */
public class ToastUtil {

    public static void showToast(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    /**
     * In the middle of the screen.
     */
    public static void showToastCenter(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastCenter(Context context, @StringRes int resId) {
        if (context == null) {
            return;
        }
        showToastCenter(context, context.getString(resId));
    }

    /**
     * A centred toast that shows only an image (for example "signed in").
     */
    @SuppressWarnings("deprecation")
    public static void showImageToast(Context context, @DrawableRes int drawableId) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        ImageView iv = new ImageView(app);
        iv.setImageResource(drawableId);
        Toast toast = new Toast(app);
        toast.setView(iv);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
