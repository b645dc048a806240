/*
 * Binds folders to rows in the folder picker, showing each folder's name, image count and
 * first-image thumbnail, with a mark on one selected row.
 */
package open.school.app.image.adapter;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.image.bean.LocalMediaFolder;
import open.school.app.image.holder.FolderViewHolder;

public class ImageFolderAdapter extends RecyclerAdapterEx<LocalMediaFolder, FolderViewHolder> {
    private final String KFile = "file://";

    /**
     * Index of the marked row; it starts at the first folder.
     */
    private int mCheckedIndex = 0;

    @Override
    protected int getConvertViewResId() {
        return R.layout.image_item_folder;
    }

    @Override
    protected void refreshView(int position, FolderViewHolder holder) {
        LocalMediaFolder ld = getItem(position);
        holder.getTvName().setText(ld.getName());
        holder.getTvNum().setText(ld.getImageNum()+"张");
        holder.getIvThumb().load(KFile + ld.getFirstImagePath());
        holder.getIvSelected().setVisibility(mCheckedIndex == position ? View.VISIBLE : View.GONE);
    }

    @Override
    protected FolderViewHolder initViewHolder(View v) {
        return new FolderViewHolder(v);
    }

    /**
     * The whole list is redrawn so that the old mark clears and the new one appears.
     */
    public void setCheckedIndex(int mCheckedIndex) {
        this.mCheckedIndex = mCheckedIndex;
        notifyDataSetChanged();
    }
}
