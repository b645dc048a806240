/*
 * Reads resources without a caller-supplied context by passing the application context from AppEx
 * to ResUtil.
 */
package lib.self.util.res;

import android.content.Context;

import lib.self.AppEx;

public class ResLoader {
    /**
     * Read once when the class loads, so AppEx must already hold its context by then.
     */
    private static Context mContext = AppEx.getCt();

    //	-从api23开始Context.getResources().getColor()方法标注为废弃状态
    //	-ContextCompat.getColor()在幕后代表两个不同的回调，
    //在API>=23时调用Context.getColor()，否则它调用ResourcesCompat.getColor()以获取颜色的传统兼容方式
    public static int getColor(final int resId) {
        return ResUtil.getColor(mContext, resId);
    }

    public static Integer getInteger(final int resId) {
        return ResUtil.getInteger(mContext, resId);
    }
}
