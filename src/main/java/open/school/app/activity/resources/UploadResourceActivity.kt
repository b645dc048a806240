/*
 * Runs a form for uploading a resource: a name, a school stage and subject, a category, a
 * description, two toggles and one attachment handled by an embedded upload fragment. The stage
 * and subject list is cached in DataUtil and the category list is kept in this activity; each is
 * fetched only on first need, and the matching picker opens once the fetch succeeds. Pressing
 * commit checks the fields, builds the add-resource request and starts the file upload. When the
 * fragment reports success, onSuccess sends the stored request. Every network reply is parsed and
 * dispatched by its request id.
 */
package open.school.app.activity.resources

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.ex.response.IResponse
import lib.self.network.bean.NetworkResponse
import lib.self.utils.InputUtil
import lib.self.utils.ToastUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.create.ChooseDictionaryListActivity
import open.school.app.activity.popup.create.ChooseSubjectActivity
import open.school.app.bean.common.SchoolStageAndSubject
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.resources.AddResourceRequest
import open.school.app.bean.user.Dictionary
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.StringResponse
import open.school.app.network.response.common.SchoolStageAndSubjectListResponse
import open.school.app.network.response.user.DictionaryListResponse
import open.school.app.utils.DataUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils
import open.school.app.views.SingleUploadAttachmentFragment

//上传资源界面
class UploadResourceActivity : BaseActivity(), SingleUploadAttachmentFragment.OnAfterUploadListener {
    private lateinit var mEtName: EditText
    private lateinit var mTvSubject: TextView
    private lateinit var mTvCategory: TextView
    private var mUploadFragment: SingleUploadAttachmentFragment? = null
    /**
     * Request codes 101, 103 and 105 tag picker results in onActivityResult, and 102, 104 and 106
     * tag network calls in onNetworkResponse and onNetworkSuccess, so all six must stay distinct.
     */
    private val requestCodeCategory = 101
    private val getSubjectList = 102 //获取学段学科列表
    private val requestCodeSubject = 103
    private val getDictionaryList = 104 //获取字典分类数据列表
    private val requestCodeDescription = 105 //编辑说明
    /**
     * Parallel to mDictionaryList by index, so the position a picker returns selects both the
     * shown name and the dicCode sent in commit.
     */
    private lateinit var mDictionaryNameList: ArrayList<String>
    private lateinit var mDictionaryList: List<Dictionary>
    private val KAddResource = 106

