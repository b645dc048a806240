/*
 * Feeds picked photos to a pager, one page each, and resolves every photo to a URI the image view
 * can load.
 */
package open.school.app.adapter.circle;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.PagerAdapterEx;

import open.school.app.R;
import open.school.app.bean.circle.ChoosePhoto;
import open.school.app.holder.circle.PreviewChooseImageViewHolder;

/**
 * 图片预览
 *
 */

public class PreviewChooseImageAdapter extends PagerAdapterEx<ChoosePhoto, PreviewChooseImageViewHolder> {

    @Override
    protected void refreshView(int position, PreviewChooseImageViewHolder holder) {
        ChoosePhoto photo = getItem(position);

        String imageUrl = null;
        if (!TextUtils.isEmpty(photo.getLocalPath())) {
            imageUrl = "file://" + photo.getLocalPath();
        } else {
            imageUrl = photo.getRemotePath().startsWith("http") ? photo.getRemotePath() : ("file://" + photo.getRemotePath());
        }

        holder.getImage().load(imageUrl);
    }

    @Override
    protected PreviewChooseImageViewHolder initViewHolder(View view) {
        return new PreviewChooseImageViewHolder(view);
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.item_pager_preview_choose_image;
    }

    /**
     * POSITION_NONE forces the pager to rebuild all pages whenever the photo list changes, for
     * example after a photo is removed.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
