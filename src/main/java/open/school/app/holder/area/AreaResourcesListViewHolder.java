/*
 * Gives typed access to a resource row: one picture ImageView plus title, label, teacher and
 * school name TextViews, all looked up by id from the item view through the base holder's getView.
 */
package open.school.app.holder.area;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AreaResourcesListViewHolder extends RecyclerViewHolderEx{

    public AreaResourcesListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The only non-text view here. A layout that binds this id to another widget type makes the
     * cast throw.
     */
    public ImageView getIvPic() {
        return (ImageView) getView(R.id.item_area_resources_list_iv_pic);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.item_area_resources_list_tv_title);
    }

    public TextView getTvLabel() {
        return (TextView) getView(R.id.item_area_resources_list_tv_label);
    }

    public TextView getTvTeacher() {
        return (TextView) getView(R.id.item_area_resources_list_tv_teacher);
    }

    public TextView getTvSchoolName() {
        return (TextView) getView(R.id.item_area_resources_list_tv_school_name);
    }

}
