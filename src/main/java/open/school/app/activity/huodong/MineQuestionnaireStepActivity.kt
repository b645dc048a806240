/*
 * Shows one questionnaire step of an activity and lets the user take part, review their answers,
 * or see and download a report. Loading starts with a step-detail request. Its response sets the
 * shared fields: membership, manager flag, activity state, audit state, questionnaire ID and
 * submit flag. setTvTips and renderView then read those fields to decide which views show. Later
 * clicks use the stored questionnaire ID for the validation request, the report-URL request or a
 * web view. All three requests return through the base class's onNetworkResponse and
 * onNetworkSuccess, keyed by the request-ID constants.
 */
package open.school.app.activity.huodong

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import java.util.Date

import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.bean.huodong.MineQuestionnaireStep
import open.school.app.bean.huodong.QuestionnaireReportRequest
import open.school.app.bean.huodong.QuestionnaireReportResponse
import open.school.app.bean.huodong.QuestionnaireValidationRequest
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.UrlUtil
import open.school.app.network.response.JsonParser
import open.school.app.network.response.huodong.MineQuestionnaireStepResponse
import open.school.app.sp.SpUser
import open.school.app.utils.ActivityUtil
import open.school.app.utils.Md5Util
import open.school.app.utils.Utils

/**
 * Screen for one questionnaire step; it depends on the base class to call initData, findViews and
 * setViewsValue and to deliver network callbacks.
 */
class MineQuestionnaireStepActivity : BaseActivity() {

    /**
     * These request IDs are passed to exeNetworkRequest and come back in onNetworkResponse,
     * onNetworkSuccess and onNetworkError, where they pick the parser and the branch.
     */
    private val KGetStepDetail = 101
    private val KGetQuestionnaireValidation = 102
    private val KGetQuestionnaireReportUrl = 103

    /**
     * Starts at -1 and is set only from the step response's basic info, so it stays -1 if that
     * info is null.
     */
    private var mActivityState = -1
    private var mStepID = -1
    private var mActivityId = -1 //活动ID
    private var mCompleteState = -1 //完成状态
    private var mIsActivityManager = false //是否是活动管理员
    private var mIsMember = false //是否是活动成员
    private var mSubmitStatus = false //问卷的提交状态
    private var mActivityName = ""
    /**
     * Stays 0 until the step detail loads, so a report or validation request sent earlier carries
     * ID 0.
     */
    private var mQuestionnaireId = 0 //问卷ID

    private lateinit var mTvStepTitle: TextView
    private lateinit var mTvStepDes: TextView
    private lateinit var mTvTips: TextView
    private lateinit var mViewTips: View
    private lateinit var mTvTitle: TextView
    private lateinit var mTvContent: TextView

    private lateinit var mLayoutCommitted: LinearLayout
    private lateinit var mLayoutReport: RelativeLayout

    private lateinit var mPieChart: PieChart

    private lateinit var mTvNoCommitCount: TextView
    private lateinit var mTvAlreadyCommitCount: TextView
    private lateinit var mTvCommitTime: TextView
    private lateinit var mTvCompleteDes: TextView //完成条件
    private lateinit var mTvDownloadReport: TextView //下载报告按钮
    private lateinit var mTvActionQuestionnaire: TextView //参与问卷按钮
    private var mUserId = ""
    private var mOrganizationID = 0

    /**
     * Reads the step and activity IDs from the launching intent; a missing int extra gives 0,
     * which replaces the -1 defaults.
     */
    override fun initData() {
        super.initData()
        if (intent != null) {
            mStepID = intent.getIntExtra("step_id", 0)
            mActivityId = intent.getIntExtra("activity_id", 0)
            // If the extra is absent, toString on null gives the four-letter text "null" as the
            // activity name.
            mActivityName = intent.getStringExtra("activity_name").toString()
        }
        // The user and organization IDs are read once here and reused in the web URLs and the
        // validation request.
        mUserId = SpUser.getInstance().getString("user_id", "")
        mOrganizationID = SpUser.getInstance().getInt("organization_id", 0)
    }

    override fun initTitleBar() {
        val back = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.addViewLeft(back) {
            finish()
        }
    }

    override fun findViews() {
        mTvStepTitle = findViewById(R.id.tv_step_title)
        mTvStepDes = findViewById(R.id.tv_step_description)
        mTvTips = findViewById(R.id.tv_tips)
        mViewTips = findViewById(R.id.view_tips)
        mTvTitle = findViewById(R.id.tv_title)
        mTvContent = findViewById(R.id.tv_content)

        mLayoutCommitted = findViewById(R.id.layout_committed)
        mLayoutReport = findViewById(R.id.layout_report)

        mPieChart = findViewById(R.id.question_statistic_chart_pie)

        mTvNoCommitCount = findViewById(R.id.tv_no_commit_count)
        mTvAlreadyCommitCount = findViewById(R.id.tv_already_commit_count)
        mTvCommitTime = findViewById(R.id.tv_commit_time)
        mTvActionQuestionnaire = findViewById(R.id.tv_action_questionnaire)
        mTvCompleteDes = findViewById(R.id.tv_complete_des)
        mTvDownloadReport = findViewById(R.id.action_download_report)
    }

