/*
 * Exposes five TextViews and one bottom view of a list row. Each getter calls getView with its own
 * layout id every time it is read.
 */
package open.school.app.holder.statistic

import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * 学校积分 ViewHolder
 */
class SchoolScoreViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    val tvName: TextView
        get() = getView(R.id.item_school_score_tv_name) as TextView

    val tvScore: TextView
        get() = getView(R.id.item_school_score_tv_score) as TextView

    val tvCategoryName: TextView
        get() = getView(R.id.item_school_score_tv_category_name) as TextView

    val tvTopPeriod: TextView
        get() = getView(R.id.item_school_score_tv_top_period) as TextView

    val tvGetPeriod: TextView
        get() = getView(R.id.item_school_score_tv_get_period) as TextView

    /**
     * This getter returns the result as a plain View without a cast. Unlike the getters above, it
     * cannot throw on a mismatched view type.
     */
    val viewBotttom: View
        get() = getView(R.id.item_school_score_view_bottom)
}
