/*
 * Binds course-evaluation ability rows. Each row has a shortened ability name, and a result code
 * decides between a complete action and a qualified or excellent image. The newest term and
 * earlier terms read the result code differently. The complete action is registered for clicks
 * with the row position.
 */
package open.school.app.adapter.statistic

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.utils.TextUtil
import open.school.app.R
import open.school.app.bean.statistic.UserAbilityResult
import open.school.app.holder.statistic.AcademicAbilityViewHolder
import open.school.app.utils.UserInfoUtil

/**
 * 评课
 */
class AcademicStatisticsEvaluationAdapter : RecyclerAdapterEx<UserAbilityResult, AcademicAbilityViewHolder>() {

    override fun refreshView(position: Int, holder: AcademicAbilityViewHolder) {
        val item: UserAbilityResult = getItem(position)
        // Ability names are shortened to 15 characters.
        holder.tvTitle.text = TextUtil.ellipsisText(item.abilityPointName, 15)
        if (UserInfoUtil.isNewestTerm()) {
            // In the newest term, a result of 1 or less means not yet done and shows the action. A
            // result of 2 shows qualified, and anything higher shows excellent.
            if (item.result <= 1) {
                showView(holder.tvActionComplete)
                // Here the image is hidden with hideView, while the older-term branch uses
                // goneView.
                hideView(holder.ivResult)
            } else {
                goneView(holder.tvActionComplete)
                showView(holder.ivResult)
                if (item.result == 2){
                    holder.ivResult.setImageResource(R.mipmap.ic_ability_qualified)
                }else{
                    holder.ivResult.setImageResource(R.mipmap.ic_ability_excellent)
                }
            }
        } else {
            // In earlier terms the action is never shown. Only results 2 and 3 show an image, so a
            // result of 4 shows excellent in the newest term but nothing here.
            goneView(holder.tvActionComplete)
            when (item.result) {
                2 -> {
                    showView(holder.ivResult)
                    holder.ivResult.setImageResource(R.mipmap.ic_ability_qualified)
                }
                3 -> {
                    showView(holder.ivResult)
                    holder.ivResult.setImageResource(R.mipmap.ic_ability_excellent)
                }
                else -> {
                    goneView(holder.ivResult)
                }
            }
        }
        setOnViewClickListener(position, holder.tvActionComplete)
    }

    override fun initViewHolder(view: View): AcademicAbilityViewHolder {
        return AcademicAbilityViewHolder(view)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_academic_statistics_evaluation
    }
}
