/*
 * Lists plan attachments by name. Each row has a download icon whose selected state shows whether
 * the file already exists in the local cache. Taps on the name and on the icon both go to the
 * adapter's per-view click listener, registered with the row position.
 */
package open.school.app.adapter.index.plansummary

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import open.school.app.R
import open.school.app.bean.huodong.Attachment
import open.school.app.holder.index.plansummary.PlanAttachmentViewHolder
import open.school.app.utils.CacheUtil
import java.io.File

class PlanAttachmentAdapter : RecyclerAdapterEx<Attachment, PlanAttachmentViewHolder>() {

    override fun refreshView(position: Int, holder: PlanAttachmentViewHolder) {
        val item = getItem(position)
        holder.tvName.text = item.name
        // The path is the cache directory for this attachmentId followed by the file name. The
        // check runs on every bind, so a file downloaded later is reflected only once the row is
        // bound again.
        val file = File(CacheUtil.getAnnouncementPath(context, item.attachmentId) + item.name)
        holder.ivDownload.isSelected = file.exists()
        // Both views are registered with the same position, so either tap refers to this
        // attachment.
        setOnViewClickListener(position, holder.tvName)
        setOnViewClickListener(position, holder.ivDownload)
    }

    override fun initViewHolder(view: View): PlanAttachmentViewHolder {
        return PlanAttachmentViewHolder(view)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_plan_attachment
    }


}
