/*
 * Lists school self-assessments with the ability point, the submitter, the overall result and the
 * school self-assessment text, plus a push tag for recommended items. The button label depends on
 * whether UserInfoUtil reports the newest term and on the item's comment and owner flags.
 */
package open.school.app.adapter.ability;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.ability.SelfAssessment;
import open.school.app.holder.ability.SchoolSelfAssessmentViewHolder;
import open.school.app.utils.UserInfoUtil;

public class SchoolSelfAssessmentAdapter extends RecyclerAdapterEx<SelfAssessment,SchoolSelfAssessmentViewHolder>{

    @Override
    protected void refreshView(int position, SchoolSelfAssessmentViewHolder viewHolder) {
        SelfAssessment selfAssessment=getItem(position);
        viewHolder.getCapabilityTitle().setText(selfAssessment.getAbilityPointName());
        viewHolder.getEvaluateName().setText("提交人 "+selfAssessment.getRealName());
        // Outside the newest term every row reads "go view". Inside it, uncommented items get "go
        // evaluate" (去评价), and commented ones get "re-evaluate" (重新评价) only with the owner flag.
        // So newest term, commented, not owner gives "去查看".
        if(UserInfoUtil.isNewestTerm()){
            if(selfAssessment.getCommentState()){
                if(selfAssessment.getOwnerState()) {
                    viewHolder.getActionEvaluate().setText("重新评价");
                }else{
                    viewHolder.getActionEvaluate().setText("去查看");
                }
            }else{
                viewHolder.getActionEvaluate().setText("去评价");
            }
        }else{
            viewHolder.getActionEvaluate().setText("去查看");
        }
        // Both branches are set because recycled rows would otherwise keep the tag state of the
        // previous item.
        if(selfAssessment.getRecommendState()){
            showView(viewHolder.getPushTag());
        }else{
            goneView(viewHolder.getPushTag());
        }
        viewHolder.getComprehensiveResult().setText("综合成绩  "+selfAssessment.getResultDesc());
        viewHolder.getSchoolResult().setText("学校自评  "+selfAssessment.getSchoolCommentResultDesc());

    }

    @Override
    protected SchoolSelfAssessmentViewHolder initViewHolder(View convertView) {
        return new SchoolSelfAssessmentViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_self_assessment;
    }
}
