/*
 * Gives an adapter typed access to one download row with an image: a choose icon, an image shown
 * by a NetworkImageView, a name and a size.
 */
package open.school.app.holder.mine.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class HuodongDownloadViewHolder extends RecyclerViewHolderEx {
    public HuodongDownloadViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getIvChoose() {
        return getView(R.id.item_download_iv_choose);
    }

    /**
     * Unlike AnnouncementDownloadViewHolder, this row has an image and no name label. Its choose,
     * name and size ids are shared with that holder.
     */
    public NetworkImageView getIvImage() {
        return getView(R.id.item_download_iv_image);
    }

    public TextView getTvName() {
        return getView(R.id.item_download_tv_name);
    }

    public TextView getTvSize() {
        return getView(R.id.item_download_tv_size);
    }
}
