/*
 * Exposes the title, type and short-content TextViews of a school plan scheme row, each fetched by
 * id through the inherited getView and cast. Each id must name a TextView in the row layout.
 */
package open.school.app.holder.school;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class SchoolPlanSchemeViewHolder extends RecyclerViewHolderEx {
  public SchoolPlanSchemeViewHolder(View itemView) {
    super(itemView);
  }

  public TextView getTvTitle() {
    return (TextView) getView(R.id.item_school_tv_title);
  }

  public TextView getTvType() {
    return (TextView) getView(R.id.item_school_tv_scheme_type);
  }

  public TextView getTvSimpleContent() {
    return (TextView) getView(R.id.item_school_tv_simple_content);
  }
}
