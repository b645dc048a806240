/*
 * accept stops at the first member that rejects the file. With no members the loop never runs and
 * every file is accepted.
 */
package open.school.app.picker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 组合过滤器：所有过滤器都接受时才接受该文件
 * <p>
 * 作为Intent参数传递，所以其中的过滤器也必须可序列化
 */
public class CompositeFilter implements FileFilter, Serializable {
    private ArrayList<FileFilter> mFilters;

    public CompositeFilter(List<FileFilter> filters) {
        // Copied into a new ArrayList, so later changes to the caller's list do not affect this
        // filter.
        mFilters = new ArrayList<>(filters);
    }

    @Override
    public boolean accept(File f) {
        for (FileFilter filter : mFilters) {
            if (!filter.accept(f)) {
                return false;
            }
        }
        return true;
    }
}
