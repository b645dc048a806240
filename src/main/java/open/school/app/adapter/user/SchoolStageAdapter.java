/*
 * Binds SchoolStageAndSubject items into rows from item_list_teaching_info_base, but shows only
 * the school stage part of each item: its stage name, with the name view selected on the one
 * chosen position.
 */
package open.school.app.adapter.user;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.common.SchoolStage;
import open.school.app.bean.common.SchoolStageAndSubject;
import open.school.app.holder.user.TeachingInfoBaseViewHolder;

/**
 * 阶段数据适配器
 */
public class SchoolStageAdapter
        extends RecyclerAdapterEx<SchoolStageAndSubject, TeachingInfoBaseViewHolder> {

    /**
     * -1 is below every position, so no row is selected until setChoosePosition is called.
     */
    private int mChoosePosition = -1;

    @Override
    protected void refreshView(int position, TeachingInfoBaseViewHolder holder) {
        // Reads only the nested SchoolStage; the subject half of the item is not shown here.
        SchoolStage schoolStage = getItem(position).getSchoolStage();

        holder.getTvName().setText(schoolStage.getSchoolStageName());
        holder.getTvName().setSelected(mChoosePosition == position);
    }

    public void setChoosePosition(int position) {
        // No notify here, so callers must refresh the list for the highlight to move.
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
