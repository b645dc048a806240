/*
 * Renders group types inside a popup, each row showing only the type name. The binding matches the
 * plain group type list; only the inflated row layout differs.
 */
package open.school.app.adapter.group;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.group.GroupType;
import open.school.app.holder.group.GroupTypeViewHolder;

public class GroupTypePopupAdapter extends RecyclerAdapterEx<GroupType, GroupTypeViewHolder> {
    @Override
    protected void refreshView(int position, GroupTypeViewHolder viewHolder) {
        viewHolder.getTvName().setText(getItem(position).getTeacherGroupTypeName());
    }

    @Override
    protected GroupTypeViewHolder initViewHolder(View convertView) {
        return new GroupTypeViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        // The popup-specific row layout is the only difference from the plain type list.
        return R.layout.item_list_popup_group_type;
    }
}
