/*
 * A popup screen that shows one fragment, chosen by the intent's "type" extra. Type 0 shows the
 * activity-item fragment for an AcademicStatistics, and any other type shows the evaluation
 * fragment for an AcademicStatisticsInstance. initData must read the extras before setViewsValue
 * adds the fragment. Tapping fl_title closes the screen.
 */
package open.school.app.activity.statistic

import android.view.View

import androidx.fragment.app.Fragment

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.statistic.AcademicStatistics
import open.school.app.bean.statistic.AcademicStatisticsInstance
import open.school.app.fragment.statistics.AcademicStatisticsActivityItemFragment
import open.school.app.fragment.statistics.AcademicStatisticsEvaluationItemFragment

class AcademicStatisticsItemActivity : BasePopupActivity() {
    private var mAcademicStatistics: AcademicStatistics? = null
    private var mInstance: AcademicStatisticsInstance? = null
    /**
     * Stays 0 when the intent has no "type" extra, which selects the AcademicStatistics path.
     */
    private var fromType = 0

    override fun initData() {
        if (intent != null) {
            fromType = intent.getIntExtra("type", 0)
            if (fromType == 0) {
                // The extra must be present and of this type, because the non-null cast throws
                // otherwise.
                mAcademicStatistics = intent.getSerializableExtra("academic_statistics") as AcademicStatistics
            } else {
                mInstance = intent.getSerializableExtra("statistics_instance") as AcademicStatisticsInstance
            }
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment).commit()
        setOnClickListener(R.id.fl_title)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_academic_statistics_item
    }

    override fun findViews() {}
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v!!.id == R.id.fl_title) {
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private val fragment: Fragment
        private get() {
            return when (fromType) {
                0 -> AcademicStatisticsActivityItemFragment.newInstance(mAcademicStatistics!!)
                1 -> AcademicStatisticsEvaluationItemFragment.newInstance(mInstance!!)
                else -> AcademicStatisticsEvaluationItemFragment.newInstance(mInstance!!)
            }
        }
}
