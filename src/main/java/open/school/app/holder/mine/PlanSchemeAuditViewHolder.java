/*
 * Gives an adapter typed access to one audit row: the audit name as a rounded label, the user's
 * logo as a NetworkImageView, the user name, the reason and the time.
 */
package open.school.app.holder.mine;

import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class PlanSchemeAuditViewHolder extends RecyclerViewHolderEx {
    public PlanSchemeAuditViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Declared as RoundTextView from the flyco roundview library, so the layout must use that
     * class for this id.
     */
    public RoundTextView getTvAuditName() {
        return getView(R.id.item_plan_scheme_tv_audit_name);
    }

    public NetworkImageView getIvUserLogo() {
        return getView(R.id.item_plan_scheme_iv_logo);
    }

    public TextView getTvUserName() {
        return getView(R.id.item_plan_scheme_tv_name);
    }

    public TextView getTvReason() {
        return getView(R.id.item_plan_scheme_tv_reason);
    }

    public TextView getTvTime() {
        return getView(R.id.item_plan_scheme_tv_time);
    }
}
