/*
 * Gives a recycler adapter typed access to the children of one published-school list row: school
 * name, content and time text, two rounded status labels and an action text. Each child is found
 * by id in the row view given to the constructor.
 */
package open.school.app.holder.index.plansummary;

import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class PublishedSchoolListViewHolder extends RecyclerViewHolderEx {

    public PublishedSchoolListViewHolder(View view) {
        super(view);
    }

    public TextView getTvSchoolName() {
        return getView(R.id.item_published_school_name);
    }

    public TextView getTvContent() {
        return getView(R.id.item_published_school_content);
    }

    public TextView getTvTime() {
        return getView(R.id.item_published_school_time);
    }

    /**
     * Audit and recommend statuses are RoundTextView instances from the flyco roundview library,
     * so callers can change each label's rounded background and its text.
     */
    public RoundTextView getTvAuditStatus() {
        return getView(R.id.tv_audit_status);
    }

    public RoundTextView getTvRecommendStatus() {
        return getView(R.id.tv_recommend_status);
    }

    /**
     * The action text uses the plain tv_action id, which StayHandleViewHolder also reads, so the
     * layouts share that id name.
     */
    public TextView getTvAction() {
        return getView(R.id.tv_action);
    }
}
