/*
 * Shows two tabbed pages, a school self-assessment and assessment statistics, under a titled bar,
 * and opens on the tab given by the "position" intent extra. Titles and fragments are listed in
 * the same order, so tab index 0 and 1 match the pages.
 */
package open.school.app.activity.index

import lib.self.view.tablayout.SlidingTabLayout

import open.school.app.R
import open.school.app.activity.base.BaseViewpagerActivity
import open.school.app.fragment.index.AssessmentStatisticsFragment
import open.school.app.fragment.index.SchoolSelfAssessmentFragment

class HeadmasterEvaluationListActivity : BaseViewpagerActivity() {

    private var position: Int = 0
    private lateinit var mTitles: Array<String>
    private lateinit var mLayoutTab: SlidingTabLayout

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid(R.string.school_based_application_assessment)
    }

    override fun initData() {
        super.initData()

        // Without an intent, position stays 0.
        if (null != intent) {
            position = intent.getIntExtra("position", 0)
        }

        mTitles = arrayOf("学校自评", "考核统计")

        add(SchoolSelfAssessmentFragment())
        add(AssessmentStatisticsFragment())
    }

    override fun findViews() {
        super.findViews()

        mLayoutTab = findViewById(R.id.capability_layout)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        mLayoutTab.setViewPager(getViewPager(), mTitles)
        val size = getCount()
        // A position outside the page range is ignored and the default tab is kept. With two
        // pages, a value of 5 or -1 does nothing.
        if (position in 0 until size) {
            mLayoutTab.currentTab = position
        }

        // The limit equals the page count of 2, so both pages stay alive while the other is shown.
        setOffscreenPageLimit(getCount())
    }

    override fun getContentHeaderViewId(): Int = R.layout.activity_capability_assessment
}
