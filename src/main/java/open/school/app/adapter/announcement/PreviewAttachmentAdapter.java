/*
 * Feeds attachment images to a pager, one page per attachment, and builds a loadable URI for each.
 */
package open.school.app.adapter.announcement;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.PagerAdapterEx;

import open.school.app.R;
import open.school.app.bean.huodong.Attachment;
import open.school.app.holder.circle.PreviewChooseImageViewHolder;

/**
 * 附件预览
 *
 */

public class PreviewAttachmentAdapter extends PagerAdapterEx<Attachment, PreviewChooseImageViewHolder> {

    @Override
    protected void refreshView(int position, PreviewChooseImageViewHolder holder) {
        Attachment attachment = getItem(position);

        String imageUrl;
        if (!TextUtils.isEmpty(attachment.getPath())) {
            imageUrl = "file://" + attachment.getPath();
        } else {
            imageUrl = attachment.getUrl().startsWith("http") ? attachment.getUrl() : ("file://" + attachment.getUrl());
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
     * Returning POSITION_NONE makes the pager treat every page as changed on each data change, so
     * all pages are rebuilt rather than kept with stale images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
