/*
 * Displays student tasks as a two-level tree: each StudentTask is a parent row, and its
 * StudentTaskFile children are file rows beneath it. The constructor's state decides whether
 * submit or edit actions appear; only 0, 1 and 4 show them. A task without files shows its action
 * on the parent row, and a task with files shows it on the last file row. allowDownload, set from
 * outside, chooses for each file between a clickable download icon and a preview icon.
 */
package open.school.app.adapter.index

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import lib.self.adapter.recycler.TreeRecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.index.StudentTask
import open.school.app.bean.index.StudentTaskFile
import open.school.app.holder.index.StudentTaskViewHolder
import open.school.app.utils.Utils

class StudentTaskAdapter(private var state: Int) : TreeRecyclerAdapterEx<StudentTask, StudentTaskFile, StudentTaskViewHolder>() {
    /**
     * This flag is read on each child bind, so a change affects only rows bound afterwards.
     */
    var allowDownload: Boolean = false

    override fun initViewHolder(view: View): StudentTaskViewHolder {
        return StudentTaskViewHolder(view)
    }

    override fun refreshParentView(realPosition: Int, parentPosition: Int, holder: StudentTaskViewHolder) {
        val item = getItem(parentPosition)
        holder.tvName.text = item.taskName
        holder.tvDescription.text = item.description

        val children = item.children
        // With no children the parent row closes the group, so it shows the bottom spacer and runs
        // the action check. Otherwise both move to the task's last child row.
        if (children.isNullOrEmpty()) {
            showView(holder.viewBottom)
            renderParentView(item, holder)
        } else {
            goneView(holder.viewBottom)
            goneView(holder.tvParentAction)
        }

        // Clicks are reported with parentPosition, so the listener receives the task index rather
        // than the flat list index.
        setOnViewClickListener(parentPosition, holder.tvParentAction)
    }

    override fun refreshChildView(realPosition: Int, parentPosition: Int, childPosition: Int, holder: StudentTaskViewHolder) {
        val childItem = getChildItem(parentPosition, childPosition)
        holder.tvFileName.text = childItem.name

        val item = getItem(parentPosition)
        // Only a task's last file shows the bottom views and runs the action check. For a task
        // with three files, only childPosition 2 does.
        if (childPosition == item.children.size - 1) {
            showView(holder.viewBottom)
            showView(holder.bottomView)
            renderChildView(item,holder)
        } else {
            goneView(holder.viewBottom)
            goneView(holder.bottomView)
            goneView(holder.tvChildAction)
        }

        if (allowDownload) {
            // A file with an empty id or the id "-1" is treated as not downloadable: it gets the
            // preview icon and no click listener.
            if (TextUtils.isEmpty(childItem.fileId) || childItem.fileId == "-1") {
                holder.ivDownload.setImageResource(R.mipmap.ic_file_preview_tag)
            } else {
                holder.ivDownload.setImageResource(R.mipmap.resource_ic_download_n)
                // Unlike the action buttons, the download click carries realPosition, the flat
                // adapter index, so the listener receives that index instead of the parent and
                // child positions.
                setOnViewClickListener(realPosition, holder.ivDownload)
            }
        } else {
            holder.ivDownload.setImageResource(R.mipmap.ic_file_preview_tag)
        }


        setOnViewClickListener(parentPosition, holder.tvChildAction)
    }

    private fun renderParentView(item: StudentTask, holder: StudentTaskViewHolder) {
        //未交 0 , 驳回 1 , 补交逾期 4
        if (state == 0 || state == 1 || state == 4) {
            showView(holder.tvParentAction)
            if (Utils.isEmpty(item.children)) {
                holder.tvParentAction.delegate.setBackgroundColor(Color.parseColor("#00BB72"))
                holder.tvParentAction.text = "提交任务"
            } else {
                holder.tvParentAction.delegate.setBackgroundColor(Color.parseColor("#FDB522"))
                holder.tvParentAction.text = "编辑任务"
            }
        } else {
            goneView(holder.tvParentAction)
        }
    }

    private fun renderChildView(item: StudentTask, holder: StudentTaskViewHolder) {
        //未交 0 , 驳回 1 , 补交逾期 4
        if (state == 0 || state == 1 || state == 4) {
            showView(holder.tvChildAction)
            if (Utils.isEmpty(item.children)) {
                holder.tvChildAction.delegate.setBackgroundColor(Color.parseColor("#00BB72"))
                holder.tvChildAction.text = "提交任务"
            } else {
                holder.tvChildAction.delegate.setBackgroundColor(Color.parseColor("#FDB522"))
                holder.tvChildAction.text = "编辑任务"
            }
        } else {
            goneView(holder.tvChildAction)
            showView(holder.ivDownload)
        }
    }

    override fun getConvertParentViewResId(): Int {
        return R.layout.item_list_student_task
    }

    override fun getConvertChildViewResId(): Int {
        return R.layout.item_list_student_task_file
    }
}
