/*
 * Ranking screen with two tabs, one for course rankings and one for lecturer rankings. Each tab
 * holds a fragment in the base class's view pager. SlidingTabLayout binds the titles to the pager
 * pages by index.
 */
package open.school.app.activity.index

import androidx.viewpager.widget.ViewPager

import lib.self.view.tablayout.SlidingTabLayout

import open.school.app.R
import open.school.app.activity.base.BaseViewpagerActivity
import open.school.app.fragment.main.index.evaluateCourse.EvaluateCourseLecturerRankingListFragment
import open.school.app.fragment.main.index.evaluateCourse.EvaluateCourseStepRankingListFragment

/**
 * @Description: 师生评价 精品课程排行界面
 */
class EvaluateCourseRankListActivity : BaseViewpagerActivity() {

    /**
     * Titles and fragments pair by position, so the title order must match the add order. mTitles
     * is a lateinit field and must be filled here before setViewsValue reads it.
     */
    override fun initData() {
        mTitles = arrayOf("课程排行","讲课教师排行")
        add(EvaluateCourseStepRankingListFragment())
        add(EvaluateCourseLecturerRankingListFragment())
    }

    //标签容器
    private lateinit var mLayoutTab: SlidingTabLayout
    //标题数据
    private lateinit var mTitles: Array<String>

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("排行")
    }

    override fun findViews() {
        super.findViews()
        // The tab layout is found in the header layout returned by getContentHeaderViewId.
        mLayoutTab = findViewById<SlidingTabLayout>(R.id.evaluate_course_layout_tab)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // viewPager is cast to ViewPager because setViewPager takes that type.
        mLayoutTab.setViewPager(viewPager as ViewPager, mTitles)
    }

    override fun getContentHeaderViewId(): Int {
        return R.layout.activity_evaluate_course_rank_header
    }

}
