/*
 * Exposes a subject row's leading space, choice icon, name and role text as typed properties
 * fetched through getView by R.id on every read.
 */
package open.school.app.holder.huodong.create

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class CreateHuodongSubjectViewHolder(itemView: View?) : RecyclerViewHolderEx(itemView) {

    /**
     * Space draws nothing, so only its size or visibility changes the row.
     */
    val spaceLeft: Space get() = getView(R.id.item_create_huodong_subject_space_left)

    val ivChoose: ImageView get() = getView(R.id.item_create_huodong_subject_iv_choose)

    val tvName: TextView get() = getView(R.id.item_create_huodong_subject_tv_name)

    val tvRole: TextView get() = getView(R.id.item_create_huodong_subject_tv_role)

}
