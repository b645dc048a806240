/*
 * Binds recent files as selectable rows: images get a real thumbnail and other files get an icon
 * chosen from the file name. The check state comes from the item's isChosen flag.
 */
package open.school.app.adapter.huodong

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.fresco.FrescoUtil

import open.school.app.Const
import open.school.app.R
import open.school.app.bean.huodong.RecentFile
import open.school.app.holder.huodong.RecentFileHolder
import open.school.app.utils.ChooseFileUtil
import open.school.app.utils.Utils

class RecentFileAdapter : RecyclerAdapterEx<RecentFile?, RecentFileHolder>() {
    protected override fun refreshView(position: Int, holder: RecentFileHolder) {
        val item: RecentFile? = getItem(position)
        // ChooseFileUtil.isImage decides by extension; images get a 40 by 40 thumbnail from
        // filePath with image_loading as the placeholder.
        if (ChooseFileUtil.isImage(item!!.extension)) {
            FrescoUtil.showThumb(holder.ivThumb, item.filePath, R.mipmap.image_loading, 40, 40)
        } else {
            // Other files load the icon resource that Utils.getFileIconResId picks for the file
            // name, through the Const.getResPrefix URI prefix.
            holder.ivThumb.load(Const.getResPrefix(getContext()) + Utils.getFileIconResId(item.fileName))
        }
        holder.tvName.setText(item.fileName)
        holder.ivState.setSelected(item.isChosen)
    }

    protected override fun initViewHolder(view: View): RecentFileHolder? {
        return RecentFileHolder(view)
    }

    protected override fun getConvertViewResId(): Int {
        return R.layout.item_list_recent_file
    }
}
