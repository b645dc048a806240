/*
 * Exposes the views of one row in a personal course evaluation list: an image, a label image,
 * subject, step name, lecturer name and time texts, and an ending tag image. Every property is a
 * getter that calls getView with a fixed resource id each time it is read.
 */
package open.school.app.holder.index.evaluateCourse

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class MyEvaluateCourseStepViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
  val ivImg: ImageView get() {
      return getView<ImageView>(R.id.item_my_evaluate_course_iv_img)
  }

  val ivLabel: ImageView get() {
      return getView<ImageView>(R.id.item_my_evaluate_course_iv_label)
  }

  val tvSubject: TextView get() {
      return getView<TextView>(R.id.item_my_evaluate_course_tv_subject)
  }

  val tvStepName: TextView get() {
      return getView<TextView>(R.id.item_my_evaluate_course_tv_step_name)
  }

  /**
   * The property says Lecture, the id says lecturer; both name the same view.
   */
  val tvLectureName: TextView get() {
      return getView<TextView>(R.id.item_my_evaluate_course_tv_lecturer_name)
  }

  val tvTime: TextView get() {
      return getView<TextView>(R.id.item_my_evaluate_course_tv_time)
  }
    /**
     * This id lacks the item_my_evaluate_course prefix that every other id in this holder uses.
     */
    val endingTag: ImageView get() {
        return getView<ImageView>(R.id.iv_end_tag)
    }
}
