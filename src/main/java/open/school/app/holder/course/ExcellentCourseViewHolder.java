/*
 * Exposes the image, play count, title, subject name and time views of an excellent-course item,
 * each fetched by an item_excellent_course id from the view passed to the constructor. It keeps no
 * state, and its time id is also the one ExcellentCourseListViewHolder reads.
 */
package open.school.app.holder.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class ExcellentCourseViewHolder extends RecyclerViewHolderEx {

    public ExcellentCourseViewHolder (View view) {
        super(view);
    }


    public ImageView getIvImg() {
        return getView(R.id.item_excellent_course_iv_img);
    }

    public TextView getTvPlayTheNumber() {
        return getView(R.id.item_excellent_course_tv_play_the_number);
    }

    public TextView getTvTitle() {
        return getView(R.id.item_excellent_course_tv_title);
    }

    public TextView getTvSubjectName() {
        return getView(R.id.item_excellent_course_tv_subject_name);
    }

    public TextView getTvTime() {
        return getView(R.id.item_excellent_course_tv_time);
    }

}
