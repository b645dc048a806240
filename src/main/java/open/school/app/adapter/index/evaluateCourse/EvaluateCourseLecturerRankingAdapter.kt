/*
 * Binds a lecturer ranking list in which the first three rows use view type 1, with their own
 * layout and a medal image. Every later row shows its rank as text. getItemViewType picks the type
 * from the position. getConvertViewResId maps that type to a layout, and initViewHolder wraps the
 * inflated view. refreshView then fills the holder for the same type, so all four overrides must
 * agree on what type 1 means.
 */
package open.school.app.adapter.index.evaluateCourse

import android.view.View
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.fresco.renderer.CircleRenderer
import open.school.app.R
import open.school.app.bean.index.evaluateCourse.EvaluateCourseLecturerRanking
import open.school.app.holder.index.evaluateCourse.EvaluateCourseLecturerRankingViewHolder

/**
 * 线上评课讲师风采榜适配器
 */
class EvaluateCourseLecturerRankingAdapter : MultiRecyclerAdapterEx<EvaluateCourseLecturerRanking, EvaluateCourseLecturerRankingViewHolder>() {

    override fun refreshView(position: Int, holder: EvaluateCourseLecturerRankingViewHolder, itemType: Int) {
        val item = getItem(position)
        // Ranks are 1-based, so position 0 is rank 1.
        val rankingIndex = position + 1
        if (itemType == 1) {
            // Only positions 0–2 are type 1, so the rank here is 1, 2 or 3, and the else branch
            // stands for rank 3.
            val drawableId: Int = when (rankingIndex) {
                1 -> {
                    R.mipmap.rank_evaluate_course_icon_1
                }
                2 -> {
                    R.mipmap.rank_evaluate_course_icon_2
                }
                else -> {
                    R.mipmap.rank_evaluate_course_icon_3
                }
            }
            holder.ivPosition.setImageResource(drawableId)
        } else {
            // From rank 1000 up, the text is capped. Position 998 shows "999", while position 999
            // (rank 1000) shows "1K+".
            if (rankingIndex >= 1000) {
                holder.tvPosition.text = "1K+"
            } else {
                holder.tvPosition.text = "$rankingIndex"
            }
        }
        // A resize query with width 200 is appended to the logo URL as plain text. The default
        // avatar fills in until the image loads, and the image is drawn through CircleRenderer.
        holder.ivLogo.load(item.userLogo + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, CircleRenderer())
        holder.tvName.text = item.realName
        holder.tvScore.text = "${item.avgScore}"

    }

    /**
     * 前3条是同一类，为1，其余按正常样式
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 || position == 1 || position == 2){
            return 1
        }
        // Any type other than 1 gets the default layout in getConvertViewResId and the text rank
        // in refreshView.
        return super.getItemViewType(position)
    }

    override fun initViewHolder(view: View, itemType: Int): EvaluateCourseLecturerRankingViewHolder {
        return EvaluateCourseLecturerRankingViewHolder(view)
    }

    override fun getConvertViewResId(itemType: Int): Int {
        return if (itemType == 1){
            R.layout.item_list_evaluate_course_lecturer_ranking_one
        }else{
            R.layout.item_list_evaluate_course_lecturer_ranking_default
        }
    }


}
