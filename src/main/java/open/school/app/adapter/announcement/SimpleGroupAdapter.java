/*
 * Lists teacher groups with name and member count and marks at most one as selected. While
 * binding, each row's position is compared against one stored position.
 */
package open.school.app.adapter.announcement;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.announcement.SimpleGroupInfo;
import open.school.app.holder.announcement.SimpleGroupViewHolder;

/**
 * 群组
 *
 */
public class SimpleGroupAdapter extends RecyclerAdapterEx<SimpleGroupInfo, SimpleGroupViewHolder> {

    /**
     * -1 means nothing is selected, since no row position is negative.
     */
    private int mSelectPosition = -1;

    @Override
    protected void refreshView(int position, SimpleGroupViewHolder holder) {
        SimpleGroupInfo simpleGroup = getItem(position);

        holder.getTvName().setText(simpleGroup.getTeacherGroupName());
        holder.getTvCount().setText(simpleGroup.getTeacherCount() + "人");

        // Both branches set the name's selected state and the icon, so a recycled row cannot keep
        // an old checkmark.
        if (mSelectPosition == position) {
            holder.getTvName().setSelected(true);
            holder.getIvSelect().setImageResource(R.mipmap.ic_file_choose_s);
        } else {
            holder.getTvName().setSelected(false);
            holder.getIvSelect().setImageResource(R.mipmap.ic_file_choose_n);
        }
    }

    @Override
    protected SimpleGroupViewHolder initViewHolder(View view) {
        return new SimpleGroupViewHolder(view);
    }

    /**
     * This only stores the position. Rows change when they are next bound, so callers must trigger
     * a refresh after calling it.
     */
    public void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_simple_group;
    }

}
