/*
 * Exposes the title, name and time TextViews and a recommend ImageView of an achievement list row.
 * All four ids share the item_achievement_list_groupleader_and_teacher prefix. Each getter fetches
 * its view by id through the inherited getView and casts it to the declared type.
 */
package open.school.app.holder.statistic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class TeacherAchievementListViewHolder extends RecyclerViewHolderEx {

    public TeacherAchievementListViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvTitle() { return (TextView) getView(R.id.item_achievement_list_groupleader_and_teacher_tv_title);}

    public TextView getTvName() { return (TextView) getView(R.id.item_achievement_list_groupleader_and_teacher_tv_name);}

    public TextView getTvTime() { return (TextView) getView(R.id.item_achievement_list_groupleader_and_teacher_tv_time);}

    public ImageView getIvRecommend() { return (ImageView) getView(R.id.item_achievement_list_groupleader_and_teacher_iv_recommend);}
}
