/*
 * Shows the registration review for one activity as two swipeable tabs of
 * RegistrationReviewFragment pages, pending and returned. Each page gets the activity id from the
 * intent, and the header shows the activity name and end date. initData must add the fragments and
 * fill mTitles before setViewsValue binds the tab layout to the view pager, because mTitles is
 * lateinit. Tab titles then get counts from GlobalNotifier events.
 */
package open.school.app.activity.huodong

import android.widget.TextView

import lib.self.view.tablayout.SlidingTabLayout

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseViewpagerActivity
import open.school.app.fragment.huodong.RegistrationReviewFragment
import open.school.app.utils.CircleTimeUtil

class RegistrationReviewActivity : BaseViewpagerActivity(){



    private lateinit var mLayoutTab: SlidingTabLayout
    private lateinit var mTvName: TextView
    private lateinit var mTvDate: TextView

    private var mActivityName: String = ""
    private var mActivityEndDate: String = ""
    private var mActivityId: Int = 0
    private lateinit var mTitles:Array<String>

    override fun findViews() {
        super.findViews()
        mLayoutTab = findViewById(R.id.capability_layout)
        mTvName = findViewById(R.id.tv_activity_name)
        mTvDate = findViewById(R.id.tv_end_date)
    }

    override fun initData() {
        super.initData()
        // The string template turns a missing extra into the text "null" rather than leaving the
        // field empty.
        mActivityName = "${intent.getStringExtra("activity_name")}"
        mActivityEndDate = "${intent.getStringExtra("date")}"
        mActivityId = intent.getIntExtra("activity_id", 0)
        mTitles = arrayOf("待审核","审核退回")
        // Status values 0 and 2 go to the fragments in the same order as mTitles, so tab 0 is
        // pending and tab 1 is returned.
        add(RegistrationReviewFragment.getInstance(0, mActivityId))
        add(RegistrationReviewFragment.getInstance(2, mActivityId))
    }

    override fun setViewsValue() {
        super.setViewsValue()
        mTvName.text = mActivityName
        // The stored end date is reformatted with the pattern yyyy年MM月dd日.
        mTvDate.text = "截止时间：${CircleTimeUtil.strToDateString(mActivityEndDate, "yyyy年MM月dd日") }"
        mLayoutTab.setViewPager(viewPager,mTitles)

    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid(R.string.registration_review)
    }

    override fun getContentViewId() = R.layout.activity_registration_review

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        // The event data is put into the title as given. For example, data 3 with
        // registration_pass turns tab 0 into "待审核(3)".
        if (type == GlobalNotifier.TNotifyType.registration_pass) {
            mLayoutTab.getTitleView(0).text="待审核(${data})"
        } else if (type == GlobalNotifier.TNotifyType.registration_not_pass) {
            mLayoutTab.getTitleView(1).text="审核退回(${data})"
        }
    }
}
