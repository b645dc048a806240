/*
 * Renders each ActivityWithCourse as a row with the step name, the activity name prefixed with
 * "#", and a remaining-claims count whose label depends on electiveType. A count of zero hides the
 * number and shows the target-met label instead. Clicks on the activity name are forwarded with
 * the row position.
 */
package open.school.app.adapter.index

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.index.ActivityWithCourse
import open.school.app.holder.index.ActivityWithCourseViewHolder

class ActivityWithCourseAdapter : RecyclerAdapterEx<ActivityWithCourse, ActivityWithCourseViewHolder>() {
    override fun initViewHolder(view: View): ActivityWithCourseViewHolder {
        return ActivityWithCourseViewHolder(view)
    }

    override fun refreshView(position: Int, holder: ActivityWithCourseViewHolder) {
        val item = getItem(position)
        holder.tvStepName.text = item.stepName
        holder.tvActivityName.text = "#" + item.name
        // Only exactly zero counts as met; every other value, including a negative one, takes the
        // else branch and is shown as a number.
        if (0 == item.residualClaims) {
            holder.tvCourseType.text = "已达标"
            goneView(holder.tvCourseResidual)
        } else {
            showView(holder.tvCourseResidual)
            val electiveType = item.electiveType
            holder.tvCourseResidual.text = item.residualClaims.toString()

            // An electiveType of 2 labels the count as hours; every other value labels it as
            // courses.
            if (electiveType == 2) {
                holder.tvCourseType.text = "未达标学时数:"
            } else {
                holder.tvCourseType.text = "未达标课程数:"
            }
        }

        setOnViewClickListener(position, holder.tvActivityName)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_course_activity
    }
}
