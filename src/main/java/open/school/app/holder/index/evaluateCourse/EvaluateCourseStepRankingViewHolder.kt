package open.school.app.holder.index.evaluateCourse

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * Exposes typed views of a step ranking row. Like the lecturer ranking, position has both an image
 * and a text view, but there is no logo.
 */
class EvaluateCourseStepRankingViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
  fun  getIvPosition(): ImageView {
      return getView<ImageView>(R.id.item_evaluate_course_step_ranking_iv_position)
  }

fun  getTvPosition(): TextView {
    return getView<TextView>(R.id.item_evaluate_course_step_ranking_tv_position)
}

fun  getTvName(): TextView {
    return getView<TextView>(R.id.item_evaluate_course_step_ranking_tv_name)
}

fun getTvScore(): TextView {
    return getView<TextView>(R.id.item_evaluate_course_step_ranking_tv_score)
}
}
