/*
 * Exposes six views of a list row, five TextViews and one ImageView. Each is fetched by getView
 * and cast on every read, with nothing kept in a field.
 */
package open.school.app.holder.statistic

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * The tv_title id is also read by AcademicStatisticsViewHolder, so any layout binding either
 * holder must give that id a TextView.
 */
class AcademicAbilityViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    val tvTitle: TextView get() {
        return getView(R.id.tv_title) as TextView
    }

    val ivResult: ImageView get() {
        return getView(R.id.iv_result) as ImageView
    }

    val tvActionComplete: TextView get() {
        return getView(R.id.action_complete) as TextView
    }

    val tvHours: TextView get() {
        return getView(R.id.tv_get_hours) as TextView
    }

    val tvRecommend: TextView get() {
        return getView(R.id.tv_recommend) as TextView
    }

    val tvOverdue: TextView get() {
        return getView(R.id.tv_overdue) as TextView
    }
}
