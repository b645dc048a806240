/*
 * Binds File items to the file-list rows in the picker. The icon is chosen by the file's type, and
 * each row's title and subtitle come from the file name and that type's description.
 */
package open.school.app.picker;

import android.view.View;

import java.io.File;

import lib.self.ConstEx;
import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.FrescoUtil;

import open.school.app.R;
import open.school.app.picker.utils.FileTypeUtils;

public class DirectoryAdapter extends RecyclerAdapterEx<File, DirectoryViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_file;
    }

    @Override
    protected DirectoryViewHolder initViewHolder(View convertView) {
        return new DirectoryViewHolder(convertView);
    }

    @Override
    protected void refreshView(int position, DirectoryViewHolder viewHolder) {
        File file = getItem(position);
        // The detected type drives both the icon choice and the subtitle text below.
        FileTypeUtils.FileType mFileType = FileTypeUtils.getFileType(file);
        // Images get a 40 by 40 thumbnail loaded from their own path, with a loading placeholder.
        // Every other type gets a fixed icon.
        if (mFileType == FileTypeUtils.FileType.IMAGE) {
            //缩略图
            FrescoUtil.showThumb(viewHolder.getIvIcon(), file.getAbsolutePath(), R.mipmap.image_loading, 40, 40);
        } else {
            // The icon is loaded as a resource by joining the app's resource prefix to the type's
            // icon value.
            viewHolder.getIvIcon().load(ConstEx.getResPrefix(getContext()) + mFileType.getIcon());
        }
        viewHolder.getTvTitle().setText(file.getName());
        viewHolder.getTvSubtitle().setText(mFileType.getDescription());
    }

}
