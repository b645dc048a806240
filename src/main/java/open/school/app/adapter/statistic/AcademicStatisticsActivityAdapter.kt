/*
 * Binds training-activity rows. Each row has a shortened title and, depending on the item's state
 * and the current term, either earned hours or a complete action. Optional tags show a homework
 * recommendation bonus and an overdue mark. The bonus flag passed in at construction hides both
 * the complete action and the overdue tag. The complete action is registered for clicks with the
 * row position.
 */
package open.school.app.adapter.statistic

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.utils.TextUtil
import open.school.app.R
import open.school.app.bean.statistic.AcademicSource
import open.school.app.holder.statistic.AcademicAbilityViewHolder
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils

/**
 * 研修活动
 */
class AcademicStatisticsActivityAdapter(isBonus: Boolean) : RecyclerAdapterEx<AcademicSource, AcademicAbilityViewHolder>() {
    /**
     * Set once in init from the constructor argument and read on every bind.
     */
    var mIsBonus = false

    init {
        mIsBonus = isBonus
    }

    override fun refreshView(position: Int, holder: AcademicAbilityViewHolder) {
        val item: AcademicSource = getItem(position)
        // The title is cut to 15 characters by ellipsisText.
        holder.tvTitle.text = TextUtil.ellipsisText(item.name, 15)
        // When state is nonzero, the earned hours are shown with the organization's period unit
        // and the action is hidden. When state is 0, the action shows only in the newest term, for
        // an activityState other than 3, and when the adapter is not for bonus items.
        if (item.state != 0){
            showView(holder.tvHours)
            holder.tvHours.text = "${Utils.formatValue(item.getPeriod.toString())}  ${Utils.getOrganizationPeriodSetting() }"
            goneView(holder.tvActionComplete)
        }else{
            if (UserInfoUtil.isNewestTerm()) {
                if (item.activityState != 3 && !mIsBonus) {
                    showView(holder.tvActionComplete)
                } else {
                    goneView(holder.tvActionComplete)
                }
                goneView(holder.tvHours)
            } else {
                goneView(holder.tvActionComplete)
                goneView(holder.tvHours)
            }
        }
        if(item.recordType == 1){//0 未被推荐 1被推荐
            showView(holder.tvRecommend)
            // The recommended bonus period is formatted the same way as the hours, followed by the
            // same unit.
            holder.tvRecommend.text = "作业被推荐+${Utils.formatValue(item.recordPeriod.toString())}${Utils.getOrganizationPeriodSetting()}"
        }else{
            goneView(holder.tvRecommend)
        }
        // The overdue mark needs all three conditions. For example, with activityState 3,
        // getPeriod 0.0 and no bonus flag, the mark shows; with getPeriod 0.5, it does not.
        if (item.activityState == 3 && item.getPeriod <= 0.0 && !mIsBonus) {
            showView(holder.tvOverdue)
        } else {
            goneView(holder.tvOverdue)
        }
        // Registered on every bind, even when the view is gone.
        setOnViewClickListener(position, holder.tvActionComplete)
    }

    override fun initViewHolder(view: View): AcademicAbilityViewHolder {
        return AcademicAbilityViewHolder(view)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_academic_statistics_activity
    }
}
