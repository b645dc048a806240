/*
 * Gives DirectoryAdapter the icon, title and subtitle views of one file row. Each getter looks its
 * view up by id through getView and casts it to the expected widget type.
 */
package open.school.app.picker;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class DirectoryViewHolder extends RecyclerViewHolderEx {

    public DirectoryViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvIcon() {
        return (NetworkImageView) getView(R.id.item_file_image);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.item_file_title);
    }

    public TextView getTvSubtitle() {
        return (TextView) getView(R.id.item_file_subtitle);
    }
}
