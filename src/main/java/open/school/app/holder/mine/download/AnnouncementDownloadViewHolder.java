/*
 * Gives an adapter typed access to one announcement download row: a choose icon, a name, a size
 * and a name label.
 */
package open.school.app.holder.mine.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AnnouncementDownloadViewHolder extends RecyclerViewHolderEx {
    public AnnouncementDownloadViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The choose, name and size ids are the same ones HuodongDownloadViewHolder uses, so renaming
     * any of them affects both holders.
     */
    public ImageView getIvChoose() {
        return getView(R.id.item_download_iv_choose);
    }

    public TextView getTvName() {
        return getView(R.id.item_download_tv_name);
    }

    public TextView getTvSize() {
        return getView(R.id.item_download_tv_size);
    }

    public TextView getTvLabel() {
        return getView(R.id.item_download_tv_name_label);
    }
}
