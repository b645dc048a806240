/*
 * Lets the user create or edit an interactive communication step, with a name, a required reply
 * count, a description and attachments, and save it. initData reads the intent extras.
 * setViewsValue fills the fields and then calls getDataFromNet, which either loads the existing
 * step or attaches the upload fragment at once. Saving goes through commit. commit validates the
 * input, builds saveStepRequest, and then either sends the save or first uploads attachments; in
 * that case the fragment calls onSuccess, which sends the save. Both requests share
 * onNetworkResponse and onNetworkSuccess, which tell them apart by request id.
 */
package open.school.app.activity.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import com.flyco.roundview.RoundTextView

import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.GetStepRequest
import open.school.app.bean.huodong.create.InteractiveCommunicationRequest
import open.school.app.bean.huodong.create.InteractiveCommunicationResponse
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils
import open.school.app.views.MultipleUploadAttachmentFragment

/**
 * 发活动-创建环节-互动交流
 */
class InteractiveCommunicationStepActivity : BaseActivity(), MultipleUploadAttachmentFragment.OnAfterUploadListener {

    private lateinit var mSaveStep //保存
            : TextView
    private lateinit var mStepName //环节名称
            : EditText
    private lateinit var mStepRequire //环节要求
            : EditText
    private lateinit var mStepDes //环节描述
            : RoundTextView
    private lateinit var mStepDesText //环节描述
            : TextView

    private lateinit var mWebView: WebView

    /**
     * Stays null until initUploadFragment runs and is then created only once. commit returns early
     * while it is null.
     */
    private var mUploadFragment: MultipleUploadAttachmentFragment? = null
    /**
     * Assigned only in commit. onSuccess reads it, so an upload callback must come after a commit.
     */
    private lateinit var saveStepRequest: InteractiveCommunicationRequest

    /**
     * Handed to the fragment when it is first created. A load replaces it only with a non-empty
     * list.
     */
    private var mAttachments: List<Attachment> = ArrayList()
    /**
     * Request ids that onNetworkResponse, onNetworkSuccess and onNetworkError use to tell the save
     * from the load.
     */
    private val KSaveStep = 0x001

    private val KGetStep = 0x003

    private var title: String = "" //标题
    private var des: String = ""
    /**
     * Set only after a load. When true, commit keeps the loaded HTML in stepDesString instead of
     * reading mStepDes.
     */
    private var mIsEdit = false//描述是否为富文本
    private var mStepId = -1//环节id
    private var mActivityId = -1//活动id
    private var mToolType: String = ""
    private val requestCodeDescription = 101//富文本代码
    private var mDescription: String = ""
    private var mPosition: Int = -1//环节位置
    private var mCompleteConditionDesc: String = ""//完成条件描述
    private var stepDesString: String = ""//保存的内容

    override fun initData() {
        super.initData()
        if (intent != null) {
            // A missing extra becomes an empty string, so an absent completeConditionDesc
            // counts as empty below and starts no load.
            title = intent.getStringExtra("title") ?: ""
            des = intent.getStringExtra("des") ?: ""
            mToolType = intent.getStringExtra("tool_type") ?: ""
            mStepId = intent.getIntExtra("step_id", -1)
            mActivityId = intent.getIntExtra("activity_id", -1)
            mPosition = intent.getIntExtra("position", -1)
            mCompleteConditionDesc = intent.getStringExtra("completeConditionDesc") ?: ""
        }

    }

    override fun findViews() {
        mStepName = findViewById(R.id.post_step_et_name)
        mStepRequire = findViewById(R.id.et_step_require)
        mStepDes = findViewById(R.id.tv_step_description)
        mStepDesText = findViewById(R.id.tv_step_des_text)
        mWebView = findViewById(com.bokecc.dwlivedemo.R.id.webview)
        //注册点击事件
        setOnClickListener(R.id.tv_step_description)
        setOnClickListener(R.id.action_upload)
        setOnClickListener(R.id.iv_file_delete)
    }

