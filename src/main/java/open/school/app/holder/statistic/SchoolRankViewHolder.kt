/*
 * Exposes a row's index slot as both an ImageView and a TextView under separate ids, along with
 * name and period labels. All four are looked up by getView on each read.
 */
package open.school.app.holder.statistic

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * 学校排名 ViewHolder
 */
class SchoolRankViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    /**
     * This is separate from tvIndex below. Both can be read for the same row, and each resolves
     * its own id.
     */
    val ivIndex: ImageView
        get() = getView(R.id.item_school_rank_iv_index) as ImageView

    val tvIndex: TextView
        get() = getView(R.id.item_school_rank_tv_index) as TextView

    val tvName: TextView
        get() = getView(R.id.item_school_rank_tv_name) as TextView

    val tvPeriod: TextView
        get() = getView(R.id.item_school_rank_tv_period) as TextView
}
