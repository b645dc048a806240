/*
 * Loads the signed-in user's academic-period statistics from the network and shows them as a
 * header of summary figures above a list of category items. initData reads the user id,
 * setViewsValue starts the request, onNetworkResponse parses the body, and onNetworkSuccess stores
 * the parsed instance and hands it to renderView. getHeaderView must bind the header views before
 * renderView runs, because renderView dereferences all of them with !!. Tapping a list row opens
 * AcademicStatisticsItemActivity with type 0 and the row's AcademicStatistics. Tapping the
 * evaluation block opens it with type 1 and the stored instance.
 */
package open.school.app.activity.statistic

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.adapter.statistic.AcademicStatisticsAdapter
import open.school.app.bean.statistic.AcademicStatistics
import open.school.app.bean.statistic.AcademicStatisticsInstance
import open.school.app.bean.statistic.AcademicStatisticsResponse
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.sp.SpUser
import open.school.app.utils.Utils

class AcademicStatisticsActivity : BaseRecyclerActivity<AcademicStatistics>() {
    /**
     * Read from SpUser in initData and sent as the only argument of the statistics request; it
     * stays an empty string until initData runs.
     */
    private var mUserId = ""
    private var mTVGetHours: TextView? = null
    private var mTVQualifiedHours: TextView? = null
    private var mTVStatus: TextView? = null
    private var mTVReason: TextView? = null
    private var mTVUpdateTime: TextView? = null
    private var mTVAlreadyGetOne: TextView? = null
    private var mTVAlreadyGetTwo: TextView? = null

    private var mLayoutEvaluation: RelativeLayout? = null
    private var mLayoutSchoolPlan: RelativeLayout? = null
    private var mLayoutSchoolSummary: RelativeLayout? = null

    private var mTvEvaluationAlreadyGet: TextView? = null
    private var mTvEvaluationTotalHours: TextView? = null

    private var mTvProgress: TextView? = null
    private var mProgressBar: ProgressBar? = null

    private var mTVSchoolPLanContent: TextView? = null
    private var mTVSchoolSummaryContent: TextView? = null

    private var mTvAlreadyGetDes: TextView? = null

    /**
     * The last instance from a successful response. It stays null until one arrives, so tapping
     * the evaluation block before then does nothing.
     */
    private var mInstance: AcademicStatisticsInstance? = null

    override fun initData() {
        super.initData()
        mUserId = SpUser.getInstance().getString(SpUser.KUserId)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("学情统计")
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // The statistics are fetched again on every setViewsValue call.
        getDataFromNet()
    }

