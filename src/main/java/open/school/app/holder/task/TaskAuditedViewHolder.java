/*
 * Exposes the title and description TextViews and a tag ImageView of an audited task row. Each
 * getter fetches its view by id through the inherited getView and casts it. The ids tv_task_title,
 * tv_task_des and iv_tag carry no item prefix.
 */
package open.school.app.holder.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class TaskAuditedViewHolder extends RecyclerViewHolderEx {
    public TaskAuditedViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTaskTitle(){
        return (TextView) getView(R.id.tv_task_title);
    }

    public TextView getTaskDes(){
        return (TextView) getView(R.id.tv_task_des);
    }

    public ImageView getIvTag(){
        return (ImageView) getView(R.id.iv_tag);
    }
}
