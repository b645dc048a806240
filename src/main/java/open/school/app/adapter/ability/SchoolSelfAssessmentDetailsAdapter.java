/*
 * Drives a two-level list: each capability task is a parent row showing its name and description,
 * with its child tasks as file rows beneath it. The constructor flag and each task's open-comment
 * flag decide whether the last child row of a task carries an evaluate action. That action's
 * clicks are registered with the parent task's index, so the listener learns which task was
 * picked.
 */
package open.school.app.adapter.ability;

import android.content.Context;
import android.view.View;

import lib.self.adapter.recycler.TreeRecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.CapabilityChildTask;
import open.school.app.bean.index.CapabilityTask;
import open.school.app.holder.index.CapabilityDetailsViewHolder;

public class SchoolSelfAssessmentDetailsAdapter extends TreeRecyclerAdapterEx<CapabilityTask,CapabilityChildTask,CapabilityDetailsViewHolder>{
    private Context context;
    /**
     * 0 allows evaluating; any other value makes every task view-only, whatever its open-comment
     * flag.
     */
    private int isEvaluation;
    public SchoolSelfAssessmentDetailsAdapter(int isEvaluation) {
        this.isEvaluation=isEvaluation;
    }

    @Override
    public CapabilityDetailsViewHolder initViewHolder(View convertView) {
        return new CapabilityDetailsViewHolder(convertView);
    }

    @Override
    protected void refreshParentView(int flatParentPosition, int itemIndex, CapabilityDetailsViewHolder viewHolder) {
        CapabilityTask capabilityTask=getItem(itemIndex);
        viewHolder.getTvTaskName().setText(capabilityTask.getTaskName());
        viewHolder.getTvTaskRemark().setText(capabilityTask.getDescription());
        if(capabilityTask.getResult()>=0){
            goneView(viewHolder.getTvTag());
        }else{
            goneView(viewHolder.getTvTag());
        }
    }

    @Override
    protected void refreshChildView(int flatItemPosition, int childItemIndex, int flatSubItemPosition, CapabilityDetailsViewHolder viewHolder) {
        // childItemIndex selects the parent task, and flatSubItemPosition is the child's index
        // within that task's children list, which the last-row checks below compare against.
        CapabilityChildTask courseScore=getChildItem(childItemIndex,flatSubItemPosition);
        CapabilityTask section=getItem(childItemIndex);
        viewHolder.getTvTaskFileName().setText(courseScore.getName());
        // The click listener is keyed by the parent index, not the child position, so an action
        // click reports the task.
        setOnViewClickListener(childItemIndex,viewHolder.getTvTaskAction());
        if(isEvaluation==0&&section.isOpenComment()){
            // Only the last child closes the task's block. With three children, index 2 shows the
            // bottom view, footer and action, while indices 0 and 1 hide all three; each branch
            // sets all three because rows are recycled.
            if(flatSubItemPosition==getItem(childItemIndex).getChildren().size()-1){
                showView(viewHolder.getBottomView());
                showView(viewHolder.getTvTaskBottom());
                showView(viewHolder.getTvTaskAction());
                // A result of 0 or more labels the action "re-evaluate" (重新评价); a negative result
                // gives "go evaluate" (去评价).
                if(section.getResult()>=0){
                    viewHolder.getTvTaskAction().setText("重新评价");
                }else{
                    viewHolder.getTvTaskAction().setText("去评价");
                }
            }else{
                goneView(viewHolder.getBottomView());
                goneView(viewHolder.getTvTaskBottom());
                goneView(viewHolder.getTvTaskAction());
            }
        }else{
            // When evaluating is off, the last child still gets the bottom view, but the footer
            // and action stay hidden on every child.
            if(flatSubItemPosition==getItem(childItemIndex).getChildren().size()-1){
                showView(viewHolder.getBottomView());
            }else{
                goneView(viewHolder.getBottomView());
            }
            goneView(viewHolder.getTvTaskBottom());
            goneView(viewHolder.getTvTaskAction());
        }

    }

    @Override
    public int getConvertChildViewResId() {
        return R.layout.item_file_des;
    }

    @Override
    public int getConvertParentViewResId() {
        return R.layout.item_capability_task;
    }

}
