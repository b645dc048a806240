/*
 * Runs a form that builds and publishes one course-evaluation activity (ActivitySave) from many
 * picker screens. Each picker is opened with startActivityForResult, and onActivityResult stores
 * the returned value in a field or trusts the positions that the picker left in DataUtil. Lookup
 * lists (term, school stages and subjects, activity types, evaluation dimensions) are fetched only
 * when they are not already cached. onNetworkResponse parses them by request id, and
 * onNetworkSuccess caches them in DataUtil before opening the matching picker. commit validates
 * the form in a fixed order and assembles the payload; when attachments are pending, the upload
 * fragment sends them first and its onSuccess callback sends the save request. A successful save
 * opens the success screen and calls finish, which also clears the shared creation data in
 * DataUtil.
 */
package open.school.app.activity.huodong.create

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.tools.TextChangedWatcher
import lib.self.utils.InputUtil
import lib.self.utils.ToastUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.create.ChooseActivityTypeActivity
import open.school.app.activity.popup.create.ChooseSubjectActivity
import open.school.app.activity.popup.create.CreateChooseActivity
import open.school.app.adapter.huodong.create.ActivityMemberSelectListAdapter
import open.school.app.adapter.huodong.create.VideoListAdapter
import open.school.app.bean.common.SchoolStageAndSubject
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.ActivityMemberSelectBean
import open.school.app.bean.huodong.create.Category
import open.school.app.bean.huodong.create.BasicEvaluateCourseType
import open.school.app.bean.huodong.create.SchoolStageConnectionSubject
import open.school.app.bean.huodong.create.SimpleArea
import open.school.app.bean.huodong.create.SimpleGroup
import open.school.app.bean.huodong.create.SimpleSchool
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.bean.huodong.create.TermInfo
import open.school.app.dialog.GlobalDialog
import open.school.app.image.activity.ImageSelectorActivity
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.IntegerResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.common.SchoolStageAndSubjectListResponse
import open.school.app.network.response.huodong.create.BasicEvaluateCourseTypeListResponse
import open.school.app.network.response.huodong.create.CategoryListResponse
import open.school.app.network.response.huodong.create.TermInfoResponse
import open.school.app.post.huodong.create.Activity
import open.school.app.post.huodong.create.ActivitySave
import open.school.app.post.huodong.create.LiveTool
import open.school.app.post.huodong.create.Tool
import open.school.app.sp.SpUser
import open.school.app.utils.CalendarUtil
import open.school.app.utils.ChooseFileUtil
import open.school.app.utils.DataUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils
import open.school.app.views.MultiImageViewsLayout
import open.school.app.views.MultipleUploadAttachmentFragment
import open.school.app.views.ToggleButton

/**
 * Serves as the upload fragment's listener (onSuccess, onFailure, outFileLimitSize) and as the
 * item-click listener of both the member-type adapter and the video adapter; onItemClick tells the
 * two sources apart by the clicked view's id.
 */