    /**
     * Registers the four clickable views, then starts the first step-detail load.
     */
    override fun setViewsValue() {
        setOnClickListener(
            R.id.action_download_report, R.id.action_see_report, R.id.tv_step_description, R.id.tv_action_questionnaire
        )
        getDataFromNet()
    }

    /**
     * The download branch disables its button until a success or error callback turns it back on,
     * so repeated taps cannot queue several report requests.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.action_download_report -> {
                mTvDownloadReport.isEnabled = false
                val currentTimeMillis = Date().time
                // The digest covers a platform ID, a key and the current time in milliseconds, and
                // the same timestamp goes into the request next to it.
                val md5 = Md5Util.MD5("platformId=1&secretkey=YOUR_SECRET_KEY&timestamp=$currentTimeMillis")
                val request = QuestionnaireReportRequest(mQuestionnaireId, "1", md5, currentTimeMillis)
                showLoadingDialog()
                exeNetworkRequest(KGetQuestionnaireReportUrl, NetworkRequestFactory.getQuestionnaireReportUrl(request))
            }
            R.id.action_see_report -> {
                seeQuestionnaireReport()
            }
            // When the user has already submitted, the button opens their answers; otherwise the
            // server is asked again before the fill-in page opens.
            R.id.tv_action_questionnaire -> {
                if (mSubmitStatus) {
                    seeQuestionnaire()
                } else {
                    //参与问卷前先请求一遍问卷的状态
                    getQuestionnaireValidation()
                }
            }
            // Opens the step's basic-information page in a web view, using the step ID appended to
            // the base detail URL.
            R.id.tv_step_description -> {
                ActivityUtil.startHuodongWebView(
                    this@MineQuestionnaireStepActivity, false, mActivityId, "", mActivityName, mStepID, "基本信息", UrlUtil.getStepBaseDetail() + mStepID
                )
            }
        }
    }

    /**
     * Builds a signed request the same way as the report download, adding the user ID and
     * organization ID, and shows the loading dialog until the response arrives.
     */
    private fun getQuestionnaireValidation() {
        // Unlike initData, this reads the organization ID without a default, fresh from
        // preferences at call time.
        val orgId = SpUser.getInstance().getInt("organization_id")
        val currentTimeMillis = Date().time
        val md5 = Md5Util.MD5("platformId=1&secretkey=YOUR_SECRET_KEY&timestamp=$currentTimeMillis")
        val request = QuestionnaireValidationRequest(mQuestionnaireId, "1", md5, currentTimeMillis, mUserId, orgId)
        showLoadingDialog()
        exeNetworkRequest(KGetQuestionnaireValidation, NetworkRequestFactory.getQuestionnaireValidation(request))
    }

    /**
     * Reloads the whole step. It runs at startup, after a validation reports an earlier
     * submission, and on a finish_activity notification.
     */
    override fun getDataFromNet() {
        showLoadingDialog()
        exeNetworkRequest(KGetStepDetail, NetworkRequestFactory.getCommentToolStep(mStepID))
    }

    /**
     * Validation responses use the same parser as step detail, so both arrive in onNetworkSuccess
     * as MineQuestionnaireStepResponse.
     */
    override fun onNetworkResponse(id: Int, netResp: NetworkResponse?): Any {
        return if (id == KGetStepDetail || id == KGetQuestionnaireValidation) {
            JsonParser.parseMineQuestionnaireStep(netResp!!.text)
        } else if (id == KGetQuestionnaireReportUrl) {
            JsonParser.parseQuestionnaireReportUrl(netResp!!.text)
        } else {
            JsonParser.parseBaseResponse(netResp!!.text)
        }
    }

