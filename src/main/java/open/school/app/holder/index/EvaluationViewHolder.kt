/*
 * Exposes the views of one evaluation row: an ability point name, a result text inside a
 * LinearLayout, action and status texts, and a push tag image. Each getter repeats its getView
 * lookup whenever it is read.
 */
package open.school.app.holder.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class EvaluationViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    val tvAbilityPointName: TextView get() {
        return getView<TextView>(R.id.item_evaluation_tv_ability_point_name)
    }

    val tvResult: TextView get() {
        // This id and the ones below lack the item_evaluation prefix that tvAbilityPointName uses,
        // so renaming ids in the layout means changing the matching getter here.
        return getView<TextView>(R.id.tv_result)
    }

    val resultLayout: android.widget.LinearLayout get() {
        return getView<android.widget.LinearLayout>(R.id.result_layout)
    }

    val tvAction: TextView get() {
        return getView<TextView>(R.id.tv_action)
    }

    val tvStatus: TextView get() {
        return getView<TextView>(R.id.tv_status)
    }

    val ivPushTag: ImageView get() {
        return getView<ImageView>(R.id.iv_push_tag)
    }
}
