/*
 * Binds HeadmasterEvaluation items to rows that show a progress bar set from passRatio, the
 * selectCount as text and the ability point name.
 */
package open.school.app.adapter.index

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.index.HeadmasterEvaluation
import open.school.app.holder.index.HeadmasterEvaluationViewHolder

class HeadmasterEvaluationAdapter : RecyclerAdapterEx<HeadmasterEvaluation, HeadmasterEvaluationViewHolder>() {
    override fun initViewHolder(view: View): HeadmasterEvaluationViewHolder {
        return HeadmasterEvaluationViewHolder(view)
    }

    override fun refreshView(position: Int, holder: HeadmasterEvaluationViewHolder) {
        val item = getItem(position)
        // passRatio is passed with no scaling, so it must already fit the progress bar's
        // configured maximum.
        holder.progress.progress = item.passRatio
        holder.tvCount.text = item.selectCount.toString()
        holder.tvAbilityPointName.text = item.abilityPointName
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_headmaster_evaluation
    }
}
