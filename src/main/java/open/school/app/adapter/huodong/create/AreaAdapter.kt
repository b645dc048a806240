/*
 * Shows each SimpleArea as a name with a selection mark, using the shared item_list_lecturer
 * layout. Only the item's checked flag drives the mark, so selection changes by editing items and
 * refreshing the list.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.SimpleArea
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * 创建活动 Adapter 地区模型载体
 */
class AreaAdapter : RecyclerAdapterEx<SimpleArea, CreateHuodongSubjectViewHolder>() {

    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        holder.tvName.text = data.areaName
        holder.ivChoose.isSelected = data.checked
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_lecturer
    }

}
