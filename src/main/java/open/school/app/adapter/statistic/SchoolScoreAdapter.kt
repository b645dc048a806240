/*
 * Binds a two-level list of school scores, where each parent row shows a name and total score and
 * each child row shows one category's earned points, an optional cap and possibly a bottom view.
 * The base tree adapter inflates the parent or child layout from the two resource ids and calls
 * the matching refresh method with positions. Both refreshes read data through getItem and
 * getChildItem by parent index.
 */
package open.school.app.adapter.statistic

import android.view.View
import lib.self.adapter.recycler.TreeRecyclerAdapterEx
import open.school.app.R
import open.school.app.bean.statistic.SchoolScoreChildItem
import open.school.app.bean.statistic.SchoolScoreItem
import open.school.app.holder.statistic.SchoolScoreViewHolder
import open.school.app.utils.Utils

class SchoolScoreAdapter : TreeRecyclerAdapterEx<SchoolScoreItem, SchoolScoreChildItem, SchoolScoreViewHolder>() {

    override fun refreshParentView(realPosition: Int, parentPosition: Int, holder: SchoolScoreViewHolder?) {
        val item = getItem(parentPosition)
        holder!!.tvName.text = item.name
        holder.tvScore.text = Utils.formatValue(item.score.toString())
    }

    override fun refreshChildView(realPosition: Int, parentPosition: Int, childPosition: Int, holder: SchoolScoreViewHolder?) {
        val schoolScoreChildItem = getChildItem(parentPosition, childPosition)
        holder!!.tvCategoryName.text = schoolScoreChildItem.categoryName
        // When the flag is off, the cap label becomes INVISIBLE rather than gone, so it still
        // keeps its space in the row.
        if (schoolScoreChildItem.topPeriodFlag) {
            holder.tvTopPeriod.visibility = View.VISIBLE
            holder.tvTopPeriod.text = "(封顶" + Utils.formatValue(schoolScoreChildItem.topPeriod.toString()) + "分)"
        } else {
            holder.tvTopPeriod.visibility = View.INVISIBLE
        }
        holder.tvGetPeriod.text = "+" + Utils.formatValue(schoolScoreChildItem.getPeriod.toString())

        val parentItem = getItem(parentPosition)
        // Only the last child of a parent shows the bottom view: with 3 children, childPosition 2
        // equals 3 - 1.
        if (parentItem.children.size - 1 == childPosition) {
            showView(holder.viewBotttom)
        } else {
            goneView(holder.viewBotttom)
        }

    }

    override fun initViewHolder(view: View?): SchoolScoreViewHolder {
        return SchoolScoreViewHolder(view!!)
    }

    override fun getConvertParentViewResId(): Int {
        return R.layout.item_list_school_score
    }

    override fun getConvertChildViewResId(): Int {
        return R.layout.item_list_school_score_child
    }

}
