/*
 * Exposes a row's title, a progress label, a ProgressBar and three hour-count labels. Each view is
 * looked up through getView and cast anew on each access.
 */
package open.school.app.holder.statistic

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * 学分统计 ViewHolder
 */
class AcademicStatisticsViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    val title: TextView get() {
        return getView(R.id.tv_title) as TextView
    }

    val tvProgress: TextView get() {
        return getView(R.id.tv_progress) as TextView
    }

    /**
     * Only the lookup happens here. The bar's max and current progress are set by the code that
     * reads this property.
     */
    val progressBar: ProgressBar get() {
        return getView(R.id.person_statistics_progress_rate) as ProgressBar
    }

    val tvAlreadyGet: TextView get() {
        return getView(R.id.tv_already_get) as TextView
    }

    val tvTotalHours: TextView get() {
        return getView(R.id.tv_total_hours) as TextView
    }

    val tvQualifiedHours: TextView get() {
        return getView(R.id.tv_qualified_hours) as TextView
    }
}
