/*
 * Exposes the views of one announcement row by id: a read marker view plus the title, level, time
 * and delete texts.
 */
package open.school.app.holder.announcement;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AnnouncementViewHolder extends RecyclerViewHolderEx{

    public AnnouncementViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returned uncast as a plain View, so any widget type works for the read marker id.
     */
    public View getViewRead() {
        return getView(R.id.item_announcement_view_read);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.item_announcement_tv_title);
    }

    public TextView getTvLevel() {
        return (TextView) getView(R.id.item_announcement_tv_level);
    }

    public TextView getTvTime() {
        return (TextView) getView(R.id.item_announcement_tv_time);
    }

    public TextView getTvDel() {
        return (TextView) getView(R.id.item_announcement_tv_del);
    }
}
