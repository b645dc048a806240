/*
 * Creates or edits a live-broadcast step of an activity. initData copies the intent extras into
 * fields. If a completion condition description was passed in, the existing step is fetched and
 * the form is filled from the response; otherwise an empty form and the attachment fragment are
 * set up at once. The time, lecturer, teaching-teacher and description pickers return through
 * onActivityResult, and the lecturer id and teaching-teacher map are kept through DataUtil, which
 * finish resets. commit validates the form and builds the save request, then sends it directly or
 * after the attachment upload reports onSuccess; a successful save publishes after_create_step and
 * closes the screen.
 */
package open.school.app.activity.huodong.create

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.utils.InputUtil
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.create.CreateChooseActivity
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.CreateLiveStepRequest
import open.school.app.bean.huodong.create.GetLiveStyepResponse
import open.school.app.bean.huodong.create.GetStepRequest
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.utils.CalendarUtil
import open.school.app.utils.CircleTimeUtil
import open.school.app.utils.DataUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils
import open.school.app.views.MultipleUploadAttachmentFragment

/**
 * Implements the upload listener so that a finished attachment upload is what triggers the save
 * request built in commit.
 */
class CreateLiveStepActivity : BaseActivity(), MultipleUploadAttachmentFragment.OnAfterUploadListener {

    /**
     * Request codes that tell picker results apart in onActivityResult.
     */
    private val requestCodeTime = 3
    private val requestCodeLecturer = 6
    private val requestCodeDescription = 8
    private val requestCodeTeachingTeacher = 16

    /**
     * Request ids that route results through onNetworkResponse, onNetworkSuccess and
     * onNetworkError.
     */
    private val KSaveStep = 11
    private val KGetStep = 13

    private var mTitle = ""
    /**
     * Activity date bounds from the intent, passed to the time picker; mEndDate also decides
     * whether the picker may open at all.
     */
    private var mStartDate = ""
    private var mEndDate = ""
    /**
     * Live date and clock times, set from the loaded step or the time picker; commit joins the
     * date with each time to form the start and end strings.
     */
    private var mLiveDate = ""
    private var mLiveStartTime = ""
    private var mLiveEndTime = ""
    /**
     * Must be non-null for commit to pass; it is set by the lecturer picker or rebuilt from the
     * loaded step.
     */
    private var mLecturer: SimpleUser? = null
    /**
     * When mIsEdit is true this keeps the loaded content; otherwise commit overwrites it from the
     * description text view.
     */
    private var mDescription = ""

    private lateinit var mEtName: EditText
    private lateinit var mTvLiveTime: TextView
    private lateinit var mTvActivityLecturer: TextView
    private lateinit var mTvActivityTeacher: TextView
    private lateinit var mTvDescription: TextView
    private lateinit var mEtViewTime: EditText
    private lateinit var mIvOnlyLiveChoose: ImageView
    private lateinit var mIvLiveReplayChoose: ImageView
    private lateinit var mWebView: WebView

    /**
     * Initial attachment list handed to the upload fragment when it is first built.
     */
    private var mAttachments: List<Attachment> = ArrayList()
    /**
     * Set on any OK picker result so the quit dialog appears even if the title is empty.
     */
    private var mHasEdit: Boolean = false

    private var title: String = ""
    private var des: String = ""
    private var mStepId: Int = -1
    private var mActivityId: Int = -1
    private var mToolType: String = ""
    private var mPosition: Int = -1
    private var mCompleteConditionDesc: String = ""
    /**
     * Starts from the intent, then after loading is replaced by whether the loaded content
     * contains HTML tags; true shows the description in the WebView and stops commit from
     * re-reading the text view.
     */
    private var mIsEdit: Boolean = false

    private lateinit var mIvLecturerArrow: ImageView
    private lateinit var mIvTeachingArrow: ImageView
    private lateinit var mIvLiveTimeArrow: ImageView

    /**
     * Built once and reused, so repeated initUploadFragment calls re-attach the same instance.
     */
    private var mUploadFragment: MultipleUploadAttachmentFragment? = null

