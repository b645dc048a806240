/*
 * Binds the user's activity rows through the school activity view holder. Each row shows an image
 * with a placeholder, category, member count, progress, date range, name and a live marker.
 */
package open.school.app.adapter.info.user;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.info.user.UserHuodong;
import open.school.app.holder.school.SchoolHuodongViewHolder;

public class UserHuodongAdapter extends RecyclerAdapterEx<UserHuodong, SchoolHuodongViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_user_huodong;
    }

    @Override
    protected void refreshView(int position, SchoolHuodongViewHolder holder) {
        UserHuodong huodong = getItem(position);
        holder.getIvImage().load(huodong.getImageUrl(), R.mipmap.ic_huodong_placeholder);
        holder.getTvCategoryName().setText(huodong.getActivityTypeName());
        holder.getTvCount().setText(huodong.getMemberCount() + "");
        // Progress is shown as a percentage, so a value of 40 reads "40%". The member count above
        // is likewise turned into text rather than passed as a resource id.
        holder.getTvProgress().setText(huodong.getProgress() + "%");
        holder.getTvTime().setText(TimeUtil.dateToYMDDigital(huodong.getBeginTime()) + " ~ " + TimeUtil.dateToYMDDigital(huodong.getEndTime()));
        holder.getTvName().setText(huodong.getActivityName());
        // The live marker is shown or gone on every bind, since a reused holder would otherwise
        // keep the previous row's state.
        if (huodong.isLiveActivity()) {
            showView(holder.getIvLive());
        } else {
            goneView(holder.getIvLive());
        }
    }

    @Override
    protected SchoolHuodongViewHolder initViewHolder(View v) {
        return new SchoolHuodongViewHolder(v);
    }
}
