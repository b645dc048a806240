/*
 * Lists SimpleUser entries by realName alone in the shared item_list_lecturer layout. The school
 * is not shown, unlike the lecturer list. The selection mark is copied from each item's checked
 * flag whenever a row is bound.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * 创建活动 Adapter 普通用户模型载体
 */
class SimpleUserAdapter : RecyclerAdapterEx<SimpleUser, CreateHuodongSubjectViewHolder>() {

    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        holder.tvName.text = data.realName
        holder.ivChoose.isSelected = data.checked
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_lecturer
    }

}
