/*
 * Draws an activity's steps as a vertical timeline, each with a name, its requirement, a
 * completion count, a completion badge and a type icon. The badge hides at state 0, reads
 * completed at state 3, and reads not completed for other values. Top and bottom connector views
 * show only on the first and last rows, so a one-step list shows both.
 */
package open.school.app.adapter.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.huodong.HuodongStep;
import open.school.app.holder.huodong.HuodongStepViewHolder;

/**
 * 活动步骤列表 Adapter
 */
public class HuodongStepAdapter extends RecyclerAdapterEx<HuodongStep, HuodongStepViewHolder> {

    /**
     * Appended after the member count, so 5 becomes "5人完成".
     */
    private final String KCompleteMemberCount = "人完成";
    private final String KCompleted = "已完成";
    private final String KNotCompleted= "未完成";

    @Override
    protected void refreshView(int position, HuodongStepViewHolder viewHolder) {
        HuodongStep step = getItem(position);
        viewHolder.getTvName().setText(step.getStepName());
        viewHolder.getTvRequire().setText(step.getRequire());
        // The count is concatenated straight into the label without formatting.
        viewHolder.getTvCompleteCount().setText(step.getCompleteMemberCount() + KCompleteMemberCount);
        int completeState = step.getCompleteState();
        TextView completeTV = viewHolder.getTvCompleteState();
        // State 0 hides the badge entirely with goneView; state 3 selects it for the completed
        // style; all other values show it unselected.
        if (completeState == 0) {
            // invalid
            goneView(completeTV);
        } else if (completeState == 3) {
            // complete
            showView(completeTV);
            completeTV.setText(KCompleted);
            completeTV.setSelected(true);
        } else {
            // not complete
            showView(completeTV);
            completeTV.setText(KNotCompleted);
            completeTV.setSelected(false);
        }

        // Types 1 to 7, 10 and 11 each have their own icon, types 9 and 12 share the questionnaire
        // icon, and any other value, such as 8 or 0, falls through to the course evaluation icon.
        int stepType = step.getStepType();
        ImageView iv = viewHolder.getIvStep();
        if (stepType == 1) {
            iv.setImageResource(R.mipmap.huodong_icon_step_info);
        } else if (stepType == 2) {
            iv.setImageResource(R.mipmap.huodong_icon_step_discuss);
        } else if (stepType == 3) {
            iv.setImageResource(R.mipmap.huodong_icon_step_homework);
        } else if (stepType == 4) {
            iv.setImageResource(R.mipmap.huodong_icon_step_live);
        } else if (stepType == 5) {
            iv.setImageResource(R.mipmap.huodong_icon_step_test);
        } else if (stepType == 6) {
            iv.setImageResource(R.mipmap.huodong_icon_step_elective);
        } else if (stepType == 7) {
            iv.setImageResource(R.mipmap.huodong_icon_step_sign);
        } else if (stepType == 12 || stepType == 9) {
            iv.setImageResource(R.mipmap.huodong_icon_question_naire);
        } else if (stepType == 10){
            iv.setImageResource(R.mipmap.ic_activity_live_many_teacher);
        } else if (stepType == 11) {
            iv.setImageResource(R.mipmap.ic_activity_relay_live_tag);
        } else {
            iv.setImageResource(R.mipmap.huodong_icon_step_evaluate_course);
        }

        // Whether the connectors show depends only on position, so moving an item needs a rebind
        // of its old and new neighbours to keep the line's ends right.
        if (position == 0) {
            showView(viewHolder.getViewTop());
        } else {
            goneView(viewHolder.getViewTop());
        }
        // getData().size() - 1 marks the last row; with one item, position 0 matches both checks.
        if (position == getData().size() - 1) {
            showView(viewHolder.getViewBottom());
        } else {
            goneView(viewHolder.getViewBottom());
        }
    }

    @Override
    protected HuodongStepViewHolder initViewHolder(View convertView) {
        return new HuodongStepViewHolder(convertView);
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.item_list_huodong_step;
    }
}
