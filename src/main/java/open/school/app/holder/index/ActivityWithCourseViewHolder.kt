package open.school.app.holder.index

import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * Exposes typed views of the course activity item, each looked up by its layout id through the
 * base holder's getView; the layout must contain all four ids.
 */
class ActivityWithCourseViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    fun getTvStepName(): TextView {
        return getView<TextView>(R.id.item_course_activity_tv_step_name)
    }

    fun getTvCourseType(): TextView {
        return getView<TextView>(R.id.item_course_activity_tv_course_type)
    }

    fun getTvCourseResidual(): TextView {
        return getView<TextView>(R.id.item_course_activity_tv_course_residual)
    }

    fun getTvActivityName(): TextView {
        return getView<TextView>(R.id.item_course_activity_tv_activity_name)
    }
}
