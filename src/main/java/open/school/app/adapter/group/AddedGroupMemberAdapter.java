/*
 * Lists members already picked as grid cells. Each cell shows a name and a delete icon whose taps
 * are reported for that cell's position.
 */
package open.school.app.adapter.group;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.holder.group.AddedMemberViewHolder;

public class AddedGroupMemberAdapter extends RecyclerAdapterEx<GroupMemberForAdd, AddedMemberViewHolder> {
    @Override
    protected void refreshView(int position, AddedMemberViewHolder viewHolder) {
        GroupMemberForAdd member = getItem(position);
        viewHolder.getTvName().setText(member.getName());
        // This is registered on every bind so that a recycled cell reports the position of the
        // member it now shows.
        setOnViewClickListener(position, viewHolder.getIvDel());
    }

    @Override
    protected AddedMemberViewHolder initViewHolder(View convertView) {
        return new AddedMemberViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_grid_group_member;
    }
}
