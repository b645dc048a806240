/*
 * Gives an adapter typed access to one school group info row: the group name, a rounded type
 * label, leader names, the member count, and add, edit and delete icons.
 */
package open.school.app.holder.mine.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class SchoolGroupInfoViewHolder extends RecyclerViewHolderEx {
    public SchoolGroupInfoViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The name id here is item_group_tv_name, which is distinct from the item_group_tv_group_name
     * used by AddGroupViewHolder. The type, leader names and member count ids are shared with that
     * holder.
     */
    public TextView getTvGroupName() {
        return getView(R.id.item_group_tv_name);
    }

    public RoundTextView getTvTypeName() {
        return getView(R.id.item_group_tv_type_name);
    }

    public TextView getTvLeaderNames() {
        return getView(R.id.item_group_tv_leader_names);
    }

    public TextView getTvMemberCount() {
        return getView(R.id.item_group_tv_member_count);
    }

    public ImageView getIvAdd() {
        return getView(R.id.item_group_iv_add);
    }

    public ImageView getIvEdit() {
        return getView(R.id.item_group_iv_edit);
    }

    public ImageView getIvDel() {
        return getView(R.id.item_group_iv_del);
    }
}
