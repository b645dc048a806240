/*
 * Binds the user's organization and role rows and highlights the row whose role is the current
 * one.
 */
package open.school.app.adapter.mine;

import android.graphics.Color;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.mine.UserOrgRole;
import open.school.app.holder.mine.UserOrgRoleViewHolder;

public class UserOrgRoleAdapter extends RecyclerAdapterEx<UserOrgRole, UserOrgRoleViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_user_org_role;
    }

    @Override
    protected void refreshView(int position, UserOrgRoleViewHolder holder) {
        UserOrgRole userOrgRole = getItem(position);
        holder.getTvOrg().setText(userOrgRole.getOrganizationName());
        holder.getTvRole().setText(userOrgRole.getRoleName());
        // The current role gets highlight colors on the role background and organization text, and
        // other rows get grey ones. Both branches set both colors because holders are reused and
        // would otherwise keep a previous row's highlight.
        if (userOrgRole.isCurrentRole()) {
            holder.getTvRole().getDelegate().setBackgroundColor(Color.parseColor("#FBF476"));
            holder.getTvOrg().setTextColor(Color.parseColor("#00BB72"));
        } else {
            holder.getTvRole().getDelegate().setBackgroundColor(Color.parseColor("#D6D6D6"));
            holder.getTvOrg().setTextColor(Color.parseColor("#C9C9C9"));
        }
    }

    @Override
    protected UserOrgRoleViewHolder initViewHolder(View v) {
        return new UserOrgRoleViewHolder(v);
    }
}
