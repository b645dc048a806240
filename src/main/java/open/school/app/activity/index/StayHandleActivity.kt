/*
 * Shows the to-do list as a single StayHandleFragment, created with false, inside the view-pager
 * base screen under its own title.
 */
package open.school.app.activity.index

import open.school.app.activity.base.BaseViewpagerActivity
import open.school.app.fragment.main.index.manage.StayHandleFragment

/**
 * @Description: 我的代办
 */
class StayHandleActivity: BaseViewpagerActivity() {

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("我的待办")
    }

    override fun initData() {
        super.initData()
        add(StayHandleFragment.getInstance(false))
    }
}
