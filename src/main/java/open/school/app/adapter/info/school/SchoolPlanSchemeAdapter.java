/*
 * Lists a school's plans and summaries, each row showing the title, a type label and a short
 * content text.
 */
package open.school.app.adapter.info.school;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.info.school.SchoolPlanScheme;
import open.school.app.holder.school.SchoolPlanSchemeViewHolder;

public class SchoolPlanSchemeAdapter
        extends RecyclerAdapterEx<SchoolPlanScheme, SchoolPlanSchemeViewHolder> {


    @Override
    protected void refreshView(int position, SchoolPlanSchemeViewHolder viewHolder) {
        SchoolPlanScheme plan = getItem(position);
        viewHolder.getTvTitle().setText(plan.getTitle());
        // Only schemeType 1 gets the plan label, and every other value, including unknown codes,
        // is labeled as a summary. Unlike the area adapter, no type code is checked here.
        String type = plan.getSchemeType() == 1 ? "校本计划" : "校本总结";
        viewHolder.getTvType().setText(type);
        viewHolder.getTvSimpleContent().setText(plan.getSimpleContent());
    }

    @Override
    protected SchoolPlanSchemeViewHolder initViewHolder(View view) {
        return new SchoolPlanSchemeViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_school_plan_scheme;
    }

}
