/*
 * Displays one credit-statistics category as a header (title, optional progress, and period
 * totals) above a recycler list of that category's sources. newInstance stores the
 * AcademicStatistics object, and initAdapter, setViewsValue and getEmptyView all read it.
 * getHeaderView must run before setViewsValue because it assigns the lateinit views that
 * setViewsValue writes to. Tapping an item's action_complete view opens HuodongInfoActivity for
 * that item's activityID.
 */
package open.school.app.fragment.statistics

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.utils.TextUtil

import open.school.app.R
import open.school.app.activity.huodong.HuodongInfoActivity
import open.school.app.adapter.statistic.AcademicStatisticsActivityAdapter
import open.school.app.bean.statistic.AcademicSource
import open.school.app.bean.statistic.AcademicStatistics
import open.school.app.fragment.base.BaseRecyclerFragment
import open.school.app.utils.Utils

/**
 * 学分统计-活动类别item
 */
class AcademicStatisticsActivityItemFragment : BaseRecyclerFragment<AcademicSource>() {
    /**
     * Set only by newInstance; while it is null, setViewsValue only sets the background colour and
     * the adapter falls back to non-bonus mode.
     */
    private var mAcademicStatistics: AcademicStatistics? = null
    private lateinit var mTvTitle: TextView
    private lateinit var mTvProgress: TextView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mTvAlreadyGet: TextView
    private lateinit var mTvTotalHours: TextView
    private lateinit var mTvQualifiedHours: TextView

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        // The adapter receives the category's isBouns flag; a null statistics object counts as
        // false.
        return if (mAcademicStatistics != null) {
            AcademicStatisticsActivityAdapter(mAcademicStatistics!!.isBouns)
        } else AcademicStatisticsActivityAdapter(false)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        getRecyclerView().setBackgroundColor(Color.rgb(255, 255, 255))
        if (mAcademicStatistics != null) {
            val academicStatistics = mAcademicStatistics!!
            mTvTitle.text = TextUtil.ellipsisText(academicStatistics.categoryName, 50)
            // Progress is shown only for non-bonus categories with a non-zero qualifiedPeriod; a
            // bonus category or a qualifiedPeriod of 0.0 hides both the text and the bar.
            if (!academicStatistics.isBouns && academicStatistics.qualifiedPeriod != 0.0) {
                showView(mTvProgress)
                showView(mProgressBar)
                // schedule serves as both the percent label and the bar value; for example, 40
                // shows "40%" and sets progress to 40.
                mTvProgress.text = academicStatistics.schedule.toString() + "%"
                mProgressBar.progress = academicStatistics.schedule
            } else {
                hideView(mTvProgress)
                hideView(mProgressBar)
            }
            mTvAlreadyGet.text = Utils.formatValue(academicStatistics.getPeriod.toString())
            mTvTotalHours.text = Utils.formatValue(academicStatistics.topPeriod.toString())
            mTvQualifiedHours.text = Utils.formatValue(academicStatistics.qualifiedPeriod.toString())
            // When sources is empty, the empty view is shown instead of the list.
            if (!Utils.isEmpty(academicStatistics.sources)) {
                setData(academicStatistics.sources)
                invalidate()
            } else {
                showEmptyView()
            }
        }
    }

    override fun onAdapterClick(position: Int, view: View?) {
        super.onAdapterClick(position, view)
        val item = getItem(position)
        // view is force-unwrapped, so a click reported with a null view throws here; other view
        // IDs are ignored.
        when (view!!.id) {
            R.id.action_complete -> {
                val intentInfo = Intent(activity, HuodongInfoActivity::class.java)
                intentInfo.putExtra("activity_id", item.activityID)
                startActivity(intentInfo)
            }
            else -> {
            }
        }
    }

    override fun getEmptyView(): View {
        // A null statistics object or a non-bonus category shows the "no activities" text; a bonus
        // category shows the "not yet in any bonus items" text.
        return if (mAcademicStatistics == null || !mAcademicStatistics!!.isBouns) {
            Utils.getEmptyViewWithSpace(activity, "暂无活动", 1800, false)
        } else Utils.getEmptyViewWithSpace(activity, "您还未参与加分项", 1800, false)
    }

    override fun getHeaderView(): View {
        val header = layoutInflater.inflate(R.layout.fragment_academic_statistics_acyivity_item, null)
        mTvTitle = header.findViewById(R.id.tv_title)
        mTvProgress = header.findViewById(R.id.tv_progress)
        mProgressBar = header.findViewById(R.id.person_statistics_progress_rate)
        mTvAlreadyGet = header.findViewById(R.id.tv_already_get)
        mTvTotalHours = header.findViewById(R.id.tv_total_hours)
        mTvQualifiedHours = header.findViewById(R.id.tv_qualified_hours)
        return header
    }

    companion object {
        fun newInstance(academicStatistics: AcademicStatistics): Fragment {
            val fragment = AcademicStatisticsActivityItemFragment()
            // The statistics object is assigned directly to the new instance before it is returned
            // for attachment.
            fragment.mAcademicStatistics = academicStatistics
            return fragment
        }
    }
}
