/*
 * The name is tested with matches(), so the pattern must cover the whole name. With .*\.pdf, a.pdf
 * passes and a.pdf.bak fails.
 */
package open.school.app.picker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * 文件名正则过滤器
 * <p>
 * directoriesFilter为false时文件夹总是被接受（以便进入查找），为true时文件夹名也要匹配
 */
public class PatternFilter implements FileFilter, Serializable {
    private Pattern mPattern;
    private boolean mDirectoriesFilter;

    public PatternFilter(Pattern pattern, boolean directoriesFilter) {
        mPattern = pattern;
        mDirectoriesFilter = directoriesFilter;
    }

    @Override
    public boolean accept(File f) {
        // && binds tighter than ||, so this reads as (directory and not filtering directories) or
        // (name matches).
        return f.isDirectory() && !mDirectoriesFilter || mPattern.matcher(f.getName()).matches();
    }
}
