/*
 * Exposes a list row's icon ImageView and name TextView. Every read calls getView again and casts
 * the result, so a mismatched view type fails only when read.
 */
package open.school.app.holder.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * 证书 ViewHolder
 */
class CertificateViewHolder(view: View) : RecyclerViewHolderEx(view) {

    val ivType: ImageView
        get() = getView(R.id.item_certificate_iv_type) as ImageView

    val tvName: TextView
        get() = getView(R.id.item_certificate_tv_name) as TextView
}
