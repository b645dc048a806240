/*
 * Shows evaluation course types as named, selectable tiles. Selection is kept as row positions in
 * choseList rather than on the items.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.BasicEvaluateCourseType
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * 创建活动 Adapter 评课表（评课类型）模型载体
 */
class BasicEvaluateCourseTypeAdapter : RecyclerAdapterEx<BasicEvaluateCourseType, CreateHuodongSubjectViewHolder>() {
    /**
     * Holds the indices of the selected rows. These must be kept in step with any change to the
     * list's order or contents, or the marks land on the wrong rows.
     */
    var choseList = arrayListOf<Int>()
    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        // Even positions show the left spacer and odd ones hide it; for example, rows 0 and 2 get
        // the spacer and rows 1 and 3 do not.
        when (position % 2) {
            0 -> {
                showView(holder.spaceLeft)
            }
            else -> {
                goneView(holder.spaceLeft)
            }
        }
        holder.tvName.text = data.name
        holder.ivChoose.isSelected = choseList.contains(position)
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_create_huodong_subject
    }
}
