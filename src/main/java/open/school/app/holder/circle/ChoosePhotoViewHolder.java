/*
 * Gives typed access to the two child views of a chosen-photo grid item, a network image and a
 * delete icon, each looked up by its resource id in the item view passed to the constructor.
 */
package open.school.app.holder.circle;

import android.view.View;
import android.widget.ImageView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class ChoosePhotoViewHolder extends RecyclerViewHolderEx {

    public ChoosePhotoViewHolder (View view) {
        super(view);
    }


    public NetworkImageView getIvImage() {
        return getView(R.id.choose_photo_item_iv_img);
    }

    public ImageView getIvDel() {
        return getView(R.id.choose_photo_item_iv_del);
    }
}
