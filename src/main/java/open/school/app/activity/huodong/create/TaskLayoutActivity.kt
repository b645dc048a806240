/*
 * Creates or edits one task-layout step of an activity: the step name, a description, a choice
 * between "requirement" and "no requirement", a no-audit flag and optional attachments, which are
 * then saved over the network. initData reads the intent extras, setViewsValue fills the fields
 * and calls getDataFromNet, which either loads the existing step (KGetStep) or shows an empty
 * editor with the upload fragment. A successful load fills the views, picks a WebView or
 * plain-text display for the description, and creates the upload fragment with the loaded
 * attachments. commit validates the input and stores a TaskLayoutRequest in saveStepRequest;
 * pending attachments are uploaded first and onSuccess then sends the save, otherwise the save is
 * sent at once. A successful save publishes after_create_step and closes the screen.
 */
package open.school.app.activity.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.flyco.roundview.RoundTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.LogMgr
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.GetStepRequest
import open.school.app.bean.huodong.create.TaskLayoutInstance
import open.school.app.bean.huodong.create.TaskLayoutRequest
import open.school.app.bean.huodong.create.TaskLayoutResponse
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils
import open.school.app.views.MultipleUploadAttachmentFragment

/** 活动的环节布置 */
class TaskLayoutActivity : BaseActivity(), MultipleUploadAttachmentFragment.OnAfterUploadListener {

    private lateinit var mStepName: EditText
    private lateinit var mStepDes: RoundTextView
    private lateinit var mStepDesText: TextView
    private lateinit var mSaveStep: TextView
    private lateinit var mRequireChoose: ImageView
    private lateinit var mNoRequireChoose: ImageView
    private lateinit var mAuditRequireChoose: ImageView
    private lateinit var mWebView: WebView
    private lateinit var mTvRequireDes: TextView
    private var mUploadFragment: MultipleUploadAttachmentFragment? = null
    /**
     * Handed to the upload fragment only when it is first created; a load replaces it only when
     * the loaded list is non-empty.
     */
    private var mAttachments: List<Attachment> = ArrayList<Attachment>()
    /**
     * Request codes that onNetworkResponse uses to choose a parser; any other code falls through
     * to the subject-discussion parser.
     */
    private val KSaveStep = 1
    private val KGetStep = 3
    private var title = ""
    private var des = ""
    /**
     * True when the loaded description contains HTML tags; then the description is shown in the
     * WebView, and commit keeps stepDesString as loaded instead of reading the hidden mStepDes.
     */
    private var mIsEdit = false
    /**
     * Set from the loaded step; while true, onClick ignores taps on all three choice images, so
     * the requirement settings cannot change.
     */
    private var mIsHasUserJoined = false
    private var mStepId = -1
    private var mActivityId = -1
    private var mToolType = ""
    private val requestCodeDescription = 101
    private var mDescription = ""
    private var stepDesString: String = ""
    private var mPosition = -1
    private var completeConditionDesc = ""
    /**
     * Assigned in commit before any upload starts; onSuccess reads it, so an upload callback that
     * arrives before commit would throw UninitializedPropertyAccessException.
     */
    private lateinit var saveStepRequest: TaskLayoutRequest

