/*
 * Binds capability assessments as rows with the ability point, the submitter (提交人) and an
 * overall-result label, and hides the school-result view that the row layout carries. The
 * constructor flag picks the button label for every row, and each item's recommended flag toggles
 * the push tag.
 */
package open.school.app.adapter.ability;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.holder.ability.PushBestViewHolder;

public class MyPushBestAdapter extends RecyclerAdapterEx<CapabilityAssessment,PushBestViewHolder>{
    /**
     * 0 makes every button read "go evaluate" (去评价); any other value gives "go view" (去查看).
     */
    private int isEvaluation;
    public MyPushBestAdapter(int isEvaluation) {
        this.isEvaluation=isEvaluation;
    }

    @Override
    protected void refreshView(int position, PushBestViewHolder viewHolder) {
        CapabilityAssessment selfAssessment=getItem(position);
        goneView(viewHolder.getSchoolResult());
        viewHolder.getCapabilityTitle().setText(selfAssessment.getAbilityPointName());
        viewHolder.getEvaluateName().setText("提交人 "+selfAssessment.getRealName());
        if(isEvaluation==0){
            viewHolder.getActionEvaluate().setText("去评价");
        }else{
            viewHolder.getActionEvaluate().setText("去查看");
        }
        // Result codes map to overall-result labels: 0 not evaluated, 1 fail, 2 pass, 3 excellent.
        if(selfAssessment.getResult()==0){
            viewHolder.getComprehensiveResult().setText("综合成绩  未评价");
        }else if(selfAssessment.getResult()==1){
            viewHolder.getComprehensiveResult().setText("综合成绩  不合格");
        } else if(selfAssessment.getResult()==2){
            viewHolder.getComprehensiveResult().setText("综合成绩  合格");
        } else if(selfAssessment.getResult()==3){
            viewHolder.getComprehensiveResult().setText("综合成绩  优秀");
        }
        // Show and hide are both set on each bind because recycled row views would otherwise keep
        // the previous item's tag state.
        if(selfAssessment.isRecommendState()){
            showView(viewHolder.getPushTag());
        }else{
            goneView(viewHolder.getPushTag());
        }
    }

    @Override
    protected PushBestViewHolder initViewHolder(View convertView) {
        return new PushBestViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_my_push_best;
    }
}
