/*
 * Lists questionnaire answers, numbering each row from 1 and hiding the separator line on the last
 * row. A null item leaves the holder unchanged.
 */
package open.school.app.adapter.huodong

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.QuestionnaireAnswer
import open.school.app.bean.huodong.QuestionnaireViewHolder

/**
 * 问卷的回答列表
 */
class QuestionnaireAnswerAdapter : RecyclerAdapterEx<QuestionnaireAnswer?, QuestionnaireViewHolder?>() {
    protected override fun refreshView(position: Int, holder: QuestionnaireViewHolder?) {
        val item: QuestionnaireAnswer? = getItem(position)
        if (item != null) {
            // Position 0 shows "#1", position 4 shows "#5".
            holder!!.tvPosition.setText("#" + (position + 1))
            holder.tvTime.setText(item.createTime)
            holder.tvAnswerDes.setText(item.content)
            // Only the last row, at getCount() - 1, hides its line; all other rows show it again
            // after being recycled.
            if (position == getCount() - 1) {
                holder.line.setVisibility(View.GONE)
            } else {
                holder.line.setVisibility(View.VISIBLE)
            }
        }
    }

    protected override fun getConvertViewResId(): Int {
        return R.layout.item_questionnaire_answer_list
    }

    protected override fun initViewHolder(view: View?): QuestionnaireViewHolder? {
        return QuestionnaireViewHolder(view!!)
    }
}
