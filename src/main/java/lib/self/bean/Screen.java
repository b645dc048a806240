/*
 * Reads display width, height, density, status bar height and bottom bar height. An instance takes
 * a snapshot of width, height and density from the context's resource display metrics when it is
 * built. The static helpers share no state and query the window manager or window again on each
 * call. The status bar and virtual bar helpers use reflection and fall back to -1 and 0 when it
 * throws.
 */
package lib.self.bean;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 屏幕数据类
 */

public class Screen {

    /**
     * Pixel values, filled in by the constructor; they change only when getDefaultScreenInfos is
     * called again.
     */
    public int mWidth, mHeight; // 尺寸
    public float mDensity; // 密度

    public Screen(Context context) {
        mWidth = 0;
        mHeight = 0;
        mDensity = 0;

        // The fields are zeroed first and then overwritten here, so a finished instance always
        // holds the context's metrics.
        getDefaultScreenInfos(context);
    }

    /**
     * 获取设备默认的尺寸密度信息
     */
    public void getDefaultScreenInfos(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        mDensity = dm.density;
    }

    /**
     * 获取设备屏幕 宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 获取设备屏幕 高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * 获取设备 状态栏高度
     */
    public static int getStatusHeight(Context mContext) {
        int statusHeight = -1;
        try {
            // Looks up the platform's internal status_bar_height dimen id by reflection, then
            // resolves it to pixels through the app resources; any exception is printed and -1 is
            // returned.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = mContext.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusHeight;
    }

    /**
     * 获取设备 虚拟按键高度
     */
    public static int getVirtualBarHeigh(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // getRealMetrics gives the full physical height, while getHeight gives the height of
            // the app area, so the gap is the bottom bar: 1920 real minus 1794 usable gives 126.
            // If the reflection fails, 0 is returned.
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * 内容区顶部与可见区域顶部的差值
     */
    public static int getVirtualBarHeigh(Activity context) {
        Rect rect = new Rect();
        // The visible frame's top edge lies just below the status bar, and the content view's top
        // is where the layout begins; both are meaningful only after layout, and before it getTop
        // reads 0.
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusHeight = rect.top;
        int contentViewTop = context.getWindow().findViewById(
                android.R.id.content).getTop();
        // With a frame top of 63 and a content top of 200 this returns 137, the space taken by
        // anything between them, such as a title bar.
        return contentViewTop - statusHeight;
    }
}
