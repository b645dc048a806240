/*
 * Binds Huodong items into the shared type_one row for a collected list: picture, plain name, live
 * badge, state cover and a completion tag. It never sets the recommend badge, type label or text
 * rows, so those keep the layout's own defaults.
 */
package open.school.app.adapter.index.manage;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.area.Huodong;
import open.school.app.holder.huodong.HuodongManageGlobalListViewHolder;
import open.school.app.utils.Utils;

public class MyCollectHuodongListAdapter extends RecyclerAdapterEx<Huodong, HuodongManageGlobalListViewHolder> {

    @Override
    protected void refreshView(int position, HuodongManageGlobalListViewHolder holder) {
        final Huodong item = getItem(position);
        Utils.loadHuodongPic(holder.getIvPic(), item.getImageUrl());
        holder.getTvActivityName().setText(item.getName());
        if (item.getIsLiveActivity() == 1) {
            showView(holder.getIvLive());
        } else {
            goneView(holder.getIvLive());
        }
        // Only states 0 and 2 get a cover text; any other state hides the cover.
        if (item.getActivityState() == 0) {
            holder.getTvMantle().setText("活动\n未开始");
            showView(holder.getTvMantle());
        } else if (item.getActivityState() == 2) {
            holder.getTvMantle().setText("活动\n已结束");
            showView(holder.getTvMantle());
        } else {
            goneView(holder.getTvMantle());
        }

        // The complete tag shows only when progress is exactly 100; 99 or any other value hides
        // it.
        if (item.getProgress() == 100) {
            showView(holder.getCompleteTag());
        } else {
            goneView(holder.getCompleteTag());
        }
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
