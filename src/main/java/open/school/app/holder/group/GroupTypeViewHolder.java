/*
 * Holds a group type row and returns its only exposed child, the name label, by resource id.
 */
package open.school.app.holder.group;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class GroupTypeViewHolder extends RecyclerViewHolderEx {

    public GroupTypeViewHolder (View view) {
        super(view);
    }


    public TextView getTvName() {
        return getView(R.id.item_group_type_tv_name);
    }

}
