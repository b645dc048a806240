/*
 * Exposes one step row's type icon, name and two rounded text actions, delete and edit, as typed
 * properties; each getter asks the inherited getView for its R.id whenever read.
 */
package open.school.app.holder.huodong.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flyco.roundview.RoundTextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class AddStepViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {


    val ivStepType: ImageView get() = getView(R.id.iv_step_type)

    val tvStepName: TextView get() = getView(R.id.tv_step_name)

    val actionStepDelete: RoundTextView get() = getView(R.id.action_step_delete)

    val actionStepEdit: RoundTextView get() = getView(R.id.action_step_edit)

}
