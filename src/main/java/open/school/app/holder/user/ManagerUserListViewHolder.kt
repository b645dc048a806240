/*
 * Exposes a row's avatar, name, role, activity count, period and source labels, along with an
 * action icon and a statistics container. Every getter resolves its view through getView on each
 * access and casts it.
 */
package open.school.app.holder.user

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R

/**
 * 管理人员ViewHolder
 */
class ManagerUserListViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    /**
     * The view is cast to NetworkImageView from lib.self.fresco, so the layout must use that class
     * for iv_user_logo or reads throw ClassCastException.
     */
    val ivUserLogo: NetworkImageView
        get() = getView(R.id.iv_user_logo) as NetworkImageView
    val tvName: TextView
        get() = getView(R.id.tv_name) as TextView
    val tvRoleDes: TextView
        get() = getView(R.id.tv_role_des) as TextView
    val tvJoinedActivityCount: TextView
        get() = getView(R.id.tv_joined_activity_count) as TextView
    val tvTotalPeriod: TextView
        get() = getView(R.id.tv_total_period) as TextView
    val ivAction: ImageView
        get() = getView(R.id.iv_action) as ImageView
    /**
     * This property is typed as LinearLayout, a container rather than a label. Callers can add
     * children to it or toggle its visibility.
     */
    val layoutAcademicStatistics: LinearLayout
        get() = getView(R.id.layout_academic_statistics) as LinearLayout
    val tvSourceDes: TextView
        get() = getView(R.id.tv_source_des) as TextView
}
