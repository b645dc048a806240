/*
 * Gives a recycler adapter typed access to the children of one pending-task row: title and
 * deadline text, a description shown as a rounded text view, and a rounded action container with
 * its label. Each child is found by id in the row view given to the constructor.
 */
package open.school.app.holder.index;

import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class StayHandleViewHolder extends RecyclerViewHolderEx {

    public StayHandleViewHolder(View view) {
        super(view);
    }

    public TextView getTvTitle() {
        return getView(R.id.tv_title);
    }

    public TextView getTvDeadLine() {
        return getView(R.id.tv_dead_line);
    }

    public TextView getTvActionDes() {
        return getView(R.id.tv_action_des);
    }

    /**
     * The description is a RoundTextView from the flyco roundview library, so callers can style
     * its rounded background through that type.
     */
    public RoundTextView getTvDes() {
        return getView(R.id.tv_des);
    }

    /**
     * Here the action id is a RoundRelativeLayout, while CapabilityDetailsViewHolder reads an
     * action id as a TextView; each holder must match its own layout.
     */
    public RoundRelativeLayout getAction() {
        return getView(R.id.action);
    }

    /**
     * The action label text sits inside the action container above and is exposed separately.
     */
    public TextView getTvAction() {
        return getView(R.id.tv_action);
    }
}