    /**
     * A load sets view state 1 first. onNetworkSuccess sets it to 0 and onNetworkError sets it to
     * 2. The upload fragment is attached only after the load result arrives.
     */
    override fun getDataFromNet() {
        //智能配置标题 完成要求
        if (!TextUtils.isEmpty(mCompleteConditionDesc)) {
            setViewState(1)
            // Sends mStepId as it stands, which is -1 when the step_id extra was missing.
            exeNetworkRequest(KGetStep,
                    KotlinNetworkRequestFactory.getSubjectDiscussionByStePID(GetStepRequest(mStepId)))
        } else {
            showView(mStepDes)
            goneView(mWebView)
            initUploadFragment()
        }
    }

    private fun initUploadFragment() {
        if (mUploadFragment == null) {
            // The fragment gets the current mAttachments, so a load must assign them before this
            // first call.
            mUploadFragment = MultipleUploadAttachmentFragment.newInstance("Activity/save/",
                    getString(R.string.upload_file_des), mAttachments, 10)
        }
        // The listener is set again on every call, so onSuccess, onFailure and outFileLimitSize
        // reach this activity.
        mUploadFragment!!.setListener(this)
        val transaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so a second call does not stack a second fragment in the
        // container.
        transaction.replace(R.id.interactive_communication_container, mUploadFragment!!)
        transaction.commit()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v!!.id == R.id.tv_step_description) {
            // The editor gets the current text and hint. Its result comes back in onActivityResult
            // under requestCodeDescription.
            val intent = Intent(this, EditHuodongDescriptionActivity()::class.java)
            intent.putExtra("description", mStepDes.text.toString().trim())
            intent.putExtra("hint", mStepDes.hint.toString().trim())
            intent.putExtra("type", 3)
            startActivityForResult(intent, requestCodeDescription)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_interactive_communication_step
    }

    override fun initTitleBar() {
        val view = layoutInflater.inflate(R.layout.titlebar_back, null)
        // The back view asks for confirmation instead of finishing at once.
        titleBar.addViewLeft(view) { showQuitDialog() }
        titleBar.addTextViewMid("互动交流")
        val commitView = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        mSaveStep = commitView.findViewById(R.id.tv_des)
        mSaveStep.setText("保存")
        titleBar.addViewRight(commitView) {
            // commit runs only when Utils.isFastClick returns false.
            if (!Utils.isFastClick()) {
                commit()
            }
        }
    }

