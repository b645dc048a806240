/*
 * Lists a user's achievement entries. Each row shows the title, the read and reply counts, the
 * creation date without its time part, and the activity name prefixed with "# ". The title is
 * passed through ActivityUtil.createActivityTitle when getAccessPermission is positive. The title
 * and activity-name views are registered as click targets by position, so the base adapter's
 * listener can tell which part of which row was tapped.
 */
package open.school.app.adapter.info.school;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.user.UserAchievement;
import open.school.app.holder.school.UserAchievementViewHolder;
import open.school.app.utils.ActivityUtil;

public class SchoolAchievementAdapter extends RecyclerAdapterEx<UserAchievement
        , UserAchievementViewHolder> {

    @Override
    protected void refreshView(int position, UserAchievementViewHolder viewHolder) {
        UserAchievement data = getItem(position);

        if (data.getAccessPermission() > 0) {
            viewHolder.getTvTitle().setText(ActivityUtil.createActivityTitle(data.getTitle()));
        } else {
            viewHolder.getTvTitle().setText(data.getTitle());
        }

        // Appending "" turns the counts into strings, so they are shown as text rather than going
        // to an int overload of setText.
        viewHolder.getTvRead().setText(data.getReadNumber() + "");
        viewHolder.getTvReply().setText(data.getReplyNumber() + "");
        String time = data.getCreateTime();
        // Keeps everything before the last space, so "D T" becomes "D". The value must contain a
        // space: otherwise lastIndexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        viewHolder.getTvTime().setText(time.substring(0, time.lastIndexOf(" ")));
        viewHolder.getTvActivityName().setText("# " + data.getActivityName());

        setOnViewClickListener(position, viewHolder.getTvTitle());
        setOnViewClickListener(position, viewHolder.getTvActivityName());
    }

    @Override
    protected UserAchievementViewHolder initViewHolder(View view) {
        return new UserAchievementViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_teacher_group_achievement;
    }

}
