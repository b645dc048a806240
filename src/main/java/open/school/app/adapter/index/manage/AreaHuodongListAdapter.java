/*
 * Binds each Huodong item into a row of the shared item_global_huodong_manage_type_one layout,
 * through a HuodongManageGlobalListViewHolder made in initViewHolder. refreshView loads the
 * picture and sets the title. It then toggles the live, recommend, state and type badges and fills
 * the completion-rate and source texts. Each badge is set in both directions because a reused
 * holder can still carry the state of an earlier row.
 */
package open.school.app.adapter.index.manage;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.area.Huodong;
import open.school.app.holder.huodong.HuodongManageGlobalListViewHolder;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class AreaHuodongListAdapter extends RecyclerAdapterEx<Huodong, HuodongManageGlobalListViewHolder> {

    @Override
    protected void refreshView(int position, HuodongManageGlobalListViewHolder holder) {
        final Huodong item = getItem(position);
        Utils.loadHuodongPic(holder.getIvPic(), item.getImageUrl());
        // A positive accessPermission sends the name through ActivityUtil.createActivityTitle,
        // while zero or a negative value shows the raw name.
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

        if (item.isRecommend()) {
            showView(holder.getTvRecommend());
        } else {
            goneView(holder.getTvRecommend());
        }

        // State 0 shows the "not started" cover and state 2 the "ended" cover; every other state
        // hides it.
        if (item.getActivityState() == 0) {
            holder.getTvMantle().setText("活动\n未开始");
            showView(holder.getTvMantle());
        } else if (item.getActivityState() == 2) {
            holder.getTvMantle().setText("活动\n已结束");
            showView(holder.getTvMantle());
        } else {
            goneView(holder.getTvMantle());
        }

        if (item.getActivityType() == 1) {
            showView(holder.getTvLabel());
        } else {
            goneView(holder.getTvLabel());
        }

        // The rate is printed as received, so 75 becomes 完成率75%.
        holder.getTvTextTwo().setText("完成率" + item.getCompletionRate() + "%");

        showView(holder.getLayoutOne());
        holder.getTvTextOne().setText(item.getSource());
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