    override fun setViewsValue() {
        mStepName.setText(title)
        //        设置运行保存4位数
        mStepRequire.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only shows a toast and leaves the text unchanged. The 1 to 9999 range is enforced in
            // commit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim = s.toString().trim()
                if (trim.length >= 4) {
                    showToast("请输入不超过4位的整数")
                }
            }

        })
        mStepDes.setText(des)
        // Runs after the fields are filled from the extras, so a successful load overwrites them.
        getDataFromNet()
    }

    private fun showQuitDialog() {
        val dialog = DialogUtil.getDoubleButtonDialog(this,
                "提示",
                "确定退出吗？",
                "取消",
                "确定")
        dialog.setOnDialogClickListener { which ->
            if (which == 2) finish()
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor or any non-OK result leaves the description unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == requestCodeDescription) {
            mDescription = data!!.getStringExtra("description").toString()
            mStepDes.setText(mDescription)
        }
    }

    private fun commit() {
        val name = mStepName.text.toString().trim()
        //环节描述
        if (!mIsEdit) {
            stepDesString = mStepDes.text.toString().trim()
        }
        // Checks run in order, and the first failure shows its toast and stops the save.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入环节名称")
            return
        }
        if (TextUtils.isEmpty(mStepRequire.text.toString().trim())) {
            showToast("请输入完成要求")
            return
        }
        // 无法解析的输入按超出范围处理
        val count = mStepRequire.text.toString().trim().toIntOrNull() ?: 0
        // For example, "50" passes. "0" is rejected, "12345" is over 9999, and "abc" parses to 0,
        // so both are rejected and the field is cleared.
        if (count < 1 || count > 9999) {
            showToast("请输入不超过4位的整数")
            mStepRequire.setText("")
            return
        }
        // For HTML content loaded into the WebView this is the loaded markup, so the check passes
        // without mStepDes.
        if (TextUtils.isEmpty(stepDesString)) {
            showToast("请输入环节描述")
            return
        }
        val currentAttachments: ArrayList<Attachment> = ArrayList()
        // Nothing is saved while the fragment is not attached, which is the case when the load was
        // started but has not succeeded yet.
        if (mUploadFragment == null) return
        // Copies the fragment's list into a new list for the request.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            currentAttachments.addAll(mUploadFragment!!.mUploadAttachmentList)
        }
        saveStepRequest = InteractiveCommunicationRequest(mActivityId,
                currentAttachments, stepDesString, false, true,
                count, mStepId, name,
                "互动交流", mToolType)
        // With attachments, the save waits for the upload to finish and is sent from onSuccess.
        // Without them, it is sent right away under a loading dialog.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            mUploadFragment!!.uploadFile()
        } else {
            showLoadingDialog()
            exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveSubjectDiscussion(saveStepRequest))
        }

    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)

        // A successful save publishes after_create_step and closes the screen. A failed one shows
        // the server's error message and stays open.
        if (id == KSaveStep) {
            dismissLoadingDialog()
            val stringResponse = result as StringResponse
            if (stringResponse.success) {
                showToast("保存成功")
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_create_step)
                finish()
            } else {
                showToast(stringResponse.errorMsg)
            }
        } else {
            // Any id other than KSaveStep is handled as the load result.
            setViewState(0)
            val interactivecommunicationresponse = result as InteractiveCommunicationResponse
            // On a failed load, or one missing instance or tool, the fragment is attached with the
            // unchanged mAttachments and the fields keep their intent values.
            if (!interactivecommunicationresponse.success || interactivecommunicationresponse.instance == null || interactivecommunicationresponse.instance.tool == null) {
                initUploadFragment()
                showToast(interactivecommunicationresponse.errorMsg)
            } else {
                mStepName.setText(interactivecommunicationresponse.instance.tool.title)
                mStepRequire.setText(interactivecommunicationresponse.instance.tool.replyNumber.toString())
                // An empty attachment list from the server keeps the earlier mAttachments.
                if (!Utils.isEmpty(interactivecommunicationresponse.instance.attachments)) {
                    mAttachments = interactivecommunicationresponse.instance.attachments
                }
                initUploadFragment()
                // For example, content "<p>hi</p>" goes to the WebView when Utils.containsHtmlTag
                // reports a tag, while "hi" goes to mStepDes.
                mIsEdit = !TextUtils.isEmpty(interactivecommunicationresponse.instance.tool.content) &&
                        Utils.containsHtmlTag(interactivecommunicationresponse.instance.tool.content)
                if (mIsEdit) {
                    showView(mWebView)
                    goneView(mStepDes)
                    stepDesString = interactivecommunicationresponse.instance.tool.content
                    val s = interactivecommunicationresponse.instance.tool.content
                    Utils.initWebView(s, mWebView)
                } else {
                    // Plain content goes into mStepDes, which commit reads back as the
                    // description.
                    mStepDes.setText(interactivecommunicationresponse.instance.tool.content)
                    goneView(mWebView)
                    showView(mStepDes)
                }
            }

        }
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        if (id == KSaveStep) {
            return KotlinJsonParser.parseSaveSubjectDiscussion(nr!!.text)
        } else if (id == KGetStep) {
            return KotlinJsonParser.parseGetSubjectDiscussionByStePID(nr!!.text)
        }
        // Any id not matched above falls back to the save parser.
        return KotlinJsonParser.parseSaveSubjectDiscussion(nr!!.text)
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
        // Only a failed load sets state 2. The upload fragment is not attached on that path.
        if (id == KGetStep) {
            setViewState(2)
        }
    }

    /**
     * Called after the fragment's upload succeeds. It sends the request that commit built.
     */
    override fun onSuccess() {
        showLoadingDialog()
        exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveSubjectDiscussion(saveStepRequest))
    }

    override fun onFailure() {
        showToast("上传附件失败")
    }

    /**
     * Only dismisses the loading dialog. The save is not sent.
     */
    override fun outFileLimitSize() {
        dismissLoadingDialog()
    }
}
