/*
 * Gives typed access to a row's views by resource id: three TextViews and one plain View.
 */
package open.school.app.bean.huodong

import android.view.View
import android.widget.TextView
import lib.self.adapter.recycler.RecyclerViewHolderEx
import open.school.app.R

class QuestionnaireViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    /**
     * Each getter calls getView on every read and casts the result.
     */
    val tvPosition: TextView get() = getView(R.id.tv_position) as TextView
    val tvTime: TextView get() = getView(R.id.tv_time) as TextView
    val tvAnswerDes: TextView get() = getView(R.id.tv_answer_des) as TextView
    val line: View get() = getView(R.id.line)

}
