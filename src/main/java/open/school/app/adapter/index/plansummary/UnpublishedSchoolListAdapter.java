/*
 * Lists the schools that have not published a plan or summary, showing only each school's name.
 */
package open.school.app.adapter.index.plansummary;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.holder.index.plansummary.PublishedSchoolListViewHolder;

/**
 * 计划总结未发布学校列表adapter
 */
public class UnpublishedSchoolListAdapter extends RecyclerAdapterEx<PlanAndSummary, PublishedSchoolListViewHolder> {

    @Override
    protected void refreshView(int i, PublishedSchoolListViewHolder holder) {
        final PlanAndSummary planAndSummary = getItem(i);

        holder.getTvSchoolName().setText(planAndSummary.getSchoolName());
    }

    @Override
    protected PublishedSchoolListViewHolder initViewHolder(View view) {
        // Reuses the holder class from the published-school list, but this list has its own row
        // layout; only the school-name view is filled.
        return new PublishedSchoolListViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_unpublished_school;
    }
}
