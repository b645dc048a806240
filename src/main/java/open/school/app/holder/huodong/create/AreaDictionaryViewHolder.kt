/*
 * Exposes an area entry's name and choice icon through getView lookups by R.id; the nullable
 * itemView is passed to RecyclerViewHolderEx unchanged.
 */
package open.school.app.holder.huodong.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class AreaDictionaryViewHolder(itemView: View?) : RecyclerViewHolderEx(itemView) {

    val tvName: TextView get() = getView(R.id.tv_name)

    val ivChoose: ImageView get() = getView(R.id.iv_choose)
}
