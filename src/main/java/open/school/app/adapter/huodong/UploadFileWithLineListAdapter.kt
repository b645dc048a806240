/*
 * Lists attachments by name, one row per file with a delete icon. Each delete click is reported to
 * setOnViewClickListener with the row position.
 */
package open.school.app.adapter.huodong

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.Attachment
import open.school.app.holder.huodong.create.UploadFileListViewHolder

class UploadFileWithLineListAdapter : RecyclerAdapterEx<Attachment, UploadFileListViewHolder?>() {
    protected override fun refreshView(position: Int, holder: UploadFileListViewHolder?) {
        val item: Attachment = getItem(position)
        holder!!.tvFileName.setText(item.name)
        setOnViewClickListener(position, holder.ivDelete)
    }

    protected override fun initViewHolder(view: View?): UploadFileListViewHolder? {
        return UploadFileListViewHolder(view)
    }

    protected override fun getConvertViewResId(): Int {
        return R.layout.item_file_list_with_line
    }
}
