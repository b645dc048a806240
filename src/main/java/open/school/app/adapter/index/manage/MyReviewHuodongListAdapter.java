/*
 * Binds Huodong items for a review list into the type_two layout, which holds comment fields
 * besides the usual badges. refreshView sets the picture, title, live, type, recommend and state
 * badges. It then sets the commenter count, the comment text, the step name between two tip texts,
 * and a click binding on layoutTwo.
 */
package open.school.app.adapter.index.manage;

import android.text.SpannableStringBuilder;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.index.area.Huodong;
import open.school.app.holder.huodong.HuodongManageGlobalListViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class MyReviewHuodongListAdapter extends RecyclerAdapterEx<Huodong, HuodongManageGlobalListViewHolder> {

    @Override
    protected void refreshView(int position, HuodongManageGlobalListViewHolder holder) {
        final Huodong item = getItem(position);
        Utils.loadHuodongPic(holder.getIvPic(), item.getImageUrl());
        // A positive accessPermission builds the title with ActivityUtil.createActivityTitle;
        // otherwise the raw name is shown.
        if (item.getAccessPermission() > 0) {
            holder.getTvActivityName().setText(ActivityUtil.createActivityTitle(item.getName()));
        } else {
            holder.getTvActivityName().setText(item.getName());
        }

        if (item.getIsLiveActivity() == 1) {
            showView(holder.getIvLive());
        } else {
            goneView(holder.getIvLive());
        }

        if (item.getActivityType() == 1) {
            showView(holder.getTvLabel());
        } else {
            goneView(holder.getTvLabel());
        }

        if (item.isRecommend()) {
            showView(holder.getTvRecommend());
        } else {
            goneView(holder.getTvRecommend());
        }

        if (item.getActivityState() == 0) {
            holder.getTvMantle().setText("活动\n未开始");
            showView(holder.getTvMantle());
        } else if (item.getActivityState() == 2) {
            holder.getTvMantle().setText("活动\n已结束");
            showView(holder.getTvMantle());
        } else {
            goneView(holder.getTvMantle());
        }

        // The count is concatenated as is, so 12 gives 12人参与评论.
        holder.getTvTextTwo().setText(item.getCommentUserCount() + "人参与评论");
        holder.getTvCommentContent().setText(item.getCommentContent());

        // The two tips frame the step name as 对环节"step"评论：. Index 3 of this four-character string
        // and index 0 of the next one both fall on the quote mark, and R.color.c_3d is the colour
        // passed with them.
        SpannableStringBuilder colorStringBuilder = TextUtil.getColorStringBuilder("对环节\"", R.color.c_3d, 3, 4);
        holder.getTvTipOne().setText(colorStringBuilder);

        SpannableStringBuilder colorStringBuilder1 = TextUtil.getColorStringBuilder("\"评论：", R.color.c_3d, 0, 1);
        holder.getTvTipTwo().setText(colorStringBuilder1);
        holder.getTvStepName().setText(item.getStepName());
        // Only layoutTwo gets the position-bound click listener; the other views in the row get
        // none here.
        setOnViewClickListener(position,holder.getLayoutTwo());
    }

    @Override
    protected HuodongManageGlobalListViewHolder initViewHolder(View convertView) {
        return new HuodongManageGlobalListViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_global_huodong_manage_type_two;
    }

}
