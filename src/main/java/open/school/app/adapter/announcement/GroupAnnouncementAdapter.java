/*
 * Binds announcements shown inside a teacher group to the same row layout as the general
 * announcement list. Here the level text is always the group name with the '来自 ' prefix, with no
 * level fallback. The unread marker and the delete button are set to shown or gone in both
 * directions, so recycled rows stay correct.
 */
package open.school.app.adapter.announcement;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.announcement.Announcement;
import open.school.app.holder.announcement.AnnouncementViewHolder;

/**
 * 通知公告
 *
 */
public class GroupAnnouncementAdapter extends RecyclerAdapterEx<Announcement, AnnouncementViewHolder> {

    @Override
    protected void refreshView(int position, AnnouncementViewHolder holder) {
        Announcement announcement = getItem(position);

        holder.getTvTitle().setText(announcement.getTitle());
        holder.getTvTime().setText(TimeUtil.dateToYMDDigital(announcement.getCreateTime()));
        holder.getTvLevel().setText("来自 " + announcement.getTeacherGroupName());

        if (announcement.isRead()) {
            goneView(holder.getViewRead());
        } else {
            showView(holder.getViewRead());
        }

        if (announcement.isMyAnnouncement()) {
            showView(holder.getTvDel());
        } else {
            goneView(holder.getTvDel());
        }

        // The delete view is registered with this row's position so the handler knows which
        // announcement was tapped. This happens even when the view is hidden.
        setOnViewClickListener(position, holder.getTvDel());
    }

    @Override
    protected AnnouncementViewHolder initViewHolder(View view) {
        return new AnnouncementViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_announcement;
    }

}
