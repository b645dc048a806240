/*
 * Renders Task items as item_task_audited rows with the task title and the activity name. The tag
 * icon is chosen by a type fixed when the adapter is built, so every row in one adapter carries
 * the same icon.
 */
package open.school.app.adapter.statistic;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.Task;
import open.school.app.holder.task.TaskAuditedViewHolder;

public class TaskAuditedAdapter extends RecyclerAdapterEx<Task, TaskAuditedViewHolder> {

    /**
     * Set once in the constructor and only read in refreshView. 0 selects the task icon, and any
     * other value selects the recommend tag.
     */
    private int mType;

    public TaskAuditedAdapter(int type) {
        mType = type;
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_task_audited;
    }

    @Override
    protected TaskAuditedViewHolder initViewHolder(View v) {
        return new TaskAuditedViewHolder(v);
    }

    @Override
    protected void refreshView(int pos, TaskAuditedViewHolder holder) {
        final Task mData = getItem(pos);

        holder.getTaskTitle().setText(mData.getTitle());
        holder.getTaskDes().setText(mData.getActivityName());

        // For example, new TaskAuditedAdapter(1) puts ic_recomment_tag on every row, while 0 uses
        // ic_task_title.
        if (mType == 0) {
            holder.getIvTag().setImageResource(R.mipmap.ic_task_title);
        } else {
            holder.getIvTag().setImageResource(R.mipmap.ic_recomment_tag);
        }
    }

}
