/*
 * Exposes an upload list row's file name, delete icon and line view, each fetched through the
 * inherited getView by R.id on every read.
 */
package open.school.app.holder.huodong.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class UploadFileListViewHolder(itemView: View?) : RecyclerViewHolderEx(itemView) {

    val tvFileName: TextView get() = getView(R.id.tv_file_name)

    val ivDelete: ImageView get() = getView(R.id.iv_file_delete)

    val lineView: View get() = getView(R.id.view_gray)
}
