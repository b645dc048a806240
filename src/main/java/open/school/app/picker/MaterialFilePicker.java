/*
 * Builder whose with* methods each store one option and return this for chaining. start() checks
 * the two required options and then launches the Intent from getIntent(). Hidden files are
 * filtered out by default because mShowHidden starts false.
 */
package open.school.app.picker;

import android.app.Activity;
import android.content.Intent;

import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import open.school.app.picker.filter.CompositeFilter;
import open.school.app.picker.filter.HiddenFilter;

/**
 * 文件选择器的启动类：设置参数后调用start()打开FilePickerActivity，
 * 选中的文件路径在onActivityResult中以FilePickerActivity.RESULT_FILE_PATH返回
 */
public class MaterialFilePicker {
    private Activity mActivity;
    /**
     * Boxed so that null can mean no request code was given. start() rejects that case, while 0
     * stays a valid code.
     */
    private Integer mRequestCode;
    private boolean mShowHidden = false;
    private String mTitle;

    public MaterialFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /**
     * 是否显示隐藏文件
     */
    public MaterialFilePicker withHiddenFiles(boolean show) {
        mShowHidden = show;
        return this;
    }

    public MaterialFilePicker withTitle(String title) {
        mTitle = title;
        return this;
    }

    public void start() {
        if (mActivity == null) {
            throw new IllegalStateException("You must provide activity by calling withActivity()");
        }
        if (mRequestCode == null) {
            throw new IllegalStateException("You must provide request code by calling withRequestCode()");
        }
        mActivity.startActivityForResult(getIntent(), mRequestCode);
    }

    public Intent getIntent() {
        List<FileFilter> filters = new ArrayList<>();
        // The list is always wrapped in a CompositeFilter, even when empty. With hidden files
        // shown it has no members, so it accepts every file.
        if (!mShowHidden) {
            filters.add(new HiddenFilter());
        }
        Intent intent = new Intent(mActivity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.ARG_FILTER, new CompositeFilter(filters));
        // The extra is added only when a title was set, so otherwise FilePickerActivity gets no
        // ARG_TITLE.
        if (mTitle != null) {
            intent.putExtra(FilePickerActivity.ARG_TITLE, mTitle);
        }
        return intent;
    }
}
