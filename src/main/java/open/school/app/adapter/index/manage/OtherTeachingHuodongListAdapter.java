/*
 * Binds Huodong items into the type_one row: picture, title, live and recommend badges, state
 * cover, a role-filtered type label and a school stage and subject line. The label uses the same
 * check as the managed list, reading trans_role_id from SpUser on every bind.
 */
package open.school.app.adapter.index.manage;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.area.Huodong;
import open.school.app.holder.huodong.HuodongManageGlobalListViewHolder;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class OtherTeachingHuodongListAdapter extends RecyclerAdapterEx<Huodong, HuodongManageGlobalListViewHolder> {

    @Override
    protected void refreshView(int position, HuodongManageGlobalListViewHolder holder) {
        final Huodong item = getItem(position);
        Utils.loadHuodongPic(holder.getIvPic(), item.getImageUrl());
        // Titles go through ActivityUtil.createActivityTitle only when accessPermission is
        // positive.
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

        if (item.getActivityState() == 0) {
            holder.getTvMantle().setText("活动\n未开始");
            showView(holder.getTvMantle());
        } else if (item.getActivityState() == 2) {
            holder.getTvMantle().setText("活动\n已结束");
            showView(holder.getTvMantle());
        } else {
            goneView(holder.getTvMantle());
        }

        // Type 1 shows the label unless trans_role_id is 4, and any other type hides it, so the
        // role only matters for type 1.
        int transRoleId = SpUser.getInstance().getInt("trans_role_id");
        if (item.getActivityType() == 1) {
            if (transRoleId == 4) {
                goneView(holder.getTvLabel());
            } else {
                showView(holder.getTvLabel());
            }
        } else {
            goneView(holder.getTvLabel());
        }
        // Here tvTextTwo carries getSchoolStageSubject rather than the completion rate used by the
        // other type_one adapters.
        holder.getTvTextTwo().setText(item.getSchoolStageSubject());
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
