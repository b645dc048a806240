/*
 * Exposes the views of a live replay row: image, live name, speaker and time. Each is looked up by
 * resource id through the base holder and typed by the getter's return.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

/**
 * 直播教室直播回放
 */

public class LiveRecordViewHolder extends RecyclerViewHolderEx {
    public LiveRecordViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The image is a plain ImageView rather than the library's NetworkImageView.
     */
    public ImageView getIvImage() {
        return getView(R.id.item_live_record_iv_image);
    }

    public TextView getTvLiveName() {
        return getView(R.id.item_live_record_tv_live_name);
    }

    public TextView getTvSpeaker() {
        return getView(R.id.item_live_record_tv_speaker);
    }

    public TextView getTvTime() {
        return getView(R.id.item_live_record_tv_time);
    }

}
