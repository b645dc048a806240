/*
 * Declares an adapter for AcademicSource rows that reuses the activity row layout and holder. Its
 * refreshView sets nothing, so each row shows only what the layout itself contains.
 */
package open.school.app.adapter.statistic

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import open.school.app.R
import open.school.app.bean.statistic.AcademicSource
import open.school.app.holder.statistic.AcademicAbilityViewHolder

/**
 * 信息技术
 */
class AcademicabilityAdapter : RecyclerAdapterEx<AcademicSource, AcademicAbilityViewHolder>() {
    override fun initViewHolder(view: View): AcademicAbilityViewHolder {
        return  AcademicAbilityViewHolder(view)
    }

    /**
     * No data is bound, so the item at each position is never read.
     */
    override fun refreshView(position: Int, holder: AcademicAbilityViewHolder) {

    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_academic_statistics_activity
    }
}
