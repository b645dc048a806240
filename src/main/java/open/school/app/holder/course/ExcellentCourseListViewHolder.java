/*
 * Returns the image, play count, title, subject and time views of an excellent-course list row by
 * resource id. The ids are mixed: four use generic names such as iv_tag, while the time view
 * reuses item_excellent_course_tv_time, the same id that ExcellentCourseViewHolder reads.
 */
package open.school.app.holder.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class ExcellentCourseListViewHolder extends RecyclerViewHolderEx {

    public ExcellentCourseListViewHolder (View view) {
        super(view);
    }


    public ImageView getIvImg() {
        return getView(R.id.iv_tag);
    }

    public TextView getTvPlayTheNumber() {
        return getView(R.id.tv_play_num);
    }

    public TextView getTvTitle() {
        return getView(R.id.tv_course_name);
    }

    public TextView getTvSubjectName() {
        return getView(R.id.tv_category);
    }

    public TextView getTvTime() {
        return getView(R.id.item_excellent_course_tv_time);
    }

}