    override fun initTitleBar() {
        val leftView = layoutInflater.inflate(R.layout.titlebar_back, null)
        // The back button goes through the same quit check as the hardware back key.
        titleBar.addViewLeft(leftView) {
            showQuitDialog()
        }

        titleBar.addTextViewMid("多讲师直播")

        val rightView = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        rightView.findViewById<TextView>(R.id.tv_des).text = "保存"
        titleBar.addViewRight(rightView) {
            // The fast-click guard keeps a double tap from sending two save requests.
            if (!Utils.isFastClick())
                commit()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_live_step
    }

    override fun initData() {
        intent?.let {
            title = it.getStringExtra("title") ?: ""
            des = it.getStringExtra("des") ?: ""
            // If the extra is absent, toString() on the null result gives the text "null" rather
            // than the empty string used for the extras read with ?: "".
            mToolType = it.getStringExtra("tool_type").toString()
            mStepId = it.getIntExtra("step_id", -1)
            mActivityId = it.getIntExtra("activity_id", -1)
            mPosition = it.getIntExtra("position", -1)
            mCompleteConditionDesc = it.getStringExtra("completeConditionDesc") ?: ""
            mStartDate = it.getStringExtra("start_date").toString()
            mEndDate = it.getStringExtra("end_date").toString()
            mIsEdit = it.getBooleanExtra("is_edit", false)
        }
    }

    override fun findViews() {
        mEtName = findViewById(R.id.create_huodong_et_name)
        mTvLiveTime = findViewById(R.id.create_huodong_tv_live_time)
        mTvActivityLecturer = findViewById(R.id.create_huodong_tv_lecturer)
        mTvActivityTeacher = findViewById(R.id.create_huodong_tv_teacher)
        mTvDescription = findViewById(R.id.create_huodong_tv_description)
        mEtViewTime = findViewById(R.id.et_view_time)
        mIvOnlyLiveChoose = findViewById(R.id.iv_only_live_choose)
        mIvLiveReplayChoose = findViewById(R.id.iv_live_replay_choose)
        // The WebView id comes from another module's R class.
        mWebView = findViewById(com.bokecc.dwlivedemo.R.id.webview)
        mIvLecturerArrow = findViewById(R.id.iv_lecturer_arrow)
        mIvTeachingArrow = findViewById(R.id.iv_teaching_arrow)
        mIvLiveTimeArrow = findViewById(R.id.iv_live_time_arrow)
    }

    override fun setViewsValue() {
        mEtName.setText(title)
        mTvDescription.text = des

        mEtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only warns; the text is not cut here, and the toast appears once the trimmed
                // text reaches 30 characters.
                if (s.toString().trim().length >= 30) {
                    showToast("超出规定字数限制")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        setOnClickListener(R.id.create_huodong_tv_live_time)
        setOnClickListener(R.id.create_huodong_tv_subject)
        setOnClickListener(R.id.create_huodong_tv_lecturer)
        setOnClickListener(R.id.create_huodong_tv_description)
        setOnClickListener(R.id.action_upload)
        setOnClickListener(R.id.iv_file_delete)
        setOnClickListener(R.id.iv_only_live_choose)
        setOnClickListener(R.id.iv_live_replay_choose)
        setOnClickListener(R.id.create_huodong_tv_teacher)

        // Loading starts only after the listeners are set, so a fast response finds the views
        // wired.
        getDataFromNet()
    }

    override fun getDataFromNet() {
        // A non-empty completion condition description marks an existing step: it is fetched and
        // the lecturer is locked. Otherwise the form stays editable and empty.
        if (!TextUtils.isEmpty(mCompleteConditionDesc)) {
            goneView(mIvLecturerArrow)
            // View state 1 is set while fetching; a load response sets 0 and a load error sets 2.
            setViewState(1)
            exeNetworkRequest(KGetStep, KotlinNetworkRequestFactory.getLiveTool(GetStepRequest(mStepId)))
            hideView(mIvLecturerArrow)
            mTvActivityLecturer.isEnabled = false
        } else {
            showView(mIvLecturerArrow)
            showView(mIvTeachingArrow)
            showView(mIvLiveTimeArrow)
            showView(mTvDescription)
            goneView(mWebView)
            mTvActivityLecturer.isEnabled = true
            // For a new step the fragment is created straight away, with the still-empty
            // mAttachments.
            initUploadFragment()
        }
    }

    private fun initUploadFragment() {
        // In the loading path the fragment is first created after the response, so it receives the
        // fetched attachments.
        if (mUploadFragment == null) {
            mUploadFragment = MultipleUploadAttachmentFragment.newInstance("Activity/save/", getString(R.string.upload_file_des), mAttachments, 10)
        }
        mUploadFragment?.setListener(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.live_step_container, mUploadFragment!!)
        transaction.commit()
    }

    private lateinit var saveStepRequest: CreateLiveStepRequest
    /**
     * Parses by request id; any id other than KGetStep is parsed as a save result.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return if (id == KGetStep) {
            val json = nr!!.text
            KotlinJsonParser.parseGetLiveTool(json)
        } else {
            val resJson = nr!!.text
            KotlinJsonParser.parseSaveLiveToolForStep(resJson)
        }
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        if (id == KSaveStep) {
            dismissLoadingDialog()
            val response = result as StringResponse
            if (response.success) {
                showToast("保存成功")
                // Notifies listeners of after_create_step before closing; finish then resets the
                // DataUtil picker values.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_create_step)
                finish()
            } else {
                showToast(response.errorMsg)
            }
        } else {
            setViewState(0)
            val response = result as GetLiveStyepResponse
            // The form is filled only when both instance and tool are present; otherwise the
            // upload fragment is still created and the server message shown.
            if (response.success && response.instance != null && response.instance?.tool != null) {
                val tool = response.instance!!.tool!!
                mEtName.setText(tool?.title)

                // The begin time supplies both the date and the start clock time; the end clock
                // time comes from endTime on the same date.
                mLiveDate = CalendarUtil.parseDateByFormat(tool?.beginTime, "yyyy-MM-dd")
                mLiveStartTime = CalendarUtil.parseDateByFormatForTime(tool?.beginTime, "HH:mm")
                mLiveEndTime = CalendarUtil.parseDateByFormatForTime(tool?.endTime, "HH:mm")

                // A live date already in the past can no longer be changed
                val nowTime = CircleTimeUtil.getCurrentWitchFormat("yyyy-MM-dd")
                // Today is formatted and parsed back as a date, so the comparison is per day: a
                // live date of yesterday locks the time and teaching-teacher pickers, while
                // today's date stays editable.
                val date = CircleTimeUtil.stringToDateWitchFormat("yyyy-MM-dd", nowTime)
                val liveDate = CircleTimeUtil.stringToDateWitchFormat("yyyy-MM-dd", mLiveDate)
                if (liveDate.before(date)) {
                    hideView(mIvLiveTimeArrow)
                    hideView(mIvTeachingArrow)
                    mTvLiveTime.isEnabled = false
                    mTvActivityTeacher.isEnabled = false
                } else {
                    showView(mIvLiveTimeArrow)
                    showView(mIvTeachingArrow)
                    mTvLiveTime.isEnabled = true
                    mTvActivityTeacher.isEnabled = true
                }

                mTvLiveTime.text = "$mLiveDate $mLiveStartTime ~ $mLiveEndTime"
                mTvActivityLecturer.text = tool?.lecturerName
                // Stored through DataUtil and cleared in finish.
                DataUtil.setLecturerId(tool?.lecturerID)
                // Rebuilt from the loaded tool so that commit's lecturer check passes without
                // reopening the picker.
                mLecturer = SimpleUser(tool.lecturerName, "", tool.lecturerID, true, "")
                mTvDescription.text = tool?.content
                mDescription = tool.content

                // Shown as text; commit reads it back and checks its range.
                mEtViewTime.setText(tool?.completeValue.toString())

                // Type 1 selects live-only and 2 selects live-or-replay; any other value leaves
                // both unselected, so commit asks for a choice.
                if (tool?.completeType == 1) {
                    mIvOnlyLiveChoose.isSelected = true
                    mIvLiveReplayChoose.isSelected = false
                }
                if (tool?.completeType == 2) {
                    mIvOnlyLiveChoose.isSelected = false
                    mIvLiveReplayChoose.isSelected = true
                }

                // Without attachments the empty default list is kept.
                if (!Utils.isEmpty(response.instance!!.attachments)) {
                    mAttachments = response.instance!!.attachments
                }
                initUploadFragment()

                mIsEdit = if (!TextUtils.isEmpty(tool?.content)) Utils.containsHtmlTag(tool?.content) else false
                if (!Utils.isEmpty(tool?.spreakerList)) {
                    mTvActivityTeacher.text = "已选择"
                    // Keyed by userID, so speakers with the same id end up as one entry.
                    val chooseMap = HashMap<String, SimpleUser>()
                    for (user in tool?.spreakerList!!) {
                        chooseMap[user.userID] = user
                    }
                    DataUtil.setChooseTeachingTeacherMap(chooseMap)
                }

                // HTML content is rendered in the WebView with the text view hidden; mDescription
                // keeps the raw content for saving.
                if (mIsEdit) {
                    showView(mWebView)
                    goneView(mTvDescription)
                    val content = tool?.content
                    Utils.initWebView(content, mWebView)
                } else {
                    mTvDescription.text = tool?.content
                    goneView(mWebView)
                    showView(mTvDescription)
                }

            } else {
                initUploadFragment()
                showToast(response.errorMsg)
            }
        }
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
        // A load error sets view state 2 and does not create the upload fragment.
        if (id == KGetStep) {
            setViewState(2)
            showToast("获取直播信息失败，请稍后再试")
        } else if (id == KSaveStep) {
            showToast("保存失败，请稍后重试")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_huodong_tv_live_time -> {
                // The picker opens only while the activity end date is today or later.
                if (CalendarUtil.chooseAfterOrEqualCurrentTime(mEndDate, "yyyy-MM-dd")) {
                    val intent = Intent(this, CreateChooseActivity::class.java)
                    intent.putExtra("choose_type", 1)
                    intent.putExtra("start_date", mStartDate)
                    intent.putExtra("end_date", mEndDate)
                    intent.putExtra("live_date", mLiveDate)
                    intent.putExtra("title", "直播")
                    startActivityForResult(intent, requestCodeTime)
                } else {
                    showToast("活动时间已经结束，不能选择直播时间")
                }
            }

            R.id.create_huodong_tv_lecturer -> {
                val intent = Intent(this, CreateChooseActivity::class.java)
                intent.putExtra("choose_type", 2)
                intent.putExtra("speaker_type", 1)
                startActivityForResult(intent, requestCodeLecturer)
            }

            R.id.create_huodong_tv_teacher -> {
                val intent = Intent(this, CreateChooseActivity::class.java)
                intent.putExtra("choose_type", 9)
                intent.putExtra("type", 1)
                startActivityForResult(intent, requestCodeTeachingTeacher)
            }

            R.id.create_huodong_tv_description -> {
                val intentDescription = Intent(this, EditHuodongDescriptionActivity::class.java)
                intentDescription.putExtra("description", mTvDescription.text.toString().trim())
                intentDescription.putExtra("hint", mTvDescription.hint.toString().trim())
                intentDescription.putExtra("type", 3)
                startActivityForResult(intentDescription, requestCodeDescription)
            }

            // The two choices exclude each other; tapping the selected one clears it, which leaves
            // neither selected.
            R.id.iv_only_live_choose -> {
                mIvOnlyLiveChoose.isSelected = !mIvOnlyLiveChoose.isSelected
                mIvLiveReplayChoose.isSelected = false
            }

            R.id.iv_live_replay_choose -> {
                mIvLiveReplayChoose.isSelected = !mIvLiveReplayChoose.isSelected
                mIvOnlyLiveChoose.isSelected = false
            }
        }
    }

    /**
     * Checks run in order, and the first failing check shows its message and stops the commit.
     */
    private fun commit() {
        mTitle = mEtName.text.toString().trim()
        if (!mIsEdit) {
            mDescription = mTvDescription.text.toString().trim()
        }
        var mCompleteValue = mEtViewTime.text.toString().trim()
        // Both strings are the live date plus a space plus a clock time; with no time chosen they
        // hold only the date and a space.
        var startCalendar = "$mLiveDate $mLiveStartTime"
        var endCalendar = "$mLiveDate $mLiveEndTime"

        if (TextUtils.isEmpty(mTitle)) {
            showToast("请输入环节名称")
            return
        }

        // The trimmed value must be an integer from 0 to 300: 0 and 300 pass, 301 or an empty
        // field is rejected.
        if (TextUtils.isEmpty(mCompleteValue) || Integer.parseInt(mCompleteValue) < 0 || Integer.parseInt(mCompleteValue) > 300) {
            showToast("请正确填写环节完成要求，填写范围为0-300的正整数")
            return
        }

        if (!mIvOnlyLiveChoose.isSelected && !mIvLiveReplayChoose.isSelected) {
            showToast("请选择观看方式")
            return
        }

        if (TextUtils.isEmpty(mLiveDate)) {
            showToast("请选择直播时间")
            return
        }

        if (mLecturer == null) {
            showToast(R.string.please_select_main_speaker)
            return
        }

        // The end-time check applies only while the live time is still editable, so steps locked
        // for having a past date skip it.
        if (mTvLiveTime.isEnabled) {
            if (!CalendarUtil.chooseAfterCurrentTime(endCalendar)) {
                showToast("直播结束时间不能小于当前时间~")
                return
            }
        }

        if (TextUtils.isEmpty(mDescription)) {
            showToast("请输入环节描述")
            return
        }
        val attachments = ArrayList<Attachment>()

        // Attachments currently listed in the fragment are copied into the request.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            attachments.addAll(mUploadFragment!!.mUploadAttachmentList)
        }
        // 1: live only, 2: live or replay
        var mCompleteType = 0
        // The toggles never leave both selected, so at most one of these assignments applies.
        if (mIvLiveReplayChoose.isSelected) {
            mCompleteType = 2
        }
        if (mIvOnlyLiveChoose.isSelected) {
            mCompleteType = 1
        }
        // Teaching teachers come from the DataUtil map, filled by the picker or by the loaded
        // speaker list.
        var spreadList = DataUtil.getChooseTeachingTeacherMap().values
        var spreaker: MutableList<SimpleUser> = ArrayList(spreadList)
        mCompleteValue = mEtViewTime.text.toString().trim()
        var mCompleteValueNew = mCompleteValue.toInt()
        // Stored in the field so onSuccess can send it after the upload finishes.
        saveStepRequest = CreateLiveStepRequest(mActivityId, attachments, startCalendar, mDescription, endCalendar,
                false, mLecturer!!.userID, mLecturer!!.realName, mStepId, mTitle, "直播课堂", mToolType, mCompleteType, mCompleteValueNew, spreaker)

        // With attachments, the upload runs first and onSuccess sends the save; without any, the
        // save is sent here with the loading dialog.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            mUploadFragment!!.uploadFile()
        } else {
            showLoadingDialog()
            exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveLiveToolForStep(saveStepRequest))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picker results change nothing and do not mark the form as edited.
        if (resultCode != RESULT_OK) {
            return
        }

        mHasEdit = true

        when {
            requestCode == requestCodeTime -> {
                mLiveDate = data!!.getStringExtra("live_date").toString()
                mLiveStartTime = data.getStringExtra("live_start_time").toString()
                mLiveEndTime = data.getStringExtra("live_end_time").toString()
                mTvLiveTime.text = "$mLiveDate $mLiveStartTime ~ $mLiveEndTime"
            }

            requestCode == requestCodeLecturer -> {
                // A school name, when present, is shown in parentheses after the real name.
                mLecturer = data!!.getSerializableExtra("lecturer") as SimpleUser
                if (TextUtils.isEmpty(mLecturer!!.schoolName)) {
                    mTvActivityLecturer.text = mLecturer!!.realName.toString()
                } else {
                    mTvActivityLecturer.text = mLecturer!!.realName + "(" + mLecturer!!.schoolName + ")"
                }
            }

            requestCode == requestCodeDescription -> {
                mDescription = data!!.getStringExtra("description").toString()
                mTvDescription.text = mDescription
            }

            requestCode == requestCodeTeachingTeacher -> {
                // The picker writes its selection through DataUtil, so only the map is read here;
                // an empty map clears the text and restores the hint.
                val chooseTeachingTeacherMap = DataUtil.getChooseTeachingTeacherMap()
                if (!chooseTeachingTeacherMap.isEmpty()) {
                    mTvActivityTeacher.text = "已选择"
                } else {
                    mTvActivityTeacher.text = ""
                    mTvActivityTeacher.hint = "选择授课人"
                }
            }
        }
    }

