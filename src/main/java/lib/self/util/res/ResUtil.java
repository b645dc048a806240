/*
 * Thin resource readers that take an explicit Context; getColor is protected, so callers outside
 * this package and its subclasses reach it through ResLoader.
 */
package lib.self.util.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResUtil {

    //	-从api23开始Context.getResources().getColor()方法标注为废弃状态
    //	-ContextCompat.getColor()在幕后代表两个不同的回调，
    //在API>=23时调用Context.getColor()，否则它调用ResourcesCompat.getColor()以获取颜色的传统兼容方式
    protected static int getColor(final Context ctx, final int resId) {
        return ContextCompat.getColor(ctx, resId);
    }

    public static Integer getInteger(final Context ctx, final int resId) {
        return ctx.getResources().getInteger(resId);
    }
}
