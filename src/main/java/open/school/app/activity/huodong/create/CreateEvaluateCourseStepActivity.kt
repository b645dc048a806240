/*
 * Lets a user create, or load and edit, one evaluate-course step of an activity, then save it to
 * the server. initData reads the launch extras, and setViewsValue calls getDataFromNet, which
 * either fetches the existing step (filled in by setDateView and courseTypeReView) or shows an
 * empty form with the attachment upload fragment. Click handlers open choosers through
 * startActivityForResult, and onActivityResult stores what they return in fields. commit validates
 * those fields and builds the save request. If attachments are pending, the upload fragment sends
 * them first and its onSuccess callback sends the save; otherwise the save goes out at once.
 * Subject lists, dimension lists, chosen dimension indices and the lecturer id sit in DataUtil
 * between screens, and finish resets them.
 */
package open.school.app.activity.huodong.create

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.utils.InputUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.create.ChooseSubjectActivity
import open.school.app.activity.popup.create.CreateChooseActivity
import open.school.app.adapter.huodong.create.VideoListAdapter
import open.school.app.bean.common.SchoolStageAndSubject
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.BasicEvaluateCourseType
import open.school.app.bean.huodong.create.EvaluateCourseStepInstance
import open.school.app.bean.huodong.create.EvaluateCourseStepResponse
import open.school.app.bean.huodong.create.EvaluateCourseStepTool
import open.school.app.bean.huodong.create.GetEvaluateCourseStepRequest
import open.school.app.bean.huodong.create.GetStepRequest
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.image.activity.ImageSelectorActivity
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.network.response.common.SchoolStageAndSubjectListResponse
import open.school.app.network.response.huodong.create.BasicEvaluateCourseTypeListResponse
import open.school.app.utils.CalendarUtil
import open.school.app.utils.ChooseFileUtil
import open.school.app.utils.CircleTimeUtil
import open.school.app.utils.DataUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils
import open.school.app.views.MultiImageViewsLayout
import open.school.app.views.MultipleUploadAttachmentFragment

/**
 * Implements the image-layout item click to delete recorded videos, and the upload listener whose
 * onSuccess sends the save request once the fragment has uploaded the attachments.
 */
class CreateEvaluateCourseStepActivity : BaseActivity(), MultiImageViewsLayout.OnItemClickListener, MultipleUploadAttachmentFragment.OnAfterUploadListener {
    /**
     * Ids for exeNetworkRequest, routed in onNetworkResponse, onNetworkSuccess and onNetworkError.
     * They are dispatched apart from the activity request codes below, so the shared value 1 does
     * not collide.
     */
    private val getSubjectList = 1
    private val getBasicEvaluateCourseList = 3
    private val KSaveStep = 101
    private val KGetStep = 201
    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult.
     */
    private val requestCodeChooseMp4 = 1
    private val requestCodeTime = 3
    private val requestCodeSubject = 4
    private val requestCodeLecturer = 6
    private val requestCodeBasicEvaluateCourse = 7
    private val requestCodeDescription = 8
    private val requestCodeUploadVideo = 14

    private lateinit var mEtName: EditText //活动名称
    private lateinit var mIvTypeLive: ImageView //直播
    private lateinit var mIvTypeVideo: ImageView //录播
    private lateinit var mIvTypeSite: ImageView //线下
    private lateinit var mLayoutVideo: LinearLayout
    private lateinit var mLayoutAddVideo: LinearLayout
    private lateinit var mUploadVideoTip: TextView
    private lateinit var mUploadVideoRecyclerView: RecyclerView
    private lateinit var mLayoutLiveTime: LinearLayout
    private lateinit var mTvLiveTime: TextView //直播时间
    private lateinit var mTvSubject: TextView
    private lateinit var mTvActivityLecturer: TextView //主讲人
    private lateinit var mTvEvaluateCourseType: TextView
    private lateinit var mTvDescription: TextView //步骤描述
    private lateinit var mSaveStep: TextView
    private lateinit var mIvLiveTimeArrow: ImageView
    private lateinit var mIvLecturerArrow: ImageView
    private lateinit var mWebView: WebView

    private lateinit var mVideoAdapter: VideoListAdapter
    /**
     * Built once in initUploadFragment. commit and onSuccess dereference it with !!, so it has to
     * exist before a save is started.
     */
    private var mUploadFragment: MultipleUploadAttachmentFragment? = null

