/*
 * Exposes four text views of one course-activity row, each found by its resource id through the
 * inherited getView. Every property is a custom getter with no backing field, so each read repeats
 * the lookup.
 */
package open.school.app.holder.index

import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class ActivityWithCourseViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    val tvStepName: TextView get() {
        return getView<TextView>(R.id.item_course_activity_tv_step_name)
    }

    val tvCourseType: TextView get() {
        return getView<TextView>(R.id.item_course_activity_tv_course_type)
    }

    val tvCourseResidual: TextView get() {
        return getView<TextView>(R.id.item_course_activity_tv_course_residual)
    }

    val tvActivityName: TextView get() {
        return getView<TextView>(R.id.item_course_activity_tv_activity_name)
    }
}
