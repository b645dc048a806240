/*
 * Binds Subject items into rows from item_list_teaching_info_base, showing the subject name and
 * putting the name view in the selected state on the one row whose position was chosen.
 */
package open.school.app.adapter.user;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.common.Subject;
import open.school.app.holder.user.TeachingInfoBaseViewHolder;

/**
 * 科目数据适配器
 */
public class LessonSubjectAdapter
        extends RecyclerAdapterEx<Subject, TeachingInfoBaseViewHolder> {

    /**
     * -1 matches no position, so no row starts selected.
     */
    private int mChoosePosition = -1;

    @Override
    protected void refreshView(int position, TeachingInfoBaseViewHolder holder) {
        Subject subject = getItem(position);

        holder.getTvName().setText(subject.getSubjectName());
        holder.getTvName().setSelected(mChoosePosition == position);
    }

    public void setChoosePosition(int position) {
        // Sets the index only, with no notify; rows keep their old selected state until the caller
        // refreshes them.
        mChoosePosition = position;
    }

    @Override
    protected TeachingInfoBaseViewHolder initViewHolder(View convertView) {
        return new TeachingInfoBaseViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_teaching_info_base;
    }
}
