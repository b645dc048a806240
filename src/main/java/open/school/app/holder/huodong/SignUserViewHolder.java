/*
 * Exposes the views of a sign-in user row: avatar, name, time, sign type and two images. Each is
 * fetched from the base holder by resource id.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

/**
 * 活动签到列表
 */

public class SignUserViewHolder extends RecyclerViewHolderEx {
    public SignUserViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvUserLogo() {
        return getView(R.id.item_sign_user_iv_logo);
    }

    public TextView getTvUserName() {
        return getView(R.id.item_sign_user_tv_name);
    }

    public TextView getTvTime() {
        return getView(R.id.item_sign_user_tv_time);
    }

    /**
     * The sign type is a TextView, so the caller turns the type into display text.
     */
    public TextView getTvSignType() {
        return getView(R.id.item_sign_user_tv_type);
    }

    /**
     * The sign image and cancel image use different ids, item_sign_user_iv_sign and
     * cancel_signature, and the latter lacks the item_sign_user prefix.
     */
    public ImageView getIvSign(){return getView(R.id.item_sign_user_iv_sign);}
    public ImageView getIvCancelSign(){return getView(R.id.cancel_signature);}

}
