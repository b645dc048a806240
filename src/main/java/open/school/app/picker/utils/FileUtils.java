/*
 * Helpers for the file picker. One lists a directory's entries through a filter and sorts them
 * with FileComparator. The other steps a path string up one level for navigating back.
 */
package open.school.app.picker.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 文件工具类
 */

public class FileUtils {
    /**
     * 根据目录路径获取该目录下的文件列表
     *
     * @param dirPath     目录路径
     * @param fileFilter  文件过滤器
     * @return 该目录下的文件列表
     */
    public static List<File> getFileListByDirPath(String dirPath, FileFilter fileFilter){
        if (TextUtils.isEmpty(dirPath)) {
            return new ArrayList<>();
        }
        File[] files = new File(dirPath).listFiles(fileFilter);
        // listFiles gives null when the path is not a directory or cannot be read, so the caller
        // gets an empty list instead.
        if (files == null) {
            return new ArrayList<>();
        }
        // Arrays.asList is fixed-size and backed by the array, so callers can reorder but not add
        // or remove entries.
        List<File> fileList = Arrays.asList(files);
        Collections.sort(fileList, new FileComparator());
        return fileList;
    }

    /**
     * 获取当前目录的上一级目录
     * @param path 当前目录路径
     * @return 当前目录的上一级路径
     */
    public static String cutLastSegmentOfPath(String path) {
        // Counts slashes. With at most one, as in "/sdcard", the parent is the root "/". For
        // example, "/storage/emulated/0" has three slashes, is cut to "/storage/emulated", and is
        // then rewritten below to "/storage".
        if (path.length() - path.replace("/", "").length() <= 1) {
            return "/";
        }
        path = path.substring(0, path.lastIndexOf("/"));
        if (path.equals("/storage/emulated")) { // 跳过 /storage/emulated，直接返回 /storage
            path = "/storage";
        }
        return path;
    }
}
