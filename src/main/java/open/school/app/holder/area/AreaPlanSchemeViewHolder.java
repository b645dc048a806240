/*
 * Hands out the four text views of a plan scheme row, its type name, name, content and school
 * name, each fetched by id from the item view through getView and cast to TextView.
 */
package open.school.app.holder.area;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AreaPlanSchemeViewHolder extends RecyclerViewHolderEx {

    public AreaPlanSchemeViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvTypeName() {
        return (TextView) getView(R.id.item_area_plan_scheme_tv_type_name);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.item_area_plan_scheme_tv_name);
    }

    public TextView getTvContent() {
        return (TextView) getView(R.id.item_area_plan_scheme_tv_content);
    }

    public TextView getTvSchoolName() {
        return (TextView) getView(R.id.item_area_plan_scheme_tv_school_name);
    }

}
