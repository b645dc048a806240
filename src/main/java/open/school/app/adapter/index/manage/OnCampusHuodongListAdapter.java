/*
 * Binds Huodong items for an on-campus list into the type_one row: picture, title (possibly
 * rebuilt by ActivityUtil), recommend and live badges, state cover, completion tag and completion
 * rate. Every badge is shown in one branch and gone in the other, since the holder may have been
 * bound to a different item before.
 */
package open.school.app.adapter.index.manage;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.area.Huodong;
import open.school.app.holder.huodong.HuodongManageGlobalListViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class OnCampusHuodongListAdapter extends RecyclerAdapterEx<Huodong, HuodongManageGlobalListViewHolder> {

    @Override
    protected void refreshView(int position, HuodongManageGlobalListViewHolder holder) {
        final Huodong item = getItem(position);
        Utils.loadHuodongPic(holder.getIvPic(), item.getImageUrl());
        // An accessPermission above 0 chooses ActivityUtil.createActivityTitle over the plain
        // name.
        if (item.getAccessPermission() > 0) {
            holder.getTvActivityName().setText(ActivityUtil.createActivityTitle(item.getName()));
        } else {
            holder.getTvActivityName().setText(item.getName());
        }
        
        if(item.isRecommend()){
            showView(holder.getTvRecommend());
        }else{
            goneView(holder.getTvRecommend());
        }
        
        if (item.getIsLiveActivity() == 1) {
            showView(holder.getIvLive());
        } else {
            goneView(holder.getIvLive());
        }
        // Only states 0 and 2 show a cover, so state 1 hides it.
        if (item.getActivityState() == 0) {
            holder.getTvMantle().setText("活动\n未开始");
            showView(holder.getTvMantle());
        } else if (item.getActivityState() == 2) {
            holder.getTvMantle().setText("活动\n已结束");
            showView(holder.getTvMantle());
        } else {
            goneView(holder.getTvMantle());
        }

        //已完成 完成状态
        if (item.getProgress() == 100) {
            showView(holder.getCompleteTag());
        } else {
            goneView(holder.getCompleteTag());
        }

        // The tag and the rate are independent. progress must equal 100 for the tag, while this
        // text shows completionRate whatever its value, so 60 gives 完成率60%.
        holder.getTvTextTwo().setText("完成率" + item.getCompletionRate() + "%");

    }

    @Override
    protected HuodongManageGlobalListViewHolder initViewHolder(View convertView) {
        return new HuodongManageGlobalListViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_global_huodong_manage_type_one;
    }



}
