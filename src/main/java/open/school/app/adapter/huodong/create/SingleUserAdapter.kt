/*
 * Lists SimpleUser entries by realName in the shared item_list_lecturer layout and marks each row
 * from its checked flag. Nothing here enforces a single choice, so only one item should have
 * checked set at a time before a refresh.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * space：单选用户Adapter
 */
class SingleUserAdapter : RecyclerAdapterEx<SimpleUser, CreateHuodongSubjectViewHolder>() {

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
