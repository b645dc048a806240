/*
 * Gives an adapter typed access to the seven text fields of one user group row: group type, name,
 * leader name, creation time, and the member, achievement and discussion counts. Each getter
 * passes one fixed id to the base holder's getView, and the class keeps no fields of its own.
 */
package open.school.app.holder.mine;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class UserGroupViewHolder extends RecyclerViewHolderEx {
    public UserGroupViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvGroupType() {
        return getView(R.id.item_user_group_tv_group_type);
    }

    public TextView getTvName() {
        return getView(R.id.item_user_group_tv_name);
    }

    public TextView getTvLeaderName() {
        return getView(R.id.item_user_group_tv_leader_name);
    }

    public TextView getTvCreateTime() {
        return getView(R.id.item_user_group_tv_create_time);
    }

    public TextView getTvMemberCount() {
        return getView(R.id.item_user_group_tv_member_count);
    }

    public TextView getTvAchievementCount() {
        return getView(R.id.item_user_group_tv_achievement_count);
    }

    public TextView getTvDiscussCount() {
        return getView(R.id.item_user_group_tv_discuss_count);
    }
}
