/*
 * Binds a school-stage ranking list. Rows show the stage name and average score. getItemViewType
 * puts positions 0–2 in type 1, which gets the special layout and a rank image. All other rows get
 * the normal layout and a text rank. The layout choice and the binding both branch on type 1, so
 * they must change together.
 */
package open.school.app.adapter.index.evaluateCourse

import android.view.View
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import open.school.app.R
import open.school.app.bean.index.evaluateCourse.EvaluateCourseStepRanking
import open.school.app.holder.index.evaluateCourse.EvaluateCourseStepRankingViewHolder

/**
 * 线上评课-学段排行Adapter
 */
class EvaluateCourseStepRankingAdapter : MultiRecyclerAdapterEx<EvaluateCourseStepRanking, EvaluateCourseStepRankingViewHolder>() {

    override fun refreshView(position: Int, holder: EvaluateCourseStepRankingViewHolder, itemType: Int) {

        val item = getItem(position)
        // Name and score are set before the type branch because both layouts show them the same
        // way.
        holder.tvName.text = item.stepName
        holder.tvScore.text = "${item.avgScore}"
        // The rank is position + 1. Position 0 gives rank 1.
        val rankingIndex = position + 1
        if (itemType == 1) {
            // Type 1 only covers positions 0–2, so the else branch here is rank 3.
            val drawableId: Int = when (rankingIndex) {
                1 -> {
                    R.mipmap.ic_new_rank_one
                }
                2 -> {
                    R.mipmap.ic_new_rank_two
                }
                else -> {
                    R.mipmap.ic_new_rank_three
                }
            }
            holder.ivPosition.setImageResource(drawableId)
        } else {
            // Ranks of 1000 and above show as "1K+". For example, position 999 has rank 1000 and
            // shows "1K+".
            if (rankingIndex >= 1000) {
                holder.tvPosition.text = "1K+"
            } else {
                holder.tvPosition.text = "$rankingIndex"
            }
        }
    }

    /**
     * 前3条是同一类，为1，其余按正常样式
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 || position == 1 || position == 2){
            return 1
        }
        // Positions 3 onward fall through to the base type, which gets the normal layout.
        return super.getItemViewType(position)
    }

    override fun initViewHolder(view: View, itemType: Int): EvaluateCourseStepRankingViewHolder {
        return EvaluateCourseStepRankingViewHolder(view)
    }

    override fun getConvertViewResId(itemType: Int): Int {
        return if (itemType == 1){
            R.layout.item_list_evaluate_course_step_ranking_special
        }else{
            R.layout.item_list_evaluate_course_step_ranking_normal
        }
    }


}
