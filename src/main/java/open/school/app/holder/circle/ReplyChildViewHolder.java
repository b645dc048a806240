/*
 * Wraps a nested reply item view and hands an adapter its avatar, replier and replied-to name
 * labels, more icon, creation time and content views by resource id. The holder keeps no fields of
 * its own, so all state lives in the view passed to the constructor and the base class.
 */
package open.school.app.holder.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class ReplyChildViewHolder extends RecyclerViewHolderEx {

    public ReplyChildViewHolder (View view) {
        super(view);
    }


    public NetworkImageView getIvLogo() {
        return getView(R.id.item_reply_child_iv_logo);
    }

    /**
     * The two name getters read distinct ids, so a binder can fill each label independently.
     */
    public TextView getTvReplyName() {
        return getView(R.id.item_reply_child_tv_reply_name);
    }

    public TextView getTvRepliedName() {
        return getView(R.id.item_reply_child_tv_replied_name);
    }

    public ImageView getIvMore() {
        return getView(R.id.item_reply_child_iv_more);
    }

    public TextView getTvCreateTime() {
        return getView(R.id.item_reply_child_tv_create_time);
    }

    public TextView getTvContent() {
        return getView(R.id.item_reply_child_tv_content);
    }

}
