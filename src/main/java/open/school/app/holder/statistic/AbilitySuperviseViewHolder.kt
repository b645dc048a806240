/*
 * Exposes a list row's city label and circular progress bar. Both are fetched through getView on
 * each read.
 */
package open.school.app.holder.statistic

import android.view.View
import android.widget.TextView

import com.dinuscxj.progressbar.CircleProgressBar

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * 城市通过率 ViewHolder
 */
class AbilitySuperviseViewHolder(itemView: View) : RecyclerViewHolderEx(itemView){

    val cityName: TextView get() {
        return getView(R.id.city_name) as TextView
    }
    /**
     * The cast throws ClassCastException if the layout holds any other view type under this id.
     */
    val passRate: CircleProgressBar get() {
        return getView(R.id.item_ability_pass_rate) as CircleProgressBar
    }
}
