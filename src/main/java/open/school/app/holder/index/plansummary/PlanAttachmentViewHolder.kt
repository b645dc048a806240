/*
 * Gives typed access to a list row's TextView and ImageView. Each getter calls getView with its
 * layout id and casts the result on every read, because no backing field is kept.
 */
package open.school.app.holder.index.plansummary

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * 附件 ViewHolder
 */
class PlanAttachmentViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    val tvName: TextView
        get() = getView(R.id.item_list_plan_tv_name) as TextView

    val ivDownload: ImageView
        get() = getView(R.id.item_list_plan_iv_download) as ImageView
}
