/*
 * Wraps an index header row of the add-member list and returns its single index label by resource
 * id.
 */
package open.school.app.holder.group;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AddMemberIndexViewHolder extends RecyclerViewHolderEx {

    public AddMemberIndexViewHolder (View view) {
        super(view);
    }


    public TextView getTvIndex() {
        return getView(R.id.item_group_tv_index);
    }

}
