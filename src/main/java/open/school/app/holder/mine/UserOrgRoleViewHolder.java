/*
 * Gives an adapter typed access to one organisation-role row: a text view for the organisation and
 * a rounded label for the role.
 */
package open.school.app.holder.mine;

import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class UserOrgRoleViewHolder extends RecyclerViewHolderEx {
    public UserOrgRoleViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvOrg() {
        return getView(R.id.item_user_org_role_tv_org);
    }

    /**
     * Declared as RoundTextView, so the layout must use that class for this id.
     */
    public RoundTextView getTvRole() {
        return getView(R.id.item_user_org_role_tv_role);
    }

}