    /**
     * Dismisses the loading dialog for every request, then branches on the request ID.
     */
    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        dismissLoadingDialog()
        if (id == KGetStepDetail) {
            val response = result as MineQuestionnaireStepResponse
            if (response.success) {
                // Membership and state fields change only when basic info is present; otherwise
                // they keep their earlier values.
                val basicInfo = response.instance.activityAndStepBasicInfo
                if (basicInfo != null) {
                    mIsMember = basicInfo.isActivityMember
                    mIsActivityManager = basicInfo.isActivityManager
                    mActivityState = basicInfo.activityState
                    mCompleteState = basicInfo.auditState
                }
                // All fields must be set before setTvTips and renderView run, because both read
                // these fields rather than the response.
                mQuestionnaireId = response.instance.commentID
                mSubmitStatus = response.instance.submitFlag
                setTvTips()
                renderView(response.instance as MineQuestionnaireStep)
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == KGetQuestionnaireReportUrl) {
            val response = result as QuestionnaireReportResponse
            // Re-enabled before the success check, so a failed response also frees the button.
            mTvDownloadReport.isEnabled = true
            if (response.success) {
                val reportUrl = response.instance.url
                ActivityUtil.startDownloadByUrl(this, reportUrl)
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == KGetQuestionnaireValidation) {
            val response = result as MineQuestionnaireStepResponse
            if (response.success) {
                if (response.instance.submitFlag) {
                    showToast("您已提交过问卷")
                    getDataFromNet()
                } else {
                    fillInQuestionnaire()
                }
            } else {
                showToast(response.errorMsg)
            }
        }

    }

    /**
     * 报告查看
     */
    private fun seeQuestionnaireReport() {
        // Report page URL has the form host + commentReport/{organization}/{questionnaire}; for
        // example organization 5 and questionnaire 12 give commentReport/5/12.
        val intent = Intent(this, QuestionnaireWebViewActivity::class.java)
        intent.putExtra("web_url", UrlUtil.getMHostName() + "commentReport/" + mOrganizationID + "/" + mQuestionnaireId)
        intent.putExtra("id", mQuestionnaireId)
        startActivity(intent)
    }

    /**
     * 看问卷的提交内容
     */
    private fun seeQuestionnaire() {
        val intent = Intent(this, FillInQuestionnaireWebViewActivity::class.java)
        // Read-only view of the user's answers; is_Fill false tells the web activity that nothing
        // is being filled in.
        intent.putExtra("web_url", UrlUtil.getMHostName() + "commentLook/" + mQuestionnaireId + "?userId=" + mUserId + "&organizationId=" + mOrganizationID)
        intent.putExtra("is_Fill", false)
        startActivity(intent)
    }


    /**
     * 打开参与问卷的webview
     */
    private fun fillInQuestionnaire() {
        val intent = Intent(this, FillInQuestionnaireWebViewActivity::class.java)
        // The join URL sends the organization ID under the projectId parameter, while the view URL
        // uses organizationId.
        intent.putExtra("web_url", UrlUtil.getMHostName() + "commentJoin/" + mQuestionnaireId + "?userId=" + mUserId + "&projectId=" + mOrganizationID)
        //标记为参与问卷
        intent.putExtra("is_Fill", true)
        startActivity(intent)
    }

    /**
     * Does nothing when the step is null. Members see the action button; only managers see the
     * report block and pie chart, whether or not they are members.
     */
    private fun renderView(mStep: MineQuestionnaireStep?) {
        if (mStep != null) {
            mTvTitle.text = mStep.questionnaireTitle
            mTvCompleteDes.text = mStep.completeConditionDesc
            mTvStepTitle.text = mStep.stepName
            if (TextUtils.isEmpty(mStep.desc)) {
                goneView(mTvStepDes)
            } else {
                showView(mTvStepDes)
                mTvStepDes.text = mStep.desc
            }
            if (mIsMember) {
                showView(mTvActionQuestionnaire)
                // The button turns grey and disabled only when the activity state is not 1 and
                // nothing was submitted. With state 2 and a submission it stays green, so past
                // answers can still be viewed.
                if (mActivityState != 1 && !mStep.submitFlag) {
                    mTvActionQuestionnaire.setBackgroundResource(R.mipmap.huodong_bar_bottom_gray)
                    mTvActionQuestionnaire.isEnabled = false
                } else {
                    mTvActionQuestionnaire.setBackgroundResource(R.mipmap.huodong_bar_bottom_green)
                    mTvActionQuestionnaire.isEnabled = true
                }
                // Submitted steps show the commit time block instead of the questionnaire
                // description, and the button text changes to match onClick's mSubmitStatus
                // branch.
                if (mStep.submitFlag) {
                    goneView(mTvContent)
                    showView(mLayoutCommitted)
                    mTvCommitTime.text = "提交时间  ${mStep.submitTime}"
                    mTvActionQuestionnaire.text = "查看我的问卷"
                } else {
                    goneView(mLayoutCommitted)
                    showView(mTvContent)
                    mTvContent.text = mStep.questionnaireDes
                    mTvActionQuestionnaire.text = "参与问卷"
                }
                if (mIsActivityManager) {
                    showView(mLayoutReport)
                    setChartValue(mStep)
                } else {
                    goneView(mLayoutReport)
                }
            } else {
                goneView(mTvActionQuestionnaire)
                showView(mTvContent)
                mTvContent.text = mStep.questionnaireDes
                if (mIsActivityManager) {
                    showView(mLayoutReport)
                    setChartValue(mStep)
                } else {
                    goneView(mLayoutReport)
                }
            }
        }
    }

    /**
     * Sets the pie chart's look, writes the submitted share as the centre text, then fills two
     * slices (submitted, not submitted) and the two count labels.
     */
    private fun setChartValue(statistic: MineQuestionnaireStep) {
        mPieChart.isRotationEnabled = false
        mPieChart.description.isEnabled = false
        mPieChart.setDrawEntryLabels(false)
        mPieChart.setHighlightPerTapEnabled(false)
        mPieChart.holeRadius = 58f
        mPieChart.transparentCircleRadius = 58f
        mPieChart.setCenterTextColor(ResLoader.getColor(R.color.c_5a5a5a))
        mPieChart.setCenterTextSize(16f)
        mPieChart.legend.isEnabled = false
        // The total is the base for the percentage; for example 3 submitted and 1 not submitted
        // gives a total of 4.
        val totalCount = statistic.unSubmitCount + statistic.submitCount
        var percent = Utils.getPercentageFromTwoInt(totalCount, statistic.submitCount, 2) + "%"
        mPieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD)
        mPieChart.centerText = percent
        val entries = ArrayList<PieEntry>()
        val submitString = "已提交 ${statistic.submitCount}"
        val unSubmitString = "未提交 ${statistic.unSubmitCount}"
        val pieColor = ArrayList<Int>()
        // With no responses at all, the chart gets one slice of value 1 and one of 0, both in the
        // same grey, so a full grey ring is drawn instead of an empty chart.
        if (totalCount > 0) {
            pieColor.add(ResLoader.getColor(R.color.c_5cf1a2))
            pieColor.add(ResLoader.getColor(R.color.c_7382e8))
            entries.add(PieEntry(statistic.submitCount.toFloat(), submitString))
            entries.add(PieEntry(statistic.unSubmitCount.toFloat(), unSubmitString))
        } else {
            pieColor.add(ResLoader.getColor(R.color.c_f1))
            pieColor.add(ResLoader.getColor(R.color.c_f1))
            entries.add(PieEntry(1f, submitString))
            entries.add(PieEntry(0f, unSubmitString))
        }
        val dataSet = PieDataSet(entries, "")
        //设置饼图颜色
        dataSet.colors = pieColor
        val data = PieData(dataSet)
        // Slice values and labels are hidden; the counts appear only in the text views set at the
        // end.
        data.setDrawValues(false)
        mPieChart.data = data
        mPieChart.invalidate()
        // Animation starts after the data is set and the chart invalidated, so it plays on the new
        // slices.
        mPieChart.animateXY(1400, 1400)
        showView(mPieChart)
        mTvAlreadyCommitCount.text = statistic.submitCount.toString()
        mTvNoCommitCount.text = statistic.unSubmitCount.toString()
    }

