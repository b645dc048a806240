/*
 * Binds teacher group rows, filling type, name, leader, creation date and three counters from each
 * UserGroup item. The base adapter drives the binding, using the layout from getConvertViewResId
 * and holders built in initViewHolder.
 */
package open.school.app.adapter.info.user;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.info.user.UserGroup;
import open.school.app.holder.mine.UserGroupViewHolder;

public class UserGroupAdapter extends RecyclerAdapterEx<UserGroup, UserGroupViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_user_group;
    }

    @Override
    protected void refreshView(int position, UserGroupViewHolder holder) {
        UserGroup userGroup = getItem(position);
        holder.getTvGroupType().setText(userGroup.getTeacherGroupTypeName());
        holder.getTvName().setText(userGroup.getTeacherGroupName());
        // Each count is concatenated with an empty string so setText gets text; a bare int would
        // be read as a string resource id.
        holder.getTvMemberCount().setText(userGroup.getMemberCount() + "");
        holder.getTvAchievementCount().setText(userGroup.getAchievementCount() + "");
        holder.getTvDiscussCount().setText(userGroup.getDiscussCount() + "");
        holder.getTvLeaderName().setText(userGroup.getLeaderRealName());
        holder.getTvCreateTime().setText(TimeUtil.dateToYMDDigital(userGroup.getCreateTime()));
    }

    @Override
    protected UserGroupViewHolder initViewHolder(View v) {
        return new UserGroupViewHolder(v);
    }
}
