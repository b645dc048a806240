package lib.self;

import android.content.Context;

/**
 * 库级常量
 */
public class ConstEx {

    /**
     * Fresco 加载本地资源的前缀, 后面接资源id, 例如 res://open.school.app/2131230720
     */
    public static String getResPrefix(Context context) {
        return "res://" + context.getPackageName() + "/";
    }
}
