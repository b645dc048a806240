/*
 * Exposes the image and check marker of one picture cell, each found by id through the base
 * holder's getView and cast to its type.
 */
package open.school.app.image.holder;

import android.view.View;
import android.widget.ImageView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class PictureViewHolder extends RecyclerViewHolderEx {
    public PictureViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvPic() {
        return (NetworkImageView) getView(R.id.item_image_picture_iv);
    }

    public ImageView getIvCheck() {
        return (ImageView) getView(R.id.item_image_picture_ck);
    }
}
