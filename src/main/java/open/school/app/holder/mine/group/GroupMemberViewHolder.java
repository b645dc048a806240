/*
 * Gives an adapter typed access to one group member row: the user's logo and name, a phone number,
 * a leader layout, a member label, an activity number, a period setting label and a period text.
 * The class keeps no fields. Each getter passes one fixed id to the base holder's getView.
 */
package open.school.app.holder.mine.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class GroupMemberViewHolder extends RecyclerViewHolderEx {
    public GroupMemberViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvUserLogo() {
        return getView(R.id.item_group_iv_user_logo);
    }

    /**
     * Returns a TextView for the id item_group_iv_user_name, so the layout's view under that id
     * has to be a TextView.
     */
    public TextView getTvUserName() {
        return getView(R.id.item_group_iv_user_name);
    }

    public TextView getTvPhone() {
        return getView(R.id.item_group_tv_phone);
    }

    public LinearLayout getLayoutLeader() {
        return getView(R.id.item_group_layout_leader);
    }

    public TextView getTvMember() {
        return getView(R.id.item_group_tv_member);
    }

    public TextView getTvActivityNumber() {
        return getView(R.id.item_group_tv_activity_number);
    }

    public TextView getTvPeriodSetting() {
        return getView(R.id.item_group_tv_period_setting);
    }

    public TextView getTvPeriod() {
        return getView(R.id.item_group_tv_period);
    }
}