class CreateEvaluateCourseActivity : BaseActivity(), MultipleUploadAttachmentFragment.OnAfterUploadListener,
    MultiImageViewsLayout.OnItemClickListener {
    /**
     * Role id read from SpUser in initData. It decides which member-type rows appear, whether the
     * require toggle row is shown, the activity type handed to the subject picker, showScore in
     * the payload and the published type used for group selection.
     */
    private var mTransRoleId = 0
    private var mCourseType = 0 //听评课类型 1 直播；2 视频；3 实地
    private var mTermInfo: TermInfo? = null
    /**
     * Stays 0 until a member choice is confirmed, and commit refuses 0. It is set to 1, 2, 5, 6, 7
     * or 8 by the member picker results, or to 4 by the all-school row, and it selects which
     * DataUtil map fills the member lists in the payload.
     */
    private var mPublishedType = 0
    /**
     * Set only from the lecturer picker result; commit requires it and reads its userID and
     * realName for both Tool and LiveTool.
     */
    private var mLecturer: SimpleUser? = null
    /**
     * Set to true when the video upload result reports success, just before commit runs again.
     */
    private var isUploadVideo = false
    /**
     * Set by setToolType and by every RESULT_OK picker return. Together with an empty title, it
     * decides whether leaving needs confirmation.
     */
    private var mHasEdit = false

    /**
     * Rebuilt by showMemberType; its indices match the adapter rows, mMemberTypePosition and the
     * position passed to resetMemberTypeItemChecked.
     */
    private lateinit var mMemberTypeLists: MutableList<ActivityMemberSelectBean>
    private lateinit var mEtName: EditText
    private lateinit var mIvTypeLive: ImageView
    private lateinit var mIvTypeVideo: ImageView
    private lateinit var mIvTypeSite: ImageView
    private lateinit var mLayoutVideo: LinearLayout
    private lateinit var mLayoutAddVideo: LinearLayout
    private lateinit var mUploadVideoTip: TextView
    private lateinit var mUploadVideoRecyclerView: RecyclerView
    private lateinit var mLayoutLiveTime: LinearLayout
    private lateinit var mTvLiveTime: TextView
    private lateinit var mTvSubject: TextView
    private lateinit var mTvActivityDate: TextView
    private lateinit var mTvActivityLecturer: TextView
    private lateinit var mTvActivityCategory: TextView
    private lateinit var mTvEvaluateCourseType: TextView
    private lateinit var mTvDescription: TextView
    private lateinit var mTbRequire: ToggleButton
    private lateinit var mTbAllow: ToggleButton
    private lateinit var mRequireLayout: RelativeLayout
    private lateinit var mTvActivityPermissionTips: TextView
    private lateinit var mIvSelectTypeOne: ImageView
    private lateinit var mTvSelectTypeOne: TextView
    private lateinit var mIvSelectTypeTwo: ImageView
    private lateinit var mTvSelectTypeTwo: TextView
    private lateinit var mIvSelectTypeThree: ImageView
    private lateinit var mTvSelectTypeThree: TextView
    private lateinit var mRyActivityMemberSelect: RecyclerView
    /**
     * Shows mVideoList; rows with id iv_file_delete call back into onItemClick with the video's
     * index.
     */
    private lateinit var mVideoAdapter: VideoListAdapter
    private lateinit var mActivityMemberSelectListAdapter: ActivityMemberSelectListAdapter

    /**
     * Created once by initUploadFragment. commit reads its mUploadAttachmentList to build the
     * files list and to decide whether an upload must come before saving.
     */
    private var mUploadFragment: MultipleUploadAttachmentFragment? = null

    //network
    private var getTermInfo = 0
    /**
     * Request ids compared in onNetworkResponse, onNetworkSuccess and onNetworkError; any id other
     * than the first four is parsed and handled as the save response.
     */
    private val getSubjectList = 1
    private val getActivityType = 2
    private val getBasicEvaluateCourseList = 3
    private val saveActivity = 4

    //request
    private val requestCodeChooseMp4 = 1
    /**
     * Request codes used to route onActivityResult; each picker launch uses exactly one of them.
     */
    private val requestCodeDate = 2
    private val requestCodeTime = 3
    private val requestCodeSubject = 4
    private val requestCodeActivityType = 5
    private val requestCodeLecturer = 6
    private val requestCodeBasicEvaluateCourse = 7
    private val requestCodeDescription = 8
    private val requestCodeChooseArea = 9
    private val requestCodeChooseSubject = 10
    private val requestCodeChooseSchool = 11
    private val requestCodeChooseGroup = 12
    private val requestCodeChooseTeacher = 13
    private val requestCodeUploadVideo = 14

    /**
     * Text values collected from pickers. An empty string means the value has not been chosen,
     * which is what commit checks with TextUtils.isEmpty.
     */
    private var mTitle: String = ""
    private var mStartDate: String = ""
    private var mEndDate: String = ""
    private var mLiveDate: String = ""
    private var mLiveStartTime: String = ""
    private var mLiveEndTime: String = ""
    private var mSubject: String = ""
    private var mCategory: String = ""
    private var mDescription: String = ""
    /**
     * Local course videos picked in this form. The upload result replaces the whole list, and for
     * a video course commit merges it into the fragment's upload list.
     */
    private var mVideoList = ArrayList<Attachment>()
    /**
     * Built by commit and kept in this field so that onSuccess can send it once the attachment
     * upload finishes.
     */
    private var mActivitySave: ActivitySave? = null
    /**
     * Stays -1 unless the role id is 4, in which case setViewsValue sets it to 1; it is passed
     * only to the subject member picker.
     */
    private var mActivityType = -1
    /**
     * Index of the member row last tapped. It is only marked checked after that row's picker
     * returns RESULT_OK, so a cancelled picker leaves the previous check in place.
     */
    private var mMemberTypePosition = -1

    override fun initTitleBar() {
        val view: View = layoutInflater.inflate(R.layout.titlebar_back, null)
        // The back button goes through showQuitDialog, just like the hardware back key in
        // onBackPressed.
        titleBar.addViewLeft(view) {
            showQuitDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        titleBar.addTextViewMid("发布听评课活动")
        val rightView: View = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        titleBar.addViewRight(rightView) {
            Utils.sensorsData(rightView, "发布听评课活动")
            // Utils.isFastClick filters rapid repeated taps so commit does not run twice for one
            // gesture.
            if (!Utils.isFastClick()) {
                commit()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_create_evaluate_course
    }

    override fun initData() {
        // Role id stored under SpUser.KTransRoleId; setViewsValue and showMemberType branch on the
        // copy kept in mTransRoleId.
        val roleId: Int = SpUser.getInstance().getInt(SpUser.KTransRoleId)
        mTransRoleId = roleId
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
        mTvActivityDate = findViewById(R.id.create_huodong_tv_date)
        mTvActivityLecturer = findViewById(R.id.create_huodong_tv_lecturer)
        mTvActivityCategory = findViewById(R.id.create_huodong_tv_activity_type)
        mTvEvaluateCourseType = findViewById(R.id.create_huodong_tv_evaluate_course_type)
        mTvDescription = findViewById(R.id.create_huodong_tv_description)
        mTbRequire = findViewById(R.id.tb_require)
        mTbAllow = findViewById(R.id.tb_allow)
        mRequireLayout = findViewById(R.id.require_layout)
        mTvActivityPermissionTips = findViewById(R.id.tv_activity_permission_tips)
        mIvSelectTypeOne = findViewById(R.id.iv_select_type_one)
        // The first access option starts selected, so commit maps to access type 0 unless another
        // option is tapped.
        mIvSelectTypeOne.isSelected = true
        mTvSelectTypeOne = findViewById(R.id.tv_select_type_one)
        mIvSelectTypeTwo = findViewById(R.id.iv_select_type_two)
        mTvSelectTypeTwo = findViewById(R.id.tv_select_type_two)
        mIvSelectTypeThree = findViewById(R.id.iv_select_type_three)
        mTvSelectTypeThree = findViewById(R.id.tv_select_type_three)
        mRyActivityMemberSelect = findViewById(R.id.ry_activity_member_select)
    }

    private fun initUploadFragment() {
        // The fragment is created only once. The listener is set again and the fragment put back
        // into the container on every call, so calling this again reuses the same attachment list.
        if (mUploadFragment == null) {
            val placeHolderText: String = getString(R.string.upload_file_des)
            mUploadFragment = MultipleUploadAttachmentFragment.newInstance(
                "Activity/save/",
                placeHolderText,
                ArrayList(),
                10
            )
        }
        mUploadFragment!!.setListener(this)
        val mFragmentManager: FragmentManager = supportFragmentManager
        val mFragmentTransaction: FragmentTransaction = mFragmentManager.beginTransaction()
        // replace puts the fragment into the container view, removing any fragment already there.
        mFragmentTransaction.replace(R.id.create_evaluate_course_upload_container, mUploadFragment!!)
        mFragmentTransaction.commit()
    }

    override fun setViewsValue() {
        initUploadFragment()
        // Role 4 gets activity type 1, which the subject member picker receives as the
        // activity_type extra.
        if (mTransRoleId == 4) mActivityType = 1
        // Builds the member-type rows before any click can reach onItemClick, which indexes
        // mMemberTypeLists.
        showMemberType()
        mVideoAdapter = VideoListAdapter(this, mVideoList, this)
        mUploadVideoRecyclerView.setAdapter(mVideoAdapter)
        // The require toggle row is visible only for role ids 4 and 0. The toggle's isChecked
        // value is still sent in commit when the row is hidden.
        if (mTransRoleId == 4 || mTransRoleId == 0) showView(mRequireLayout) else goneView(mRequireLayout)
        //添加Edittext text改变监听器
        mEtName.addTextChangedListener(object : TextChangedWatcher() {
            // Only warns: when the text reaches 40 or more characters a centered toast appears.
            // The text itself is not changed here.
            override fun onTextChanged(editable: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(editable, start, before, count)
                when {
                    editable!!.length >= 40 -> {
                        ToastUtil.showToastCenter(this@CreateEvaluateCourseActivity, "字数限制40字")
                    }
                    else -> {
                        return
                    }
                }
            }
        })
        // All of these ids are routed to onClick, where two ids (icon and label) can share one
        // branch.
        setOnClickListener(R.id.create_huodong_iv_type_live)
        setOnClickListener(R.id.create_huodong_iv_type_video)
        setOnClickListener(R.id.create_huodong_iv_type_site)
        setOnClickListener(R.id.create_huodong_iv_add_video)
        setOnClickListener(R.id.create_huodong_tv_date)
        setOnClickListener(R.id.create_huodong_tv_live_time)
        setOnClickListener(R.id.create_huodong_tv_subject)
        setOnClickListener(R.id.create_huodong_tv_lecturer)
        setOnClickListener(R.id.create_huodong_tv_activity_type)
        setOnClickListener(R.id.create_huodong_tv_evaluate_course_type)
        setOnClickListener(R.id.create_huodong_tv_description)
        setOnClickListener(R.id.iv_select_type_one)
        setOnClickListener(R.id.tv_select_type_one)
        setOnClickListener(R.id.iv_select_type_two)
        setOnClickListener(R.id.tv_select_type_two)
        setOnClickListener(R.id.iv_select_type_three)
        setOnClickListener(R.id.tv_select_type_three)
    }

    //加载成员类型
    private fun showMemberType() {
        // The member options depend on the role id. Role 0 and role 4 get four rows each, role 1
        // gets three, role 2 gets two, role 3 gets only the people row, and any other id gets
        // school and subject.
        mMemberTypeLists = ArrayList()
        when (mTransRoleId) {
            0 -> {
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_area"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_school"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_subject"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_people"))
            }
            1 -> {
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "all_school_join"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_group"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_people"))
            }
            2 -> {
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_group"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_people"))
            }
            3 -> {
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_people"))
            }
            4 -> {
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_school"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_subject"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_group"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_people"))
            }
            else -> {
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_school"))
                mMemberTypeLists.add(ActivityMemberSelectBean(false, "select_by_subject"))
            }
        }
        if (!Utils.isEmpty(mMemberTypeLists)) {
            // One row is shown as a single-column list; two or more rows use a two-column grid.
            // For example, role 2 has two rows, so they sit side by side.
            if (mMemberTypeLists.size == 1) {
                mRyActivityMemberSelect.setLayoutManager(LinearLayoutManager(this))
            } else {
                mRyActivityMemberSelect.setLayoutManager(GridLayoutManager(this, 2))
            }
        }
        // The activity itself is passed as the click listener, so row taps arrive in onItemClick
        // with the row position.
        mActivityMemberSelectListAdapter = ActivityMemberSelectListAdapter(this, mMemberTypeLists, this)
        mRyActivityMemberSelect.setAdapter(mActivityMemberSelectListAdapter)
    }

    /**
     * Turns the raw response into a typed result by request id; the result is then handed to
     * onNetworkSuccess. Every id other than the four lookup ids, which here means saveActivity, is
     * parsed as an IntegerResponse.
     */
    override fun onNetworkResponse(requestId: Int, nr: NetworkResponse?): Any {
        return if (requestId == getTermInfo) KotlinJsonParser.parseTermInfo(nr!!.text) else if (requestId == getSubjectList) JsonParser.parseSchoolStageAndSubjectList(
            nr!!.text
        ) else if (requestId == getActivityType) KotlinJsonParser.parseActivityTypeList(nr!!.text) else if (requestId == getBasicEvaluateCourseList) KotlinJsonParser.parseBaseEvaluateCourseTypeList(
            nr!!.text
        ) else JsonParser.parseIntegerResponse(nr!!.text)
    }

    override fun onNetworkSuccess(requestId: Int, result: Any?) {
        super.onNetworkSuccess(requestId, result)
        // The term is cached in mTermInfo so later date clicks open the picker directly; the date
        // picker then receives it as term_info.
        if (requestId == getTermInfo) {
            dismissLoadingDialog()
            val response: TermInfoResponse = result as TermInfoResponse
            if (response.success) {
                mTermInfo = response.instance
                startChooseDate()
            } else {
                showToast(response.errorMsg)
            }
        } else if (requestId == getSubjectList) {
            dismissLoadingDialog()
            val response: SchoolStageAndSubjectListResponse = result as SchoolStageAndSubjectListResponse
            if (response.success) {
                // Caching the list in DataUtil lets the subject click skip the fetch next time,
                // and the subject picker and commit read the same list by position.
                DataUtil.setSchoolStageAndSubjectList(response.data)
                startChooseSubject()
            } else {
                showToast(response.errorMsg)
            }
        } else if (requestId == getActivityType) {
            dismissLoadingDialog()
            val response: CategoryListResponse = result as CategoryListResponse
            if (response.success) {
                // A successful but empty or null type list shows a toast and does not open the
                // picker, and nothing is cached, so the next click fetches again.
                if (response.data != null && !response.data.isEmpty()) {
                    DataUtil.setActivityTypeList(response.data)
                    startChooseActivityType()
                } else {
                    showToast("暂无活动类型")
                }
            } else {
                showToast(response.errorMsg)
            }
        } else if (requestId == getBasicEvaluateCourseList) {
            dismissLoadingDialog()
            val response: BasicEvaluateCourseTypeListResponse = result as BasicEvaluateCourseTypeListResponse
            if (response.success) {
                DataUtil.setBasicEvaluateCourseList(response.instance)
                startChooseBasicEvaluateCourse()
            } else {
                showToast(response.errorMsg)
            }
        } else {
            // The save response's instance is the new activity id. The success screen also
            // receives the allow-apply toggle and the trimmed name. The home-refresh notice is
            // published before finish, which clears DataUtil's creation data.
            dismissLoadingDialog()
            val response: IntegerResponse = result as IntegerResponse
            if (response.success) {
                val intent: Intent = Intent(this, CreateSuccessActivity().javaClass)
                intent.putExtra("activity_id", response.instance)
                intent.putExtra("is_allow_apply", mTbAllow.isChecked)
                intent.putExtra("activity_name", mEtName.text.toString().trim())
                startActivity(intent)
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_home)
                showToast("发布成功")
                finish()
            } else {
                showToast(response.errorMsg)
            }
        }
    }

    /**
     * Each known request dismisses the loading dialog and shows its own failure toast; ids not
     * listed get only the base handling.
     */
    override fun onNetworkError(requestId: Int, error: NetError?) {
        super.onNetworkError(requestId, error)
        if (requestId == getTermInfo) {
            dismissLoadingDialog()
            showToast("获取学期失败，请稍后再试")
        } else if (requestId == getSubjectList) {
            dismissLoadingDialog()
            showToast("获取学段学科失败，请稍后再试~")
        } else if (requestId == getBasicEvaluateCourseList) {
            dismissLoadingDialog()
            showToast("获取维度失败，请稍后再试")
        } else if (requestId == getActivityType) {
            dismissLoadingDialog()
            showToast("获取活动类型失败，请稍后再试")
        } else if (requestId == saveActivity) {
            dismissLoadingDialog()
            showToast("发布失败，请稍后重试")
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
            // Opens the media picker for exactly one video, with no preview and no crop; the
            // choice returns under requestCodeChooseMp4.
            R.id.create_huodong_iv_add_video -> {
                val intent: Intent = Intent(this, ImageSelectorActivity::class.java)
                intent.putExtra("single_choose", true)
                intent.putExtra("choose_video", true)
                intent.putExtra("max_choose", 1)
                intent.putExtra("enable_preview", false)
                intent.putExtra("need_crop", false)
                startActivityForResult(intent, requestCodeChooseMp4)
            }
            // The term is fetched only while mTermInfo is null. After the first success the cached
            // term is reused, and the picker opens from onNetworkSuccess.
            R.id.create_huodong_tv_date -> {
                if (mTermInfo == null) {
                    showLoadingDialog()
                    exeNetworkRequest(getTermInfo, KotlinNetworkRequestFactory.getTermInfo()) //获取学期
                } else {
                    startChooseDate()
                }
            }
            // Live time needs three things checked in this order: a loaded term, a chosen start
            // date, and an end date that is not earlier than today. Each failed check shows a
            // toast, records the click and returns early.
            R.id.create_huodong_tv_live_time -> {
                if (mTermInfo == null) {
                    showToast("请选择活动时间哦~")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (TextUtils.isEmpty(mStartDate)) {
                    showToast("请先选择活动时间哦~")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // mEndDate is parsed with the pattern yyyy-MM-dd. If the activity range ended
                // before today, the live picker is not opened.
                if (!CalendarUtil.chooseAfterOrEqualCurrentTime(mEndDate, "yyyy-MM-dd")) {
                    showToast("活动时间已经结束，不能选择直播时间")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // choose_type 1 asks the shared picker for a live slot; the range is passed so the
                // picker can keep the live date within it, and the current live date is passed as
                // well.
                val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
                intent.putExtra("choose_type", 1)
                intent.putExtra("start_date", mStartDate)
                intent.putExtra("end_date", mEndDate)
                intent.putExtra("live_date", mLiveDate)
                intent.putExtra("title", "直播")
                startActivityForResult(intent, requestCodeTime)
            }
            R.id.create_huodong_tv_subject -> {
                if (DataUtil.getSchoolStageAndSubjectList() == null) {
                    showLoadingDialog()
                    exeNetworkRequest(
                        getSubjectList,
                        KotlinNetworkRequestFactory.getAllSchoolStageAndSubject()
                    )
                } else {
                    startChooseSubject()
                }
            }
            // The dimension list is fetched only when the cached list is empty. The chosen indices
            // stay in DataUtil and are read back in commit.
            R.id.create_huodong_tv_evaluate_course_type -> {
                if (Utils.isEmpty(DataUtil.getBasicEvaluateCourseList())) {
                    showLoadingDialog()
                    exeNetworkRequest(
                        getBasicEvaluateCourseList,
                        KotlinNetworkRequestFactory.getBasicEvaluateCourse()
                    )
                } else {
                    startChooseBasicEvaluateCourse()
                }
            }
            // choose_type 2 with speaker_type 1 opens the lecturer picker; the chosen SimpleUser
            // comes back as the serializable extra lecturer.
            R.id.create_huodong_tv_lecturer -> {
                val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
                intent.putExtra("choose_type", 2)
                intent.putExtra("speaker_type", 1)
                startActivityForResult(intent, requestCodeLecturer)
            }
            R.id.create_huodong_tv_activity_type -> {
                // The type list is fetched only when DataUtil has none, then the type picker is
                // opened from onNetworkSuccess.
                if (DataUtil.getActivityTypeList() == null) {
                    showLoadingDialog()
                    exeNetworkRequest(getActivityType, KotlinNetworkRequestFactory.getActivityTypeList())
                } else {
                    startChooseActivityType()
                }
            }
            // The current description and the field's hint are sent so the editor can prefill; the
            // edited text returns under requestCodeDescription.
            R.id.create_huodong_tv_description -> {
                val intent: Intent = Intent(this, EditHuodongDescriptionActivity().javaClass)
                intent.putExtra("description", mTvDescription.text.toString().trim())
                intent.putExtra("hint", mTvDescription.hint.toString().trim())
                intent.putExtra("type", 2)
                startActivityForResult(intent, requestCodeDescription)
            }
            // The icon and the label of each access option share one branch. Exactly one option
            // ends up selected, and commit maps options one, two and three to access types 0, 1
            // and 2.
            R.id.iv_select_type_one, R.id.tv_select_type_one -> {
                selectProjectPermission(mIvSelectTypeOne)
                mTvActivityPermissionTips.text = "当前选项项目内所有人员查看活动信息和成员提交的资源"
            }
            R.id.iv_select_type_two, R.id.tv_select_type_two -> {
                selectProjectPermission(mIvSelectTypeTwo)
                mTvActivityPermissionTips.text = "当前选项仅活动成员可以访问活动，并查看成员提交的资源"
            }
            R.id.iv_select_type_three, R.id.tv_select_type_three -> {
                selectProjectPermission(mIvSelectTypeThree)
                mTvActivityPermissionTips.text = "当前选项仅项目成员可以查看活动信息，仅活动管理员可查看成员提交的资源"
            }
        }
        // Every click is recorded here, including ids that match no branch; branches that return
        // early record their click themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Clears all three access icons and then selects the given one, so at most one is selected
     * afterwards.
     */
    fun selectProjectPermission(selectImageView: ImageView) {
        mIvSelectTypeOne.isSelected = false
        mIvSelectTypeTwo.isSelected = false
        mIvSelectTypeThree.isSelected = false
        selectImageView.isSelected = true
    }

    /**
     * Type 1 shows only the live-time row, type 2 shows only the video section, and any other
     * value hides both and marks the on-site icon. Switching types does not clear a live time or
     * videos already chosen.
     */
    private fun setToolType(toolType: Int) {
        mHasEdit = true
        mCourseType = toolType
        if (toolType == 1) {
            showView(mLayoutLiveTime)
            goneView(mLayoutVideo)
            mIvTypeLive.isSelected = true
            mIvTypeVideo.isSelected = false
            mIvTypeSite.isSelected = false
        } else if (toolType == 2) {
            goneView(mLayoutLiveTime)
            showView(mLayoutVideo)
            mIvTypeLive.isSelected = false
            mIvTypeVideo.isSelected = true
            mIvTypeSite.isSelected = false
        } else {
            goneView(mLayoutLiveTime)
            goneView(mLayoutVideo)
            mIvTypeLive.isSelected = false
            mIvTypeVideo.isSelected = false
            mIvTypeSite.isSelected = true
        }
    }

    /**
     * choose_type 0 opens the date-range picker, prefilled with the term and the current range;
     * the result returns start_date and end_date.
     */
    private fun startChooseDate() {
        val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
        intent.putExtra("choose_type", 0)
        intent.putExtra("term_info", mTermInfo)
        intent.putExtra("start_date", mStartDate)
        intent.putExtra("end_date", mEndDate)
        startActivityForResult(intent, requestCodeDate)
    }

    private fun startChooseSubject() {
        // The subject picker reads the list cached in DataUtil and leaves its choice there as
        // primary and secondary positions.
        startActivityForResult(ChooseSubjectActivity().javaClass, requestCodeSubject)
    }

    private fun startChooseActivityType() {
        // The type picker leaves its choice in DataUtil as primary and secondary category
        // positions, which onActivityResult and commit read back.
        startActivityForResult(ChooseActivityTypeActivity().javaClass, requestCodeActivityType)
    }

    private fun startChooseBasicEvaluateCourse() {
        // choose_type 4 opens the dimension picker; only the label is updated on return, because
        // the chosen indices stay in DataUtil.
        val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
        intent.putExtra("choose_type", 4)
        startActivityForResult(intent, requestCodeBasicEvaluateCourse)
    }

    /**
     * Validates in a fixed order and stops at the first gap with a toast, so the message names the
     * earliest missing field. The order is: name, course type, dates, live date for live courses,
     * subject, members, lecturer, category, dimensions, description, access and videos for video
     * courses, and finally a live end that must be later than now.
     */
    private fun commit() {
        mTitle = mEtName.text.toString().trim()
        if (TextUtils.isEmpty(mTitle)) {
            showToast("请输入听评课名称")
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
        // The live date is required only for course type 1; other types never read it.
        if (mCourseType == 1) {
            if (TextUtils.isEmpty(mLiveDate)) {
                showToast("请选择直播时间")
                return
            }
        }
        if (TextUtils.isEmpty(mSubject)) {
            showToast("请选择学段学科")
            return
        }
        if (mPublishedType == 0) {
            showToast("请选择活动成员")
            return
        }
        if (mLecturer == null) {
            showToast(R.string.please_select_speak_teacher)
            return
        }
        if (TextUtils.isEmpty(mCategory)) {
            showToast("请选择活动类型")
            return
        }
        // A null chosen list means the dimension picker never returned a choice.
        if (DataUtil.getChoseBasicEvaluateCourseList() == null) {
            showToast("请选择点评维度")
            return
        }
        if (TextUtils.isEmpty(mDescription)) {
            showToast("请输入课程简介")
            return
        }
        if (!mIvSelectTypeOne.isSelected && !mIvSelectTypeTwo.isSelected && !mIvSelectTypeThree.isSelected) {
            showToast("请选择访问控制")
            return
        }
        // When more than one icon is selected, option one takes priority, then option two; the
        // selection method normally leaves only one selected.
        val accessType: Int
        if (mIvSelectTypeOne.isSelected) {
            accessType = 0
        } else if (mIvSelectTypeTwo.isSelected) {
            accessType = 1
        } else {
            accessType = 2
        }
        // For a video course at least one video is required. removeAll drops entries equal to the
        // videos before addAll, so a repeated commit (after the video upload returns) does not add
        // them twice.
        if (mCourseType == 2) {
            if (Utils.isEmpty(mVideoList)) {
                showToast("请选择课件")
                return
            } else {
                mUploadFragment!!.mUploadAttachmentList.removeAll(mVideoList)
                mUploadFragment!!.mUploadAttachmentList.addAll(mVideoList)
            }
        }
        // showScore is 1 only for role 4.
        val showScore = if (mTransRoleId == 4) 1 else 0
        // The category is rebuilt from the DataUtil positions rather than trusted from the label
        // text, using the same primary/secondary lookup as the type result handler.
        val bigCategory = DataUtil.getActivityTypeList().get(DataUtil.getCategoryPrimaryPosition()) as Category
        mCategory = bigCategory.categoryName + "/" + bigCategory.categories.get(DataUtil.getCategorySecondaryPosition()).categoryName
        // The date range is widened to whole days: start date at 00:00:00 and end date at
        // 23:59:59.
        val activity = Activity(
            0,
            showScore,
            mTitle,
            "$mStartDate 00:00:00",
            "$mEndDate 23:59:59",
            mDescription,
            mPublishedType,
            UserInfoUtil.getUserInfo().areaCode,
            bigCategory.categoryID,
            bigCategory.categories.get(DataUtil.getCategorySecondaryPosition()).categoryID,
            mTbRequire.isChecked,
            false,
            mTbAllow.isChecked,
            accessType
        )
        // The subject is looked up by the same DataUtil positions the subject result used to build
        // mSubject.
        val subject = DataUtil.getSchoolStageAndSubjectList().get(DataUtil.getSubjectPrimaryPosition()) as SchoolStageAndSubject
        val liveStartTime: String
        val liveEndTime: String
        // A live course joins the live date with its start and end times, and stops here if that
        // end is not later than now. Other course types send today's formatted date as both times.
        if (mCourseType == 1) {
            liveStartTime = mLiveDate + " " + mLiveStartTime
            liveEndTime = mLiveDate + " " + mLiveEndTime
            if (!CalendarUtil.chooseAfterCurrentTime(liveEndTime)) {
                showToast("直播结束时间不能小于当前时间~")
                return
            }
        } else {
            liveStartTime = CalendarUtil.getTodayDateFormat()
            liveEndTime = liveStartTime
        }
        val tool = Tool(
            liveStartTime,
            liveEndTime,
            mCourseType,
            mVideoList,
            subject.schoolStage.schoolStageID,
            subject.subjects.get(DataUtil.getSubjectSecondaryPosition()).subjectID,
            mTitle,
            mLecturer!!.userID,
            mLecturer!!.realName
        )
        // The chosen dimensions are stored as indices into the full list. The loop keeps list
        // order, so if indices 2 and 0 were chosen from four types, the payload holds item 0 then
        // item 2.
        val basicEvaluateCourseList = DataUtil.getBasicEvaluateCourseList()
        val categories: MutableList<BasicEvaluateCourseType> = ArrayList()
        var i = 0
        while (i < basicEvaluateCourseList.size) {
            if (DataUtil.getChoseBasicEvaluateCourseList().contains(i)) {
                categories.add(basicEvaluateCourseList[i])
            }
            i++
        }
        // Only the list matching mPublishedType is filled and the rest stay empty. Types 2 and 8
        // both read the group map but fill different fields, and type 4 leaves every list empty.
        var teachers: MutableList<SimpleUser> = ArrayList<SimpleUser>()
        var groups: MutableList<SimpleGroup> = ArrayList<SimpleGroup>()
        var subjectGroups: MutableList<SimpleGroup> = ArrayList<SimpleGroup>()
        var schools: MutableList<SimpleSchool> = ArrayList<SimpleSchool>()
        var areas: MutableList<SimpleArea> = ArrayList<SimpleArea>()
        var subjects: MutableList<SchoolStageConnectionSubject> = ArrayList<SchoolStageConnectionSubject>()
        when (mPublishedType) {
            1 -> teachers = DataUtil.getChooseTeacherMap().values.toMutableList()
            2 -> groups = DataUtil.getChooseGroupMap().values.toMutableList()
            5 -> schools = DataUtil.getChooseSchoolMap().values.toMutableList()
            6 -> areas = DataUtil.getChooseAreaMap().values.toMutableList()
            7 -> subjects = DataUtil.getChooseSubjectMap().values.toMutableList()
            8 -> subjectGroups = DataUtil.getChooseGroupMap().values.toMutableList()
        }
        // A new list holding the upload fragment's current attachments (including merged videos)
        // is what goes into the payload.
        val files: MutableList<Attachment> = ArrayList<Attachment>()
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            files.addAll(mUploadFragment!!.mUploadAttachmentList)
        }
        // The live-tool part reuses the computed live times and the lecturer's id; its remaining
        // fields are fixed values.
        val liveTool = LiveTool(
            liveStartTime, liveEndTime, mLecturer!!.userID,
            "", "",
            0, 0, ArrayList()
        )
        // The payload is stored in mActivitySave so that onSuccess can send it after an upload.
        mActivitySave = ActivitySave(
            activity, areas, groups, subjectGroups,
            teachers, schools, subjects,
            categories, 8, tool, liveTool, files
        )
        // When attachments are pending, saving waits for the fragment's upload to finish and
        // report onSuccess; with nothing to upload, the save request is sent at once.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            mUploadFragment!!.uploadFile()
        } else {
            showLoadingDialog()
            exeNetworkRequest(saveActivity, KotlinNetworkRequestFactory.saveActivity(mActivitySave!!))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers change nothing, and they do not count as an edit.
        if (resultCode != RESULT_OK) return
        mHasEdit = true
        if (requestCode == requestCodeChooseMp4) {
            // Only the first returned path is used. It must be an mp4 file and pass Utils.isH264,
            // otherwise a toast is shown and nothing is added.
            val list: List<String>? = data!!.getStringArrayListExtra("choose_result")
            val localFilePath: String? = list?.get(0)
            if (!ChooseFileUtil.isMp4(localFilePath)) {
                showToast("只支持上传mp4附件哦~")
                return
            }
            if (!Utils.isH264(localFilePath)) {
                showToast(R.string.not_support_video)
                return
            }
            val attachment = Attachment.getNewAttachment(localFilePath, true)
            mVideoList.add(attachment)
            mVideoAdapter.setAttachments(mVideoList)
            // The add-video row hides when the list holds three videos, and the empty tip hides
            // once any video exists; the delete path in onItemClick applies the same two rules.
            if (mVideoList.size == 3) {
                goneView(mLayoutAddVideo)
            } else {
                showView(mLayoutAddVideo)
            }
            if (mVideoList.size >= 1) {
                goneView(mUploadVideoTip)
            } else {
                showView(mUploadVideoTip)
            }
        } else if (requestCode == requestCodeDate) {
            // The date-range picker returns start_date and end_date, which replace the stored
            // range and its label.
            mStartDate = data!!.getStringExtra("start_date").toString()
            mEndDate = data.getStringExtra("end_date").toString()
            mTvActivityDate.text = "$mStartDate ~ $mEndDate"
            // When the new range no longer contains the chosen live date (compared as integers
            // from CalendarUtil.dateToInt), the live date, its times and its label are cleared.
            // The picker positions in DataUtil go back to 0, so a live day after the new end date
            // has to be chosen again.
            if (!TextUtils.isEmpty(mLiveDate)) {
                val startDate: Int = CalendarUtil.dateToInt(mStartDate)
                val endDate: Int = CalendarUtil.dateToInt(mEndDate)
                val liveDate: Int = CalendarUtil.dateToInt(mLiveDate)
                if (liveDate < startDate || liveDate > endDate) {
                    mLiveDate = ""
                    mLiveStartTime = ""
                    mLiveEndTime = ""
                    mTvLiveTime.text = ""
                    DataUtil.setChooseDatePosition(0)
                    DataUtil.setStartTimePosition(0)
                    DataUtil.setEndTimePosition(0)
                }
            }
        } else if (requestCode == requestCodeTime) {
            mLiveDate = data!!.getStringExtra("live_date").toString()
            mLiveStartTime = data.getStringExtra("live_start_time").toString()
            mLiveEndTime = data.getStringExtra("live_end_time").toString()
            mTvLiveTime.text = "$mLiveDate $mLiveStartTime ~ $mLiveEndTime"
        } else if (requestCode == requestCodeSubject) {
            // Both positions are bounds-checked against the cached list before use. The label is
            // the stage name followed directly by the subject name. If the secondary index is out
            // of range, the previous mSubject is shown again.
            if (DataUtil.getSubjectPrimaryPosition() < DataUtil.getSchoolStageAndSubjectList().size) {
                val subject: SchoolStageAndSubject = DataUtil.getSchoolStageAndSubjectList()
                    .get(DataUtil.getSubjectPrimaryPosition()) as SchoolStageAndSubject
                if (DataUtil.getSubjectSecondaryPosition() < subject.subjects.size) {
                    mSubject = subject.schoolStage.schoolStageName + subject.subjects.get(DataUtil.getSubjectSecondaryPosition()).subjectName
                }
                mTvSubject.text = mSubject
            }
        } else if (requestCode == requestCodeLecturer) {
            // The lecturer's school is appended in parentheses only when it is not empty.
            mLecturer = data!!.getSerializableExtra("lecturer") as SimpleUser
            if (TextUtils.isEmpty(mLecturer!!.schoolName)) {
                mTvActivityLecturer.text = mLecturer!!.realName.toString()
            } else {
                mTvActivityLecturer.text = mLecturer!!.realName + "(" + mLecturer!!.schoolName + ")"
            }
        } else if (requestCode == requestCodeActivityType) {
            // A primary category without secondary categories is rejected with a toast, and the
            // previous mCategory stays as it was.
            val bigCategory = DataUtil.getActivityTypeList().get(DataUtil.getCategoryPrimaryPosition()) as Category
            if (bigCategory.categories == null || bigCategory.categories.isEmpty()) {
                showToast("二级分类不能为空")
                return
            } else {
                mCategory = bigCategory.categoryName + "/" + bigCategory.categories.get(DataUtil.getCategorySecondaryPosition()).categoryName
                mTvActivityCategory.text = mCategory
            }
        } else if (requestCode == requestCodeBasicEvaluateCourse) {
            // Only the label changes here; the chosen dimension indices live in DataUtil.
            mTvEvaluateCourseType.text = "已选择"
        } else if (requestCode == requestCodeDescription) {
            // The edited description from the editor screen replaces both the stored text and its
            // label.
            mDescription = data!!.getStringExtra("description").toString()
            mTvDescription.text = mDescription
        } else if (requestCode == requestCodeChooseArea) {
            // Each member picker, once confirmed, checks the tapped row and sets its published
            // type: area 6, subject 7, school 5, group 8 for role 4 and 2 otherwise, teacher 1.
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 6
        } else if (requestCode == requestCodeChooseSubject) {
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 7
        } else if (requestCode == requestCodeChooseSchool) {
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 5
        } else if (requestCode == requestCodeChooseGroup) {
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = if (mTransRoleId == 4) 8 else 2
        } else if (requestCode == requestCodeChooseTeacher) {
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 1
        } else if (requestCode == requestCodeUploadVideo) {
            // The upload result replaces mVideoList with the returned list. A missing
            // upload_success extra counts as success, which runs commit again; a failure only
            // dismisses the loading dialog.
            mVideoList = data!!.getSerializableExtra("file_list") as ArrayList<Attachment>
            if (!data.getBooleanExtra("upload_success", true)) {
                dismissLoadingDialog()
            } else {
                isUploadVideo = true
                commit()
            }
        }
    }

    override fun onBackPressed() {
        // The hardware back key uses the same confirm-or-quit path as the title bar's back button.
        showQuitDialog()
    }

    override fun finish() {
        // The keyboard is hidden before the window goes away. After super.finish, DataUtil's
        // shared creation data is cleared, so picks cached there do not carry over to the next
        // form.
        InputUtil.hideKeyboard(mEtName)
        super.finish()
        DataUtil.clearCreateData()
    }

    private fun showQuitDialog() {
        mTitle = mEtName.text.toString().trim()
        // With an empty title and no recorded edit the screen closes at once. Otherwise a
        // two-button dialog asks first, and only index 2 (the second button) leads to finish.
        if (TextUtils.isEmpty(mTitle) && !mHasEdit) {
            finish()
            return
        }
        val dialog: GlobalDialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定退出发布听评课吗？", "取消", "确定")
        dialog.setOnDialogClickListener { index: Int ->
            if (index == 2) {
                finish()
            }
        }
        dialog.show()
    }

    /**
     * Called by the upload fragment after its attachments are uploaded. It does nothing unless
     * commit has already built mActivitySave.
     */
    override fun onSuccess() {
        if (mActivitySave != null) {
            // For a video course, attachments of type KTypeCourseVideo are taken out of the
            // payload's attachment list before saving.
            if (mCourseType == 2) {
                val attachmentList: MutableList<Attachment> = mActivitySave!!.attachments as MutableList<Attachment>
                // Walking the list backwards keeps the remaining indices valid while removeAt
                // shifts the later items.
                for (i in attachmentList.indices.reversed()) {
                    if (attachmentList.get(i).attachmentType == Attachment.KTypeCourseVideo) {
                        attachmentList.removeAt(i)
                    }
                }
                mActivitySave!!.attachments = attachmentList
            }
            showLoadingDialog()
            exeNetworkRequest(saveActivity, KotlinNetworkRequestFactory.saveActivity(mActivitySave!!))
        }
    }

    override fun onFailure() {
        // Only a toast is shown here; the stored payload stays in place, so a later upload success
        // can still send it.
        showToast("上传附件失败，请稍后重试")
    }

    override fun outFileLimitSize() {
        // Called when a file exceeds the fragment's size limit; it only dismisses the loading
        // dialog.
        dismissLoadingDialog()
    }

    override fun onItemClick(view: View?, position: Int) {
        // Member rows report layout_member and video rows report iv_file_delete; the same position
        // means a member index in the first case and a video index in the second.
        when (view!!.id) {
            R.id.layout_member -> {
                // The tapped index is remembered so the row can be checked only if its picker
                // later returns RESULT_OK.
                mMemberTypePosition = position
                // Each member type opens the shared picker with its own choose_type and request
                // code. The subject picker also receives mActivityType.
                when (mMemberTypeLists.get(position).type) {
                    "select_by_people" -> {
                        val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
                        intent.putExtra("choose_type", 9)
                        startActivityForResult(intent, requestCodeChooseTeacher)
                    }
                    "select_by_school" -> {
                        val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
                        intent.putExtra("choose_type", 7)
                        startActivityForResult(intent, requestCodeChooseSchool)
                    }
                    "select_by_area" -> {
                        val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
                        intent.putExtra("choose_type", 5)
                        startActivityForResult(intent, requestCodeChooseArea)
                    }
                    "select_by_group" -> {
                        val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
                        intent.putExtra("choose_type", 8)
                        startActivityForResult(intent, requestCodeChooseGroup)
                    }
                    "select_by_subject" -> {
                        val intent: Intent = Intent(this, CreateChooseActivity().javaClass)
                        intent.putExtra("choose_type", 6)
                        intent.putExtra("activity_type", mActivityType)
                        startActivityForResult(intent, requestCodeChooseSubject)
                    }
                    "all_school_join" -> {
                        // All-school join needs no picker: it sets published type 4 and checks the
                        // row at once.
                        mPublishedType = 4
                        resetMemberTypeItemChecked(position)
                    }
                }
            }
            R.id.iv_file_delete -> {
                // Deletion waits for the second button of the confirm dialog. The list is checked
                // for emptiness, then the video at the row's position is removed, and the add row
                // and tip visibility are recomputed.
                val dialog: GlobalDialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定删除吗？", "取消", "确定")
                dialog.setOnDialogClickListener { index: Int ->
                    if (index == 2) {
                        if (!Utils.isEmpty(mVideoList)) {
                            mVideoList.removeAt(position)
                            mVideoAdapter.setAttachments(mVideoList)
                            if (mVideoList.size == 3) {
                                goneView(mLayoutAddVideo)
                            } else {
                                showView(mLayoutAddVideo)
                            }
                            if (mVideoList.size >= 1) {
                                goneView(mUploadVideoTip)
                            } else {
                                showView(mUploadVideoTip)
                            }
                        }
                    }
                }
                dialog.show()
            }
        }
    }

    /**
     * Marks only the row at the given position as checked and unchecks all others, then redraws
     * the whole list.
     */
    private fun resetMemberTypeItemChecked(position: Int) {
        var i = 0
        for (itemPosition in mMemberTypeLists) {
            itemPosition.isChecked = i == position
            i++
        }
        mActivityMemberSelectListAdapter.notifyDataSetChanged()
    }
}
