/*
 * Gives a recycler adapter typed access to the children of one capability-assessment row: several
 * text views and one tag image. Each getter looks its child up by id in the row view passed to the
 * constructor, so the inflated layout must contain every id that a caller asks for.
 */
package open.school.app.holder.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class CapabilityAssessmentViewHolder extends RecyclerViewHolderEx {

    public CapabilityAssessmentViewHolder(View view) {
        super(view);
    }

    public TextView getCapabilityTitle() {
        return getView(R.id.tv_capability_title);
    }

    public TextView getEvaluateName() {
        return getView(R.id.tv_name);
    }

    /**
     * The evaluate action is exposed as a TextView, so the element under this id must be a
     * TextView or a subclass of it.
     */
    public TextView getActionEvaluate() {
        return getView(R.id.action_evaluate);
    }

    public ImageView getPushTag() {
        return getView(R.id.iv_push_tag);
    }

    public TextView getComprehensiveResult() {
        return getView(R.id.tv_comprehensive_result);
    }

    public TextView getExpertResult() {
        return getView(R.id.tv_expert_result);
    }
}
