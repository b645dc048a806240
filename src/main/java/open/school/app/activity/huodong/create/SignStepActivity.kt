/*
 * Creates or edits a sign-in step of an activity. initData reads the step and activity ids, the
 * activity date range and the preset title and description from the intent. setViewsValue then
 * shows them and calls getDataFromNet, which loads the saved step only when a completion condition
 * was passed in. The description and the sign-in date and time come back from child screens
 * through onActivityResult, and are kept in mSignDate, mSignStartTime and mSignEndTime. commit
 * checks these fields and sends them under KSaveStep. On success it publishes after_create_step
 * and closes the screen.
 */
package open.school.app.activity.huodong.create

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import com.flyco.roundview.RoundTextView

import lib.self.LogMgr
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.utils.InputUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.create.CreateChooseActivity
import open.school.app.bean.huodong.create.GetStepRequest
import open.school.app.bean.huodong.create.SignStepRequest
import open.school.app.bean.huodong.create.SignStepResponse
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.CalendarUtil
import open.school.app.utils.DataUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

/**
 * The request ids KSaveStep and KGetStep pick the parser in onNetworkResponse and the branch in
 * onNetworkSuccess.
 */
class SignStepActivity : BaseActivity() {

    //保存的环节数据
    private val KSaveStep = 1
    //获取签到环节数据
    private val KGetStep = 3


    private var title = ""
    private var des = ""
    /**
     * Stays -1 when the intent has no step_id, and is then sent as is in both the load and the
     * save request.
     */
    private var mStepId = -1
    private var mActivityId = -1
    private var mToolType = ""
    /**
     * True only when the loaded step's content contains an HTML tag. In that case commit keeps the
     * server HTML in stepDesString instead of reading the hidden mStepDes.
     */
    private var mIsEdit = false
    //选择的签到日期
    private var mSignDate = ""
    //开始时间
    private var mSignStartTime = ""
    //结束时间
    private var mSignEndTime = ""

    //环节描述字符串
    private var stepDesString = ""


    /**
     * Both request codes are told apart in onActivityResult, and results that are not RESULT_OK
     * are dropped.
     */
    private val requestCodeDescription = 101
    private var mDescription = ""
    private val requestCodeTime = 301


    //活动开始时间
    private var mStartDate = ""
    //活动结束时间
    private var mEndDate = ""


    private var mPosition = -1

    /**
     * A non-empty value is the only signal that an existing step should be fetched in
     * getDataFromNet.
     */
    private var mCompleteConditionDesc = ""


    private lateinit var mStepName: EditText
    private lateinit var mStepDes: RoundTextView
    private lateinit var mStepDesText: TextView
    private lateinit var mSignTime: TextView
    private lateinit var mWebView: WebView

    /**
     * Assigned only inside commit, so it must not be read before the first save attempt.
     */
    private lateinit var saveStepRequest: SignStepRequest
    private lateinit var mSaveStep: TextView

    override fun initTitleBar() {
        val backView = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.addViewLeft(
            backView
        ) {
            showQuitDialog()
        }
        titleBar.addTextViewMid("活动签到")
        val createView = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        mSaveStep = createView.findViewById(R.id.tv_des)
        mSaveStep.text = "保存"
        titleBar.addViewRight(
            createView
        ) {
            //保存环节
            if (!Utils.isFastClick()) {
                // Utils.isFastClick filters rapid repeat taps so one tap sends at most one save
                // request.
                commit()
            }
        }

    }

    override fun initData() {
        super.initData()
        if (intent != null) {
            title = intent.getStringExtra("title") ?: ""
            des = intent.getStringExtra("des") ?: ""
            mToolType = intent.getStringExtra("tool_type").toString()
            mStartDate = intent.getStringExtra("start_date").toString()
            mEndDate = intent.getStringExtra("end_date").toString()
            mStepId = intent.getIntExtra("step_id", -1)
            mActivityId = intent.getIntExtra("activity_id", -1)
            mPosition = intent.getIntExtra("position", -1)
            mCompleteConditionDesc = intent.getStringExtra("completeConditionDesc") ?: ""
        }
    }