    override fun getDataFromNet() {
        showLoadingDialog()
        // Request id 0 is the only one issued, and the callbacks below do not branch on id.
        exeNetworkRequest(0, NetworkRequestFactory.getUserCompleteStatistics(mUserId))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        // Turns the raw body text into an AcademicStatisticsResponse; the cast in onNetworkSuccess
        // depends on this return type.
        return JsonParser.parseAcademicStatisticsResponse(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        dismissLoadingDialog()
        val response = result as AcademicStatisticsResponse
        if (response.success) {
            val instance = response.instance
            // A successful response with no instance shows no toast, leaves the views as they were
            // and does not update mInstance.
            if (instance != null) {
                mInstance = instance
                renderView(instance)
            }
        } else {
            showToast(response.errorMsg)
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        showToast(error!!.message())
        dismissLoadingDialog()
    }

    /**
     * Fills every header view from one instance, so it needs the references bound in
     * getHeaderView.
     */
    private fun renderView(instance: AcademicStatisticsInstance) {
        //活动统计
        if (!Utils.isEmpty(instance.categories)) {
            // Categories become the list rows only when non-empty; an empty or missing list leaves
            // the previous rows in place.
            setData(instance.categories)
            invalidate()
        }
        //基础项--校本计划
        mTVSchoolPLanContent!!.text =
            "校级提交本学期的校本计划，全校教师可以获得此项" + Utils.getOrganizationPeriodSetting() + "。"
        //基础项--校本总结
        mTVSchoolSummaryContent!!.text =
            "校级提交本学期的校本总结，全校教师可以获得此项" + Utils.getOrganizationPeriodSetting() + "。"
        // The unit word from the organization's period setting is appended to the labels here, in
        // the two lines above and in the qualified-hours label.
        mTvAlreadyGetDes!!.text = "已获" + Utils.getOrganizationPeriodSetting()
        //总学时
        mTVGetHours!!.text = Utils.formatValue(instance.getTotalPeriod.toString())
        //合格学时
        mTVQualifiedHours!!.text =
            "合格" + Utils.getOrganizationPeriodSetting() + " " + Utils.formatValue(instance.qualifiedPeriod.toString())
        // Only 1 and 2 map to the passed and failed labels; 0 or any other value shows the
        // in-progress label.
        when (instance.qualifiedState) {
            1 -> mTVStatus!!.text = "合格"
            2 -> mTVStatus!!.text = "不合格"
            else -> mTVStatus!!.text = "进行中"
        }
        mTVReason!!.text = instance.failedDesc
        mTVUpdateTime!!.text = "数据更新 " + instance.currentTime

        //基础项--校本计划
        if (instance.isAssessSchoolBasicPlan == 1) {
            showView(mLayoutSchoolPlan!!)
            mTVAlreadyGetOne!!.text = Utils.formatValue(instance.planGetPeriod.toString())
        } else {
            goneView(mLayoutSchoolPlan!!)
        }

        //基础项--校本总结
        if (instance.isAssessSchoolBasicSummary == 1) {
            showView(mLayoutSchoolSummary!!)
            mTVAlreadyGetTwo!!.text = Utils.formatValue(instance.summaryGetPeriod.toString())
        } else {
            goneView(mLayoutSchoolSummary!!)
        }

        //能力点
        if (instance.isAssessAbilityPoint == 1) {
            showView(mLayoutEvaluation!!)
            // Percentage of earned over maximum evaluation hours, truncated toward zero: 12.5 of
            // 40 gives 1250 / 40 = 31.25, shown as 31%. A zero maximum keeps 0, avoiding the
            // double division that would yield Infinity. Earned hours above the maximum give a
            // value over 100, which is not clamped here.
            var progress = 0
            if (instance.evaluationTopPeriod != 0.0) {
                progress = (instance.evaluationGetPeriod * 100 / instance.evaluationTopPeriod).toInt()
            }
            showView(mTvProgress!!)
            showView(mProgressBar!!)
            mTvProgress!!.text = "$progress%"
            mProgressBar!!.progress = progress
            mTvEvaluationAlreadyGet!!.text =
                Utils.formatValue(instance.evaluationGetPeriod.toString())
            mTvEvaluationTotalHours!!.text =
                Utils.formatValue(instance.evaluationTopPeriod.toString())
        } else {
            goneView(mLayoutEvaluation!!)
        }
    }

    override fun getHeaderView(): View {
        // Inflated with no parent; the references found in it are kept in the fields for
        // renderView to fill.
        val headerView = layoutInflater.inflate(R.layout.activity_academic_statistics, null)
        mTVGetHours = headerView.findViewById(R.id.tv_get_hours)
        mTVQualifiedHours = headerView.findViewById(R.id.tv_qualified_hours)
        mTVStatus = headerView.findViewById(R.id.tv_status)
        mTVReason = headerView.findViewById(R.id.tv_reason)
        mTVUpdateTime = headerView.findViewById(R.id.tv_update_time)
        mTVAlreadyGetOne = headerView.findViewById(R.id.tv_already_get_one)
        mTVAlreadyGetTwo = headerView.findViewById(R.id.tv_already_get_two)

        //能力点
        mLayoutEvaluation = headerView.findViewById(R.id.layout_evaluation)
        //基础项--校本计划
        mLayoutSchoolPlan = headerView.findViewById(R.id.layout_school_plan)
        mLayoutSchoolSummary = headerView.findViewById(R.id.layout_school_summary)

        mTvProgress = headerView.findViewById(R.id.tv_progress)
        mProgressBar = headerView.findViewById(R.id.person_statistics_progress_rate)
        mTvEvaluationAlreadyGet = headerView.findViewById(R.id.tv_evaluation_already_get)
        mTvEvaluationTotalHours = headerView.findViewById(R.id.tv_evaluation_total_hours)

        mTvAlreadyGetDes = headerView.findViewById(R.id.tv_already_get_des)

        mTVSchoolPLanContent = headerView.findViewById(R.id.tv_school_plan_content)
        mTVSchoolSummaryContent = headerView.findViewById(R.id.tv_school_summary_content)

        // The evaluation block is the only header view given a click listener, and onClick routes
        // it by id.
        mLayoutEvaluation!!.setOnClickListener(this)

        return headerView
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return AcademicStatisticsAdapter()
    }

    override fun onItemClick(v: View?, position: Int) {
        super.onItemClick(v, position)
        val statistics = getItem(position)
        val intent = Intent(this, AcademicStatisticsItemActivity::class.java)
        // The key "academic_statistics" and type 0 match what
        // AcademicStatisticsItemActivity.initData reads for this case.
        intent.putExtra("academic_statistics", statistics)
        intent.putExtra("type", 0)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.layout_evaluation -> {
                if (mInstance != null) {
                    val intent = Intent(this, AcademicStatisticsItemActivity::class.java)
                    // Type 1 makes the item screen read "statistics_instance" and show the
                    // evaluation fragment.
                    intent.putExtra("statistics_instance", mInstance)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
            }
        }
        // Every click is reported to the analytics helper after it is handled, whether or not its
        // id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        const val mEvaluateOtherEvaluation = -101
        const val mCheckOtherEvaluation = -102
    }
}
