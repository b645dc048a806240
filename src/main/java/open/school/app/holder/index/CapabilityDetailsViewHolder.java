/*
 * Gives a recycler adapter typed access to the children of one capability-details row. Text
 * getters cover the task's name, remark, tag, file name and action, while several getters return
 * plain View containers for the bottom part of the row. Each child is found by its id in the row
 * view given to the constructor.
 */
package open.school.app.holder.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class CapabilityDetailsViewHolder extends RecyclerViewHolderEx {

    public CapabilityDetailsViewHolder(View view) {
        super(view);
    }

    public TextView getTvTaskName() {
        return getView(R.id.task_name);
    }

    public TextView getTvTaskRemark() {
        return getView(R.id.task_remark);
    }

    public TextView getTvTag() {
        return getView(R.id.tv_tag);
    }

    /**
     * Two bottom containers are exposed separately, one plain and one with a radius in its id, so
     * callers can show or hide each on its own.
     */
    public View getParentBottomView() {
        return getView(R.id.bottom_parent_view);
    }

    public View getParentRadiusBottomView() {
        return getView(R.id.bottom_parent_radius_view);
    }

    public TextView getTvTaskFileName() {
        return getView(R.id.task_file_name);
    }

    public TextView getTvTaskAction() {
        return getView(R.id.action);
    }

    /**
     * Despite the Tv prefix, this returns a plain View, so callers can only use View methods on it
     * without casting.
     */
    public View getTvTaskBottom() {
        return getView(R.id.item_school_score_view_bottom);
    }

    public View getBottomView() {
        return getView(R.id.bottom_view);
    }


    public View getLayout() {
        return getView(R.id.layout);
    }

    /**
     * The download control is an ImageView here, unlike the TextView returned for the action id.
     */
    public ImageView getActionDownload() {
        return getView(R.id.item_list_plan_iv_download);

    }
}
