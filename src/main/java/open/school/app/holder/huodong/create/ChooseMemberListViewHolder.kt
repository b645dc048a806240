/*
 * Exposes a member row's name and action text, each fetched through getView by R.id on every read.
 */
package open.school.app.holder.huodong.create

import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class ChooseMemberListViewHolder(itemView: View?) : RecyclerViewHolderEx(itemView) {


    val tvName: TextView get() = getView(R.id.tv_name)


    val tvAction: TextView get() = getView(R.id.tv_action)

}
