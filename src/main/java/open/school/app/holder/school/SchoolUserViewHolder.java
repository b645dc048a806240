/*
 * Exposes the views of a school user row: a NetworkImageView logo, a call icon, text fields for
 * name, role, activity count and period values, and a LinearLayout under item_group_layout_period.
 * Each getter fetches its view by id through the inherited getView and casts it, so a type
 * mismatch in the layout shows up as ClassCastException at the call.
 */
package open.school.app.holder.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class SchoolUserViewHolder extends RecyclerViewHolderEx {
    public SchoolUserViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * These ids use the item_group prefix rather than one matching this class's name.
     */
    public NetworkImageView getIvUserLogo() {
        return (NetworkImageView) getView(R.id.item_group_iv_user_logo);
    }

    public TextView getTvRealName() {
        return (TextView) getView(R.id.item_group_tv_real_name);
    }

    public ImageView getIvCall() {
        return (ImageView) getView(R.id.item_group_iv_call);
    }

    public TextView getTvRoleName() {
        return (TextView) getView(R.id.item_group_tv_role_name);
    }

    public TextView getTvActivityCount() {
        return (TextView) getView(R.id.item_group_tv_activity_count);
    }

    public LinearLayout getLayoutPeriod() {
        return (LinearLayout) getView(R.id.item_group_layout_period);
    }

    public TextView getTvPeriodSetting() { return (TextView) getView(R.id.item_group_tv_period_setting); }

    public TextView getTvTotalPeriod() {
        return (TextView) getView(R.id.item_group_tv_total_period);
    }
}
