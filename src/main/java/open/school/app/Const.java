package open.school.app;

import android.content.Context;

/**
 * 常量
 */
public class Const {

    private Const() {
    }

    /**
     * Prefix of a resource URI for the image views: the prefix followed by a drawable/mipmap id
     * loads that resource.
     */
    public static String getResPrefix(Context context) {
        return "res://" + context.getPackageName() + "/";
    }
}
