/*
 * Binds Huodong items for a joined list into the type_one row: picture, plain name, recommend and
 * live badges, state cover, and the completion and required tags. The type label, ending tag and
 * layoutOne are hidden on every bind, so the shared layout shows only the badges this list uses.
 */
package open.school.app.adapter.index.manage;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.area.Huodong;
import open.school.app.holder.huodong.HuodongManageGlobalListViewHolder;
import open.school.app.utils.Utils;

public class MyJoinedHuodongListAdapter extends RecyclerAdapterEx<Huodong, HuodongManageGlobalListViewHolder> {

    @Override
    protected void refreshView(int position, HuodongManageGlobalListViewHolder holder) {
        final Huodong item = getItem(position);
        Utils.loadHuodongPic(holder.getIvPic(), item.getImageUrl());
        holder.getTvActivityName().setText(item.getName());
        if (item.isRecommend()) {
            showView(holder.getTvRecommend());
        } else {
            goneView(holder.getTvRecommend());
        }
        if (item.getIsLiveActivity() == 1) {
            showView(holder.getIvLive());
        } else {
            goneView(holder.getIvLive());
        }
        // Hidden whatever the activityType is.
        goneView(holder.getTvLabel());

        goneView(holder.getEndingTag());
        // States 0 and 2 get cover texts; other states clear the cover.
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

        // isRequired decides the require tag, which is set both ways so that a reused holder drops
        // a stale tag.
        if(item.isRequired()){
            showView(holder.getRequireTag());
        }else{
            goneView(holder.getRequireTag());
        }

        // The text row is hidden, so the source and rate fields filled by other adapters never
        // appear in this list.
        goneView(holder.getLayoutOne());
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
