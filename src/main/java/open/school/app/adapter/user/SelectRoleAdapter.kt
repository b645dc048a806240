/*
 * Lists selectable roles in groups: a parent header whose prompt text depends on its role value,
 * and child rows that show a role name with a selection mark. Unlike the score adapter, both
 * refreshes look items up by realPosition.
 */
package open.school.app.adapter.user

import android.view.View
import lib.self.adapter.recycler.TreeRecyclerAdapterEx
import open.school.app.R
import open.school.app.bean.mine.RoleInfo
import open.school.app.bean.user.RoleParentItem
import open.school.app.holder.user.SelectRoleViewHolder

class SelectRoleAdapter : TreeRecyclerAdapterEx<RoleParentItem, RoleInfo, SelectRoleViewHolder>() {

    override fun refreshParentView(realPosition: Int, parentPosition: Int, holder: SelectRoleViewHolder?) {
        val parentItem = getParentItem(realPosition)
        // Only the exact value "areaRole" gets the area-administrator prompt, and any other role,
        // including null, gets the other prompt.
        if ("areaRole" == parentItem.role) {
            holder!!.tvSelectRoleDes.text = "选择区域管理员角色"
        } else {
            holder!!.tvSelectRoleDes.text = "选择研修者角色"

        }
    }

    override fun refreshChildView(realPosition: Int, parentPosition: Int, childPosition: Int, holder: SelectRoleViewHolder?) {
        val roleChildItem = getChildItem(realPosition)
        holder!!.tvRoleName.text = roleChildItem.roleName
        // The selected state follows isChecked, so the mark's look mirrors the item's flag on
        // every bind.
        holder.ivSelectTag.isSelected = roleChildItem.isChecked
    }

    override fun initViewHolder(view: View?): SelectRoleViewHolder {
        return SelectRoleViewHolder(view!!)
    }

    override fun getConvertParentViewResId(): Int {
        return R.layout.item_role_select_parent
    }

    override fun getConvertChildViewResId(): Int {
        return R.layout.item_role_select_child
    }

}
