/*
 * Shows each TeachingInfo as stage, grade and subject names joined together, plus a delete icon.
 * The icon is shown whenever a non-empty user id has been set; otherwise the edit flag decides.
 * Icon clicks are reported with the row position.
 */
package open.school.app.adapter.user;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.user.TeachingInfo;
import open.school.app.holder.user.TeacherInfoViewHolder;

/**
 * 教师信息数据适配器
 */
public class TeachingInfoAdapter
        extends RecyclerAdapterEx<TeachingInfo, TeacherInfoViewHolder> {

    private boolean isCanEditTeachInfo;// 是否可以编辑授课信息

    /**
     * Sets both the edit flag and the user id, then rebinds every row so the icon rule below takes
     * effect.
     */
    public void setCanEditTeachInfo(boolean isCanEditTeachInfo, String userId) {
        this.isCanEditTeachInfo = isCanEditTeachInfo;
        mUserId = userId;
        notifyDataSetChanged();
    }

    /**
     * Stays null until setCanEditTeachInfo is called; null or empty leaves the choice to the edit
     * flag.
     */
    private String mUserId;

    @Override
    protected void refreshView(int position, TeacherInfoViewHolder holder) {
        TeachingInfo teachingInfo = getItem(position);

        // Each null name becomes empty, e.g. stage "Junior", null grade and subject "Math" give
        // "JuniorMath".
        String text = TextUtil.changeTextToEmptyIfNull(teachingInfo.getSchoolStageName())
                + TextUtil.changeTextToEmptyIfNull(teachingInfo.getGradeName())
                + TextUtil.changeTextToEmptyIfNull(teachingInfo.getSubjectName());
        holder.getTvContent().setText(text);

        // 设置删除图标的显示/隐藏
        if (!TextUtils.isEmpty(mUserId)) {
            // Any non-empty user id shows the icon even when isCanEditTeachInfo is false.
            showView(holder.getIvDel());
        } else {
            // Reached only when mUserId is null or empty.
            if (isCanEditTeachInfo) {
                showView(holder.getIvDel());
            } else {
                goneView(holder.getIvDel());
            }
        }
        // Bound on every rebind so the click reports this row's current position after view reuse.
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
