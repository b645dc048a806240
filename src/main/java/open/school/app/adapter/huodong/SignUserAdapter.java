/*
 * Binds users who have signed in. Each row shows an avatar drawn through a circle renderer with a
 * default placeholder, the real name, the sign time formatted by TimeUtil.dateToYMDHMDigital, and
 * whether the sign was self-made or by proxy. The cancel-sign icon shows only for proxy signs that
 * are not signed out and whose item allows it. Its taps go through setOnViewClickListener with the
 * row position.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.huodong.SignUser;
import open.school.app.holder.huodong.SignUserViewHolder;

public class SignUserAdapter extends RecyclerAdapterEx<SignUser, SignUserViewHolder> {

    @Override
    protected void refreshView(int position, SignUserViewHolder holder) {
        SignUser item = getItem(position);
        // A resize query with w_200 is appended to whatever logo URL the item carries.
        holder.getIvUserLogo().load(item.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        holder.getTvUserName().setText(item.getRealName());
        holder.getTvTime().setText(TimeUtil.dateToYMDHMDigital(item.getCreateTime()));
        String signType;
        // Any sign type other than 1 counts as a proxy sign.
        if (item.getSignType() == 1) {//signType 签到类型：1自签，2代签，
            goneView(holder.getIvCancelSign());
            signType = "自签";
        } else {
            // For a proxy sign, state 3 hides the icon. With any other state the icon follows
            // isCan: for example, state 2 with isCan true shows it.
            if (item.getState() == 3) {//state 3=签退,
                goneView(holder.getIvCancelSign());
            } else {
                if (item.isCan()) {
                    showView(holder.getIvCancelSign());
                } else {
                    goneView(holder.getIvCancelSign());
                }
            }
            signType = "代签";
        }
        holder.getTvSignType().setText(signType);
        // The listener is registered even when the icon is gone, and a gone view receives no taps.
        setOnViewClickListener(position, holder.getIvCancelSign());
    }

    @Override
    protected SignUserViewHolder initViewHolder(View view) {
        return new SignUserViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_sign_user;
    }
}
