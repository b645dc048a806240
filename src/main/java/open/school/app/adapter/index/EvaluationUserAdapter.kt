/*
 * Fills each evaluation-user row with a circular avatar that falls back to a default mipmap, plus
 * the user's name and role, then picks one result icon. A result above 1 selects one of the two
 * graded icons. Otherwise state picks the icon, and any unmatched state falls to not-qualified.
 */
package open.school.app.adapter.index

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.fresco.renderer.CircleRenderer

import open.school.app.R
import open.school.app.bean.index.EvaluationUser
import open.school.app.holder.index.EvaluationUserHolder

class EvaluationUserAdapter : RecyclerAdapterEx<EvaluationUser, EvaluationUserHolder>() {
    override fun initViewHolder(view: View): EvaluationUserHolder {
        return EvaluationUserHolder(view)
    }

    override fun refreshView(position: Int, holder: EvaluationUserHolder) {
        val item = getItem(position)
        holder.ivUserLogo.load(item.userLogo, R.mipmap.ic_avatar_default, CircleRenderer())
        holder.tvRealName.text = item.realName
        holder.tvRoleName.text = item.roleName


        val result = item.result
        // For example, result 3 gives the good icon and result 2 or 5 gives the qualified icon.
        // Result 1 or 0 defers to state, where state 4 gives the rating icon.
        val drawableResId: Int = if (result > 1) {
            if (result == 3) {
                R.mipmap.icon_headmaster_evaluation_good
            } else {
                R.mipmap.icon_headmaster_evaluation_qualified
            }
        } else {
            //未合格 ==0 , 待审核 == 4, 未提交 == 1 , 未评价 == 2
            when (item.state) {
                1 -> R.mipmap.icon_headmaster_evaluation_not_submit
                2 -> R.mipmap.icon_headmaster_evaluation_not_rate
                4 -> R.mipmap.icon_headmaster_evaluation_rating
                else -> R.mipmap.icon_headmaster_evaluation_not_qualified
            }
        }

        holder.ivResult.setImageResource(drawableResId)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_evaluation_user
    }
}
