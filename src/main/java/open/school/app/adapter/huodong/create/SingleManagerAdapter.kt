/*
 * Shows ManagerUser rows in item_list_activity_manager with the name, roleNames in parentheses,
 * and a selection mark copied from the item's checked flag on each bind. Keeping only one item
 * checked is therefore up to whoever updates the list.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * 创建活动 Adapter 单选管理员模型载体
 */
class SingleManagerAdapter : RecyclerAdapterEx<ManagerUser, CreateHuodongSubjectViewHolder>() {
    var choseUserId = ""
    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        holder.tvName.text = data.realName
        holder.tvRole.text = "(" + data.roleNames + ")"
        // The mark follows the item's flag and changes only when the row is rebound.
        holder.ivChoose.isSelected = data.checked
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_activity_manager
    }

}
