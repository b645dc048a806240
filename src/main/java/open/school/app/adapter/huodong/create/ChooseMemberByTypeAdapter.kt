/*
 * Lists SimpleUser members, each with one action button whose label depends on the mode passed to
 * newInstance. Clicks on that button are reported with the row position.
 */
package open.school.app.adapter.huodong.create

import android.text.TextUtils
import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.utils.TextUtil

import open.school.app.R
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.holder.huodong.create.ChooseMemberListViewHolder

/**
 * 创建活动 Adapter 成员模型载体
 */
class ChooseMemberByTypeAdapter : RecyclerAdapterEx<SimpleUser, ChooseMemberListViewHolder>() {
    /**
     * The mode is set only through newInstance. A value of 1 labels the action as removing a
     * member; any other value labels it as joining the activity. A plain constructor call leaves
     * the mode at 0.
     */
    private var mType = 0

    companion object {
        fun newInstance(type: Int): ChooseMemberByTypeAdapter {
            val adapter = ChooseMemberByTypeAdapter()
            adapter.mType = type
            return adapter
        }
    }

    override fun refreshView(position: Int, holder: ChooseMemberListViewHolder) {
        val data = getItem(position);
        // Without a school, the name gets a limit of 13. With a school, the name and the school
        // get a limit of 7 each and are joined as name(school).
        if (TextUtils.isEmpty(data.schoolName))
            holder.tvName.text = "${TextUtil.ellipsisText(data.realName, 13)}"
        else
            holder.tvName.text =
                TextUtil.ellipsisText(data.realName, 7) + "(" + TextUtil.ellipsisText(data.schoolName, 7) + ")"

        if (mType == 1) {
            holder.tvAction.text = "移除成员"
        } else {
            holder.tvAction.text = "参与活动"
        }
        setOnViewClickListener(position, holder.tvAction)
    }

    override fun initViewHolder(v: View): ChooseMemberListViewHolder {
        return ChooseMemberListViewHolder(v)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_choose_member
    }

}
