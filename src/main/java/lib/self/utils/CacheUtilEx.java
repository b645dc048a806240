/*
 * Helpers for locating external storage and creating cache directories on demand.
 */
package lib.self.utils;

import android.os.Environment;

import java.io.File;

/**
 * Base of the app's cache-path helper.
 */
public class CacheUtilEx {

    /**
     * Root of the shared external storage, without a trailing "/".
     */
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Creates the directory (and its parents) when it does not exist yet.
     */
    public static void ensureFileExist(String dirPath) {
        // A null path is ignored; an existing path, file or directory, is left as is and nothing
        // is created.
        if (dirPath == null) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
