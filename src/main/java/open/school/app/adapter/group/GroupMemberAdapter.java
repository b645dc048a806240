/*
 * Shows a group's members with avatar, name, phone and activity count, and marks each one as
 * leader or ordinary member. The period fields are hidden when the stored role id is 3. Otherwise
 * they are filled from the organization's period setting and the member's term period. Avatar taps
 * are reported by row position.
 */
package open.school.app.adapter.group;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;

import open.school.app.R;
import open.school.app.bean.group.GroupMemberInfo;
import open.school.app.holder.mine.group.GroupMemberViewHolder;
import open.school.app.sp.SpUser;
import open.school.app.utils.Utils;

public class GroupMemberAdapter extends RecyclerAdapterEx<GroupMemberInfo, GroupMemberViewHolder> {
    @Override
    protected void refreshView(int position, GroupMemberViewHolder viewHolder) {
        GroupMemberInfo memberInfo = getItem(position);
        viewHolder.getIvUserLogo().load(memberInfo.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        viewHolder.getTvUserName().setText(memberInfo.getUserName());
        viewHolder.getTvPhone().setText(memberInfo.getPhone());
        // The leader layout and the member label never show together. Both are set on each bind so
        // that a recycled holder does not keep the previous row's state.
        if (memberInfo.isLeaderFlag()){
            showView(viewHolder.getLayoutLeader());
            goneView(viewHolder.getTvMember());
        }else {
            goneView(viewHolder.getLayoutLeader());
            showView(viewHolder.getTvMember());
        }
        // The role id is read from the user preferences on every bind, so a changed value shows up
        // the next time the rows are bound.
        if (SpUser.getInstance().getInt("trans_role_id") == 3){
            goneView(viewHolder.getTvPeriodSetting());
            goneView(viewHolder.getTvPeriod());
        }else {
            showView(viewHolder.getTvPeriodSetting());
            showView(viewHolder.getTvPeriod());
            viewHolder.getTvPeriodSetting().setText(Utils.getOrganizationPeriodSetting());
            // Appending "" turns the numbers into text rather than letting setText treat them as
            // resource ids.
            viewHolder.getTvPeriod().setText(memberInfo.getTermPeriod() + "");
        }
        viewHolder.getTvActivityNumber().setText(memberInfo.getActivityNumber() + "");

        setOnViewClickListener(position, viewHolder.getIvUserLogo());
    }

    @Override
    protected GroupMemberViewHolder initViewHolder(View convertView) {
        return new GroupMemberViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_group_member;
    }
}
