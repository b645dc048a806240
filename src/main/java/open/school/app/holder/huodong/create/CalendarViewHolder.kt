/*
 * Exposes a calendar cell's month name, day name, subtitle and background layout as typed
 * properties, each fetched through the inherited getView by a fixed R.id on every read.
 */
package open.school.app.holder.huodong.create

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class CalendarViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    val tvMonthName: TextView get() = getView(R.id.item_calendar_tv_month_name)

    val layoutBg: LinearLayout get() = getView(R.id.item_calendar_layout_bg)

    val tvDayName: TextView get() = getView(R.id.item_calendar_tv_day_name)

    val tvSubtitle: TextView get() = getView(R.id.item_calendar_tv_subtitle_name)

}
