/*
 * Binds Grade items into rows from item_list_teaching_info_base, showing the grade name and
 * putting the name view in the selected state on one row chosen by position.
 */
package open.school.app.adapter.user;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.user.Grade;
import open.school.app.holder.user.TeachingInfoBaseViewHolder;

/**
 * 年级数据适配器
 */
public class GradeAdapter
        extends RecyclerAdapterEx<Grade, TeachingInfoBaseViewHolder> {

    /**
     * -1 matches no row, since positions start at 0, so nothing is selected at first.
     */
    private int mChoosePosition = -1;

    @Override
    protected void refreshView(int position, TeachingInfoBaseViewHolder holder) {
        Grade grade = getItem(position);
        holder.getTvName().setText(grade.getGradeName());
        holder.getTvName().setSelected(mChoosePosition == position);
    }

    public void setChoosePosition(int position) {
        // Does not notify the adapter; the selection moves only once the caller refreshes the
        // rows.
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
