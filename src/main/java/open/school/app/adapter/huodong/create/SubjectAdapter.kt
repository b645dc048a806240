/*
 * Lists SchoolStageConnectionSubject entries by schoolStageSubjectName in the shared
 * item_list_lecturer layout. Each row's selection mark is copied from the item's checked flag on
 * every bind, so selection is changed by editing the items and refreshing.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.SchoolStageConnectionSubject
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * space：创建活动 Adapter 学科模型载体
 */
class SubjectAdapter : RecyclerAdapterEx<SchoolStageConnectionSubject, CreateHuodongSubjectViewHolder>() {

    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        holder.tvName.text = data.schoolStageSubjectName
        holder.ivChoose.isSelected = data.checked
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_lecturer
    }
}
