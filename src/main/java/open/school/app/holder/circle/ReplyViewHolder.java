/*
 * Gives an adapter typed access to a reply row's avatar, name, more icon, content, creation time
 * and reply count views, each fetched by its resource id. No fields are kept here, and every view
 * comes from the item view handed to the constructor.
 */
package open.school.app.holder.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class ReplyViewHolder extends RecyclerViewHolderEx {

    public ReplyViewHolder (View view) {
        super(view);
    }


    public NetworkImageView getIvLogo() {
        return getView(R.id.item_reply_iv_logo);
    }

    public TextView getTvName() {
        return getView(R.id.item_reply_tv_name);
    }

    public ImageView getIvMore() {
        return getView(R.id.item_reply_iv_more);
    }

    public TextView getTvContent() {
        return getView(R.id.item_reply_tv_content);
    }

    public TextView getTvCreateTime() {
        return getView(R.id.item_reply_tv_create_time);
    }

    public TextView getTvReplyCount() {
        return getView(R.id.item_reply_tv_reply_count);
    }

}