    private var mDescription: String = ""
    private var mCategoryPosition = 0
    /**
     * Built in commit and sent only later, in onSuccess, after the attachment upload finishes.
     */
    private var mAddResourceRequest: AddResourceRequest? = null
    private lateinit var mTvDes: TextView
    private lateinit var isTeacherResource: ImageView
    private lateinit var mIvNotAllowDownloads: ImageView
    /**
     * Holds the stage name followed by the subject name; an empty value means no subject was
     * picked, and both commit and showQuitDialog test it that way.
     */
    private var mSubject = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_upload_resource
    }

    override fun findViews() {
        mEtName = findViewById(R.id.et_resource_name)
        mTvSubject = findViewById(R.id.tv_resource_subject)
        mTvCategory = findViewById(R.id.tv_resource_category)
        mTvDes = findViewById(R.id.upload_resource_tv_description)
        isTeacherResource = findViewById(R.id.iv_teacher_resource)
        mIvNotAllowDownloads = findViewById(R.id.iv_not_allow_downloads)
    }

    override fun initTitleBar() {
        // The back button goes through the same quit check as onBackPressed instead of finishing
        // directly.
        var view = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.addViewLeft(view) {
            showQuitDialog()
        }
        titleBar.addTextViewMid("上传资源")
        view = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        view.findViewById<TextView>(R.id.tv_des).text = "上传"
        titleBar.addViewRight(view) {
            commit()
        }
    }

    override fun setViewsValue() {
        // Starting both lists empty lets onClick and onActivityResult test them with Utils.isEmpty
        // before any dictionary load.
        mDictionaryNameList = ArrayList()
        mDictionaryList = ArrayList()

        initUploadFragment()

        mEtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                // This only shows a toast once the trimmed text reaches 50 characters; it does not
                // cut the text.
                if (string.trim().length >= 50) {
                    ToastUtil.showToastCenter(this@UploadResourceActivity, "字数限制50字")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        setOnClickListener(R.id.tv_resource_subject)
        setOnClickListener(R.id.tv_resource_category)
        setOnClickListener(R.id.upload_resource_tv_description)
        setOnClickListener(R.id.iv_teacher_resource)
        setOnClickListener(R.id.iv_not_allow_downloads)
    }

    private fun initUploadFragment() {
        // Reuses an existing fragment instance. Setting this activity as listener routes the
        // fragment's callbacks to onSuccess, onFailure and outFileLimitSize.
        if (mUploadFragment == null) {
            mUploadFragment = SingleUploadAttachmentFragment.newInstance("resource/", "上传附件", null)
        }
        mUploadFragment!!.setListener(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.upload_resource_container, mUploadFragment!!)
        transaction.commit()

    }

    /**
     * The second step of a submit: the fragment calls this after uploading, and the request built
     * in commit is then posted under KAddResource.
     */
    override fun onSuccess() {
        exeNetworkRequest(KAddResource, NetworkRequestFactory.addResource(mAddResourceRequest))
    }

    override fun onFailure() {
        dismissLoadingDialog()
        showToast("上传附件失败，请稍后再试")
    }

    /**
     * An oversized file only closes the loading dialog here; no message is shown by this method.
     */
    override fun outFileLimitSize() {
        dismissLoadingDialog()
    }

    private fun showQuitDialog() {
        val name = mEtName.text.toString().trim()
        var attachment: Attachment? = null
        if (mUploadFragment != null) {
            attachment = mUploadFragment!!.mAttachment
        }
        // The activity exits without asking only when the name, subject and category are all blank
        // and no attachment exists. The description and the two toggles do not count, so a form
        // with only a description still closes silently.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(mSubject)) {
            val category = mTvCategory.text.toString()
            if (TextUtils.isEmpty(category.trim()) && attachment == null) {
                finish()
                return
            }
        }
        val dialog = DialogUtil.getDoubleButtonDialog(this@UploadResourceActivity, "提示", "确定退出吗？", "取消", "确定")
        dialog.setOnDialogClickListener { which ->
            if (which == 2) {
                finish()
            }
        }
        dialog.show()
    }

    override fun onBackPressed() {
        showQuitDialog()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_resource_subject -> {
                // The stage and subject list is fetched only while DataUtil holds none, and in
                // that case the picker opens from onNetworkSuccess.
                if (DataUtil.getSchoolStageAndSubjectList() == null) {
                    showLoadingDialog()
                    exeNetworkRequest(getSubjectList, KotlinNetworkRequestFactory.getAllSchoolStageAndSubject())
                } else {
                    startChooseSubject()
                }
            }
            R.id.tv_resource_category -> {
                //获取分类列表
                if (Utils.isEmpty(mDictionaryList)) {
                    showLoadingDialog()
                    exeNetworkRequest(getDictionaryList, NetworkRequestFactory.getDictionaryList("'ResourceClassify'"))
                } else {
                    startChooseCategory()
                }
            }
            R.id.upload_resource_tv_description -> //编辑说明
            {
                // The current text and hint are passed to the editor, and the edited text returns
                // under requestCodeDescription.
                val intent = Intent(this, EditResourceDescriptionActivity().javaClass)
                intent.putExtra("description", mTvDes.text.toString().trim())
                intent.putExtra("hint", mTvDes.hint.toString().trim())
                startActivityForResult(intent, requestCodeDescription)
            }
            // Each toggle's state is kept only in isSelected, which commit reads.
            R.id.iv_teacher_resource ->
                isTeacherResource.isSelected = !isTeacherResource.isSelected
            R.id.iv_not_allow_downloads -> {
                mIvNotAllowDownloads.isSelected = !mIvNotAllowDownloads.isSelected
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The parser is chosen by request id. Every id other than the two list requests, which here is
     * the add-resource call, is parsed as a StringResponse.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        val response: IResponse
        if (id == getSubjectList) {
            response = JsonParser.parseSchoolStageAndSubjectList(nr!!.text)
        } else if (id == getDictionaryList) {
            response = JsonParser.parseDictionaryList(nr!!.text)
        } else {
            response = JsonParser.parseStringResponse(nr!!.text)
        }

        return response
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        // The loading dialog is closed for every successful reply, whatever its id.
        dismissLoadingDialog()
        if (id == getSubjectList) {
            dismissLoadingDialog()
            val response = result as SchoolStageAndSubjectListResponse
            if (response.success) { //获取成功
                DataUtil.setSchoolStageAndSubjectList(response.data)
                startChooseSubject()
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == getDictionaryList) {
            val response = result as DictionaryListResponse
            if (response.success) {
                mDictionaryList = response.instance

                // Names are appended in the same order as response.instance, which keeps the index
                // match with mDictionaryList. A failed category reply shows nothing.
                for (dictionary in response.instance) {
                    mDictionaryNameList.add(dictionary.dicName)
                }
                startChooseCategory()
            }
        } else {
            val response = result as StringResponse
            if (response.success) {
                showToast("上传成功")
                // Other listeners are told that a resource was added before the activity closes.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_add_resource)
                finish()
            } else if (!TextUtils.isEmpty(response.errorMsg)) {
                showToast(response.errorMsg)
            } else {
                showToast("上传失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers leave earlier selections unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == requestCodeSubject) {
            // The chosen stage and subject are read back from DataUtil's primary and secondary
            // positions, not from the intent. For example, stage "初中" with subject "数学" gives
            // "初中数学".
            val subjectAndStageBean = (DataUtil.getSchoolStageAndSubjectList().get(DataUtil.getSubjectPrimaryPosition()) as SchoolStageAndSubject)
            val subjectBean = subjectAndStageBean.subjects[DataUtil.getSubjectSecondaryPosition()]
            mSubject = subjectAndStageBean.schoolStage.schoolStageName + subjectBean.subjectName
            mTvSubject.text = mSubject
        } else if (requestCode == requestCodeCategory) {
            // A missing extra gives 0. An out-of-range position leaves the label unchanged but is
            // still stored in mCategoryPosition.
            mCategoryPosition = data!!.getIntExtra("position", 0)
            if (Utils.isEmpty(mDictionaryNameList) || mCategoryPosition >= mDictionaryNameList.size) {
                return
            }
            mTvCategory.text = mDictionaryNameList.get(mCategoryPosition)
        } else if (requestCode == requestCodeDescription) { //编辑说明
            mDescription = data!!.getStringExtra("description").toString()
            mTvDes.text = mDescription
        }
    }

    //提交资源
    fun commit() {
        //获取名称
        val name = mEtName.text.toString().trim()
        // The checks run in this order (name, subject, category, attachment), and the first
        // failure shows its toast and stops the submit.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入名称")
            return
        }

        //判断是否选择学科
        if (TextUtils.isEmpty(mSubject)) {
            showToast("请选择学段学科")
            return
        }

        //获取分类
        val category:String = mTvCategory.text.toString()

        if (TextUtils.isEmpty(category.trim())) {
            showToast("请选择分类")
            return
        }

        // The attachment is required only when the fragment exists.
        if (mUploadFragment != null && mUploadFragment!!.mAttachment == null) {
            showToast("请上传附件")
            return
        }
        // The IDs come from the same DataUtil positions that onActivityResult used to build
        // mSubject.
        val schoolStageAndSubject = DataUtil.getSchoolStageAndSubjectList()[DataUtil.getSubjectPrimaryPosition()] as SchoolStageAndSubject

        val attachmentList = ArrayList<Attachment>()

        // The category code is looked up by mCategoryPosition, the index returned by the category
        // picker.
        val classifyCode = mDictionaryList.get(mCategoryPosition).dicCode
        // Selecting the teacher-resource toggle sends type "mszy"; otherwise the type is an empty
        // string.
        val type: String = if(isTeacherResource.isSelected) "mszy" else ""
        mUploadFragment!!.mAttachment?.run {
            attachmentList.add(this)
        }
        // The last argument is the inverse of the not-allow-downloads toggle.
        mAddResourceRequest = AddResourceRequest(attachmentList, mDescription, classifyCode,
                name, type, schoolStageAndSubject.schoolStage.schoolStageID,
                schoolStageAndSubject.subjects[DataUtil.getSubjectSecondaryPosition()].subjectID,
                !mIvNotAllowDownloads.isSelected)

        // This only starts the upload; the request itself is sent from onSuccess.
        mUploadFragment!!.uploadFile()
    }

    private fun startChooseSubject() {
        startActivityForResult(ChooseSubjectActivity().javaClass, requestCodeSubject)
    }

    private fun startChooseCategory() {
        val intent = Intent(this, ChooseDictionaryListActivity::class.java)
        // The picker receives names only and returns the chosen index in the "position" extra.
        intent.putStringArrayListExtra("dictionary_list", mDictionaryNameList)
        intent.putExtra("title", "选择分类")
        startActivityForResult(intent, requestCodeCategory)
    }

    override fun finish() {
        // Every way out, including a successful upload and the quit dialog, hides the keyboard and
        // calls DataUtil.clearCreateData.
        InputUtil.hideKeyboard(mEtName)
        DataUtil.clearCreateData()
        super.finish()
    }
}
