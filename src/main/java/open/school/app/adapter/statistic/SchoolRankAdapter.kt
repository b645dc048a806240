/*
 * Binds the school ranking within an area. Each row shows the school name and its score with a
 * unit suffix. The first three rows show a rank image in place of a number, and the others show a
 * 1-based rank as text. One layout holds both views, and each bind shows one and removes the
 * other.
 */
package open.school.app.adapter.statistic

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import open.school.app.R
import open.school.app.bean.statistic.SchoolRankInfo
import open.school.app.holder.statistic.SchoolRankViewHolder
import open.school.app.utils.Utils

/**
 * 区域下学校榜单Adapter
 */
class SchoolRankAdapter : RecyclerAdapterEx<SchoolRankInfo, SchoolRankViewHolder>() {

    override fun refreshView(position: Int, holder: SchoolRankViewHolder) {
        val item = getItem(position)
        holder.tvName.text = item.schoolName
        // The school score is formatted by formatValue, then followed by " 分".
        holder.tvPeriod.text = Utils.formatValue(item.schoolGetPeriod.toString()) + " 分"
        // Both views are toggled on every bind because holders are reused between top-three rows
        // and later rows.
        if (position == 0 || position == 1 || position == 2) {
            //设置排名图标
            showView(holder.ivIndex)
            goneView(holder.tvIndex)
            // Only positions 0–2 reach this point, so the else branch is position 2.
            val rankingResId = when (position) {
                0 -> {
                    R.mipmap.icon_ranking_one
                }
                1 -> {
                    R.mipmap.icon_ranking_two
                }
                else -> {
                    R.mipmap.icon_ranking_three
                }
            }
            holder.ivIndex.setImageResource(rankingResId)
        } else {
            //设置排名text
            goneView(holder.ivIndex)
            showView(holder.tvIndex)
            // The rank is position + 1, with no cap. Position 3 shows "4", and position 1200 shows
            // "1201".
            holder.tvIndex.text = "${position + 1}"
        }
    }

    override fun initViewHolder(view: View): SchoolRankViewHolder {
        return SchoolRankViewHolder(view)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_school_rank
    }


}
