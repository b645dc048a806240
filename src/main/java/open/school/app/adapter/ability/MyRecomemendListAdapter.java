/*
 * Shows recommended capability assessments as view-only rows with the ability point, the
 * submitter, the overall result and the expert evaluation. The result texts come ready-made from
 * the item's description getters, each button reads "go view" (去查看), and the push tag follows the
 * item's recommended flag.
 */
package open.school.app.adapter.ability;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.holder.index.CapabilityAssessmentViewHolder;

public class MyRecomemendListAdapter extends RecyclerAdapterEx<CapabilityAssessment, CapabilityAssessmentViewHolder>{

    @Override
    protected void refreshView(int position, CapabilityAssessmentViewHolder viewHolder) {
        CapabilityAssessment capabilityAssessment=getItem(position);
        viewHolder.getCapabilityTitle().setText(capabilityAssessment.getAbilityPointName());
        viewHolder.getEvaluateName().setText("提交人 "+capabilityAssessment.getRealName());
        if(capabilityAssessment.isRecommendState()){
            showView(viewHolder.getPushTag());
        }else{
            goneView(viewHolder.getPushTag());
        }
        viewHolder.getActionEvaluate().setText("去查看");
        // No result-code mapping happens here; the descriptions are only prefixed with "overall
        // result" (综合成绩) and "expert evaluation" (专家评价).
        viewHolder.getComprehensiveResult().setText("综合成绩  "+capabilityAssessment.getResultDesc());
        viewHolder.getExpertResult().setText("专家评价  "+capabilityAssessment.getExpertCommentResultDesc());

    }

    @Override
    protected CapabilityAssessmentViewHolder initViewHolder(View convertView) {
        return new CapabilityAssessmentViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_capability_assessment;
    }
}
