/*
 * Exposes a selectable row's description label, name label and selection-mark ImageView. Each is
 * fetched through getView and cast on every read, so it reflects whatever view the row currently
 * holds.
 */
package open.school.app.holder.user

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * 切换角色 ViewHolder
 */
class SelectRoleViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    val tvSelectRoleDes: TextView
        get() = getView(R.id.tv_select_role_des) as TextView
    val tvRoleName: TextView
        get() = getView(R.id.tv_role_name) as TextView
    val ivSelectTag: ImageView
        get() = getView(R.id.iv_select_role) as ImageView
}
