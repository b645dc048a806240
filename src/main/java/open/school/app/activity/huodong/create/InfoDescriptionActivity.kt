/*
 * Screen for creating or editing an information-release step of an activity. It reads the step's
 * title, description, tool type and ids from the launching intent. When a completion-condition
 * description is passed, it loads the saved step from the server and fills in the name, comment
 * switch, attachments and content. Saving checks the name and description and builds one
 * InfoDescriptionRequest. The request is sent at once, or sent by the upload success callback once
 * the attachment fragment has uploaded its files; a successful save notifies global listeners and
 * closes the screen.
 */
package open.school.app.activity.huodong.create

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.flyco.roundview.RoundTextView

import lib.self.LogMgr
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.GetStepRequest
import open.school.app.bean.huodong.create.InfoDescriptionRequest
import open.school.app.bean.huodong.create.InfoDescriptionResponse
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils
import open.school.app.views.MultipleUploadAttachmentFragment

/**
 *
 * 创建活动>新建环节>信息发布
 */
class InfoDescriptionActivity : BaseActivity(), MultipleUploadAttachmentFragment.OnAfterUploadListener {

    /**
     * Attachments handed to the upload fragment when it is created; replaced first by the server's
     * list when a loaded step has attachments.
     */
    private var mAttachments: List<Attachment> = ArrayList<Attachment>(0)
    /**
     * Request ids given to exeNetworkRequest and matched again in the parse, success and error
     * callbacks to tell the save from the step fetch.
     */
    private val KSaveStep = 1
    private val KGetStep = 3

    private var title: String = ""
    private var des: String = ""
    private var mStepId: Int = -1
    private var mActivityId: Int = -1
    private var mToolType: String = ""
    private var mPosition: Int = -1

