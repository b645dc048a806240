/*
 * Gives an adapter typed access to the widgets of one message row: a state icon, a title, a push
 * time and the content text. Each getter passes one fixed id to the base holder's getView.
 */
package open.school.app.holder.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class HuodongMessageViewHolder extends RecyclerViewHolderEx {

    public HuodongMessageViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getIvState() {
        return getView(R.id.item_message_iv_state);
    }

    public TextView getTvTitle() {
        return getView(R.id.item_message_tv_title);
    }

    public TextView getTvPushTime() {
        return getView(R.id.item_message_tv_push_time);
    }

    public TextView getTvContent() {
        return getView(R.id.item_message_tv_content);
    }
}
