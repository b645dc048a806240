/*
 * Binds each school group row in a selectable group list. A group already joined shows a joined
 * marker and no chooser. Any other group shows a chooser whose icon follows its chosen flag. Type
 * name, group name, a shortened leader-name string and the member count fill the rest of the row.
 */
package open.school.app.adapter.group;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.holder.mine.group.AddGroupViewHolder;

public class AddGroupAdapter extends RecyclerAdapterEx<SchoolGroup, AddGroupViewHolder> {
    @Override
    protected void refreshView(int position, AddGroupViewHolder viewHolder) {
        SchoolGroup schoolGroup = getItem(position);
        // Both branches set the visibility of both icons, because a recycled holder may still
        // carry the state of the row it showed before.
        if (schoolGroup.isJoin()){
            showView(viewHolder.getIvJoined());
            goneView(viewHolder.getIvChoose());
        }else {
            goneView(viewHolder.getIvJoined());
            showView(viewHolder.getIvChoose());
            if (schoolGroup.isChoose()){
                viewHolder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_s);
            }else {
                viewHolder.getIvChoose().setImageResource(R.mipmap.group_icon_choose_n);
            }
        }
        viewHolder.getTvTypeName().setText(schoolGroup.getTeacherGroupTypeName());
        viewHolder.getTvGroupName().setText(schoolGroup.getTeacherGroupName());
        String leaderName = schoolGroup.getLeadersName();
        // A name longer than 10 characters keeps its first 9 and gets an ellipsis, so a
        // 14-character string shows as 10 characters. A string of exactly 10 stays whole.
        if (leaderName.length() > 10){
            leaderName = leaderName.substring(0, 9) + "…";
        }
        viewHolder.getTvLeaderNames().setText(leaderName);
        // Appending "" turns the count into text; passing the int directly to setText would make
        // it be read as a string resource id.
        viewHolder.getTvMemberCount().setText(schoolGroup.getMemberCount() + "");
    }

    @Override
    protected AddGroupViewHolder initViewHolder(View convertView) {
        return new AddGroupViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_add_group;
    }
}
