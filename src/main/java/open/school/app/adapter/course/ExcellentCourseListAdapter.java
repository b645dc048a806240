/*
 * Binds a flat list of featured courses to one card layout showing the title, read count and
 * stage-subject tag. The cover image is picked from six bundled images by position rather than
 * taken from the course data.
 */
package open.school.app.adapter.course;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.holder.course.ExcellentCourseListViewHolder;

public class ExcellentCourseListAdapter extends MultiRecyclerAdapterEx<ExcellentCourse,
        ExcellentCourseListViewHolder> {

    @Override
    protected void refreshView(int position, ExcellentCourseListViewHolder holder, int viewType) {
        ExcellentCourse data = getItem(position);


        // 根据position设置不同封面
        //1. 图片
        int remainder = position % 6;
        // Covers repeat every six rows: positions 0 and 6 get course_image_0, position 7 gets
        // course_image_1, and any remainder of 5 falls to the final branch.
        if (remainder == 0) {
            holder.getIvImg().setImageResource(R.mipmap.course_image_0);

        } else if (remainder == 1) {
            holder.getIvImg().setImageResource(R.mipmap.course_image_1);

        } else if (remainder == 2) {
            holder.getIvImg().setImageResource(R.mipmap.course_image_2);

        } else if (remainder == 3) {
            holder.getIvImg().setImageResource(R.mipmap.course_image_3);

        } else if (remainder == 4) {
            holder.getIvImg().setImageResource(R.mipmap.course_image_4);

        } else {
            holder.getIvImg().setImageResource(R.mipmap.course_image_5);
        }

        //2. 观看次数
        holder.getTvPlayTheNumber().setText(String.valueOf(data.getReadCount()));

        //3. 标题
        holder.getTvTitle().setText(data.getCourseName());

        //4. 角标
        holder.getTvSubjectName().setText(data.getStageSubjectName());
    }

    @Override
    protected ExcellentCourseListViewHolder initViewHolder(View convertView, int viewType) {
        return new ExcellentCourseListViewHolder(convertView);
    }

    @Override
    public int getConvertViewResId(int viewType) {
        // viewType is not read; every row uses the same layout.
        return R.layout.item_excellent_course_list;
    }
}
