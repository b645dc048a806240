/*
 * Binds LocalMedia items to grid cells. Each cell shows a 100×100 thumbnail, a tint that differs
 * between checked and unchecked items, and an optional check box. The checked state lives on each
 * LocalMedia, so rebinding reflects changes made elsewhere. When mHideCheck is set, the check box
 * is hidden and never gets a click listener.
 */
package open.school.app.image.adapter;

import android.graphics.PorterDuff;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.FrescoUtil;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.image.bean.LocalMedia;
import open.school.app.image.holder.PictureViewHolder;

public class ImageListAdapter extends RecyclerAdapterEx<LocalMedia, PictureViewHolder> {
    /**
     * Decode size requested for thumbnails, which keeps grid memory small.
     */
    private final int KThumbWidth = 100;
    private final int KThumbHeight = 100;

    private boolean mHideCheck;

    @Override
    protected int getConvertViewResId() {
        return R.layout.image_item_picture;
    }

    @Override
    protected void refreshView(int position, PictureViewHolder holder) {
        LocalMedia lm = getItem(position);
        FrescoUtil.showThumb(
                holder.getIvPic(), lm.getPath(),
                R.mipmap.image_loading, KThumbWidth, KThumbHeight);
        if(lm.isChecked()){
            // Each cell always gets a tint, either overlay2 for checked or overlay for unchecked,
            // so recycled views never keep the previous item's tint.
            holder.getIvPic().setColorFilter(ResLoader.getColor(R.color.image_overlay2),
                    PorterDuff.Mode.SRC_ATOP);
        }else{
            holder.getIvPic().setColorFilter(ResLoader.getColor(R.color.image_overlay),
                    PorterDuff.Mode.SRC_ATOP);
        }
        if(mHideCheck){
            goneView(holder.getIvCheck());
        }else {
            showView(holder.getIvCheck());
            holder.getIvCheck().setSelected(lm.isChecked());
            // The check view is registered per position so that its taps reach the activity's
            // click callback with this index.
            setOnViewClickListener(position, holder.getIvCheck());
        }
    }

    @Override
    protected PictureViewHolder initViewHolder(View v) {
        return new PictureViewHolder(v);
    }

    /**
     * This does not notify the adapter, so it must be set before data is bound.
     */
    public void setHideCheck(boolean hideCheck) {
        this.mHideCheck = hideCheck;
    }
}
