/*
 * Shows the contents of one folder as a list. The host builds it with getInstance, passing the
 * folder path, a filter and a click listener. When the view is filled it reads the folder once
 * through FileUtils, then toggles the empty view, and it forwards each tapped row to the listener.
 */
package open.school.app.picker;

import android.view.View;

import java.io.File;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.R;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.picker.filter.CompositeFilter;
import open.school.app.picker.utils.FileUtils;

public class DirectoryFragment extends BaseRecyclerFragment<File> {


    /**
     * Sets the fields straight on a new instance, and setViewsValue and onItemClick rely on them
     * being set this way before the fragment is shown.
     */
    public static DirectoryFragment getInstance(String path, CompositeFilter filter, FileClickListener listener) {
        DirectoryFragment fragment = new DirectoryFragment();
        fragment.mPath = path;
        fragment.mFilter = filter;
        fragment.mFileClickListener = listener;
        return fragment;
    }

    private String mPath;
    private CompositeFilter mFilter;

    private FileClickListener mFileClickListener;


    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The folder is listed on each call, and mFilter, which may be null, is passed through
        // unchanged.
        List<File> files = FileUtils.getFileListByDirPath(mPath, mFilter);
        setData(files);
        invalidate();
        // After the data is set, an empty result shows the empty layout and anything else hides
        // it.
        if (getCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new DirectoryAdapter();
    }

    @Override
    public View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.view_flle_list_empty, null);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Hands the File at the tapped position to the listener given in getInstance, which must
        // not be null.
        mFileClickListener.onFileClicked(getItem(position));
    }
}
