/*
 * Gives an adapter typed access to one selectable group row: a joined icon, a choose icon, a
 * rounded type label, the group name, the leader names and the member count.
 */
package open.school.app.holder.mine.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AddGroupViewHolder extends RecyclerViewHolderEx {
    public AddGroupViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getIvJoined() {
        return getView(R.id.item_group_iv_joined);
    }

    public ImageView getIvChoose() {
        return getView(R.id.item_group_iv_choose);
    }

    /**
     * The type label, leader names and member count ids are also used by
     * SchoolGroupInfoViewHolder, so renaming any of them touches both holders.
     */
    public RoundTextView getTvTypeName() {
        return getView(R.id.item_group_tv_type_name);
    }

    public TextView getTvGroupName() {
        return getView(R.id.item_group_tv_group_name);
    }

    public TextView getTvLeaderNames() {
        return getView(R.id.item_group_tv_leader_names);
    }

    public TextView getTvMemberCount() {
        return getView(R.id.item_group_tv_member_count);
    }
}
