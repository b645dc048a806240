/*
 * Lists SimpleSchool entries by schoolName in the shared item_list_lecturer layout and marks each
 * row from the item's checked flag. Selection lives only on the items, so a change shows after the
 * list is refreshed.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.SimpleSchool
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * 创建活动 Adapter 相关学校模型载体
 */
class SchoolAdapter : RecyclerAdapterEx<SimpleSchool, CreateHuodongSubjectViewHolder>() {
    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        holder.tvName.text = data.schoolName
        holder.ivChoose.isSelected = data.checked
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_lecturer
    }
}
