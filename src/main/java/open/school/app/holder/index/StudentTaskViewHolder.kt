package open.school.app.holder.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flyco.roundview.RoundTextView

import lib.self.adapter.recycler.RecyclerViewHolderEx

import open.school.app.R

/**
 * Exposes typed views of a student task item, including separate child and parent action buttons.
 */
class StudentTaskViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {
    fun getTvName(): TextView {
        return getView<TextView>(R.id.item_student_task_tv_name)
    }

    fun getTvDescription(): TextView {
        return getView<TextView>(R.id.item_student_task_tv_description)
    }

    /**
     * Two bottom views with different ids: this one has the item prefix, getBottomView below does
     * not.
     */
    fun getViewBottom(): View {
        return getView<View>(R.id.item_student_task_layout_bottom)
    }

    fun getTvFileName(): TextView {
        return getView<TextView>(R.id.item_student_task_tv_file_name)
    }

    fun getBottomView(): View {
        return getView<View>(R.id.bottom_view)
    }

    fun getIvDownload(): ImageView {
        return getView<ImageView>(R.id.item_student_task_iv_download)
    }

    /**
     * Returns RoundTextView, so the layout element must be that class or the cast fails.
     */
    fun getTvChildAction(): RoundTextView {
        return getView<RoundTextView>(R.id.tv_child_action)
    }

    fun getTvParentAction(): RoundTextView {
        return getView<RoundTextView>(R.id.tv_parent_action)
    }
}
