/*
 * Sorts files for the picker so that directories come before regular files, then by name without
 * regard to case.
 */
package open.school.app.picker.utils;

import java.io.File;
import java.util.Comparator;

/**
 * 自定义文件比较器
 * <p>
 * 排序顺序：
 * 优先获取目录，其次文件
 * 忽略大小写
 */

public class FileComparator implements Comparator<File> {


    @Override
    public int compare(File file1, File file2) {
        if (file1 == file2) {
            return 0;
        }
        if (file1.isDirectory() && file2.isFile()) {
            return -1;
        }
        if (file1.isFile() && file2.isDirectory()) {
            return 1;
        }
        // Reached when both are directories or both are files, or when either is neither. For
        // example, a path that no longer exists is ordered by name alone.
        return file1.getName().compareToIgnoreCase(file2.getName());
    }
}
