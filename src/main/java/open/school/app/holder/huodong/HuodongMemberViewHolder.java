/*
 * Exposes the views of a member row: avatar, name, role, date, audit state and progress. Each is
 * fetched by resource id through the base holder.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

/**
 * 班级成员
 */

public class HuodongMemberViewHolder extends RecyclerViewHolderEx {
    public HuodongMemberViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvUserLogo() {
        return getView(R.id.item_huodong_iv_user_logo);
    }

    /**
     * The name id carries an iv prefix yet is returned as a TextView, so the layout must give that
     * id a TextView for the cast to hold.
     */
    public TextView getTvUserName() {
        return getView(R.id.item_huodong_iv_user_name);
    }

    public TextView getTvRoleName() {
        return getView(R.id.item_huodong_tv_role_name);
    }

    public TextView getTvDate() {
        return getView(R.id.item_huodong_tv_date);
    }

    /**
     * The audit state is shown as an image, so the caller picks a drawable to show each state.
     */
    public ImageView getIvAuditState() {
        return getView(R.id.item_huodong_iv_audit_state);
    }

    /**
     * Progress appears twice, as a platform ProgressBar and as a TextView, so the caller sets the
     * bar value and its text separately.
     */
    public ProgressBar getBarProgress() {
        return getView(R.id.item_huodong_bar_progress);
    }

    public TextView getTvProgress() {
        return getView(R.id.item_huodong_tv_progress);
    }

}
