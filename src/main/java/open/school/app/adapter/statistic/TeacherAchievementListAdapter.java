/*
 * Shows each TeacherAchievement as an item_achievement_list_teacher row with its title, name and
 * creation time. A recommend icon appears only for recommended entries.
 */
package open.school.app.adapter.statistic;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.achievement.TeacherAchievement;
import open.school.app.holder.statistic.TeacherAchievementListViewHolder;

public class TeacherAchievementListAdapter extends RecyclerAdapterEx<TeacherAchievement, TeacherAchievementListViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_achievement_list_teacher;
    }

    @Override
    protected TeacherAchievementListViewHolder initViewHolder(View v) {
        return new TeacherAchievementListViewHolder(v);
    }

    @Override
    protected void refreshView(int pos, TeacherAchievementListViewHolder holder) {
        final TeacherAchievement mData = getItem(pos);

        holder.getTvTitle().setText(mData.getTitle());
        holder.getTvName().setText(mData.getName());
        // The creation time is set exactly as the bean returns it, with no formatting here.
        holder.getTvTime().setText(mData.getCreateTime());
        // Both branches set the icon's visibility, so its state follows only this item's
        // isRecommend value.
        if (mData.isRecommend()) {
            showView(holder.getIvRecommend());
        } else {
            goneView(holder.getIvRecommend());
        }
    }

}
