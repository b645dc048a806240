/*
 * Fills the rows of an area's plan and summary list. refreshView reads one scheme item and writes
 * a derived category label, the scheme name, a short content text and the school name into the
 * holder's text views.
 */
package open.school.app.adapter.info.area;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.area.AreaPlanScheme;
import open.school.app.holder.area.AreaPlanSchemeViewHolder;

public class AreaPlanSchemeAdapter extends RecyclerAdapterEx<AreaPlanScheme
        , AreaPlanSchemeViewHolder> {

    @Override
    protected void refreshView(int position, AreaPlanSchemeViewHolder viewHolder) {
        AreaPlanScheme plan = getItem(position);
        viewHolder.getTvTypeName().setText(getTypeName(plan.getType(),plan.getSchemeType()));
        viewHolder.getTvName().setText(plan.getSchemeName());
        viewHolder.getTvContent().setText(plan.getSimpleContent());
        viewHolder.getTvSchoolName().setText(plan.getSchoolName());
    }

    @Override
    protected AreaPlanSchemeViewHolder initViewHolder(View view) {
        return new AreaPlanSchemeViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_area_plan_scheme_list;
    }

    /**
     * Derives the label from both codes: type 0 picks the 校本 pair and type 1 the 教研 pair, with
     * schemeType 1 choosing 计划 and any other schemeType choosing 总结. Every other type returns
     * "区域计划" whatever the schemeType is, so type 1 with schemeType 2 gives "教研总结".
     */
    public String getTypeName(int type, int schemeType){
        if(type == 0){
            return schemeType == 1 ? "校本计划" : "校本总结";
        }else if(type == 1){
            return schemeType == 1 ? "教研计划" : "教研总结";
        }else{
            return "区域计划";
        }
    }
}
