/*
 * Wraps a group row and hands out its select image, name text and count text, each looked up by id
 * through getView and cast to its widget type.
 */
package open.school.app.holder.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class SimpleGroupViewHolder extends RecyclerViewHolderEx {

    public SimpleGroupViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getIvSelect() {
        return (ImageView) getView(R.id.item_group_iv_select);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.item_group_tv_name);
    }

    public TextView getTvCount() {
        return (TextView) getView(R.id.item_group_tv_count);
    }
}
