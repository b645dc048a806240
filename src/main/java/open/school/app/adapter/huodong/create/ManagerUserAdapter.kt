/*
 * Lists ManagerUser entries in item_list_activity_manager with the name, the roleNames value in
 * parentheses, and a selection mark taken from the item's checked flag. The adapter holds no
 * selection state of its own; it only mirrors the items.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * 创建活动 Adapter 管理员模型载体
 */
class ManagerUserAdapter : RecyclerAdapterEx<ManagerUser, CreateHuodongSubjectViewHolder>() {

    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        holder.tvName.text = data.realName
        // roleNames is inserted unchanged between the parentheses.
        holder.tvRole.text = "(" + data.roleNames + ")"
        holder.ivChoose.isSelected = data.checked
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_activity_manager
    }

}
