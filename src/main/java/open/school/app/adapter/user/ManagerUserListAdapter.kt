/*
 * Fills one row per school user with an avatar, a shortened name, optional role names, optional
 * study statistics and an action icon. Rows are recycled, so each optional view is explicitly
 * shown or hidden on every bind. Without that, a row could keep the visibility left by an earlier
 * user.
 */
package open.school.app.adapter.user

import android.text.TextUtils
import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.fresco.renderer.CircleRenderer
import lib.self.utils.TextUtil
import open.school.app.R
import open.school.app.bean.info.SchoolUser
import open.school.app.holder.user.ManagerUserListViewHolder
import open.school.app.utils.Utils

class ManagerUserListAdapter : RecyclerAdapterEx<SchoolUser, ManagerUserListViewHolder>() {


    override fun refreshView(position: Int, holder: ManagerUserListViewHolder?) {
        val schoolUser = getItem(position)
        // A resize query asking for a 200-pixel width is appended to the logo URL, and the default
        // avatar and a circle renderer are passed along with it.
        holder!!.ivUserLogo.load(schoolUser.userLogo + "?x-oss-process=image/resize,w_200",
                R.mipmap.ic_avatar_default, CircleRenderer())
        holder.tvName.text = TextUtil.ellipsisText(schoolUser.realName, 8)
        if (TextUtils.isEmpty(schoolUser.roleNames)) {
            goneView(holder.tvRoleDes)
        } else {
            showView(holder.tvRoleDes)
            holder.tvRoleDes.text = TextUtil.ellipsisText(schoolUser.roleNames, 6)
        }
        if (schoolUser.isShow) {
            holder.tvSourceDes.text = "已获" + Utils.getOrganizationPeriodSetting()
            showView(holder.layoutAcademicStatistics)
            holder.tvTotalPeriod.text = schoolUser.getTotalPeriod
            holder.tvJoinedActivityCount.text = schoolUser.joinActivityCount.toString()
        }else{
            goneView(holder.layoutAcademicStatistics)
        }
        if (!schoolUser.isOperation) {
            goneView(holder.ivAction)
        }else{
            showView(holder.ivAction)
        }

        // Registers clicks on the action icon for this position, even when the icon is gone.
        setOnViewClickListener(position, holder.ivAction)
    }


    override fun getConvertViewResId(): Int = R.layout.item_manager_user_list

    override fun initViewHolder(view: View?): ManagerUserListViewHolder = ManagerUserListViewHolder(view!!)
}
