/*
 * Feeds LocalMedia items to a ViewPager, with one full-size image page per item loaded from its
 * local path.
 */
package open.school.app.image.adapter;

import android.view.View;

import lib.self.adapter.PagerAdapterEx;

import open.school.app.R;
import open.school.app.image.bean.LocalMedia;
import open.school.app.image.holder.PreviewImageViewHolder;

public class ImagePreviewAdapter extends PagerAdapterEx<LocalMedia, PreviewImageViewHolder> {
    private final String KFile = "file://";

    @Override
    public int getConvertViewResId() {
        return R.layout.item_pager_preview_image;
    }

    @Override
    protected void refreshView(int position, PreviewImageViewHolder holder) {
        LocalMedia lm = getItem(position);
        holder.getImage().load(KFile + lm.getPath());
    }

    @Override
    protected PreviewImageViewHolder initViewHolder(View v) {
        return new PreviewImageViewHolder(v);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
