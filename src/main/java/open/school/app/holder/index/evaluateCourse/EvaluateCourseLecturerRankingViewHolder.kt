package open.school.app.holder.index.evaluateCourse

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R

/**
 * Exposes typed views of a lecturer ranking row. Position is shown by both an image and a text
 * view, and the logo is a NetworkImageView, so it loads from a URI.
 */
class EvaluateCourseLecturerRankingViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
  fun  getIvPosition(): ImageView {
      return getView<ImageView>(R.id.item_evaluate_course_lecturer_ranking_iv_position)
  }

fun  getTvPosition(): TextView {
    return getView<TextView>(R.id.item_evaluate_course_lecturer_ranking_tv_position)
}

fun getIvLogo(): NetworkImageView {
    return getView<NetworkImageView>(R.id.item_evaluate_course_lecturer_ranking_iv_logo)
}

fun  getTvName(): TextView {
    return getView<TextView>(R.id.item_evaluate_course_lecturer_ranking_tv_name)
}

fun getTvScore(): TextView {
    return getView<TextView>(R.id.item_evaluate_course_lecturer_ranking_tv_score)
}
}