    /**
     * Built in commit and kept so that onSuccess can send it after the attachment upload ends.
     */
    private var mEvaluateCourseStepRequest: GetEvaluateCourseStepRequest? = null
    private var mEvaluateCourseStepInstance: EvaluateCourseStepInstance? = null

    private var mLecturer: SimpleUser? = null
    private var mLiveLecturer: SimpleUser? = null

    /**
     * Set by setToolType and by every RESULT_OK in onActivityResult. setDateView calls
     * setToolType, so a loaded step also counts as edited.
     */
    private var mHasEdit = false //记录是否编辑过页面，是否展示退出弹窗

    /**
     * 0 means no type is chosen yet, and commit refuses to save in that case.
     */
    private var mCourseType: Int = 0 //听评课类型 : 1.直播， 2.录播， 3.线下
    private var isUploadVideo = false


    private var mTitle: String? = ""
    private var mStartDate: String? = ""
    private var mEndDate: String? = ""
    private var mLiveDate: String? = ""
    private var mLiveStartTime: String? = ""
    private var mLiveEndTime: String? = ""
    /**
     * Holds the school stage name joined to the subject name. commit only checks that it is not
     * empty.
     */
    private var mSubject = ""
    private var mDescription: String? = ""

    /**
     * These come from the launch intent and prefill the name field and the description text view.
     */
    private var title = ""
    private var des = ""

    /**
     * True only when the loaded content has HTML tags. The description then shows in mWebView, and
     * commit keeps mDescription instead of reading the hidden text view.
     */
    private var isEdit: Boolean = false
    /**
     * Stays -1 when the extra is missing. It is sent both in GetStepRequest and in the save
     * request.
     */
    private var mStepId = -1
    private var mActivityId = -1
    private var mToolType: String? = ""

    private var mSchoolStageID = -1 //学段ID(后台给)
    private var mSubjectID = -1 //学科ID(后台给)
    /**
     * Filled from the loaded step. commit sends these as they are unless the user reopens the
     * dimension chooser (mSelectStepDimensions).
     */
    private var mStepDimensions: MutableList<BasicEvaluateCourseType> = arrayListOf() //听评课维度，已选

    private var mPosition = -1

    /**
     * When not empty, getDataFromNet loads an existing step, and courseTypeReView locks the
     * lecturer for live courses.
     */
    private var mCompleteConditionDesc = ""

    private var mOriginCourseType = 0


    /**
     * Recorded course videos. reviewVideoLayout hides the add button once there are exactly 3, and
     * commit merges them into the fragment's upload list.
     */
    private var mVideoList = arrayListOf<Attachment>()
    /**
     * Handed to the upload fragment when it is created. setDateView replaces it with the server
     * attachments only when those are not empty.
     */
    private var mAttachments: MutableList<Attachment> = arrayListOf()

    /**
     * Once the chooser returns OK, commit builds the dimensions from DataUtil's chosen indices
     * instead of mStepDimensions.
     */
    private var mSelectStepDimensions = false //是否重新选择了维度

