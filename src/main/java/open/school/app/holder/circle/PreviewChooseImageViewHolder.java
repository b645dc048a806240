/*
 * Exposes the single network photo view of a preview page item. Unlike the other holders, it
 * extends ViewHolderEx and looks the view up with findViewById.
 */
package open.school.app.holder.circle;

import android.view.View;

import lib.self.adapter.ViewHolderEx;
import lib.self.fresco.NetworkPhotoView;

import open.school.app.R;

public class PreviewChooseImageViewHolder extends ViewHolderEx {

    public PreviewChooseImageViewHolder (View view) {
        super(view);
    }


    public NetworkPhotoView getImage() {
        return findViewById(R.id.item_preview_choose_image);
    }

}
