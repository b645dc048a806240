/*
 * Shows plan and summary entries in a RecyclerView list. Every row gets the title, the year and
 * term names, and the creation date. The type passed to the constructor then decides which of the
 * area text, the type label and the review view appear. setTypeLabel turns an item's schemeType
 * and type into one of six labels. The review view is wired through setOnViewClickListener, so a
 * click reports the row position to the listener registered on the adapter.
 */
package open.school.app.adapter.index.plansummary;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.holder.index.plansummary.CommonPlanSummaryListViewHolder;

/**
 * 计划总结列表adapter
 */
public class CommonPlanSummaryListAdapter extends RecyclerAdapterEx<PlanAndSummary, CommonPlanSummaryListViewHolder> {
    /**
     * Mode values compared against mType in refreshView; any mode without its own branch, such as
     * 5, reaches the final branch, which hides all three optional views.
     */
    private final int KTypeOne = 1;
    private final int KTypeTwo = 2;
    private final int KTypeThree = 3;
    private final int KTypeFour = 4;
    private final int KTypeFive = 5;
    /**
     * Set only in the constructor, so every row in one adapter instance uses the same display
     * mode.
     */
    private int mType;

    public CommonPlanSummaryListAdapter(int type) {
        super();
        this.mType = type;
    }

    @Override
    protected void refreshView(int i, CommonPlanSummaryListViewHolder holder) {
        final PlanAndSummary planAndSummary = getItem(i);
        holder.getTvTitle().setText(planAndSummary.getTitle());
        // The year name and term name are joined directly, with no separator between them.
        holder.getTvTermName().setText(planAndSummary.getYearName()+planAndSummary.getTermName());
        holder.getTvCreateTime().setText(TimeUtil.dateToYMDDigital(planAndSummary.getCreateTime()));
        // Modes 1 and 2 both show the area text view but fill it differently: mode 1 with the
        // school stage and subject names, mode 2 with the area name.
        if(mType == KTypeOne){
            showView(holder.getTvAreaName());
            goneView(holder.getTvTypeLabel());
            goneView(holder.getTvReview());
            holder.getTvAreaName().setText(planAndSummary.getSchoolStageSubjectNames());
        }else if(mType == KTypeTwo){
            showView(holder.getTvAreaName());
            goneView(holder.getTvTypeLabel());
            goneView(holder.getTvReview());
            holder.getTvAreaName().setText(planAndSummary.getAreaName());
        }else if(mType == KTypeThree){
            goneView(holder.getTvAreaName());
            showView(holder.getTvTypeLabel());
            if (planAndSummary.isHaveAudit()){
                showView(holder.getTvReview());
            }else {
                goneView(holder.getTvReview());
            }
            setTypeLabel(planAndSummary,holder.getTvTypeLabel());
        }else if(mType == KTypeFour){
            goneView(holder.getTvAreaName());
            showView(holder.getTvTypeLabel());
            goneView(holder.getTvReview());
            setTypeLabel(planAndSummary,holder.getTvTypeLabel());
        }else if (mType == 33){
            goneView(holder.getTvAreaName());
            goneView(holder.getTvTypeLabel());
            if (planAndSummary.isHaveAudit()){
                showView(holder.getTvReview());
            }else {
                goneView(holder.getTvReview());
            }
        }else{
            goneView(holder.getTvAreaName());
            goneView(holder.getTvTypeLabel());
            goneView(holder.getTvReview());
        }
        // The listener is registered in every mode, including rows where the review view is gone,
        // and the row position i goes with each click.
        setOnViewClickListener(i, holder.getTvReview());
    }

    @Override
    protected CommonPlanSummaryListViewHolder initViewHolder(View view) {
        return new CommonPlanSummaryListViewHolder(view);
    }
    /**
     * A schemeType of 1 gives the plan labels and any other value gives the summary labels; type 0
     * means school-based, 1 means teaching research, and any other value means area. For example,
     * schemeType 2 with type 5 gives "区域总结".
     */
    public void setTypeLabel(PlanAndSummary planAndSummary, TextView textView) {
        int schemeType = planAndSummary.getSchemeType();
        int type = planAndSummary.getType();
        if (schemeType == 1){//计划
            if (type==0){//校本
                textView.setText("校本计划");
            }else if (type==1){//教研
                textView.setText("教研计划");
            }else {//区域
                textView.setText("区域计划");
            }
        } else {
            if (type==0){//校本
                textView.setText("校本总结");
            }else if (type==1){//教研
                textView.setText("教研总结");
            }else {//区域
                textView.setText("区域总结");
            }
        }
    }

    @Override
    protected int getConvertViewResId() {
        // All display modes share this one row layout; refreshView only toggles views inside it.
        return R.layout.item_common_plan_and_summary;
    }
}
