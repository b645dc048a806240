/*
 * Lists the schools whose plan or summary is published. Each row shows the school name and the
 * item title and hides the time. The audit state sets the status text, the badge background and
 * the action text. The recommend state picks the recommendation label. Finally the user's stored
 * role can override the action text.
 */
package open.school.app.adapter.index.plansummary;

import android.graphics.Color;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.holder.index.plansummary.PublishedSchoolListViewHolder;
import open.school.app.sp.SpUser;

/**
 * 计划总结已发布学校列表adapter
 */
public class PublishedSchoolListAdapter extends RecyclerAdapterEx<PlanAndSummary, PublishedSchoolListViewHolder> {

    @Override
    protected void refreshView(int i, PublishedSchoolListViewHolder holder) {
        final PlanAndSummary planAndSummary = getItem(i);

        holder.getTvSchoolName().setText(planAndSummary.getSchoolName());

        holder.getTvContent().setText(planAndSummary.getTitle());
        // The time view is hidden on every row of this list.
        goneView(holder.getTvTime());

        // Audit states 0 and 2 both count as not reviewed; 1 means passed; any other value, such
        // as 3, counts as returned and offers "重新审阅".
        if(planAndSummary.getAuditState() == 0||planAndSummary.getAuditState()==2){
            holder.getTvAuditStatus().setText("未审阅");
            // The colour is applied to the delegate view that the status holder exposes, not set
            // directly on the status view.
            holder.getTvAuditStatus().getDelegate().setBackgroundColor(Color.parseColor("#B7B7B7"));
            holder.getTvAction().setText("去审阅");
        }else if(planAndSummary.getAuditState() == 1){
            holder.getTvAuditStatus().setText("通过");
            holder.getTvAuditStatus().getDelegate().setBackgroundColor(Color.parseColor("#1FBB72"));
            holder.getTvAction().setText("去查看");

        }else{
            holder.getTvAuditStatus().setText("退回");
            holder.getTvAuditStatus().getDelegate().setBackgroundColor(Color.parseColor("#FEB523"));
            holder.getTvAction().setText("重新审阅");

        }

        // Only a recommend state of 1 counts as recommended; 0 or any other value shows "未推荐".
        if(planAndSummary.getRecommendState() == 1){//已推荐
            holder.getTvRecommendStatus().setText("已推荐");
        }else {
            holder.getTvRecommendStatus().setText("未推荐");
        }
        // The role is read from user preferences on every bind. Role 4 replaces the action text
        // with "去查看" whatever the audit state, so this check must run after the audit branch or it
        // would be overwritten.
        int trans_role_id = SpUser.getInstance().getInt("trans_role_id");
        if (trans_role_id==4){
            holder.getTvAction().setText("去查看");
        }
    }

    @Override
    protected PublishedSchoolListViewHolder initViewHolder(View view) {
        return new PublishedSchoolListViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_published_school;
    }
}
