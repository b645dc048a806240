package lib.self.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Storage statistics of the external storage, as display text.
 */
public class SDUtil {

    /**
     * For example "已用12.50GB".
     */
    public static String getSDUsedSize(Context context) {
        StatFs stat = getStatFs();
        return "已用" + FileUtil.formatFileSize(stat.getTotalBytes() - stat.getAvailableBytes());
    }

    /**
     * For example "可用20.00GB".
     */
    public static String getSDAvailableSize(Context context) {
        return "可用" + FileUtil.formatFileSize(getStatFs().getAvailableBytes());
    }

    private static StatFs getStatFs() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }
}
