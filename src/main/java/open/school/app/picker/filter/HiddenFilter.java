/*
 * Lets a directory listing keep only the entries that File.isHidden reports as not hidden.
 */
package open.school.app.picker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;

/**
 * 隐藏文件过滤器
 * <p>
 * 注意：文件或者文件夹是否隐藏是根据是否有“.”标记来的
 */

public class HiddenFilter implements FileFilter, Serializable {
    @Override
    public boolean accept(File file) {
        return !file.isHidden();
    }
}
