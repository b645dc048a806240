/*
 * Gives typed access to a row's capability title, name, school result, comprehensive result,
 * evaluate action and push tag views, each fetched by id through getView and cast to its widget
 * type.
 */
package open.school.app.holder.ability;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class SchoolSelfAssessmentViewHolder extends RecyclerViewHolderEx {

    public SchoolSelfAssessmentViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getCapabilityTitle() {
        return (TextView) getView(R.id.tv_capability_title);
    }

    public TextView getEvaluateName() {
        return (TextView) getView(R.id.tv_name);
    }

    public TextView getSchoolResult() {
        return (TextView) getView(R.id.tv_school_result);
    }

    public TextView getComprehensiveResult() {
        return (TextView) getView(R.id.tv_comprehensive_result);
    }

    public TextView getActionEvaluate() {
        return (TextView) getView(R.id.action_evaluate);
    }

    /**
     * This is the only getter typed as ImageView and the rest return TextView, so the layout must
     * use matching widget types for these ids.
     */
    public ImageView getPushTag() {
        return (ImageView) getView(R.id.iv_push_tag);
    }

}
