/*
 * Binds rows of groups the user can manage, showing name, optional type, leader names and member
 * count. For each row it decides which of the add, edit and delete icons appear. The choice
 * depends on the group's type value, the stored role id, whether the group is the user's own, and
 * whether the user leads it. All three icons are registered for clicks on every bind, whatever
 * their visibility.
 */
package open.school.app.adapter.group;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.holder.mine.group.SchoolGroupInfoViewHolder;
import open.school.app.sp.SpUser;

public class ManagingGroupAdapter extends RecyclerAdapterEx<SchoolGroup, SchoolGroupInfoViewHolder> {
    @Override
    protected void refreshView(int position, SchoolGroupInfoViewHolder viewHolder) {
        SchoolGroup schoolGroup = getItem(position);
        viewHolder.getTvGroupName().setText(schoolGroup.getTeacherGroupName());
        if (!TextUtils.isEmpty(schoolGroup.getTeacherGroupTypeName())){
            showView(viewHolder.getTvTypeName());
            viewHolder.getTvTypeName().setText(schoolGroup.getTeacherGroupTypeName());
        }else {
            goneView(viewHolder.getTvTypeName());
        }
        viewHolder.getTvLeaderNames().setText(schoolGroup.getLeadersName());
        viewHolder.getTvMemberCount().setText(String.valueOf(schoolGroup.getMemberCount()));

        // For type 1 only the role id matters: role 3 hides all three icons, and any other role
        // shows all three.
        if (schoolGroup.getType() == 1){
            if (SpUser.getInstance().getInt("trans_role_id") == 3){
                goneView(viewHolder.getIvDel());
                goneView(viewHolder.getIvAdd());
                goneView(viewHolder.getIvEdit());
            }else {
                showView(viewHolder.getIvAdd());
                showView(viewHolder.getIvEdit());
                showView(viewHolder.getIvDel());
            }
        }else {
            // For any other type, the user's own group shows all three icons. Otherwise delete is
            // always gone. For role id 1 or 3, add and edit follow the lead flag; for any other
            // role they show. Example: type 2, not own, role 1, lead true gives add and edit
            // visible and delete gone.
            if (schoolGroup.isMyTeacherGroup()){
                showView(viewHolder.getIvAdd());
                showView(viewHolder.getIvEdit());
                showView(viewHolder.getIvDel());
            }else {
                goneView(viewHolder.getIvDel());
                if (SpUser.getInstance().getInt("trans_role_id") == 1
                || SpUser.getInstance().getInt("trans_role_id") == 3){
                    if (schoolGroup.isLeadFlag()) {
                        showView(viewHolder.getIvAdd());
                        showView(viewHolder.getIvEdit());
                    } else {
                        goneView(viewHolder.getIvAdd());
                        goneView(viewHolder.getIvEdit());
                    }
                }else {
                    showView(viewHolder.getIvAdd());
                    showView(viewHolder.getIvEdit());
                }
            }
        }

        // Registration happens even for icons set to gone; a gone view cannot be tapped, so only
        // visible icons report clicks.
        setOnViewClickListener(position, viewHolder.getIvAdd());
        setOnViewClickListener(position, viewHolder.getIvEdit());
        setOnViewClickListener(position, viewHolder.getIvDel());
    }

    @Override
    protected SchoolGroupInfoViewHolder initViewHolder(View convertView) {
        return new SchoolGroupInfoViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_manage_group;
    }
}