    private lateinit var mStepName: EditText
    private lateinit var mSaveStep: TextView
    private lateinit var mStepDes: RoundTextView
    private lateinit var mStepDesText: TextView
    private lateinit var mOpenComment: ImageView
    private lateinit var mWebView: WebView
    private var mUploadFragment: MultipleUploadAttachmentFragment? = null
    /**
     * A non-empty value makes getDataFromNet load the existing step instead of showing an empty
     * form.
     */
    private var mCompleteConditionDesc: String = ""
    /**
     * Built in commit and kept so onSuccess can send it after the upload; being lateinit, it
     * throws if read before commit runs.
     */
    private lateinit var saveStepRequest: InfoDescriptionRequest
    /**
     * Description to save: read from the text view at commit time, or, when mIsEdit is true, the
     * HTML content loaded from the server.
     */
    private var stepDesString = ""
    /**
     * True when loaded content contains HTML tags; the WebView then shows it and the text view is
     * hidden.
     */
    private var mIsEdit: Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.activity_info_description
    }

    override fun initTitleBar() {
        var leftView: View = layoutInflater.inflate(R.layout.titlebar_back, null)
        getTitleBar().addViewLeft(leftView, View.OnClickListener {
            showQuitDialog()
        })
        getTitleBar().addTextViewMid("信息发布")
        var rightView: View = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        mSaveStep = rightView.findViewById(R.id.tv_des) as TextView
        mSaveStep.setText("保存")
        getTitleBar().addViewRight(rightView, View.OnClickListener {
            // Quick repeat taps are ignored, so one tap starts at most one save.
            if (!Utils.isFastClick()) {
                commit()
            }
        })
    }

    override fun initData() {
        super.initData()
        if (intent != null) {
            // A missing extra becomes an empty string, so an absent mCompleteConditionDesc is empty.
            title = intent.getStringExtra("title") ?: ""
            des = intent.getStringExtra("des") ?: ""
            // Unlike the other strings, a missing extra here becomes the text null through
            // toString, not an empty string.
            mToolType = intent.getStringExtra("tool_type").toString()
            mStepId = intent.getIntExtra("step_id", -1)
            mActivityId = intent.getIntExtra("activity_id", -1)
            mPosition = intent.getIntExtra("position", -1)
            mCompleteConditionDesc = intent.getStringExtra("completeConditionDesc") ?: ""
        }
    }

    private fun commit() {
        if (!mIsEdit) {
            stepDesString = mStepDes.text.toString().trim()
        }
        val stepName = mStepName.text.toString().trim()
        if (TextUtils.isEmpty(stepName)) {
            showToast("请输入环节名称")
        } else {
            // Checked after the name, so each failed save shows exactly one toast.
            if (TextUtils.isEmpty(stepDesString)){
                showToast("请输入环节描述")
                return
            }
            val isOpenComment = mOpenComment.isSelected
            // The request gets its own list, so later changes to the fragment's list do not change
            // it.
            val tempList = ArrayList<Attachment>()
            if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
                tempList.addAll(mUploadFragment!!.mUploadAttachmentList)
            }
            saveStepRequest = InfoDescriptionRequest(
                mActivityId,
                tempList, stepDesString, false,
                isOpenComment, mStepId, stepName, "信息发布", mToolType
            )
            // With attachments the save waits for the upload and onSuccess sends it; otherwise it
            // is sent here under a loading dialog.
            if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
                mUploadFragment!!.uploadFile()
            } else {
                showLoadingDialog()
                exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveInfoDescription(saveStepRequest))
            }
        }
    }

    private fun initUploadFragment() {
        // Created only once, so later calls keep the first attachment list; the listener and
        // container replacement are redone on every call.
        if (mUploadFragment == null) {
            val des = getString(R.string.upload_file_des)
            mUploadFragment = MultipleUploadAttachmentFragment.newInstance("Activity/save/", des, mAttachments, 10)
        }
        mUploadFragment!!.setListener(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.info_description_container, this.mUploadFragment!!)
        transaction.commit()
    }

    override fun findViews() {
        mStepName = findViewById(R.id.post_step_et_name) as EditText

        mStepDes = findViewById(R.id.tv_step_description) as RoundTextView
        mStepDesText = findViewById(R.id.tv_step_des_text) as TextView
        mOpenComment = findViewById(R.id.iv_open_comment) as ImageView
        mWebView = findViewById(com.bokecc.dwlivedemo.R.id.webview) as WebView

        setOnClickListener(R.id.tv_step_description)
        setOnClickListener(R.id.iv_open_comment)
        setOnClickListener(R.id.action_upload)
        setOnClickListener(R.id.iv_file_delete)
    }

    override fun getDataFromNet() {
        // Example: with completeConditionDesc present, step mStepId is fetched and
        // onNetworkSuccess fills the form; with it empty, the text view is shown and the fragment
        // starts with no attachments.
        if (!TextUtils.isEmpty(mCompleteConditionDesc)) {
            setViewState(1)
            exeNetworkRequest(KGetStep, KotlinNetworkRequestFactory.getInfoDescriptionByStepID(GetStepRequest(mStepId)))
        } else {
            showView(mStepDes)
            goneView(mWebView)
            initUploadFragment()
        }
    }

    override fun setViewsValue() {
        // Intent values show first; a fetched step later overwrites the name and description.
        mStepName.setText(title)
        mStepDes.setText(des)
        getDataFromNet()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Other registered ids are handled only by super.onClick.
        when (v!!.id) {
            R.id.tv_step_description -> startEdit()
            R.id.iv_open_comment -> mOpenComment.isSelected = !mOpenComment.isSelected
        }
    }

    private fun showQuitDialog() {
    val dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定退出吗？", "取消", "确定")
    dialog.setOnDialogClickListener { which ->
        if (which == 2) {
            finish()
        }
    }
    dialog.show()
}

    /**
     * 开始编辑富文本
     */
    private fun startEdit() {
        val intent = Intent(this, EditHuodongDescriptionActivity().javaClass)
        intent.putExtra("description", mStepDes.text.toString().trim())
        intent.putExtra("hint", mStepDes.hint.toString().trim())
        intent.putExtra("type", 3)
        startActivityForResult(intent, requestCodeDescription)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        // The loading dialog is dismissed for both outcomes; only success publishes
        // after_create_step and finishes.
        if (id == KSaveStep) {
            dismissLoadingDialog()
            val res: StringResponse = result as StringResponse
            if (res.success) {
                showToast("保存成功")
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_create_step)
                finish()
            } else {
                showToast(res.errorMsg)
            }
        } else {
            // Any id other than KSaveStep is treated as the step fetch.
            setViewState(0)
            val response = result as InfoDescriptionResponse
            // If success is false or the instance or tool is missing, the fragment is still
            // created and the server's message is shown.
            if (response.success && response.instance != null && response.instance.tool != null) {
                mStepName.setText(response.instance.tool.title)
                if (!Utils.isEmpty(response.instance.attachments)) {
                    mAttachments = response.instance.attachments
                }
                // Created after mAttachments is set, so the fragment opens with the saved
                // attachments.
                initUploadFragment()
                mOpenComment.isSelected = response.instance.tool.isOpenComment
                mIsEdit = if (!TextUtils.isEmpty(response.instance.tool.content)) {
                    Utils.containsHtmlTag(response.instance.tool.content)
                } else {
                    // Empty content counts as plain text.
                    false
                }
                if (mIsEdit) {
                    showView(mWebView)
                    goneView(mStepDes)
                    stepDesString = response.instance.tool.content
                    val content = response.instance.tool.content
                    Utils.initWebView(content,mWebView)
                } else {
                    mStepDes.setText(response.instance.tool.content)
                    goneView(mWebView)
                    showView(mStepDes)
                }
            } else {
                initUploadFragment()
                showToast(response.errorMsg)
            }
        }
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        if (id == KSaveStep) {
            return KotlinJsonParser.parseSaveInfoDescription(nr!!.text)
        } else if (id == KGetStep) {
            return KotlinJsonParser.parseGetInfoDescriptionByStepID(nr!!.text)
        }
        // Ids other than the two step requests fall through to this parser.
        return KotlinJsonParser.parseSaveSubjectDiscussion(nr!!.text)
    }

    private val requestCodeDescription = 101
    private var mDescription = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor leaves the description unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            requestCodeDescription -> {
                mDescription = data!!.getStringExtra("description").toString()
                mStepDes.setText(mDescription)
            }
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
        // Only a failed fetch changes the view state; a failed save only loses the loading dialog.
        if (id == KGetStep) {
            setViewState(2)
        }
        LogMgr.e("onNetworkError", error!!.message())
    }

    /**
     * 上传附件成功
     */
    override fun onSuccess() {
        showLoadingDialog()
        // Sends the request built by the last commit call.
        exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveInfoDescription(saveStepRequest))
    }

    /**
     * 上传附件失败
     */
    override fun onFailure() {
        // The save is not sent; tapping save again starts over from commit.
        showToast("上传附件失败")
    }

    /**
     * 附件超过大小
     */
    override fun outFileLimitSize() {
        dismissLoadingDialog()
    }

}
