/*
 * Hosts one AssessmentStatisticsFragment in the inherited view pager under a fixed title, reading
 * nothing from the intent.
 */
package open.school.app.activity.ability

import open.school.app.activity.base.BaseViewpagerActivity
import open.school.app.fragment.index.AssessmentStatisticsFragment

/**
 * 考核统计二级页面
 */

class AssessmentStatisticsActivity : BaseViewpagerActivity() {

    override fun initData() {
        super.initData()
        add(AssessmentStatisticsFragment())
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("考核统计")
    }
}
