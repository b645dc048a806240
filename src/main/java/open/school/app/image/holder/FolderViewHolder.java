/*
 * Gives typed access to the four views of one folder row (thumbnail, name, count, selected
 * marker), each found by id through the base holder's getView and cast to its widget type.
 */
package open.school.app.image.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class FolderViewHolder extends RecyclerViewHolderEx {
    public FolderViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvThumb() {
        return (NetworkImageView) getView(R.id.item_image_folder_thumb);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.item_image_folder_name);
    }

    public TextView getTvNum() {
        return (TextView) getView(R.id.item_image_folder_num);
    }

    /**
     * The cast throws ClassCastException if the layout's view with this id is not an ImageView.
     */
    public ImageView getIvSelected() {
        return (ImageView) getView(R.id.item_image_folder_selected);
    }
}
