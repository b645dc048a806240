/*
 * Shows one questionnaire step: its title and description, a web view with the questionnaire link,
 * and a tip line about the user's standing. setViewsValue hides the web view and starts the
 * step-detail request. When that succeeds, it supplies the link, title and description and starts
 * a second request for the user's membership, role and states in the activity. Only after the
 * second reply does the web view show and load, for members or managers, and the tip text get
 * chosen. One loading dialog stays up across both requests.
 */
package open.school.app.activity.huodong

import android.view.View
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.network.bean.NetworkResponse

import open.school.app.R
import open.school.app.bean.huodong.GetStepSimpleBaseInfoResponse
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.SimpleResponse
import open.school.app.network.response.huodong.QuestionnaireStepResponse

/**调查(问卷)M环节*/
class QuestionnaireStepActivity : HuodongWebViewActivity() {
    private lateinit var mTvStepTitle: TextView
    private lateinit var mTvStepDes: TextView
    private lateinit var mTvTips: TextView
    private lateinit var mViewTips: View
    private var mIsMember: Boolean = false //是否是活动成员
    private var mIsActivityManager: Boolean = false //是否是管理员

    /**
     * Request ids; onNetworkResponse and onNetworkSuccess branch on them to choose the parser and
     * the handling.
     */
    private val KGetStepDetail = 101
    private val KGetStepBaseInfo = 102

    private var mActivityState = -1 //活动状态 0:未开始，1：进行中，2：已结束
    private var mStepID = -1 //M环节ID
    private var mCompleteState: Int = -1 //完成状态 3：已完成
    /**
     * Link from the step-detail reply, held until the base-info reply decides whether to load it.
     */
    private var url = ""
    private var mStepTitle: String = ""

    override fun initTitleBar() {
        val left = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.apply {
            addViewLeft(left) {
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun initData() {
        super.initData()
        if (null != intent) {
            mStepID = intent.getIntExtra("step_id", 0)
            // These three fields are inherited, not declared here, and the step and activity ids
            // fall back to 0 when the extras are missing.
            mActivityId = intent.getIntExtra("activity_id", 0)
            mActivityName = intent.getStringExtra("activity_name")
            mImageUrl = intent.getStringExtra("activity_image_url")
        }
    }

    override fun findViews() {
        super.findViews()
        mTvStepTitle = findViewById(R.id.tv_step_title)
        mTvStepDes = findViewById(R.id.tv_step_description)
        mTvTips = findViewById(R.id.tv_tips)
        mViewTips = findViewById(R.id.view_tips)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // Kept hidden until the second reply confirms that the user is a member or a manager.
        goneView(webView)
        getDataFromNet()
    }

    override fun getDataFromNet() {
        showLoadingDialog()
        exeNetworkRequest(KGetStepDetail, NetworkRequestFactory.getQuestionnaireStep(mStepID))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        // Any id other than KGetStepDetail is parsed as base info, and nr is force-unwrapped, so a
        // null response throws here.
        val response: SimpleResponse<*> = if (id == KGetStepDetail) {
            JsonParser.parseQuestionnaireStep(nr!!.text)
        } else {
            JsonParser.parseStepBaseInfo(nr!!.text)
        }
        return response
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        if (id == KGetStepDetail) {
            val response = result as QuestionnaireStepResponse
            if (response.success) {
                url = response.instance.linkUrl
                mTvStepDes.text = response.instance.description
                mStepTitle = response.instance.title
                mTvStepTitle.text = mStepTitle
                // Chained request, started only once the link is known; the loading dialog stays
                // up until its reply arrives.
                exeNetworkRequest(
                    KGetStepBaseInfo,
                    NetworkRequestFactory.getStepBaseInfo(mActivityId, mStepID)
                )
            } else {
                // On failure the second request never starts, so the loading dialog is
                // dismissed here.
                dismissLoadingDialog()
                showToast(response.errorMsg)
            }
        } else {
            dismissLoadingDialog()
            val response = result as GetStepSimpleBaseInfoResponse
            if (response.success) {
                // A successful reply with no instance leaves the web view hidden and the tip line
                // untouched.
                if (null != response.instance) {
                    mIsMember = response.instance.isActivityMember
                    mIsActivityManager = response.instance.isActivityManager
                    mActivityState = response.instance.activityState
                    mCompleteState = response.instance.auditState
                    // Either role is enough to see the questionnaire, but a manager who is not a
                    // member gets no tip line.
                    if (mIsMember || mIsActivityManager) {
                        showView(webView)
                        if (null != webView) {
                            loadUrl(url)
                        }
                    } else {
                        goneView(webView)
                    }
                    setTvTips()
                }
            } else {
                showToast(response.errorMsg)
            }
        }
    }

    /**
     * Picks the tip from the role, the activity state and the audit state. A member in state 0
     * always gets the not-started note, whatever the completion. In state 2 with audit state 3
     * they see the completed message, and with any other audit state the ended message. The else
     * branch also covers the initial -1.
     */
    private fun setTvTips() {
        if (mIsActivityManager && !mIsMember) {
            goneView(mViewTips)
        } else {
            showView(mViewTips)
            if (mIsMember) {
                when (mActivityState) {
                    0 -> {
                        mTvTips.text = "活动未开始，继续学习将不记录成绩"
                    }

                    1 -> {
                        mTvTips.text = if (mCompleteState == 3) {
                            "您已完成本环节"
                        } else {
                            "您还未完成本环节"
                        }
                    }

                    else -> {
                        mTvTips.text = if (mCompleteState == 3) {
                            "您已完成本环节"
                        } else {
                            "活动已结束，您不能完成本环节。"
                        }
                    }
                }
            } else {
                // Reached only by a user who is neither member nor manager, since a manager who is
                // not a member was handled by the first branch.
                mTvTips.text = "您不是本活动成员，不能完成本环节"
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_questionnaire_step

}
