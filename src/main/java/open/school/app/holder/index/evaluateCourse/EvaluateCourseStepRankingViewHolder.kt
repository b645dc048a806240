/*
 * Binds one row of a step ranking with the same position image, position text, name and score as
 * the lecturer ranking holder, but with no logo view. Each getter calls getView with its id on
 * every access.
 */
package open.school.app.holder.index.evaluateCourse

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class EvaluateCourseStepRankingViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
  val ivPosition: ImageView get() {
      return getView<ImageView>(R.id.item_evaluate_course_step_ranking_iv_position)
  }

val tvPosition: TextView get() {
    return getView<TextView>(R.id.item_evaluate_course_step_ranking_tv_position)
}

val tvName: TextView get() {
    return getView<TextView>(R.id.item_evaluate_course_step_ranking_tv_name)
}

val tvScore: TextView get() {
    return getView<TextView>(R.id.item_evaluate_course_step_ranking_tv_score)
}
}