    /**
     * Checks run in order: name, then date, then end time. The first failure shows a toast and
     * stops, so no request and no loading dialog follow.
     */
    private fun commit() {
        val name = mStepName.text.toString().trim()
        if(!mIsEdit){
            stepDesString = mStepDes.text.toString().trim()
        }

        if (TextUtils.isEmpty(name)) {
            showToast("请输入环节名称")
            return
        }
        if (TextUtils.isEmpty(mSignDate)) {
            showToast("请选择签到时间")
            return
        }

        // Both times share the one chosen date, so a date plus "09:00" and "10:00" gives two
        // strings that differ only after the space.
        val beginTime = "$mSignDate $mSignStartTime"
        val endTime ="$mSignDate $mSignEndTime"
        // Only the end time is compared with the present. A start time already in the past is
        // still accepted.
        if (!CalendarUtil.chooseAfterCurrentTime(endTime)) {
            showToast("签到结束时间不能小于当前时间~")
            return
        }

        saveStepRequest = SignStepRequest(
            mActivityId,
            beginTime,
            endTime,
            stepDesString,
            false,
            mStepId,
            name,
            "活动签到",
            mToolType
        )
        // The dialog is closed in onNetworkSuccess for KSaveStep or in onNetworkError.
        showLoadingDialog()
        exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveSignTool(saveStepRequest))
    }

    override fun findViews() {
        mStepName = findViewById(R.id.post_step_et_name)
        mStepDes = findViewById(R.id.tv_step_description)
        mStepDesText = findViewById(R.id.tv_step_des_text)
        mSignTime = findViewById(R.id.tv_sign_time)
        // The WebView id comes from a different R class than the other views.
        mWebView = findViewById<WebView>(com.bokecc.dwlivedemo.R.id.webview)
        setOnClickListener(R.id.tv_step_description)
        setOnClickListener(R.id.tv_sign_time)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_sign_step
    }


    override fun getDataFromNet() {
        if (!TextUtils.isEmpty(mCompleteConditionDesc)) {
            // The view state is 1 while loading, and becomes 0 on any response or 2 on a load
            // error.
            setViewState(1)
            exeNetworkRequest(
                KGetStep,
                KotlinNetworkRequestFactory.getGetSignTool(GetStepRequest(mStepId))
            )
        } else {
            // With no saved step to load, the plain-text description is shown and the WebView
            // stays hidden.
            showView(mStepDes)
            goneView(mWebView)
        }
    }


    override fun setViewsValue() {
        // These intent values are overwritten if the later step load succeeds.
        mStepName.setText(title)
        mStepDes.text = des
        getDataFromNet()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_step_description -> {
                    val intent1 = Intent(
                        this@SignStepActivity,
                        EditHuodongDescriptionActivity().javaClass
                    )
                    // The current text and hint are passed on so the editor opens with them. The
                    // edited text returns under "description".
                    intent1.putExtra("description", mStepDes.text.toString().trim())
                    intent1.putExtra("hint", mStepDes.hint.toString().trim())
                    intent1.putExtra("type", 3)
                    startActivityForResult(intent1, requestCodeDescription)
                }

            R.id.tv_sign_time -> {
                // The picker opens only if the activity's end date is today or later in
                // "yyyy-MM-dd". Otherwise a toast explains that the activity has ended.
                if (CalendarUtil.chooseAfterOrEqualCurrentTime(mEndDate, "yyyy-MM-dd")) {
                    val intent = Intent(this@SignStepActivity, CreateChooseActivity().javaClass)
                    intent.putExtra("choose_type", 1)
                    intent.putExtra("start_date", mStartDate)
                    intent.putExtra("end_date", mEndDate)
                    // The current selection is sent as live_date. The picker's result returns
                    // under the same key, with live_start_time and live_end_time.
                    intent.putExtra("live_date", mSignDate)
                    intent.putExtra("title", "签到")
                    startActivityForResult(intent, requestCodeTime)
                }else{
                    showToast("活动时间已经结束，不能选择签到时间")
                }

            }
        }
    }



    private fun showQuitDialog() {
        val doubleButtonDialog = DialogUtil.getDoubleButtonDialog(
            this@SignStepActivity,
            "提示",
            "确定退出吗？",
            "取消",
            "确定"
        )
        doubleButtonDialog.setOnDialogClickListener { position: Int ->
            if (position == 2) {
                finish()
            }
        }
        doubleButtonDialog.show()
    }

    override fun finish() {
        //隐藏输入法
        InputUtil.hideKeyboard(mStepName)
        super.finish()
        // The shared picker positions in DataUtil are reset to 0 after every finish, whether from
        // saving or from quitting.
        DataUtil.setChooseDatePosition(0)
        DataUtil.setStartTimePosition(0)
        DataUtil.setEndTimePosition(0)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        if (id == KSaveStep) {
            dismissLoadingDialog()
            val result = result as StringResponse
            if (result.success) {
                showToast("保存成功")
                // Other screens registered with GlobalNotifier hear that a step was saved before
                // this one closes.
                GlobalNotifier.getInstance()
                    .publish(GlobalNotifier.TNotifyType.after_create_step)
                finish()
            } else {
                showToast(result.errorMsg)
            }
        } else {
            // Every id other than KSaveStep lands here and is treated as the load response.
            setViewState(0)
            val response = result as SignStepResponse
            if (response.success && response.instance != null && response.instance.tool != null) {
                mStepName.setText(response.instance.tool.title)
                mStepDes.text = (response.instance.tool.content)
                // The date and start time both come from beginTime, and the end time comes from
                // endTime's clock part alone. This matches commit, which builds both from one
                // date.
                mSignDate =   CalendarUtil.parseDateByFormat(response.instance.tool.beginTime, "yyyy-MM-dd")
                mSignStartTime =  CalendarUtil.parseDateByFormatForTime(response.instance.tool.beginTime, "HH:mm")
                mSignEndTime =  CalendarUtil.parseDateByFormatForTime(response.instance.tool.endTime, "HH:mm")
                mSignTime.text = "$mSignDate $mSignStartTime ~ $mSignEndTime"
                // Empty content counts as plain text. Otherwise, any HTML tag switches the
                // description to the WebView.
                mIsEdit =
                    if (TextUtils.isEmpty(response.instance.tool.content)) false else Utils.containsHtmlTag(
                        response.instance.tool.content
                    )
                if (mIsEdit) {
                    showView(mWebView)
                    goneView(mStepDes)
                    stepDesString = response.instance.tool.content
                    // The HTML is rendered in the WebView and stored as stepDesString, which
                    // commit will send back unchanged.
                    Utils.initWebView(
                        response.instance.tool.content,
                        mWebView
                    )
                } else {
                    mStepDes.text = (response.instance.tool.content)
                    goneView(mWebView)
                    showView(mStepDes)
                }
            } else {
                showToast(response.errorMsg)
            }
        }
    }

    /**
     * Any id that is neither KSaveStep nor KGetStep falls through to the discussion parser. Each
     * branch needs a non-null response.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return if (id == KSaveStep) {
            KotlinJsonParser.parseSaveSignTool(nr!!.text)
        } else if (id == KGetStep) {
            KotlinJsonParser.parseGetGetSignTool(nr!!.text)
        } else {
            KotlinJsonParser.parseSaveSubjectDiscussion(nr!!.text)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == requestCodeDescription) {
            mDescription = data!!.getStringExtra("description").toString()
            mStepDes.text = mDescription
        } else if (requestCode == requestCodeTime) {
            // All three parts are replaced together, and the label is rebuilt as "date start ~
            // end".
            mSignDate = data!!.getStringExtra("live_date").toString()
            mSignStartTime = data.getStringExtra("live_start_time").toString()
            mSignEndTime = data.getStringExtra("live_end_time").toString()
            mSignTime.text = "$mSignDate $mSignStartTime ~ $mSignEndTime"
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        // The loading dialog is closed for any request. Only a failed step load also moves the
        // view to state 2.
        dismissLoadingDialog()
        if (id == KGetStep) {
            setViewState(2)
        }
        LogMgr.e("onNetworkError", error!!.message())
    }
}
