/*
 * Shows featured courses in a grid, each with its read count and course name. The cover image is
 * chosen by position, not taken from the item.
 */
package open.school.app.adapter.index;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.holder.course.ExcellentCourseViewHolder;

public class IndexExcellentCourseAdapter extends RecyclerAdapterEx<ExcellentCourse, ExcellentCourseViewHolder> {

    @Override
    protected void refreshView(int position, ExcellentCourseViewHolder holder) {
        ExcellentCourse item = getItem(position);
        // Positions 0 and 1 have their own images, and every position from 2 up shares the third
        // one. For example, position 5 shows home_index_excellent_course_three.
        if (0 == position) {
            holder.getIvImg().setImageResource(R.mipmap.home_index_excellent_course_one);
        } else if (1 == position) {
            holder.getIvImg().setImageResource(R.mipmap.home_index_excellent_course_two);
        } else {
            holder.getIvImg().setImageResource(R.mipmap.home_index_excellent_course_three);
        }
        // Adding an empty string turns the count into text before it is passed to setText.
        holder.getTvPlayTheNumber().setText(item.getReadCount() + "");
        holder.getTvTitle().setText(item.getCourseName());
    }

    @Override
    protected ExcellentCourseViewHolder initViewHolder(View convertViewx) {
        return new ExcellentCourseViewHolder(convertViewx);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_grid_index_excellent_course;
    }


}
