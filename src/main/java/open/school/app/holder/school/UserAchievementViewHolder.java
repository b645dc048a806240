/*
 * Exposes the title, time, read, reply and activity-name TextViews of a user achievement row. Each
 * getter fetches its view by an item_school_achievement id through the inherited getView and casts
 * it to TextView. The row layout must declare all five under those ids as TextViews or subclasses.
 */
package open.school.app.holder.school;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class UserAchievementViewHolder extends RecyclerViewHolderEx {
    public UserAchievementViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvTitle(){
        return (TextView) getView(R.id.item_school_achievement_tv_title);
    }

    public TextView getTvTime(){
        return (TextView) getView(R.id.item_school_achievement_tv_time);
    }

    public TextView getTvRead(){
        return (TextView) getView(R.id.item_school_achievement_tv_read);
    }

    public TextView getTvReply(){
        return (TextView) getView(R.id.item_school_achievement_tv_reply);
    }

    public TextView getTvActivityName(){
        return (TextView) getView(R.id.item_school_achievement_tv_activity_name);
    }
}
