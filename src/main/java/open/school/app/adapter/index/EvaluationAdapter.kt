/*
 * Maps each Evaluation's numeric state to a row layout. States 0 to 2 show a status text and hide
 * the result block, and states 3 to 5 show a colored result text and hide the status text. The
 * action text changes with the state, and the push tag is visible only when recommendState is
 * true.
 */
package open.school.app.adapter.index

import android.graphics.Color
import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.index.Evaluation
import open.school.app.holder.index.EvaluationViewHolder

class EvaluationAdapter : RecyclerAdapterEx<Evaluation, EvaluationViewHolder>() {
    override fun initViewHolder(view: View): EvaluationViewHolder {
        return EvaluationViewHolder(view)
    }

    override fun refreshView(position: Int, holder: EvaluationViewHolder) {
        val item = getItem(position)
        holder.tvAbilityPointName.text = item.abilityPointName
        if (item.recommendState) {
            showView(holder.ivPushTag)
        } else {
            goneView(holder.ivPushTag)
        }

        // A state outside 0 to 5 matches no branch, so the holder keeps whatever visibility and
        // texts it was last given.
        when (item.state) {
            0 -> {
                goneView(holder.resultLayout)
                showView(holder.tvStatus)
                holder.tvStatus.text = "未提交"
                holder.tvAction.text = "去提交"
            }
            1 -> {
                goneView(holder.resultLayout)
                showView(holder.tvStatus)
                holder.tvStatus.text = "未评价"
                holder.tvAction.text = "去编辑"
            }
            2 -> {
                goneView(holder.resultLayout)
                showView(holder.tvStatus)
                holder.tvStatus.text = "评价中"
                holder.tvAction.text = "去查看"
            }

            // Each of states 3 to 5 sets both the text and the color of tvResult, so a reused row
            // never shows one state's label in another state's color.
            3 -> {
                showView(holder.resultLayout)
                goneView(holder.tvStatus)
                holder.tvAction.text = "去查看"
                holder.tvResult.setTextColor(Color.parseColor("#ff4da0ee"))
                holder.tvResult.text = "合格"
            }
            4 -> {
                showView(holder.resultLayout)
                goneView(holder.tvStatus)
                // State 4 is the only result state whose action text asks for a resubmission;
                // states 3 and 5 offer a view action.
                holder.tvAction.text = "重新提交"
                holder.tvResult.setTextColor(Color.parseColor("#ff5a5a5a"))
                holder.tvResult.text = "不合格"
            }

            5 -> {
                showView(holder.resultLayout)
                goneView(holder.tvStatus)
                holder.tvAction.text = "去查看"
                holder.tvResult.setTextColor(Color.parseColor("#ffff8253"))
                holder.tvResult.text = "优秀"
            }
        }
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_evaluation
    }
}
