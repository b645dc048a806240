/*
 * Exposes a name text view, a tag image view and the LinearLayout with id layout_all for one
 * function entry. Each getter calls getView on every read; none of the three is cached.
 */
package open.school.app.holder.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class MainFunctionViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    val tvName: TextView get() {
        return getView<TextView>(R.id.tv_name)
    }

    val ivTag: ImageView get() {
        return getView<ImageView>(R.id.iv_tag)
    }

    val layout: android.widget.LinearLayout get() {
        return getView<android.widget.LinearLayout>(R.id.layout_all)
    }
}