    override fun initTitleBar() {
        val view = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.addViewLeft(view, View.OnClickListener {
            showQuitDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
        titleBar.addTextViewMid("任务布置")
        val view2 = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        mSaveStep = view2.findViewById(R.id.tv_des)
        mSaveStep.text = "保存"
        titleBar.addViewRight(view2, View.OnClickListener {
            // Rapid repeated taps are dropped here so that a second save request is not queued.
            if (!Utils.isFastClick()) {
                commit()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
    }



    override fun initData() {
        super.initData()
        if (intent != null) {
            title = intent.getStringExtra("title") ?: ""
            des = intent.getStringExtra("des") ?: ""
            // A missing tool_type becomes the text "null" here, not an empty string as with the
            // other string extras.
            mToolType = intent.getStringExtra("tool_type").toString()
            mStepId = intent.getIntExtra("step_id", -1)
            mActivityId = intent.getIntExtra("activity_id", -1)
            mPosition = intent.getIntExtra("position", -1)
            completeConditionDesc = intent.getStringExtra("completeConditionDesc") ?: ""
        }
    }

    /**
     * 保存按钮事件
     */
    private fun commit() {

        //首先获取要保存的数据
        if (!mIsEdit) {
            stepDesString = mStepDes.text.toString().trim()
        }
        val stepName = mStepName.text.toString().trim()
        if (TextUtils.isEmpty(stepName)) {
            showToast("请输入环节名称")
            return
        }
        // One of the two requirement options must be chosen; the audit flag alone does not satisfy
        // this check.
        if (!(mRequireChoose.isSelected || mNoRequireChoose.isSelected)) {
            showToast("请选择提交要求")
            return
        }
        if (TextUtils.isEmpty(stepDesString)) {
            showToast("请输入环节描述")
            return
        }

        // onClick ties these together: choosing "no requirement" gives isLimit false and auditFlag
        // 1, while choosing "requirement" gives isLimit true and auditFlag 0 until audit is
        // toggled again.
        val isLimit = mRequireChoose.isSelected //是否设置任务要求
        val auditFlag = if (mAuditRequireChoose.isSelected) 1 else 0 //是否免审核

        val attachments = mutableListOf<Attachment>() //任务布置中上传的附件
        if (mUploadFragment != null && !Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            attachments.addAll(mUploadFragment!!.mUploadAttachmentList)
        }

        //包装保存到后台的data
        val data = TaskLayoutRequest(mActivityId, attachments, stepDesString,
                haveUserSubmitHomework = false,
                isLastStep = false, isLimited = isLimit, isOneKeyComplete = false,
                noAuditFlag = auditFlag, stepID = mStepId, stepName = stepName,
                toolName = "任务布置", toolType = mToolType)

        // Kept so that onSuccess can send the same request once the upload finishes.
        saveStepRequest = data

        //调用上传任务控件的方法，上传文件
        if (mUploadFragment != null && !Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            mUploadFragment!!.uploadFile()
        } else {
            showLoadingDialog()
            exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveHomework(saveStepRequest))
        }
    }

    /**
     * 初始化上传任务控件
     */
    private fun initUploadFragment() {
        // The fragment is built only once; later calls reuse it, so a later change to mAttachments
        // does not reach it.
        if (mUploadFragment == null) {
            val prompt = this.getString(R.string.upload_file_des)
            mUploadFragment = MultipleUploadAttachmentFragment.newInstance("Activity/save/", prompt, mAttachments, 10)
        }
        // The listener is set and the fragment is placed into task_layout_container on every call,
        // also when the fragment already exists.
        mUploadFragment!!.setListener(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.task_layout_container, mUploadFragment!!).commit()
    }

    override fun findViews() {
        mStepName = findViewById(R.id.post_step_et_name)
        mStepDes = findViewById(R.id.tv_step_description)
        mStepDesText = findViewById(R.id.tv_step_des_text)
        mRequireChoose = findViewById(R.id.iv_has_require_choose)
        mNoRequireChoose = findViewById(R.id.iv_has_no_require_choose)
        mAuditRequireChoose = findViewById(R.id.iv_audit_require_choose)
        mWebView = findViewById(com.bokecc.dwlivedemo.R.id.webview)
        mTvRequireDes = findViewById(R.id.tv_require_des)
        setOnClickListener(R.id.tv_step_description)
        setOnClickListener(R.id.iv_has_require_choose)
        setOnClickListener(R.id.iv_has_no_require_choose)
        setOnClickListener(R.id.iv_audit_require_choose)
        setOnClickListener(R.id.action_upload)
        setOnClickListener(R.id.iv_file_delete)
    }

    override fun getDataFromNet() {
        // A non-empty completeConditionDesc marks an existing step to load by mStepId. A missing
        // extra becomes an empty string in initData.
        if (!TextUtils.isEmpty(completeConditionDesc)) {
            // The view state set here becomes 0 when the load succeeds and 2 when it fails.
            setViewState(1)
            exeNetworkRequest(KGetStep, KotlinNetworkRequestFactory.getHomeworkByStepID(GetStepRequest(mStepId)))
        } else {
            // New step: the description is plain text, the WebView is hidden, and the upload
            // fragment starts with the empty mAttachments.
            showView(mStepDes)
            goneView(mWebView)
            initUploadFragment()
        }
    }

    override fun setViewsValue() {

        // The intent's title and description are shown first; a successful load overwrites both.
        mStepName.setText(title)
        mStepDes.setText(des)

        getDataFromNet()

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.iv_audit_require_choose //是否自动免审核
            -> if (!mIsHasUserJoined) {
                // While "no requirement" is selected, audit stays locked in the selected state
                // that choosing that option set.
                if (!mNoRequireChoose.isSelected) {
                    mAuditRequireChoose.isSelected = !mAuditRequireChoose.isSelected
                }
            }
            R.id.iv_has_no_require_choose
            -> if (!mIsHasUserJoined) {
                // The two requirement options exclude each other: selecting one clears the other,
                // while deselecting one leaves both cleared, which commit then rejects.
                if (mNoRequireChoose.isSelected) {
                    mNoRequireChoose.isSelected = false
                } else {
                    mNoRequireChoose.isSelected = true
                    mAuditRequireChoose.isSelected = true
                    mRequireChoose.isSelected = false
                }
            }
            R.id.iv_has_require_choose
            -> if (!mIsHasUserJoined) {
                if (mRequireChoose.isSelected) {
                    mRequireChoose.isSelected = false
                } else {
                    mRequireChoose.isSelected = true
                    mNoRequireChoose.isSelected = false
                    mAuditRequireChoose.isSelected = false
                }
            }
            R.id.tv_step_description //环节描述
            -> {
                // Opens the description editor with the current text and hint; the edited text
                // comes back through onActivityResult under requestCodeDescription.
                val edit = Intent(this, EditHuodongDescriptionActivity().javaClass)
                edit.putExtra("description", mStepDes.text.toString().trim())
                edit.putExtra("hint", mStepDes.hint.toString().trim())
                edit.putExtra("type", 3)
                startActivityForResult(edit, requestCodeDescription)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun showQuitDialog() {
        val dialog = DialogUtil.getDoubleButtonDialog(this@TaskLayoutActivity, "提示", "确定退出吗？", "取消", "确定")
        dialog.setOnDialogClickListener { button ->
            when (button) {
                // Only button value 2 finishes the screen; any other value does nothing here.
                2 -> {
                    finish()
                }
            }
        }
        dialog.show()
    }

    override fun onNetworkSuccess(requestCode: Int, result: Any?) {
        super.onNetworkSuccess(requestCode, result)
        // Only KSaveStep is handled as a save; any other request code is treated as the step load.
        if (requestCode == KSaveStep) {
            dismissLoadingDialog()
            val response = result as StringResponse
            if (response.success) {
                showToast("保存成功")
                // Published before finish, and only when the server reports success.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_create_step)
                finish()
            } else {
                showToast(response.errorMsg)
            }
        } else {
            setViewState(0)
            val response = result as TaskLayoutResponse
            // The step fields are filled only when both the instance and its tool are present;
            // otherwise the server's error message is shown.
            if (response.success && response.instance != null && response.instance.tool != null) {
                mStepName.setText(response.instance.tool!!.title)
                mStepDes.setText(response.instance.tool!!.content)
                val isLimit = response.instance.tool!!.isLimited
                if (isLimit) {
                    mRequireChoose.isSelected = true
                    mNoRequireChoose.isSelected = false
                } else {
                    mRequireChoose.isSelected = false
                    mNoRequireChoose.isSelected = true
                }

                // Taken from the loaded step and used to lock the choice images in onClick; the
                // hint text is shown only while it is true.
                mIsHasUserJoined = response.instance.isHasUserJoined
                if (mIsHasUserJoined) {
                    showView(mTvRequireDes)
                } else {
                    goneView(mTvRequireDes)
                }

                val isNoAudit = response.instance.tool!!.noAuditFlag != 0
                mAuditRequireChoose.isSelected = isNoAudit

                //回显附件数据到上传任务控件
                if (!Utils.isEmpty((response.instance as TaskLayoutInstance).attachments)) {
                    mAttachments = (response.instance as TaskLayoutInstance).attachments
                }
                // On the load path the fragment is still null here, so it is created with the
                // loaded attachments just assigned above.
                initUploadFragment()

                // True only for non-empty content that contains HTML tags; empty content always
                // falls back to plain-text mode.
                mIsEdit = if (TextUtils.isEmpty(response.instance.tool!!.content)) false else Utils.containsHtmlTag(response.instance.tool!!.content)

                if (mIsEdit) {
                    showView(mWebView)
                    goneView(mStepDes)
                    // Holds the raw HTML for commit, because HTML mode skips reading mStepDes.
                    stepDesString = response.instance.tool!!.content
                    val des = response.instance.tool!!.content
                    Utils.initWebView(des, mWebView)
                } else {
                    mStepDes.setText(response.instance.tool!!.content)
                    goneView(mWebView)
                    showView(mStepDes)
                }
            } else {
                showToast(response.errorMsg)
            }
        }
    }

    override fun onNetworkResponse(requestCode: Int, nr: NetworkResponse?): Any? {
        // onNetworkSuccess casts the KSaveStep result to StringResponse and every other result to
        // TaskLayoutResponse, so these parsers must return those types.
        val res = nr!!.text
        return when (requestCode) {
            KSaveStep -> KotlinJsonParser.parseSaveHomework(res)
            KGetStep -> KotlinJsonParser.parseGetHomeworkByStepID(res)
            else -> KotlinJsonParser.parseSaveSubjectDiscussion(res)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit leaves the current description unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == requestCodeDescription) {
            // If the editor returns no description, the text "null" is shown.
            mDescription = data!!.getStringExtra("description").toString()
            mStepDes.setText(mDescription)
        }
    }

    override fun onNetworkError(requestCode: Int, error: NetError?) {
        super.onNetworkError(requestCode, error)
        // The loading dialog is dismissed on any error, but only a failed load sets the error view
        // state.
        dismissLoadingDialog()
        if (requestCode == KGetStep) {
            setViewState(2)
        }
        LogMgr.e("onNetworkError", error!!.message())
    }

    /**
     * 成功上传完附件后的回调
     */
    override fun onSuccess() {
        // Runs after the upload fragment finishes, and sends the request that commit stored.
        showLoadingDialog()
        exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveHomework(saveStepRequest))
    }

    override fun onFailure() {
        // Only a message is shown; no save request is sent.
        showToast("上传附件失败")
    }

    override fun outFileLimitSize() {
        // Only the loading dialog is dismissed; no save request is sent.
        dismissLoadingDialog()
    }

    override fun getContentViewId(): Int = R.layout.activity_task_layout
}