    //自定义标题栏
    override fun initTitleBar() {
        // The back button goes through showQuitDialog, the same as the system back key.
        val leftLayout = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.addViewLeft(leftLayout) { v: View? ->
            showQuitDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        titleBar.addTextViewMid("听评课")
        val rightLayout = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        mSaveStep = rightLayout.findViewById<TextView>(R.id.tv_des).apply {
            text = "保存"
        }
        titleBar.addViewRight(rightLayout) { view ->
            if (!Utils.isFastClick()) {
                commit()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_evaluate_course_step
    }

    /**
     * A non-empty mCompleteConditionDesc loads the stored step. The page state is 1 while loading,
     * 0 after a response and 2 after an error. Otherwise the form stays blank and the upload
     * fragment is added at once.
     */
    override fun getDataFromNet() {
        showView(mIvLiveTimeArrow)
        if (mCompleteConditionDesc.isNotEmpty()) {
            setViewState(1)
            exeNetworkRequest(KGetStep, KotlinNetworkRequestFactory.getEvaluateCourseToolEditInfo(GetStepRequest(mStepId)))
        } else {
            showView(mTvDescription)
            showView(mIvLecturerArrow)
            goneView(mWebView)
            initUploadFragment()
        }
    }

    /**
     * The fragment is created once with the save path, the description text, the current
     * mAttachments and 10. Later calls only re-register the listener and put the same instance
     * back in the container.
     */
    private fun initUploadFragment() {
        if (mUploadFragment == null) {
            val describe = getString(R.string.upload_file_des)
            mUploadFragment = MultipleUploadAttachmentFragment.newInstance("Activity/save/", describe, mAttachments, 10)
        }
        mUploadFragment!!.setListener(this)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.evaluate_course_container, mUploadFragment!!)
        fragmentTransaction.commit()
    }

    /**
     * For tool_type, start_date and end_date, toString() on a missing extra gives the text "null"
     * rather than an empty string, so commit's empty check on mStartDate does not catch a missing
     * start_date.
     */
    override fun initData() {
        intent?.let {
            title = it.getStringExtra("title") ?: ""
            des = it.getStringExtra("des") ?: ""
            mToolType = it.getStringExtra("tool_type").toString()
            mStepId = it.getIntExtra("step_id", -1)
            mActivityId = it.getIntExtra("activity_id", -1)
            mPosition = it.getIntExtra("position", -1)
            mCompleteConditionDesc = it.getStringExtra("completeConditionDesc") ?: ""
            mStartDate = it.getStringExtra("start_date").toString()
            mEndDate = it.getStringExtra("end_date").toString()
        }
    }

    override fun findViews() {
        mEtName = findViewById(R.id.create_huodong_et_name)
        mIvTypeLive = findViewById(R.id.create_huodong_iv_type_live)
        mIvTypeVideo = findViewById(R.id.create_huodong_iv_type_video)
        mIvTypeSite = findViewById(R.id.create_huodong_iv_type_site)
        mLayoutVideo = findViewById(R.id.create_huodong_layout_video)
        mLayoutAddVideo = findViewById(R.id.create_huodong_layout_add_video)
        mUploadVideoTip = findViewById(R.id.upload_video_tip)
        mUploadVideoRecyclerView = findViewById(R.id.video_list)
        mLayoutLiveTime = findViewById(R.id.create_huodong_layout_live_time)
        mTvLiveTime = findViewById(R.id.create_huodong_tv_live_time)
        mTvSubject = findViewById(R.id.create_huodong_tv_subject)
        mTvActivityLecturer = findViewById(R.id.create_huodong_tv_lecturer)
        mTvEvaluateCourseType = findViewById(R.id.create_huodong_tv_evaluate_course_type)
        mTvDescription = findViewById(R.id.create_huodong_tv_description)
        mWebView = findViewById(com.bokecc.dwlivedemo.R.id.webview)
        mIvLecturerArrow = findViewById(R.id.iv_lecturer_arrow)
        mIvLiveTimeArrow = findViewById(R.id.iv_live_time_arrow)
    }

    /**
     * getDataFromNet runs before the adapter is created. That is fine because in the edit path
     * reviewVideoLayout only uses mVideoAdapter after the network response arrives.
     */
    override fun setViewsValue() {
        mEtName.setText(title)
        mTvDescription.text = des
        getDataFromNet()
        mVideoAdapter = VideoListAdapter(this, mVideoList, this@CreateEvaluateCourseStepActivity).also {
            mUploadVideoRecyclerView.adapter = it
        }
        setOnClickListener(R.id.create_huodong_iv_type_live)
        setOnClickListener(R.id.create_huodong_iv_type_video)
        setOnClickListener(R.id.create_huodong_iv_type_site)
        setOnClickListener(R.id.create_huodong_iv_add_video)
        setOnClickListener(R.id.create_huodong_tv_live_time)
        setOnClickListener(R.id.create_huodong_tv_subject)
        setOnClickListener(R.id.create_huodong_tv_lecturer)
        setOnClickListener(R.id.create_huodong_tv_evaluate_course_type)
        setOnClickListener(R.id.create_huodong_tv_description)
    }

    /**
     * Picks the parser by request id. Any id that is not listed falls through to the integer
     * parser.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return when (id) {
            getSubjectList -> JsonParser.parseSchoolStageAndSubjectList(nr!!.text)
            getBasicEvaluateCourseList -> KotlinJsonParser.parseBaseEvaluateCourseTypeList(nr!!.text)
            KSaveStep -> KotlinJsonParser.parseSaveEvaluateCourseToolForStep(nr!!.text)
            KGetStep -> KotlinJsonParser.parseGetEvaluateCourseToolEditInfo(nr!!.text)
            else -> JsonParser.parseIntegerResponse(nr!!.text)
        }
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)

        if (id == getSubjectList) {
            dismissLoadingDialog()
            val response = result as SchoolStageAndSubjectListResponse
            if (response.success) {
                DataUtil.setSchoolStageAndSubjectList(response.data)
                // The list is cached in DataUtil so later taps open the chooser without a request.
                startChooseSubject()
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == getBasicEvaluateCourseList) {
            dismissLoadingDialog()
            val response = result as BasicEvaluateCourseTypeListResponse
            if (response.success) {
                DataUtil.setBasicEvaluateCourseList(response.instance)
                // Maps the stored dimensions to indices in the full list by matching code, so the
                // chooser opens with them preselected. For example, full codes [A, B, C] and
                // stored [C, A] give [0, 2]. After the user has chosen once, an empty list is
                // stored.
                val mDataList = arrayListOf<Int>()
                if (!mSelectStepDimensions) {
                    if (!Utils.isEmpty(mStepDimensions) && !Utils.isEmpty(response.instance)) {
                        for (i in response.instance.indices) {
                            for (j in mStepDimensions.indices) {
                                if (response.instance[i].code == mStepDimensions[j].code) {
                                    mDataList.add(i)
                                    break
                                }
                            }
                        }
                    }
                }
                DataUtil.setChoseBasicEvaluateCourseList(mDataList)
                startChooseBasicEvaluateCourse()
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == KGetStep) {
            dismissLoadingDialog()
            // The page leaves the loading state whether or not the response succeeded.
            setViewState(0)
            val response = result as EvaluateCourseStepResponse
            // A step is only filled in when both the instance and its tool are present. Otherwise
            // the blank form's upload fragment is still added so the page can be used.
            if (response.success && response.instance != null && response.instance.tool != null) {
                setDateView(response.instance)
            } else {
                initUploadFragment()
                showToast(response.errorMsg)
            }
        } else {
            dismissLoadingDialog()
            // Any other id reaching here is treated as the save result.
            val response = result as StringResponse
            if (response.success) {
                showToast("保存成功")
                // Notifies subscribers of after_create_step before the screen closes.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_create_step)
                finish()
            } else {
                showToast(response.errorMsg)
            }
        }
    }

    /**
     * Order matters here. mAttachments is replaced before initUploadFragment so the new fragment
     * gets the stored files. setToolType runs before courseTypeReView because the latter then
     * disables controls for live courses.
     */
    private fun setDateView(instance: EvaluateCourseStepInstance?) {
        instance?.let {
            val instanceTool = it.tool
            mEvaluateCourseStepInstance = it
            if (!Utils.isEmpty(instance.attachments))
                mAttachments = instance.attachments
            initUploadFragment()
            // Empty content counts as plain text, so it shows in the text view.
            isEdit = if (TextUtils.isEmpty(instance.tool.content)) {
                false
            } else {
                Utils.containsHtmlTag(instance.tool.content)
            }
            if (isEdit) {
                showView(mWebView)
                goneView(mTvDescription)
                val description = instanceTool.content
                Utils.initWebView(description, mWebView)
            } else {
                mTvDescription.text = instanceTool.content
                goneView(mWebView)
                showView(mTvDescription)
            }
            mEtName.setText(instanceTool.title)
            mDescription = instanceTool.content
            mCourseType = instanceTool.courseType
            mOriginCourseType = instanceTool.courseType
            mSchoolStageID = instanceTool.schoolStageID
            mSubjectID = instanceTool.subjectID
            mSubject = instanceTool.schoolStageName + instanceTool.subjectName
            mTvSubject.text = mSubject
            // Stores the lecturer id in DataUtil, and finish clears it again.
            DataUtil.setLecturerId(instanceTool.lecturerID)
            mLecturer = SimpleUser(instanceTool.lecturerName, "", instanceTool.lecturerID, true, instanceTool.lecturerName)
            mLiveLecturer = SimpleUser(instanceTool.lecturerName, "", instanceTool.lecturerID, true, instanceTool.lecturerName)
            mTvActivityLecturer.text = instanceTool.lecturerName
            mStepDimensions = it.stepDimensions
            setToolType(mCourseType)
            courseTypeReView(instanceTool)
            if (!Utils.isEmpty(mStepDimensions)) {
                mTvEvaluateCourseType.text = "已选择"
            }
        }

    }

    /**
     * Type 1 splits beginTime into the date and a start HH:mm and takes only HH:mm from endTime,
     * so the live window is assumed to fall within one day. Type 2 reloads the video list, and
     * other types change nothing here.
     */
    private fun courseTypeReView(
            tool: EvaluateCourseStepTool
    ) {
        when (mCourseType) {
            1 -> {
                mLiveDate = CalendarUtil.parseDateByFormat(tool.beginTime, "yyyy-MM-dd")
                mLiveStartTime = CalendarUtil.parseDateByFormatForTime(tool.beginTime, "HH:mm")
                mLiveEndTime = CalendarUtil.parseDateByFormatForTime(tool.endTime, "HH:mm")
                mTvLiveTime.text = mLiveDate + " " + mLiveStartTime + " ~ " + mLiveEndTime;
                // A live date earlier than today locks the time picker. Today or later keeps it
                // editable.
                if (CircleTimeUtil.stringToDateWitchFormat("yyyy-MM-dd", mLiveDate).before(
                                CircleTimeUtil.stringToDateWitchFormat(
                                        "yyyy-MM-dd",
                                        CircleTimeUtil.getCurrentWitchFormat("yyyy-MM-dd")
                                )
                        )
                ) {
                    hideView(mIvLiveTimeArrow)
                    mTvLiveTime.isEnabled = false
                } else {
                    showView(mIvLiveTimeArrow)
                    mTvLiveTime.isEnabled = true
                }

                if (mCompleteConditionDesc.isNotEmpty()) {
                    mTvActivityLecturer.isEnabled = false
                    hideView(mIvLecturerArrow)
                } else {
                    mTvActivityLecturer.isEnabled = true
                    showView(mIvLecturerArrow)
                }

                // A loaded live course cannot be switched to recorded or on-site, because those
                // icons no longer respond.
                mIvTypeSite.isEnabled = false
                mIvTypeVideo.isEnabled = false
            }
            2 -> {
                mVideoList.clear()
                for (attachment in tool.picOrVideoAttachment) {
                    // The tag lets onSuccess tell these videos apart from ordinary attachments and
                    // strip them from the attachment list.
                    attachment.attachmentType = Attachment.KTypeCourseVideo
                    mVideoList.add(attachment)
                }
                reviewVideoLayout()
            }
        }
    }

    /**
     * The add button disappears only when the count is exactly 3, and the upload tip shows only
     * when the list is empty.
     */
    private fun reviewVideoLayout() {
        if (!Utils.isEmpty(mVideoList)) {
            mVideoAdapter.setAttachments(mVideoList)
        }
        if (mVideoList.size == 3) {
            goneView(mLayoutAddVideo)
        } else {
            showView(mLayoutAddVideo)
        }
        if (mVideoList.isNotEmpty()) {
            goneView(mUploadVideoTip)
        } else {
            showView(mUploadVideoTip)
        }
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)

        // A failed save closes the loading dialog. A failed load switches the page to its error
        // state (2).
        if (id == getBasicEvaluateCourseList) {
            dismissLoadingDialog()
            showToast("获取维度失败，请稍后再试")
        } else if (id == KSaveStep) {
            dismissLoadingDialog()
            showToast("发布失败，请稍后重试")
        } else if (id == KGetStep) {
            setViewState(2)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_huodong_iv_type_live -> {
                setToolType(1)
            }
            R.id.create_huodong_iv_type_video -> {
                setToolType(2)
            }
            R.id.create_huodong_iv_type_site -> {
                setToolType(3)
            }
            R.id.create_huodong_tv_live_time -> {
                // The live time picker opens only if the activity end date is today or later. It
                // receives the activity range and the current live date.
                if (CalendarUtil.chooseAfterOrEqualCurrentTime(mEndDate!!, "yyyy-MM-dd")) {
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
            R.id.create_huodong_tv_subject -> {
                // The subject list is fetched on first use. The success handler then opens the
                // chooser, and later taps reuse the cache.
                if (DataUtil.getSchoolStageAndSubjectList() == null) {
                    showLoadingDialog()
                    exeNetworkRequest(getSubjectList, KotlinNetworkRequestFactory.getAllSchoolStageAndSubject())
                } else {
                    startChooseSubject()
                }
            }
            R.id.create_huodong_tv_lecturer -> {
                //选择主讲老师
                val intent = Intent(this, CreateChooseActivity::class.java)
                intent.putExtra("choose_type", 2)
                startActivityForResult(intent, requestCodeLecturer)
            }
            R.id.create_huodong_tv_description -> {
                //编辑描述
                val intent = Intent(this, EditHuodongDescriptionActivity::class.java)
                intent.putExtra(
                        "description", mTvDescription.text.toString().trim()
                )
                intent.putExtra(
                        "hint", mTvDescription.hint.toString().trim()
                )
                intent.putExtra("type", 2)
                startActivityForResult(intent, requestCodeDescription)
            }
            R.id.create_huodong_tv_evaluate_course_type -> {
                // Same lazy fetch for the dimension list. finish clears the cache, so each opening
                // of this screen fetches it once.
                if (Utils.isEmpty(DataUtil.getBasicEvaluateCourseList())) {
                    showLoadingDialog()
                    exeNetworkRequest(getBasicEvaluateCourseList, KotlinNetworkRequestFactory.getBasicEvaluateCourse())
                } else {
                    startChooseBasicEvaluateCourse()
                }
            }
            R.id.create_huodong_iv_add_video -> {
                // Asks the picker for one video with no preview or cropping. onActivityResult
                // checks the format.
                val intent = Intent(this, ImageSelectorActivity::class.java)
                intent.putExtra("single_choose", true)
                intent.putExtra("choose_video", true)
                intent.putExtra("max_choose", 1)
                intent.putExtra("enable_preview", false)
                intent.putExtra("need_crop", false)
                startActivityForResult(intent, requestCodeChooseMp4)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Any value other than 1 or 2 selects the on-site icon. Types 2 and 3 re-enable the lecturer
     * picker, but type 1 leaves it as courseTypeReView set it.
     */
    private fun setToolType(type: Int) {
        mHasEdit = true
        mCourseType = type
        when (type) {
            1 -> {
                showView(mLayoutLiveTime)
                goneView(mLayoutVideo)
                mIvTypeLive.isSelected = true //直播
                mIvTypeVideo.isSelected = false //录播
                mIvTypeSite.isSelected = false //线下
            }
            2 -> {
                goneView(mLayoutLiveTime)
                showView(mLayoutVideo)
                mIvTypeLive.isSelected = false //直播
                mIvTypeVideo.isSelected = true //录播
                mIvTypeSite.isSelected = false //线下
                mTvActivityLecturer.isEnabled = true
                showView(mIvLecturerArrow)
            }
            else -> {
                goneView(mLayoutLiveTime)
                goneView(mLayoutVideo)
                mIvTypeLive.isSelected = false //直播
                mIvTypeVideo.isSelected = false //录播
                mIvTypeSite.isSelected = true //线下
                mTvActivityLecturer.isEnabled = true
                showView(mIvLecturerArrow)
            }
        }
    }

    private fun startChooseSubject() {
        startActivityForResult(ChooseSubjectActivity::class.java, requestCodeSubject)
    }

    private fun startChooseBasicEvaluateCourse() {
        val intent = Intent(this, CreateChooseActivity::class.java)
        intent.putExtra("choose_type", 4)
        startActivityForResult(intent, requestCodeBasicEvaluateCourse)
    }

    /**
     * Each check shows a toast and returns at the first failure, in this order: name, type, start
     * date, live date (type 1), subject, lecturer, description, videos (type 2), dimensions, and
     * the live end time.
     */
    private fun commit() {
        mTitle = mEtName.text.toString().trim()
        // With HTML content the text view is hidden, so mDescription keeps the loaded HTML or the
        // text returned by the description editor.
        if (!isEdit) {
            mDescription = mTvDescription.text.toString().trim()
        }

        if (TextUtils.isEmpty(mTitle)) {
            showToast("请输入环节名称")
            return
        }

        if (mCourseType == 0) {
            showToast("请选择听评课类型")
            return
        }
        if (TextUtils.isEmpty(mStartDate)) {
            showToast("请选择活动时间")
            return
        }

        //验证直播时间是否为空
        if (mCourseType == 1) {
            if (TextUtils.isEmpty(mLiveDate)) {
                showToast("请选择直播时间")
                return
            }
        }

        //验证学段学科是否选择
        if (TextUtils.isEmpty(mSubject)) {
            showToast("请选择学段学科")
            return
        }

        if (mLecturer == null) {
            showToast(R.string.please_select_speak_teacher)
            return
        }

        if (TextUtils.isEmpty(mDescription)) {
            showToast("请输入课程简介")
            return
        }
        //验证录播是否选择附件
        if (mCourseType == 2) {
            if (Utils.isEmpty(mVideoList)) {
                showToast("请选择课件")
                return
            }
            // Removing the videos before adding them back keeps a repeated commit from listing the
            // same objects twice for upload.
            mUploadFragment!!.mUploadAttachmentList.removeAll(mVideoList)
            mUploadFragment!!.mUploadAttachmentList.addAll(mVideoList)
        }

        //没有选择维度和编辑维度滞空
        if (mSelectStepDimensions) {
            // After the chooser has been used, only a non-null chosen-index list is required.
            // Otherwise the loaded dimensions must not be empty.
            if (DataUtil.getChoseBasicEvaluateCourseList() == null) {
                showToast("请选择点评维度")
                return
            }
        } else {
            if (Utils.isEmpty(mStepDimensions)) {
                showToast("请选择点评维度")
                return
            }
        }

        val mAttachmentsList = ArrayList<Attachment>()
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            mAttachmentsList.addAll(mUploadFragment!!.mUploadAttachmentList)
        }
        // Live courses send "date HH:mm" for both ends. Other types send today's date from
        // getTodayDateFormat as both start and end.
        var mStartTime = "$mLiveDate $mLiveStartTime"
        var mEndTime = "$mLiveDate $mLiveEndTime"
        if (mCourseType != 1) {
            mStartTime = CalendarUtil.getTodayDateFormat()
            mEndTime = mStartTime
        } else {
            // The end time check is skipped when the time picker is locked, so a loaded live
            // course dated in the past can still be saved.
            if (mTvLiveTime.isEnabled && !CalendarUtil.chooseAfterCurrentTime(mEndTime)) {
                showToast("直播结束时间不能小于当前时间~")
                return
            }
        }

        // Turns the chosen indices back into dimension objects by position in the cached list.
        // Chosen [2, 0] yields items 0 then 2, so the order follows the full list, not the order
        // of selection.
        val courseTypeList = arrayListOf<BasicEvaluateCourseType>()
        if (mSelectStepDimensions) {
            val basicEvaluateCourseList: List<BasicEvaluateCourseType> = DataUtil.getBasicEvaluateCourseList()
            for (i in basicEvaluateCourseList.indices) {
                if (DataUtil.getChoseBasicEvaluateCourseList()
                                .contains(i)
                ) {
                    courseTypeList.add(basicEvaluateCourseList[i])
                }
            }
        } else {
            courseTypeList.addAll(mStepDimensions)
        }

        mEvaluateCourseStepRequest = GetEvaluateCourseStepRequest(
                mActivityId,
                mDescription,
                mAttachmentsList,
                mCourseType,
                mStartTime,
                mEndTime,
                mLecturer!!.userID,
                mLecturer!!.realName,
                mVideoList,
                mSchoolStageID,
                courseTypeList,
                mStepId,
                mTitle,
                mSubjectID,
                "听评课",
                mToolType
        )

        // Pending attachments are uploaded first, and onSuccess shows the loading dialog and sends
        // the save. With nothing to upload, the save goes out at once.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            mUploadFragment!!.uploadFile()
        } else {
            showLoadingDialog()
            exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveEvaluateCourseToolForStep(mEvaluateCourseStepRequest!!))
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        mHasEdit = true
        if (requestCode == requestCodeChooseMp4) {
            // Only the first chosen path is used. It must be an mp4 and pass Utils.isH264 before
            // it is added as a new attachment.
            val filePath = data!!.getStringArrayListExtra("choose_result")?.get(0)
            if (ChooseFileUtil.isMp4(filePath)) {
                if (Utils.isH264(filePath)) {
                    val videoAttachment = Attachment.getNewAttachment(filePath, true)
                    mVideoList.add(videoAttachment)
                    reviewVideoLayout()
                } else {
                    showToast(R.string.not_support_video)
                }
            } else {
                showToast("只支持上传mp4附件哦~")
            }
        } else if (requestCode == requestCodeTime) {
            // A missing extra is stored as the text "null" and is not rejected by commit.
            mLiveDate = data!!.getStringExtra("live_date").toString()
            mLiveStartTime = data.getStringExtra("live_start_time").toString()
            mLiveEndTime = data.getStringExtra("live_end_time").toString()
            mTvLiveTime.text = mLiveDate + " " + mLiveStartTime + " ~ " + mLiveEndTime
        } else if (requestCode == requestCodeSubject) {
            // The chooser leaves its chosen stage and subject positions in DataUtil, and they are
            // read back here from the cached list.
            val primary = DataUtil.getSchoolStageAndSubjectList()[DataUtil.getSubjectPrimaryPosition()] as SchoolStageAndSubject
            val secondaryName = primary.subjects[DataUtil.getSubjectSecondaryPosition()].subjectName
            mSubject = primary.schoolStage.schoolStageName + secondaryName
            mSchoolStageID = primary.schoolStage.schoolStageID
            mSubjectID = primary.subjects[DataUtil.getSubjectSecondaryPosition()].subjectID
            mTvSubject.text = mSubject
        } else if (requestCode == requestCodeLecturer) {
            // The school name, when present, is shown in parentheses after the lecturer's name.
            mLecturer = data!!.getSerializableExtra("lecturer") as SimpleUser
            if (TextUtils.isEmpty(mLecturer!!.schoolName)) {
                mTvActivityLecturer.text = "" + mLecturer!!.realName
            } else {
                mTvActivityLecturer.text =  mLecturer!!.realName + "(" + mLecturer!!.schoolName + ")"
            }
        } else if (requestCode == requestCodeBasicEvaluateCourse) {
            // The selection itself sits in DataUtil. This flag makes commit read it from there.
            mSelectStepDimensions = true
            mTvEvaluateCourseType.text = "已选择"
        } else if (requestCode == requestCodeDescription) {
            mDescription = data!!.getStringExtra("description").toString()
            mTvDescription.text = mDescription
        } else if (requestCode == requestCodeUploadVideo) {
            // A failed upload only closes the dialog. A successful one replaces the video list and
            // runs commit again.
            mVideoList = data!!.getSerializableExtra("file_list") as ArrayList<Attachment>
            val uploadSuccess = data.getBooleanExtra("upload_success", true)
            if (!uploadSuccess) {
                dismissLoadingDialog()
            } else {
                isUploadVideo = true
                commit()
            }
        }
    }

    /**
     * Leaves without asking only when the name is empty and nothing was edited. Button 2 of the
     * dialog confirms leaving.
     */
    private fun showQuitDialog() {
        mTitle = mEtName.text.toString().trim()
        if (TextUtils.isEmpty(mTitle) && !mHasEdit) {
            finish()
            return
        }
        val quitDialog = DialogUtil.getDoubleButtonDialog(this@CreateEvaluateCourseStepActivity, "提示", "确定退出？", "取消", "确定")
        quitDialog.setOnDialogClickListener { which ->
            if (which == 2) {
                finish()
            }
        }
        quitDialog.show()
    }

    override fun onBackPressed() {
        showQuitDialog()
    }

    /**
     * Resets the shared DataUtil choices after closing so the next opening of this screen starts
     * without them.
     */
    override fun finish() {
        InputUtil.hideKeyboard(mEtName)
        super.finish()
        DataUtil.setChooseDatePosition(0)
        DataUtil.setEndDatePosition(0)
        DataUtil.setLecturerId("")
        DataUtil.setChoseBasicEvaluateCourseList(null)
        DataUtil.setBasicEvaluateCourseList(null)
    }

    /**
     * Removes the clicked video only after confirmation, then refreshes the add button and the
     * tip.
     */
    override fun onItemClick(
            view: View,
            position: Int
    ) {
        val quitDialog = DialogUtil.getDoubleButtonDialog(this@CreateEvaluateCourseStepActivity, "提示", "确定删除吗？", "取消", "确定")
        quitDialog.setOnDialogClickListener { which ->
            if (which == 2) {
                if (!Utils.isEmpty(mVideoList)) {
                    mVideoList.removeAt(position)
                    reviewVideoLayout()
                }
            }
        }
        quitDialog.show()
    }

    /**
     * The course videos travel in the request's video list, so they are taken out of the general
     * attachments before the save.
     */
    override fun onSuccess() {
        showLoadingDialog()
        if (mCourseType == 2) {
            //录播视频单独提交，从附件列表中移除
            val mVideoList = mEvaluateCourseStepRequest!!.attachments as MutableList<Attachment>
            // Iterating from the end keeps earlier indices valid while items are removed.
            for (i in mVideoList.indices.reversed()) {
                val mAttachment = mVideoList[i]
                if (mAttachment.attachmentType == Attachment.KTypeCourseVideo) {
                    mVideoList.removeAt(i)
                }
            }
            mEvaluateCourseStepRequest!!.attachments = mVideoList
        }
        exeNetworkRequest(KSaveStep, KotlinNetworkRequestFactory.saveEvaluateCourseToolForStep(mEvaluateCourseStepRequest!!))
    }

    override fun onFailure() {
        showToast("上传附件失败")
    }

    /**
     * Only closes the loading dialog. The save is not sent.
     */
    override fun outFileLimitSize() {
        dismissLoadingDialog()
    }

}
