/*
 * Lists SimpleGroup entries by teacherGroupName in the shared item_list_lecturer layout and marks
 * each row from the item's checked flag. The adapter stores no selection itself, so toggling a row
 * means updating the item and refreshing.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.SimpleGroup
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * space：选择组Adapter
 */
class ChooseGroupAdapter : RecyclerAdapterEx<SimpleGroup, CreateHuodongSubjectViewHolder>() {
    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        holder.tvName.text = data.teacherGroupName
        holder.ivChoose.isSelected = data.checked
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_lecturer
    }
}
