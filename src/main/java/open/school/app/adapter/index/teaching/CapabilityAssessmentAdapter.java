/*
 * Binds one capability-assessment record per row into the item_capability_assessment layout.
 * refreshView first fills the title, the submitter, the recommend tag and the two score lines from
 * the result code. It then may overwrite the score lines and picks the action label from three
 * inputs: whether the current term is the newest (UserInfoUtil.isNewestTerm), the from value given
 * to the constructor, and the record's evaluation, owner and delete flags. from is set only at
 * construction, so one adapter instance applies the same labeling rules to every row.
 */
package open.school.app.adapter.index.teaching;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.holder.index.CapabilityAssessmentViewHolder;
import open.school.app.utils.UserInfoUtil;

public class CapabilityAssessmentAdapter extends RecyclerAdapterEx<CapabilityAssessment, CapabilityAssessmentViewHolder> {
    @Override
    protected void refreshView(int position, CapabilityAssessmentViewHolder holder) {
        CapabilityAssessment capabilityAssessment = getItem(position);
        holder.getCapabilityTitle().setText(capabilityAssessment.getAbilityPointName());
        holder.getEvaluateName().setText("提交人 " + capabilityAssessment.getRealName());
        // The tag is hidden explicitly in the else branch because a reused holder could otherwise
        // keep the tag shown for an earlier row.
        if (capabilityAssessment.isRecommendState()) {
            showView(holder.getPushTag());
        } else {
            goneView(holder.getPushTag());
        }
        //专家评价结果 0：未评价 1：不合格 2：合格 3:优秀
        if(capabilityAssessment.getResult() == 0) {
            holder.getComprehensiveResult().setText("综合成绩  未评价");
            holder.getExpertResult().setText("专家评价  未评价");
        } else if (capabilityAssessment.getResult() == 1) {
            holder.getComprehensiveResult().setText("综合成绩  不合格");
            holder.getExpertResult().setText("专家评价  不合格");
        } else if (capabilityAssessment.getResult() == 2) {
            holder.getComprehensiveResult().setText("综合成绩  合格");
            holder.getExpertResult().setText("专家评价  合格");
        } else if (capabilityAssessment.getResult() == 3) {
            holder.getComprehensiveResult().setText("综合成绩  优秀");
            holder.getExpertResult().setText("专家评价  优秀");
        }
        // Outside the newest term every row gets the view label 去查看. Inside it, rows with from ==
        // 0 depend on the evaluation flag, and rows from any other source depend only on the
        // delete flag.
        if (UserInfoUtil.isNewestTerm()) {
            if (from == 0) {
                // When evaluated, both lines show the result, and re-evaluation is offered only if
                // the record is owned and not deleted.
                if (capabilityAssessment.getIsEvaluation() == 1) {
                    if(capabilityAssessment.getResult() == 0) {
                        holder.getComprehensiveResult().setText("综合成绩  未评价");
                        holder.getExpertResult().setText("专家评价  未评价");
                    } else if (capabilityAssessment.getResult() == 1) {
                        holder.getComprehensiveResult().setText("综合成绩  不合格");
                        holder.getExpertResult().setText("专家评价  不合格");
                    } else if (capabilityAssessment.getResult() == 2) {
                        holder.getComprehensiveResult().setText("综合成绩  合格");
                        holder.getExpertResult().setText("专家评价  合格");
                    } else if (capabilityAssessment.getResult() == 3) {
                        holder.getComprehensiveResult().setText("综合成绩  优秀");
                        holder.getExpertResult().setText("专家评价  优秀");
                    }
                    if (capabilityAssessment.isOwnerState() && !capabilityAssessment.isDelete()) {
                        holder.getActionEvaluate().setText("重新评价");
                    } else {
                        holder.getActionEvaluate().setText("去查看");
                    }
                } else {
                    // When not yet evaluated, the comprehensive line still shows the result but
                    // the expert line always reads 未评价. For example, result 2 gives 合格 and 未评价,
                    // and the action is 去评价.
                    if(capabilityAssessment.getResult() == 0) {
                        holder.getComprehensiveResult().setText("综合成绩  未评价");
                        holder.getExpertResult().setText("专家评价  未评价");
                    } else if (capabilityAssessment.getResult() == 1) {
                        holder.getComprehensiveResult().setText("综合成绩  不合格");
                        holder.getExpertResult().setText("专家评价  未评价");
                    } else if (capabilityAssessment.getResult() == 2) {
                        holder.getComprehensiveResult().setText("综合成绩  合格");
                        holder.getExpertResult().setText("专家评价  未评价");
                    } else if (capabilityAssessment.getResult() == 3) {
                        holder.getComprehensiveResult().setText("综合成绩  优秀");
                        holder.getExpertResult().setText("专家评价  未评价");
                    }
                    holder.getActionEvaluate().setText("去评价");
                }
            } else {
                // For other sources a deleted record can only be viewed, and any other record
                // offers re-evaluation.
                if (capabilityAssessment.isDelete()) {
                    holder.getActionEvaluate().setText("去查看");
                } else {
                    holder.getActionEvaluate().setText("重新评价");
                }
            }
        } else {
            holder.getActionEvaluate().setText("去查看");
        }
    }

    /**
     * 来源页面，为0时按评价状态显示内容
     */
    private int from;

    /**
     * from chooses the branch in refreshView, and 0 turns on the evaluation-state rules.
     */
    public CapabilityAssessmentAdapter(int from) {
        this.from = from;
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