    private fun showQuitDialog() {
        mTitle = mEtName.text.toString().trim()
        // Leaves at once only when the title is empty and no picker returned a result; typing in
        // other fields does not count.
        if (TextUtils.isEmpty(mTitle) && !mHasEdit) {
            finish()
            return
        }
        val dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定退出吗？", "取消", "确定")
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

    /**
     * The picker values kept through DataUtil are reset on every exit, including after a
     * successful save, so the next screen starts with no leftover selection.
     */
    override fun finish() {
        InputUtil.hideKeyboard(mEtName)
        super.finish()
        DataUtil.setChooseDatePosition(0)
        DataUtil.setStartTimePosition(0)
        DataUtil.setEndTimePosition(0)
        DataUtil.setLecturerId("")
        DataUtil.setChooseTeachingTeacherMap(HashMap<String, SimpleUser>())
    }

    /**
     * Called after the attachment upload; sends the request that commit stored in saveStepRequest.
     */
    override fun onSuccess() {
        showLoadingDialog()
        exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveLiveToolForStep(saveStepRequest))
    }

    override fun onFailure() {
        showToast("上传附件失败")
    }

    /**
     * Only dismisses the loading dialog; no save request is sent.
     */
    override fun outFileLimitSize() {
        dismissLoadingDialog()
    }
}
