/*
 * Shows each SchoolStageSubject as its stage name followed by its subject name, with a delete icon
 * whose visibility follows an edit flag. Clicks on that icon go through setOnViewClickListener
 * with the row position, so a listener can tell which entry was tapped.
 */
package open.school.app.adapter.user;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.holder.user.TeacherInfoViewHolder;
import open.school.app.post.group.SchoolStageSubject;

/**
 * 教师信息数据适配器
 */
public class SchoolSubjectAdapter
        extends RecyclerAdapterEx<SchoolStageSubject, TeacherInfoViewHolder> {

    /**
     * Defaults to false, so delete icons are gone until setCanEditTeachInfo(true) is called.
     */
    private boolean isCanEditTeachInfo;// 是否可以编辑授课信息

    public void setCanEditTeachInfo(boolean isCanEditTeachInfo) {
        this.isCanEditTeachInfo = isCanEditTeachInfo;
        // Rebinds all rows so every delete icon picks up the new flag at once.
        notifyDataSetChanged();
    }

    @Override
    protected void refreshView(int position, TeacherInfoViewHolder holder) {
        SchoolStageSubject schoolStageSubject = getItem(position);

        // Null parts become empty and the two names join with no separator, e.g. a null stage with
        // subject "Math" gives "Math".
        String text = TextUtil.changeTextToEmptyIfNull(schoolStageSubject.getSchoolStageName())
                + TextUtil.changeTextToEmptyIfNull(schoolStageSubject.getSubjectName());
        holder.getTvContent().setText(text);

        // 设置删除图标的显示/隐藏
        if (isCanEditTeachInfo) {
            showView(holder.getIvDel());
        } else {
            goneView(holder.getIvDel());
        }

        // Registered even while the icon is gone, so a reused holder always reports its current
        // position.
        setOnViewClickListener(position, holder.getIvDel());
    }

    @Override
    protected TeacherInfoViewHolder initViewHolder(View convertView) {
        return new TeacherInfoViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_grid_teaching_info;
    }
}
