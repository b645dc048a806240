/*
 * Lists activities the user has commented on. It reuses the manager row holder with its own
 * layout. Each row loads the activity image, sets the title and builds a line that quotes the step
 * name and the comment text.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.area.Huodong;
import open.school.app.holder.huodong.ManagerHuoDongViewHolder;
import open.school.app.utils.Utils;

public class MyCommentHuoDongListAdapter extends RecyclerAdapterEx<Huodong, ManagerHuoDongViewHolder> {

    @Override
    protected void refreshView(int position, ManagerHuoDongViewHolder holder) {
        Huodong item = getItem(position);
        Utils.loadHuodongPic(holder.getIvTag(), item.getImageUrl());
        holder.getTvTitle().setText(item.getName());
        // For example, step 讨论 with comment 很好 renders as 对“讨论”环节的评论：很好.
        holder.getTvComment().setText("对“" + item.getStepName() + "”环节的评论：" + item.getCommentContent());
    }

    @Override
    protected ManagerHuoDongViewHolder initViewHolder(View view) {
        return new ManagerHuoDongViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_my_comment_huodong;
    }

}
