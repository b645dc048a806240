/*
 * Holds a course category row and returns its school stage label, subject label and bottom view by
 * resource id, all taken from the item view given to the constructor.
 */
package open.school.app.holder.course;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class CourseCategoryViewHolder extends RecyclerViewHolderEx {

    public CourseCategoryViewHolder (View view) {
        super(view);
    }


    public TextView getTvSchoolStageName() {
        return getView(R.id.item_category_tv_school_stage_name);
    }

    public TextView getTvSubjectName() {
        return getView(R.id.item_category_tv_subject_name);
    }

    public View getViewBottom() {
        return getView(R.id.item_category_view_bottom);
    }

}
