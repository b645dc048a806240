/*
 * Binds Assessment items into item_list_assessment rows through a StayHandleViewHolder. Each row
 * gets a title, an optional deadline line, an action caption with progress counts and a click
 * binding on the action view. A null item leaves the reused holder exactly as it was.
 */
package open.school.app.adapter.index.manage;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.Assessment;
import open.school.app.holder.index.StayHandleViewHolder;

public class AssessmentListAdapter  extends RecyclerAdapterEx<Assessment, StayHandleViewHolder> {


    @Override
    protected void refreshView(int position, StayHandleViewHolder holder) {
        final Assessment item = getItem(position);
        if (item != null) {
            holder.getTvTitle().setText(item.getTitle());

            // Link types 0, 5 and 6 never show a deadline. Other types show "截止 " plus endTime,
            // and only when endTime is non-empty.
            if (item.getLinkType() == 5 || item.getLinkType() == 6 || item.getLinkType() == 0) {
                goneView(holder.getTvDeadLine());
            } else {
                if (TextUtils.isEmpty(item.getEndTime())) {
                   goneView(holder.getTvDeadLine());
                } else {
                    showView(holder.getTvDeadLine());
                    holder.getTvDeadLine().setText("截止 " + item.getEndTime());
                }
            }

            // Counts appear only when planNum is positive and the link type is not 0, 5 or 6; for
            // example finishNum 2 and planNum 5 give 去完成(2/5).
            if (item.getPlanNum() > 0) {
                if (item.getLinkType() == 0 || item.getLinkType() == 5 || item.getLinkType() == 6) {
                    holder.getTvActionDes().setText("去完成");
                } else {
                    holder.getTvActionDes().setText("去完成(" + item.getFinishNum() + "/" + item.getPlanNum() + ")");
                }
            } else {
                holder.getTvActionDes().setText("去完成");
            }
            setOnViewClickListener(position,holder.getAction());

        }
    }

    @Override
    protected StayHandleViewHolder initViewHolder(View convertView) {
        return new StayHandleViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_assessment;
    }
}