    /**
     * 设置完成情况的提示
     */
    private fun setTvTips() {
        // The tip bar is hidden only for managers who are not members; everyone else sees a status
        // message.
        if (!mIsActivityManager || mIsMember) {
            showView(mViewTips)
            // Activity state 0 gives the not-started message and 1 the in-progress messages; any
            // other state falls to the ended case, where audit state 3 still shows the completed
            // text.
            if (mIsMember) {
                if (mActivityState == 0) {
                    mTvTips.text = "活动未开始，暂不能操作"
                } else if (mActivityState == 1) {
                    if (mCompleteState == 3) {
                        mTvTips.text = "您已完成本环节"
                    } else {
                        mTvTips.text = "您还未完成本环节"
                    }
                } else {
                    if (mCompleteState == 3) {
                        mTvTips.text = "您已完成本环节"
                    } else {
                        mTvTips.text = "活动已结束，您不能完成本环节。"
                    }
                }
            } else {
                mTvTips.text = "您不是本活动成员，不能完成本环节"
            }
        } else {
            goneView(mViewTips)
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_mine_questionnaire_step
    }

    /**
     * Clears the loading dialog and re-enables the download button whichever request failed, so
     * the button never stays disabled after an error.
     */
    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
        mTvDownloadReport.isEnabled = true
        Log.d("TAG", error!!.message())
    }

    /**
     * On a finish_activity notification the step is reloaded on the UI thread, and
     * update_huodong_detail is published so the activity detail can refresh as well.
     */
    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        if (type === GlobalNotifier.TNotifyType.finish_activity) {
            runOnUiThread {
                getDataFromNet()
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail)
            }
        }
    }
}
