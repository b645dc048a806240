/*
 * Exposes a recent file row's thumbnail, name and state icon as typed properties; each getter
 * calls the inherited getView with its R.id on every read and stores nothing.
 */
package open.school.app.holder.huodong

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R

class RecentFileHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    val ivThumb: NetworkImageView get() = getView(R.id.item_recent_file_iv_thumb)

    val tvName: TextView get() = getView(R.id.item_recent_file_tv_name)

    val ivState: ImageView get() = getView(R.id.item_recent_file_iv_state)

}
