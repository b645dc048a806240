/*
 * Binds each announcement to a row built from item_list_announcement: title, creation date as
 * digits, a level label, an unread marker and a delete button. Each toggled view is set explicitly
 * to shown or gone in both branches, so a recycled row never keeps state from an earlier item.
 */
package open.school.app.adapter.announcement;

import android.text.TextUtils;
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
public class AnnouncementAdapter extends RecyclerAdapterEx<Announcement, AnnouncementViewHolder> {

    @Override
    protected void refreshView(int position, AnnouncementViewHolder holder) {
        Announcement announcement = getItem(position);

        holder.getTvTitle().setText(announcement.getTitle());
        holder.getTvTime().setText(TimeUtil.dateToYMDDigital(announcement.getCreateTime()));

        // A non-empty teacher group name takes priority and is shown with the '来自 ' prefix. Only
        // announcements without a group show a level, and which level depends on whether the item
        // is research training.
        if (TextUtils.isEmpty(announcement.teacherGroupName)) {
            if (announcement.isResearchTraining()) {
                holder.getTvLevel().setText(announcement.getResearchTrainingLevel());
            } else {
                holder.getTvLevel().setText(announcement.getAnnouncementLevelName());
            }
        } else {
            holder.getTvLevel().setText("来自 " + announcement.teacherGroupName);
        }

        if (announcement.isRead()) {
            goneView(holder.getViewRead());
        } else {
            showView(holder.getViewRead());
        }

        // Delete is offered only on the user's own announcements. The view is still registered
        // below with this row's position, so the click handler can tell which item was tapped.
        if (announcement.isMyAnnouncement()) {
            showView(holder.getTvDel());
        } else {
            goneView(holder.getTvDel());
        }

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
