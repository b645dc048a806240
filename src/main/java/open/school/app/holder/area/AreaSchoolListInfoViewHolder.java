/*
 * Holds a school row's name and manager name text views. The ids share the item_area_list_info
 * prefix with the area row holder but name different views.
 */
package open.school.app.holder.area;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AreaSchoolListInfoViewHolder extends RecyclerViewHolderEx {


    public AreaSchoolListInfoViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvSchoolName() {
        return (TextView) getView(R.id.item_area_list_info_tv_school_name);
    }

    public TextView getTvSchoolManagerName() {
        return (TextView) getView(R.id.item_area_list_info_tv_school_manager_name);
    }
}
