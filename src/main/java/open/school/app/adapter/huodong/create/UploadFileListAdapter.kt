/*
 * Binds a list of Attachment items to rows that show each file name, a divider line that is hidden
 * on the last row, and a delete icon whose clicks are reported through the base adapter with the
 * row position.
 */
package open.school.app.adapter.huodong.create

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.Attachment
import open.school.app.holder.huodong.create.UploadFileListViewHolder

class UploadFileListAdapter : RecyclerAdapterEx<Attachment, UploadFileListViewHolder>() {
    override fun initViewHolder(view: View?): UploadFileListViewHolder {
        return UploadFileListViewHolder(view)
    }

    override fun refreshView(position: Int, holder: UploadFileListViewHolder) {
        val item = getItem(position)
        holder.tvFileName.text = item.name
        // Only the final row hides the divider, so a list with one attachment shows no divider at
        // all.
        if (position == itemCount - 1) {
            goneView(holder.lineView)
        } else {
            showView(holder.lineView)
        }

        setOnViewClickListener(position, holder.ivDelete)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_file_list
    }
}
