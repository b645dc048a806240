/*
 * Returns the network photo view of one item, found by id through the base holder's findViewById
 * and cast.
 */
package open.school.app.image.holder;

import android.view.View;

import lib.self.adapter.ViewHolderEx;
import lib.self.fresco.NetworkPhotoView;

import open.school.app.R;

public class PreviewImageViewHolder extends ViewHolderEx {
    public PreviewImageViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkPhotoView getImage() {
        return (NetworkPhotoView) findViewById(R.id.item_preview_image);
    }
}
