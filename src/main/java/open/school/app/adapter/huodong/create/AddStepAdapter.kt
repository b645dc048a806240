/*
 * Binds each activity step to an item_add_step row. The step name is shortened, the step's
 * toolType string decides both whether the edit action shows and which type icon appears, and the
 * delete and edit views are wired to click callbacks carrying the row position. The adapter keeps
 * no state of its own; everything comes from the StepDetail at that position.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.utils.TextUtil

import open.school.app.R
import open.school.app.bean.huodong.create.StepDetail
import open.school.app.holder.huodong.create.AddStepViewHolder

/**
 * 创建活动 Adapter 步骤模型载体
 */
class AddStepAdapter : RecyclerAdapterEx<StepDetail, AddStepViewHolder>() {
    override fun initViewHolder(itemView: View): AddStepViewHolder {
        return AddStepViewHolder(itemView)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_add_step
    }

    override fun refreshView(position: Int, holder: AddStepViewHolder) {
        val step = getItem(position)
        // The name goes through TextUtil.ellipsisText with a limit of 11 before it is shown.
        holder.tvStepName.text = TextUtil.ellipsisText(step.stepName, 11)
        // Only the six types in the first group get an edit action. A toolType in neither group
        // leaves the reused holder's edit view as its previous binding left it.
        when (step.toolType) {
            "Homework",
            "Sign",
            "InfoDescription",
            "EvaluateCourse",
            "SubjectDiscussion",
            "MultSpeakerLive" -> showView(holder.actionStepEdit)
            "Comment",
            "CourseLearning",
            "Live",
            "RelayLive" -> goneView(holder.actionStepEdit)
        }
        // Each known toolType maps to exactly one icon; an unknown type keeps whatever icon the
        // holder showed before.
        when (step.toolType) {
            "Live" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_living_room)
            }
            "RelayLive" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_relay_live)
            }
            "CourseLearning" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_course_learning)
            }
            "MultSpeakerLive" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_mult_speaker_live)
            }
            "SubjectDiscussion" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_interactive_communication)
            }
            "EvaluateCourse" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_listen_comment)
            }
            "Homework" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_task_layout)
            }
            "Comment" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_questionaire)
            }
            "Sign" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_sign)
            }
            "InfoDescription" -> {
                holder.ivStepType.setImageResource(R.mipmap.ic_step_information_delivery)
            }
        }
        // Both action views are registered with this row's position on every bind, so the callback
        // receives the current position rather than one from an earlier binding.
        setOnViewClickListener(position, holder.actionStepDelete)
        setOnViewClickListener(position, holder.actionStepEdit)
    }

}
