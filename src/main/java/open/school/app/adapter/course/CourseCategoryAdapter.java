/*
 * Lists course categories as a tree: each school-stage category is a parent row with its subjects
 * as child rows. Child rows use one of three layouts, chosen by the parent's index modulo 3, so
 * consecutive categories cycle through three child styles. The last subject under each category
 * shows a bottom view that closes its group.
 */
package open.school.app.adapter.course;

import android.view.View;

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.common.Subject;
import open.school.app.bean.course.CourseCategory;
import open.school.app.holder.course.CourseCategoryViewHolder;

public class CourseCategoryAdapter extends MultiTreeRecyclerAdapterEx<CourseCategory,
        Subject, CourseCategoryViewHolder> {

    //按照余数，一余二余三
    final private int KTypeChildOne = 0x10000001;
    /**
     * The three constants are distinct non-zero view types returned by getItemViewChildType and
     * matched again in getConvertChildViewResId.
     */
    final private int KTypeChildTwo = 0x10000002;
    final private int KTypeChildThree = 0x10000003;

    @Override
    protected void refreshParentView(int position, int parentPosition,
                                     CourseCategoryViewHolder holder) {
        CourseCategory data = getItem(parentPosition);

        //名字
        holder.getTvSchoolStageName().setText(data.getSchoolStageName());
    }

    @Override
    protected void refreshChildView(int position, int parentPosition,
                                    int childPosition, CourseCategoryViewHolder holder) {
        Subject data = getChildItem(parentPosition, childPosition);

        //名字
        holder.getTvSubjectName().setText(data.getSubjectName());

        CourseCategory parent = getItem(parentPosition);
        int cSize = parent.getChildren().size();
        // Only the last subject of its category shows the bottom view; with 4 subjects, only index
        // 3 shows it.
        if (childPosition == cSize - 1) {
            showView(holder.getViewBottom());
        } else {
            goneView(holder.getViewBottom());
        }
    }

    @Override
    protected CourseCategoryViewHolder initViewHolder(View convertView, int viewType) {
        // viewType is not read; the same holder class wraps every layout.
        return new CourseCategoryViewHolder(convertView);
    }

    @Override
    public int getConvertChildViewResId(int viewType) {
        int layoutRes = 0;
        switch (viewType) {
            case KTypeChildOne:
                layoutRes = R.layout.item_list_category_child_one;
                break;
            case KTypeChildTwo:
                layoutRes = R.layout.item_list_category_child_two;
                break;
            // Any type other than the first two, including KTypeChildThree, falls through to the
            // third child layout.
            default:
                layoutRes = R.layout.item_list_category_child_three;
                break;
        }

        return layoutRes;
    }

    @Override
    public int getConvertParentViewResId() {
        return R.layout.item_list_category_parent;
    }

    @Override
    public int getItemViewChildType(int position, int parentPosition) {
        int type;

        // The type depends on parentPosition, not the child's own index, so all subjects under one
        // category share a layout. Categories 0, 3 and 6 get type one, 1 and 4 get type two, and 2
        // and 5 get type three.
        int remainder = parentPosition % 3;
        if (remainder == 0) {
            type = KTypeChildOne;
        } else if (remainder == 1) {
            type = KTypeChildTwo;
        } else {
            type = KTypeChildThree;
        }
        return type;
    }
}
