/*
 * Gives typed access to one student task row: name and description texts, a file name with a
 * download icon, two bottom views and two action views. The action views are RoundTextView from
 * the flyco roundview library, so callers get that rounded view's API rather than a plain
 * TextView.
 */
package open.school.app.holder.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flyco.roundview.RoundTextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

class StudentTaskViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    val tvName: TextView get() {
        return getView<TextView>(R.id.item_student_task_tv_name)
    }

    val tvDescription: TextView get() {
        return getView<TextView>(R.id.item_student_task_tv_description)
    }

    /**
     * Two bottom views with different ids: this one has the item prefix, bottomView below does
     * not.
     */
    val viewBottom: View get() {
        return getView<View>(R.id.item_student_task_layout_bottom)
    }

    val tvFileName: TextView get() {
        return getView<TextView>(R.id.item_student_task_tv_file_name)
    }

    val bottomView: View get() {
        return getView<View>(R.id.bottom_view)
    }

    val ivDownload: ImageView get() {
        return getView<ImageView>(R.id.item_student_task_iv_download)
    }

    /**
     * This id, tv_parent_action and bottom_view lack the item_student_task prefix used by the rest
     * of this holder.
     */
    val tvChildAction: RoundTextView get() {
        return getView<RoundTextView>(R.id.tv_child_action)
    }

    val tvParentAction: RoundTextView get() {
        return getView<RoundTextView>(R.id.tv_parent_action)
    }
}
