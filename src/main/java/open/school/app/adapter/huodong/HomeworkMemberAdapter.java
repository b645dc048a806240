/*
 * Lists the members of a homework, each with a round avatar, a shortened name and a role label.
 * When the audit flag is on, the row also shows the submit date and an audit-state icon.
 * setShowAuditState controls the flag and is read on every bind, so the caller sets it before data
 * is shown. Avatar taps go to the base adapter's view-click listener with the row position.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.utils.TextUtil;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.huodong.HuodongMember;
import open.school.app.holder.huodong.HuodongMemberViewHolder;

/**
 * 作业成员列表 Adapter
 */
public class HomeworkMemberAdapter extends RecyclerAdapterEx<HuodongMember, HuodongMemberViewHolder> {

    /**
     * Defaults to false, which hides the date and audit icon on every row.
     */
    private boolean mShowAuditState;

    @Override
    protected void refreshView(int position, HuodongMemberViewHolder viewHolder) {
        HuodongMember member = getItem(position);
        viewHolder.getIvUserLogo().load(member.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        // Names are shortened by TextUtil.ellipsisText with a limit of 8, two more than the
        // activity member list allows.
        viewHolder.getTvUserName().setText(TextUtil.ellipsisText(member.getRealName(), 8));
        // The role label is shown again on each bind, so a recycled holder never keeps it hidden.
        showView(viewHolder.getTvRoleName());
        viewHolder.getTvRoleName().setText(member.getRoleName());

        if (mShowAuditState) {
            showView(viewHolder.getTvDate());
            showView(viewHolder.getIvAuditState());
            // The date is formatted year-month-day and followed by " 提交".
            viewHolder.getTvDate().setText(TimeUtil.dateToYYYYMMDD(member.getCreateTime()) + " 提交");
            int auditState = member.getAuditState();
            // State 1 and 2 get their own icons; any other value, including 0, falls through to
            // the returned icon.
            if (auditState == 1) {
                viewHolder.getIvAuditState().setImageResource(R.mipmap.homework_icon_state_audit);
            } else if (auditState == 2) {
                viewHolder.getIvAuditState().setImageResource(R.mipmap.homework_icon_state_audited);
            } else {
                viewHolder.getIvAuditState().setImageResource(R.mipmap.homework_icon_state_returned);
            }
        } else {
            // Both views use goneView, so rows without audit info take no space for them.
            goneView(viewHolder.getTvDate());
            goneView(viewHolder.getIvAuditState());
        }
        setOnViewClickListener(position, viewHolder.getIvUserLogo());
    }

    /**
     * Rows already drawn keep their old look until they rebind.
     */
    public void setShowAuditState(boolean showAuditState) {
        mShowAuditState = showAuditState;
    }

    @Override
    protected HuodongMemberViewHolder initViewHolder(View convertView) {
        return new HuodongMemberViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_homework_member;
    }

}
