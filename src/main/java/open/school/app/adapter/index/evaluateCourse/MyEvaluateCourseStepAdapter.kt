/*
 * Fills one grid cell for each course in the user's course evaluations, using a single layout. The
 * cover image cycles by position and is not tied to the course. An end tag shows for one activity
 * state. courseType chooses both a label icon and the date format. A subject line joins the stage
 * name and the subject name.
 */
package open.school.app.adapter.index.evaluateCourse

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.utils.TextUtil
import lib.self.utils.TimeUtil
import open.school.app.R
import open.school.app.bean.index.evaluateCourse.MyEvaluateCourseStep
import open.school.app.holder.index.evaluateCourse.MyEvaluateCourseStepViewHolder

/**
 * 我的评课课程适配器
 */
class MyEvaluateCourseStepAdapter : RecyclerAdapterEx<MyEvaluateCourseStep, MyEvaluateCourseStepViewHolder>() {

    override fun refreshView(position: Int, holder: MyEvaluateCourseStepViewHolder) {
        //设置课程封面图
        val coverImageResId = when (position % 6) {
            0 -> {
                R.mipmap.my_evaluate_course_image_0
            }
            1 -> {
                R.mipmap.my_evaluate_course_image_1
            }
            2 -> {
                R.mipmap.my_evaluate_course_image_2
            }
            3 -> {
                R.mipmap.my_evaluate_course_image_3
            }
            4 -> {
                R.mipmap.my_evaluate_course_image_4
            }
            else -> {
                R.mipmap.my_evaluate_course_image_5
            }
        }

        holder.ivImg.setImageResource(coverImageResId)

        val item = getItem(position)
        //是否显示结束标识
        if (item.activityState == 2) {
            showView(holder.endingTag)
        } else {
            goneView(holder.endingTag)
        }
        //课程类型标识、上课时间
        val labName: Int
        val timeStr: String
        when (item.courseType) {
            // Type 1 shows a single start date with time. Every other type shows a date-only range
            // from beginTime to entTime.
            1 -> {
                labName = R.mipmap.my_evaluate_course_icon_live
                timeStr = TimeUtil.dateToYMDHMDigital(item.beginTime)
            }
            2 -> {
                labName = R.mipmap.my_evaluate_course_icon_record
                timeStr = TimeUtil.dateToYMDDigital(item.beginTime) + "~" + TimeUtil.dateToYMDDigital(item.entTime)
            }
            else -> {
                labName = R.mipmap.my_evaluate_course_icon_site
                timeStr = TimeUtil.dateToYMDDigital(item.beginTime) + "~" + TimeUtil.dateToYMDDigital(item.entTime)
            }
        }

        holder.ivLabel.setImageResource(labName)
        holder.tvTime.text = timeStr

        // The stage name and subject name are joined with no separator, each passed through
        // changeTextToEmptyIfNull first.
        holder.tvSubject.text = TextUtil.changeTextToEmptyIfNull(item.schoolStageName) + TextUtil.changeTextToEmptyIfNull(item.subjectName)
        holder.tvStepName.text = item.stepName
        holder.tvLectureName.text = item.lecturerName
    }

    override fun initViewHolder(view: View): MyEvaluateCourseStepViewHolder {
        return MyEvaluateCourseStepViewHolder(view)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_grid_my_evaluate_course_step
    }


}
