/*
 * Wraps an already-added member entry and returns its name label and delete icon by resource id
 * from the item view given to the constructor.
 */
package open.school.app.holder.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AddedMemberViewHolder extends RecyclerViewHolderEx {

    public AddedMemberViewHolder (View view) {
        super(view);
    }


    public TextView getTvName() {
        return getView(R.id.item_group_tv_name);
    }

    public ImageView getIvDel() {
        return getView(R.id.item_group_iv_del);
    }

}
