/*
 * Binds a two-level list of plan scheme audit records. Each parent row titles one review round,
 * and its child rows show the individual reviewer entries with avatar, name, reason and time. One
 * view holder class serves both the title layout and the child layout returned by the two layout
 * overrides.
 */
package open.school.app.adapter.mine;

import android.view.View;

import lib.self.adapter.recycler.TreeRecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;

import open.school.app.R;
import open.school.app.bean.mine.PlanSchemeAudit;
import open.school.app.bean.mine.PlanSchemeAuditRecords;
import open.school.app.holder.mine.PlanSchemeAuditViewHolder;

public class PlanSchemeAuditAdapter extends TreeRecyclerAdapterEx<PlanSchemeAuditRecords, PlanSchemeAudit, PlanSchemeAuditViewHolder> {

    @Override
    protected void refreshParentView(int parentPosition, int position, PlanSchemeAuditViewHolder holder) {
        // The round number is 1-based, so position 0 is titled as the first review record.
        holder.getTvAuditName().setText("第" + (position + 1) + "次审阅纪录");
    }

    @Override
    protected void refreshChildView(int parentPosition, int position, int subPosition, PlanSchemeAuditViewHolder holder) {
        PlanSchemeAudit planSchemeAudit = getChildItem(position, subPosition);
        // A resize query is appended to the avatar URL to ask for an image 200 pixels wide. The
        // image is drawn as a circle, with the default avatar as placeholder.
        holder.getIvUserLogo().load(planSchemeAudit.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        holder.getTvUserName().setText(planSchemeAudit.getAuditRealName());
        holder.getTvReason().setText(planSchemeAudit.getReason());
        holder.getTvTime().setText("审阅于：" + planSchemeAudit.getCreateTime());
    }

    @Override
    public PlanSchemeAuditViewHolder initViewHolder(View v) {
        return new PlanSchemeAuditViewHolder(v);
    }

    @Override
    public int getConvertChildViewResId() {
        return R.layout.item_list_plan_scheme_audit_child;
    }

    @Override
    public int getConvertParentViewResId() {
        return R.layout.item_list_plan_scheme_audit_title;
    }
}
