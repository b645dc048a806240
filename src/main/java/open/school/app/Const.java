/*
 * Holds app-wide constants: the AES key that LoginActivity uses to encrypt a new password, and a
 * helper that builds a resource URI prefix from the package name.
 */
package open.school.app;

import android.content.Context;

/**
 * 常量
 */
public class Const {

    private Const() {
    }

    /**
     * AES key (shared with the server) for the passwords sent and the storage credentials received.
     * The source holds only a placeholder: the deployment sets the key here.
     */
    public static String KAesKey = "AES_KEY_PLACEHOLDER";

    /**
     * Prefix of a resource URI for the image views: the prefix followed by a drawable/mipmap id
     * loads that resource.
     */
    public static String getResPrefix(Context context) {
        return "res://" + context.getPackageName() + "/";
    }
}
