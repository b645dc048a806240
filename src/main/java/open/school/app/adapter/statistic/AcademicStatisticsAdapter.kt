/*
 * Binds one row per training category. Earned, total and qualified hours are each formatted by
 * formatValue. A progress label and bar are shown only for non-bonus categories whose qualified
 * hours are nonzero.
 */
package open.school.app.adapter.statistic

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.utils.TextUtil
import open.school.app.R
import open.school.app.bean.statistic.AcademicStatistics
import open.school.app.holder.statistic.AcademicStatisticsViewHolder
import open.school.app.utils.Utils

class AcademicStatisticsAdapter : RecyclerAdapterEx<AcademicStatistics, AcademicStatisticsViewHolder>() {

    override fun refreshView(position: Int, holder: AcademicStatisticsViewHolder) {
        val item = getItem(position)
        // Category names are shortened to 41 characters.
        holder.title.text = TextUtil.ellipsisText(item.categoryName, 41)
        holder.tvAlreadyGet.text = Utils.formatValue(item.getPeriod.toString())
        holder.tvTotalHours.text = Utils.formatValue(item.topPeriod.toString())
        holder.tvQualifiedHours.text = Utils.formatValue(item.qualifiedPeriod.toString())
        // Bonus categories never show progress, whatever their hours. They use hideView rather
        // than the goneView used below.
        if (item.isBouns) {
            hideView(holder.tvProgress)
            hideView(holder.progressBar)
        } else {
            // The test is exact equality with 0.0, so any nonzero value, however small, shows
            // progress.
            if (item.qualifiedPeriod == 0.0) {//如果合格学时为0，不显示进度
                goneView(holder.tvProgress)
                goneView(holder.progressBar)
            } else {
                showView(holder.tvProgress)
                showView(holder.progressBar)
                // schedule feeds both the label and the bar. For example, a schedule of 60 gives
                // "60%" and a bar progress of 60.
                holder.tvProgress.text = item.schedule.toString() + "%"
                holder.progressBar.progress = item.schedule
            }

        }

    }

    override fun initViewHolder(view: View): AcademicStatisticsViewHolder {
        return AcademicStatisticsViewHolder(view)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_academic_statistics
    }
}
