/*
 * Menu page that opens one download list for each content type. findViews reads the stored
 * "category_type" value. When it is 0, the school plan, month report and evaluation rows are
 * hidden together with the two views one and two; any other value, or a missing SpUser, shows
 * them. Every row gets a click listener in setViewsValue, and onClick maps the clicked row's id to
 * the activity to start, then reports the click to analytics.
 */
package open.school.app.activity.mine.download

import android.view.View
import android.widget.LinearLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.sp.SpUser

class DownloadActivity : BaseActivity() {

    private lateinit var mSchoolPlanLayout: LinearLayout
    private lateinit var mMonthReportLayout: LinearLayout
    private lateinit var mEvaluationLayout: LinearLayout
    private lateinit var mViewOne: View
    private lateinit var mViewTwo: View

    override fun getContentViewId(): Int {
        return R.layout.activity_download
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("我的下载")
    }

    override fun findViews() {
        mSchoolPlanLayout = findViewById(R.id.download_layout_school_plan)
        mViewOne = findViewById(R.id.one)
        mMonthReportLayout = findViewById(R.id.download_layout_month_report)
        mViewTwo = findViewById(R.id.two)
        mEvaluationLayout = findViewById(R.id.download_layout_evaluation)

        // The field is declared further down, but its null initializer runs at construction,
        // before findViews, so this assignment is kept.
        mSpUser = SpUser.getInstance()
        // A null SpUser makes this null, which matches no case and falls to else, so all rows are
        // shown.
        val identityCode: Int? = mSpUser?.getInt("category_type")
        when (identityCode) {
            0 -> {
                mSchoolPlanLayout.visibility = View.GONE
                mMonthReportLayout.visibility = View.GONE
                mViewOne.visibility = View.GONE
                mViewTwo.visibility = View.GONE
                mEvaluationLayout.visibility = View.GONE
            }
            else -> {
                mSchoolPlanLayout.visibility = View.VISIBLE
                mMonthReportLayout.visibility = View.VISIBLE
                mViewOne.visibility = View.VISIBLE
                mViewTwo.visibility = View.VISIBLE
                mEvaluationLayout.visibility = View.VISIBLE
            }
        }
    }

    private var mSpUser: SpUser? = null

    override fun setViewsValue() {
        // Hidden rows are still registered, but a GONE view takes no touches, so they cannot be
        // tapped while hidden.
        setOnClickListener(R.id.download_layout_activity)
        setOnClickListener(R.id.download_layout_plan_scheme)
        setOnClickListener(R.id.download_layout_announcement)
        setOnClickListener(R.id.download_layout_school_plan)
        setOnClickListener(R.id.download_layout_month_report)
        setOnClickListener(R.id.download_layout_evaluation)
        setOnClickListener(R.id.download_layout_resource)
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if the callback is given a null view.
        when (v!!.id) {
            R.id.download_layout_activity -> {
                startActivity(HuodongDownloadActivity().javaClass)
            }
            R.id.download_layout_plan_scheme -> {
                startActivity(PlanSchemeDownloadActivity().javaClass)
            }
            R.id.download_layout_announcement -> {
                startActivity(AnnouncementDownloadActivity().javaClass)
            }
            R.id.download_layout_school_plan -> {
                startActivity(SchoolPlanDownloadActivity().javaClass)
            }
            R.id.download_layout_month_report -> {
                startActivity(MonthReportDownloadActivity().javaClass)
            }
            R.id.download_layout_evaluation -> {
                startActivity(AbilityPointDownloadActivity().javaClass)
            }
            R.id.download_layout_resource -> {
                startActivity(ResourceDownloadActivity().javaClass)
            }
        }
        // Runs after any branch, including a view id that matches no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
