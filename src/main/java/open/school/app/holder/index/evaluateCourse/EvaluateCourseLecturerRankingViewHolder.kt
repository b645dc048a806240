/*
 * Binds one row of a lecturer ranking: the position appears both as an image view and as a text
 * view, next to a logo shown through NetworkImageView, a name and a score. Each property is a
 * getter that repeats its getView lookup on every read.
 */
package open.school.app.holder.index.evaluateCourse

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R

class EvaluateCourseLecturerRankingViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
  val ivPosition: ImageView get() {
      return getView<ImageView>(R.id.item_evaluate_course_lecturer_ranking_iv_position)
  }

val tvPosition: TextView get() {
    return getView<TextView>(R.id.item_evaluate_course_lecturer_ranking_tv_position)
}

val ivLogo: NetworkImageView get() {
    return getView<NetworkImageView>(R.id.item_evaluate_course_lecturer_ranking_iv_logo)
}

val tvName: TextView get() {
    return getView<TextView>(R.id.item_evaluate_course_lecturer_ranking_tv_name)
}

val tvScore: TextView get() {
    return getView<TextView>(R.id.item_evaluate_course_lecturer_ranking_tv_score)
}
}
