/*
 * Binds group rows offered for joining: group name, optional type name, leader names and member
 * count. The type label is hidden when its name is empty. The leader string passes through a Utils
 * helper before it is displayed.
 */
package open.school.app.adapter.group;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.holder.mine.group.SchoolGroupInfoViewHolder;
import open.school.app.utils.Utils;

public class JoinGroupAdapter extends RecyclerAdapterEx<SchoolGroup, SchoolGroupInfoViewHolder> {
    @Override
    protected void refreshView(int position, SchoolGroupInfoViewHolder viewHolder) {
        SchoolGroup schoolGroup = getItem(position);
        viewHolder.getTvGroupName().setText(schoolGroup.getTeacherGroupName());
        // Hiding the empty label keeps a blank text view from taking up space in the row.
        if (!TextUtils.isEmpty(schoolGroup.getTeacherGroupTypeName())){
            showView(viewHolder.getTvTypeName());
            viewHolder.getTvTypeName().setText(schoolGroup.getTeacherGroupTypeName());
        }else {
            goneView(viewHolder.getTvTypeName());
        }
        viewHolder.getTvTypeName().setText(schoolGroup.getTeacherGroupTypeName());
        String leaderNames = schoolGroup.getLeadersName();
        // TextUtils.isEmpty is true for null as well as "", so the helper always receives a
        // non-null string.
        if (TextUtils.isEmpty(leaderNames)){
            leaderNames = "";
        }
        viewHolder.getTvLeaderNames().setText(Utils.changeEmptyToNo(leaderNames));
        // Appending "" makes the count display as text instead of being read as a resource id.
        viewHolder.getTvMemberCount().setText(schoolGroup.getMemberCount() + "");
    }

    @Override
    protected SchoolGroupInfoViewHolder initViewHolder(View convertView) {
        return new SchoolGroupInfoViewHolder(convertView);
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.item_list_join_group;
    }
}
