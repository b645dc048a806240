/*
 * Holds an area row's two text views, the area name and the manager name, fetched by id from the
 * item view and cast to TextView.
 */
package open.school.app.holder.area;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AreaListInfoViewHolder extends RecyclerViewHolderEx{


    public AreaListInfoViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvAreaName() {
        return (TextView) getView(R.id.item_area_list_info_tv_area_name);
    }

    public TextView getTvAreaManagerName() {
        return (TextView) getView(R.id.item_area_list_info_tv_area_manager_name);
    }
}
