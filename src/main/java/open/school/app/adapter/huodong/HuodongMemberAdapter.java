/*
 * Lists the members of an activity with a round avatar, a shortened name, a role label and a
 * progress bar with percentage. Members at exactly 100 lose both progress views. Only avatar taps
 * go to the base adapter's click listener, together with the position.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.huodong.HuodongMember;
import open.school.app.holder.huodong.HuodongMemberViewHolder;

/**
 * 活动成员列表 Adapter
 */
public class HuodongMemberAdapter extends RecyclerAdapterEx<HuodongMember, HuodongMemberViewHolder> {

    @Override
    protected void refreshView(int position, HuodongMemberViewHolder viewHolder) {
        HuodongMember member = getItem(position);
        viewHolder.getIvUserLogo().load(member.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        // Names are cut by TextUtil.ellipsisText with a limit of 6.
        viewHolder.getTvUserName().setText(TextUtil.ellipsisText(member.getRealName(), 6));
        showView(viewHolder.getTvRoleName());
        viewHolder.getTvRoleName().setText(member.getRoleName());

        int progress = member.getProgress();
        // Only a value of exactly 100 hides progress; 99 still shows a bar and "99%".
        if (progress == 100) {
            goneView(viewHolder.getBarProgress());
            goneView(viewHolder.getTvProgress());
        } else {
            showView(viewHolder.getBarProgress());
            showView(viewHolder.getTvProgress());
            // The bar and the label take the same value, for example 40 sets the bar to 40 and the
            // text to "40%".
            viewHolder.getBarProgress().setProgress(progress);
            viewHolder.getTvProgress().setText(progress + "%");
        }

        // Only the avatar reports clicks; the row itself has no listener here.
        setOnViewClickListener(position, viewHolder.getIvUserLogo());
    }

    @Override
    protected HuodongMemberViewHolder initViewHolder(View convertView) {
        return new HuodongMemberViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_huodong_member;
    }

}
