/*
 * Hosts one MyMutualEvaluationFragment in the base view-pager screen, added during initData, under
 * the title 我的互评.
 */
package open.school.app.activity.ability

import open.school.app.activity.base.BaseViewpagerActivity
import open.school.app.fragment.ability.MyMutualEvaluationFragment

/**
 * 我的互评
 */
class MyMutualEvaluationActivity : BaseViewpagerActivity() {


    override fun initData() {
        super.initData()
        add(MyMutualEvaluationFragment())
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("我的互评")
    }
}
