/*
 * Lists SimpleUser lecturers for single selection. The row whose userID equals choseUserId shows
 * as selected, and every other row does not.
 */
package open.school.app.adapter.huodong.create

import android.text.TextUtils
import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.holder.huodong.create.CreateHuodongSubjectViewHolder

/**
 * 创建活动 Adapter 讲师模型载体
 */
class LectureAdapter : RecyclerAdapterEx<SimpleUser, CreateHuodongSubjectViewHolder>() {
    /**
     * Changing this value affects rows only once they are rebound.
     */
    var choseUserId = ""
    override fun refreshView(position: Int, holder: CreateHuodongSubjectViewHolder) {
        val data = getItem(position)
        val name = data.realName
        // When schoolName is non-empty, the label becomes name(school); otherwise it is just the
        // name, with no length limit.
        val schoolName = if (!TextUtils.isEmpty(data.schoolName)) "$name(${data.schoolName})" else name
        holder.tvName.text = schoolName
        holder.ivChoose.isSelected = choseUserId == data.userID
    }

    override fun initViewHolder(v: View): CreateHuodongSubjectViewHolder {
        return CreateHuodongSubjectViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_lecturer
    }

}
