/*
 * Exposes the three views of a homework attachment row: a network image, a name label and a delete
 * icon. Each is fetched by resource id through the base holder.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

/**
 * 作业里的照片列表
 */

public class HomeworkAttachmentViewHolder extends RecyclerViewHolderEx {
    public HomeworkAttachmentViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvImage() {
        return getView(R.id.choose_photo_item_iv_img);
    }

    public TextView getTvName() {
        return getView(R.id.item_list_attachment_tv_name);
    }

    /**
     * The delete icon is a plain ImageView, and the caller attaches any click handling for
     * removal.
     */
    public ImageView getIvDel() {
        return getView(R.id.item_list_attachment_iv_del);
    }
}
