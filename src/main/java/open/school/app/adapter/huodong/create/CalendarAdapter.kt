/*
 * Draws a month-by-month calendar for creating an activity. Month rows show the month name, and
 * day cells are colored by one of three rules. Disabled days are always white with grey text. In
 * single-choice mode, choosePosition tracks one highlighted cell. Otherwise, days with a subtitle
 * are highlighted and days strictly between startPosition and endPosition get a light green fill.
 * All position fields are compared with the realPosition value passed to refreshChildView.
 */
package open.school.app.adapter.huodong.create

import android.text.TextUtils
import android.view.View

import lib.self.adapter.recycler.TreeRecyclerAdapterEx
import lib.self.util.res.ResLoader

import open.school.app.R
import open.school.app.bean.huodong.create.Day
import open.school.app.bean.huodong.create.Month
import open.school.app.holder.huodong.create.CalendarViewHolder

/**
 * space：创建活动、日历模型载体
 */
class CalendarAdapter : TreeRecyclerAdapterEx<Month, Day, CalendarViewHolder>() {
    /**
     * Switches enabled day cells between single-choice highlighting and range highlighting.
     */
    var singleChoose = false
    /**
     * Zero means nothing has been chosen yet; the first enabled day bound in single-choice mode
     * then claims it.
     */
    var choosePosition = 0
    /**
     * Range bounds; the light green fill applies only when both this value and endPosition are
     * above zero.
     */
    var startPosition = 0
    var endPosition = 0

    override fun refreshParentView(realPosition: Int, position: Int, holder: CalendarViewHolder) {
        val data = getItem(position)
        holder.tvMonthName.text = data.monthName
    }

    override fun refreshChildView(realPosition: Int, groupPosition: Int, childPosition: Int, holder: CalendarViewHolder) {
        val day = getChildItem(groupPosition, childPosition)
        holder.tvDayName.text = day.day
        // The disabled check comes first, so a disabled day never shows as chosen or as part of a
        // range.
        if (!day.enable) {
            holder.layoutBg.setBackgroundColor(ResLoader.getColor(R.color.white))
            holder.tvDayName.setTextColor(ResLoader.getColor(R.color.c_7e7e7e))
            goneView(holder.tvSubtitle)
        } else if (singleChoose) {
            goneView(holder.tvSubtitle)
            // Binding changes state here: whichever enabled day is bound first while
            // choosePosition is 0 becomes the chosen one, so bind order decides the default.
            if (choosePosition == 0) {
                holder.tvDayName.setTextColor(ResLoader.getColor(R.color.white))
                holder.layoutBg.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72))
                choosePosition = realPosition
            } else {
                if (choosePosition == realPosition) {
                    holder.tvDayName.setTextColor(ResLoader.getColor(R.color.white))
                    holder.layoutBg.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72))
                } else {
                    holder.tvDayName.setTextColor(ResLoader.getColor(R.color.c_3d))
                    holder.layoutBg.setBackgroundColor(ResLoader.getColor(R.color.white))
                }
            }
        } else {
            if (!TextUtils.isEmpty(day.subTitle)) {
                showView(holder.tvSubtitle)
                holder.tvSubtitle.text = day.subTitle
                holder.layoutBg.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72))
                holder.tvDayName.setTextColor(ResLoader.getColor(R.color.white))
            } else {
                // With start 5 and end 9, cells 6, 7 and 8 get light green. Cells 5 and 9 stay
                // white unless they carry a subtitle.
                if (startPosition > 0 && endPosition > 0) {
                    if (realPosition < endPosition && startPosition + 1 <= realPosition) {
                        holder.layoutBg.setBackgroundColor(ResLoader.getColor(R.color.light_green))
                    } else {
                        holder.layoutBg.setBackgroundColor(ResLoader.getColor(R.color.white))
                    }
                } else {
                    holder.layoutBg.setBackgroundColor(ResLoader.getColor(R.color.white))
                }
                goneView(holder.tvSubtitle)
                holder.tvDayName.setTextColor(ResLoader.getColor(R.color.c_3d))
            }
        }
    }

    override fun initViewHolder(v: View): CalendarViewHolder {
        return CalendarViewHolder(v)
    }

    override fun getConvertParentViewResId(): Int {
        return R.layout.item_list_calendar_month
    }

    override fun getConvertChildViewResId(): Int {
        return R.layout.item_grid_calendar_day
    }
}
