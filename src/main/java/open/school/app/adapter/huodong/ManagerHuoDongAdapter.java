/*
 * Fills activity rows for a management list. The type passed to the constructor decides, for the
 * adapter's whole life, whether the number column shows completion rate (type 0) or liveness (any
 * other value). Each bind also loads the activity image, shows a live badge when the activity has
 * a live session, and covers the row with a two-line state text when the activity has not started
 * or has ended.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.area.Huodong;
import open.school.app.holder.huodong.ManagerHuoDongViewHolder;
import open.school.app.utils.Utils;

public class ManagerHuoDongAdapter extends RecyclerAdapterEx<Huodong, ManagerHuoDongViewHolder> {

    /**
     * Fixed at construction. 0 selects completion rate and every other value selects liveness.
     */
    private int mType;

    public ManagerHuoDongAdapter(int type) {
        mType = type;
    }

    @Override

    protected void refreshView(int position, ManagerHuoDongViewHolder holder) {
        Huodong item = getItem(position);
        Utils.loadHuodongPic(holder.getIvTag(), item.getImageUrl());
        holder.getTvTitle().setText(item.getName());
        if (mType == 0) {
            holder.getTvKind().setText("完成率");
            // A percent sign is appended, so a rate of 85 shows as "85%".
            holder.getTvNumber().setText(item.getCompletionRate() + "%");
        } else {
            holder.getTvKind().setText("活跃度");
            // Concatenation with an empty string turns liveness into text with no unit.
            holder.getTvNumber().setText(item.getLiveness() + "");
        }
        //状态 0：没有直播，1：有直播
        if (item.getIsLiveActivity() == 1) {
            // Both branches set visibility, so a recycled row never keeps the previous item's
            // badge.
            showView(holder.getLiveTag());
        } else {
            goneView(holder.getLiveTag());
        }
        //活动状态 0:未开始 1:进行中 2:已结束
        if (item.getActivityState() == 0) {
            holder.getTvMantle().setText("活动\n未开始");
            showView(holder.getTvMantle());
        } else if (item.getActivityState() == 2) {
            holder.getTvMantle().setText("活动\n已结束");
            showView(holder.getTvMantle());
        } else {
            // Any other state, including 1 (in progress), hides the overlay.
            goneView(holder.getTvMantle());
        }
    }

    @Override
    protected ManagerHuoDongViewHolder initViewHolder(View view) {
        return new ManagerHuoDongViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_manager_huodong;
    }
}
