/*
 * File-size formatting and recursive walks over the file system: getFileSize sums file lengths and
 * delFolder deletes children before their parent, both recursing through listFiles.
 */
package lib.self.utils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * Bytes below 1 KB as "512B"; larger sizes with two decimals: "1.50KB", "2.00MB", "1.25GB".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < KB) {
            // Negative input is shown as "0B".
            return Math.max(bytes, 0) + "B";
        }
        // DecimalFormat uses the default locale, so the decimal separator may be a comma; e.g.
        // 1536 bytes is 1536 / 1024 = 1.5, shown as "1.50KB".
        DecimalFormat df = new DecimalFormat("0.00");
        if (bytes < MB) {
            return df.format((double) bytes / KB) + "KB";
        }
        if (bytes < GB) {
            return df.format((double) bytes / MB) + "MB";
        }
        return df.format((double) bytes / GB) + "GB";
    }

    /**
     * Length of a file, or the total of the files below a directory; 0 when the path is absent.
     */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        return getSize(new File(path));
    }

    private static long getSize(File file) {
        // isFile is false for a missing path and listFiles returns null for it, so an absent path
        // adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes a folder with everything below it (or a single file).
     */
    public static void delFolder(String path) {
        if (path == null) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles is null for a plain file, so a file is deleted directly; a directory is
        // emptied first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * The files (not sub-folders) directly in a directory; empty when it is absent.
     */
    public static List<File> getFileList(String dirPath) {
        List<File> list = new ArrayList<>();
        if (dirPath == null) {
            return list;
        }
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File f : files) {
                // Sub-directories are skipped and not descended into; the order is whatever
                // listFiles returns.
                if (f.isFile()) {
                    list.add(f);
                }
            }
        }
        return list;
    }
}
