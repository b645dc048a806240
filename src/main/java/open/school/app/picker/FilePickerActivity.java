/*
 * Lets the user browse storage and pick one file. The chosen path comes back under
 * RESULT_FILE_PATH with RESULT_OK, and backing out of the start folder gives RESULT_CANCELED.
 * initData reads the filter and paths from the intent and pushes one DirectoryFragment for each
 * ancestor between the start and current path. setViewsValue then adds the current folder's
 * fragment, so each back press pops one level. mCurrentPath is kept in step with the top fragment:
 * a folder click pushes a fragment and sets the path, and a back press pops one and cuts the
 * path's last segment.
 */
package open.school.app.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.picker.filter.CompositeFilter;
import open.school.app.picker.filter.PatternFilter;
import open.school.app.picker.utils.FileUtils;

public class FilePickerActivity extends BaseActivity implements FileClickListener {
    public static final String ARG_CURRENT_PATH        = "arg_current_path";
    public static final String STATE_START_PATH        = "state_start_path";
    private static final String STATE_CURRENT_PATH    = "state_current_path";
    public static final String ARG_START_PATH          = "arg_start_path";
    public static final String ARG_FILTER              = "arg_filter";
    public static final String RESULT_FILE_PATH        = "result_file_path";
    public static final String ARG_TITLE               = "arg_title";
    //Delay before a clicked file list item is handled
    private static final int HANDLE_CLICK_DELAY = 150;

    private CompositeFilter mFilter;

    //Start root directory
    private String mStartPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    //Current directory on SD card
    private String mCurrentPath = mStartPath;

    private TextView mTvCurrent;

    @Override
    public void initData() {
        // The filter extra may be a Pattern or a CompositeFilter, and any other Serializable
        // throws ClassCastException at the cast. Without the extra, mFilter stays null.
        if (getIntent().hasExtra(ARG_FILTER)) {
            Serializable extra = getIntent().getSerializableExtra(ARG_FILTER);

            //convert regex string to FilenameFilter
            if (extra instanceof Pattern) {
                List<FileFilter> filters = new ArrayList<>();
                // A Pattern is wrapped in a one-element CompositeFilter, so the fragments only
                // ever receive a CompositeFilter or null.
                filters.add(new PatternFilter((Pattern) extra, false));
                mFilter = new CompositeFilter(filters);
            } else {
                mFilter = (CompositeFilter) extra;
            }
        }

        if (getIntent().hasExtra(ARG_START_PATH)) {
            mStartPath = getIntent().getStringExtra(ARG_START_PATH);
            // Overriding the start also resets the current path, so the two start out equal.
            mCurrentPath = mStartPath;
        }

        if (getIntent().hasExtra(ARG_CURRENT_PATH)) {
            String currentPath = getIntent().getStringExtra(ARG_CURRENT_PATH);
            //Start with initial folder if it is child path
            if (currentPath.startsWith(mStartPath)) {
                mCurrentPath = currentPath;
            }
        }
        // Runs after both paths are final, because the back stack is built from them.
        initBackStackState();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("请选择文件");
    }

    @Override
    public void findViews() {
        mTvCurrent = (TextView) findViewById(R.id.picker_tv_current);
    }

    @Override
    public void setViewsValue() {
        updateTitle();
        // This runs after initData, so the current folder's fragment lands on top of the ancestor
        // fragments pushed there.
        initFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_file_picker;
    }


    private void initFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.picker_layout_container, DirectoryFragment.getInstance(mCurrentPath, mFilter, this))
                .addToBackStack(null)
                .commit();
    }

    private void initBackStackState() {
        String currentPath = mCurrentPath;
        List<String> states = new ArrayList<>();
        // Walks up by cutting segments until the start path is reached. This relies on the prefix
        // check above, or the loop would not stop at the start. With start /s and current /s/a/b,
        // states becomes [/s/a, /s], which is reversed to [/s, /s/a] and pushed in that order.
        while (!currentPath.equals(mStartPath)) {
            currentPath = FileUtils.cutLastSegmentOfPath(currentPath);
            states.add(currentPath);
        }
        Collections.reverse(states);
        for (String state : states) {
            addFragmentToBackStack(state);
        }
    }

    private void updateTitle() {
        // An empty path is shown as the root "/".
        String text = mCurrentPath.isEmpty() ? "/" : mCurrentPath;
        mTvCurrent.setText(text);
    }

    private void addFragmentToBackStack(String fragmentTag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.picker_layout_container, DirectoryFragment.getInstance(fragmentTag, mFilter, this))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // Below the start folder, one fragment is popped and one segment is dropped from the path
        // so the two stay in step. At the start folder the picker closes as canceled.
        if (!mCurrentPath.equals(mStartPath)) {
            //Pop older fragment from manager and get current fragment path
            manager.popBackStack();
            mCurrentPath = FileUtils.cutLastSegmentOfPath(mCurrentPath);
            updateTitle();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CURRENT_PATH, mCurrentPath);
        outState.putString(STATE_START_PATH, mStartPath);
    }


    @Override
    public void onFileClicked(final File clickedFile) {
        Handler handler = new Handler();
        // The click is handled 150 ms later on the looper of the calling thread, which here is the
        // UI thread.
        handler.postDelayed(() -> handleFileClicked(clickedFile), HANDLE_CLICK_DELAY);
    }

    private void handleFileClicked(File clickedFile) {
        if (clickedFile.isDirectory()) {
            // Uses getPath as given, so the title and the start-path checks compare against that
            // exact string form.
            mCurrentPath = clickedFile.getPath();

            if (mCurrentPath.equals("/storage/emulated")) {
                // the parent folder of the emulated storage is replaced by the real external storage path
                mCurrentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }

            // The pushed fragment and the title both use the path after the substitution above.
            addFragmentToBackStack(mCurrentPath);
            updateTitle();
        } else {
            setResultAndFinish(clickedFile.getPath());
        }
    }

    private void setResultAndFinish(String resultPath) {
        Intent resultData = new Intent();
        resultData.putExtra(RESULT_FILE_PATH, resultPath);
        // The picked path is returned as a string extra, and the activity then closes.
        setResult(Activity.RESULT_OK, resultData);
        finish();
    }
}
