/*
 * Shows course viewing history grouped into entries. Each history entry is a parent row showing
 * its last view time, and its courses are child rows drawn with the same card layout and holder
 * class as the featured-course list. Child cover images rotate through six bundled images by row
 * position, so a cover is not tied to a particular course. All child rows report a single view
 * type.
 */
package open.school.app.adapter.course;

import android.view.View;

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.course.ExcellentCourseViewHistory;
import open.school.app.holder.course.ExcellentCourseListViewHolder;

public class ExcellentCourseViewHistoryAdapter extends MultiTreeRecyclerAdapterEx<
        ExcellentCourseViewHistory, ExcellentCourse,
        ExcellentCourseListViewHolder> {

    final private int KTypeChildOne = 0x10000001;
    final private int KTypeChildTwo = 0x10000002;


    @Override
    protected void refreshParentView(int position, int parentPosition,
                                     ExcellentCourseListViewHolder holder) {
        ExcellentCourseViewHistory data = getItem(parentPosition);

        //时间
        holder.getTvTime().setText(data.getLastViewTime());
    }

    @Override
    protected void refreshChildView(int position, int parentPosition,
                                    int childPosition,
                                    ExcellentCourseListViewHolder holder) {
        // Course data is fetched by parent and child index within the tree.
        ExcellentCourse data = getChildItem(parentPosition, childPosition);

        // 根据position设置不同封面
        //1. 图片
        int remainder = position % 6;
        // The remainder uses position rather than childPosition, so a cover depends on where the
        // row sits in the whole list, not on its index within its group.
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
    public int getConvertChildViewResId(int viewType) {
        // Every child row uses the featured-course card layout, whatever its viewType.
        return R.layout.item_excellent_course_list;
    }


    @Override
    public int getConvertParentViewResId() {
        // Parent rows use their own history-header layout, which holds the time view filled in
        // refreshParentView.
        return R.layout.item_list_excellent_course_history;
    }

    @Override
    public int getItemViewChildType(int position, int parentPosition) {
        // Every child gets type 0, so one child layout and holder setup serve all groups.
        int type = 0;

        return type;
    }
}
