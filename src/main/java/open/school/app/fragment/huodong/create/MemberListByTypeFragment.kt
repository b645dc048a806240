/*
 * Shows two tabs of members for one activity, selected and not selected, each a
 * SelectMemberListFragment built from mActivityId. The tab layout is bound to the base class's
 * viewPager and to the titles set in initData. The search button opens SearchMemberByTypeActivity
 * with the activity id and the flag of the visible tab, and the confirm button closes the host
 * activity.
 */
package open.school.app.fragment.huodong.create

import android.content.Intent
import android.os.Bundle
import android.view.View

import lib.self.view.tablayout.SlidingTabLayout

import open.school.app.R
import open.school.app.activity.huodong.SearchMemberByTypeActivity
import open.school.app.fragment.base.BaseViewPagerFragment
import open.school.app.fragment.huodong.SelectMemberListFragment

class MemberListByTypeFragment : BaseViewPagerFragment() {

    private var mTitles: Array<String>? = null
    private lateinit var mLayoutTab: SlidingTabLayout

    private var mActivityId: Int = 0

    override fun initData() {
        super.initData()
        // A fragment that the system recreates gets its activity id back from the arguments.
        arguments?.let { mActivityId = it.getInt("activity_id", mActivityId) }
        mTitles = arrayOf("已选择","未选择")
        // Order matters: page 0 gets flag 1 and page 1 flag 0, and onClick maps the current item
        // back to these same flags.
        add(SelectMemberListFragment.newInstance(mActivityId,1))
        add(SelectMemberListFragment.newInstance(mActivityId,0))
    }

    override fun findViews() {
        super.findViews()
        mLayoutTab = findViewById(R.id.member_layout)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // Relies on mTitles holding one title per page added in initData.
        mLayoutTab.setViewPager(viewPager,mTitles)
        setOnClickListener(R.id.choose_member_layout_search)
        setOnClickListener(R.id.tv_confirm)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.choose_member_layout_search -> {
                val intent = Intent(activity,SearchMemberByTypeActivity::class.java)
                intent.putExtra("activity_id",mActivityId)
                if (viewPager.currentItem == 0) {
                    intent.putExtra("type",1)
                } else {
                    intent.putExtra("type",0)
                }
                // Started without waiting for a result, so nothing on these tabs is reloaded here
                // when the search screen returns.
                startActivity(intent)
            }
            R.id.tv_confirm -> {
                // Finishes the whole host activity rather than removing only this fragment.
                activity!!.finish()
            }
        }
    }

    override fun getContentHeaderViewId(): Int {
        return R.layout.fragment_member_list_by_type
    }

    companion object {
        fun newInstance(activityId: Int): MemberListByTypeFragment {
            val fragment = MemberListByTypeFragment()
            fragment.mActivityId = activityId
            fragment.arguments = Bundle().apply { putInt("activity_id", activityId) }
            return fragment
        }
    }
}
