/*
 * Wraps one headmaster evaluation row holding an ability point name, a count text and a
 * CircleProgressBar from the dinuscxj library. Each getter looks its view up again through
 * getView, and none is kept in a field.
 */
package open.school.app.holder.index

import android.view.View
import android.widget.TextView

import com.dinuscxj.progressbar.CircleProgressBar

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class HeadmasterEvaluationViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
   val tvAbilityPointName: TextView get() {
       return getView<TextView>(R.id.item_evaluation_tv_ability_point_name)
   }

   val tvCount: TextView get() {
       return getView<TextView>(R.id.item_evaluation_tv_count)
   }

   val progress: CircleProgressBar get() {
       return getView<CircleProgressBar>(R.id.item_evaluation_progress)
   }
}
