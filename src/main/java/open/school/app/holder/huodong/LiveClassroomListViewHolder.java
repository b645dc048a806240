/*
 * Exposes the views of a live classroom row: picture, activity and step names, lecturer, live
 * time, a state icon and an end tag. Each is fetched by resource id through the base holder.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

/**
 * 直播教室
 */

public class LiveClassroomListViewHolder extends RecyclerViewHolderEx {
    public LiveClassroomListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The picture here is a plain ImageView, not the NetworkImageView used by the activity list
     * holders.
     */
    public ImageView getIvPic() {
        return getView(R.id.item_live_classroom_iv_pic);
    }

    public TextView getTvActivityName() {
        return getView(R.id.item_live_classroom_tv_activity_name);
    }

    public TextView getTvStepName() {
        return getView(R.id.item_live_classroom_tv_step_name);
    }

    public TextView getTvLecturer() {
        return getView(R.id.item_live_classroom_tv_lecturer);
    }

    public TextView getTvLiveTime() {
        return getView(R.id.item_live_classroom_tv_live_time);
    }

    /**
     * The live state is an image, so the caller shows each state by choosing a drawable.
     */
    public ImageView getIvLiveState() {
        return getView(R.id.item_live_classroom_iv_state);
    }

    /**
     * Reads the shared iv_end_tag id, which the headmaster and activity management holders also
     * read.
     */
    public ImageView getEndingTag(){return getView(R.id.iv_end_tag);}
}
