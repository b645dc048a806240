/*
 * Binds users who have not finished signing. Each row shows a circular avatar, the real name and
 * an action icon. The icon depends on both the sign state and whether the item allows the action.
 * Taps on the icon go through setOnViewClickListener with the row position.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;

import open.school.app.R;
import open.school.app.bean.huodong.SignUser;
import open.school.app.holder.huodong.SignUserViewHolder;

public class UnSignUserAdapter extends RecyclerAdapterEx<SignUser, SignUserViewHolder> {

    @Override
    protected void refreshView(int position, SignUserViewHolder holder) {
        SignUser item = getItem(position);
        // A resize query with w_200 is appended to the item's logo URL, with the default avatar as
        // placeholder.
        holder.getIvUserLogo().load(item.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        holder.getTvUserName().setText(item.getRealName());
        int state = item.getState();//state 状态，1=未签到，2=已签到，3=已签退
        // State 1 with isCan true shows the sign icon, and state 2 with isCan true shows the proxy
        // icon. State 3, or isCan false, hides it.
        if (state == 1 && item.isCan()) {
            // The image is set in each visible branch because holders are reused between the two
            // icon kinds.
            holder.getIvSign().setImageResource(R.mipmap.huodong_icon_sign);
            showView(holder.getIvSign());
        } else if (state == 2 && item.isCan()) {
            holder.getIvSign().setImageResource(R.mipmap.huodong_icon_agent_sign);
            showView(holder.getIvSign());
        } else {
            goneView(holder.getIvSign());
        }
        // Registered on every bind, but a hidden icon cannot be tapped.
        setOnViewClickListener(position, holder.getIvSign());
    }

    @Override
    protected SignUserViewHolder initViewHolder(View view) {
        return new SignUserViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_unsign_user;
    }
}
