/*
 * Runs a screen that creates a live-broadcast activity, or edits one when the "activity_id" extra
 * is above 0, and submits it as one ActivitySave. setViewsValue builds the member-scope options
 * from the stored trans_role_id. In edit mode it fetches the saved activity, which renderView
 * loads into the fields and into DataUtil. Choices from chooser screens arrive in
 * onActivityResult, matched by request code, and several of them live in DataUtil maps and
 * positions that commit reads back. commit validates the fields in a fixed order and builds the
 * payload. It uploads attachments first when there are any, in which case onSuccess sends the
 * save, and finish clears the DataUtil create data.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.utils.InputUtil
import lib.self.utils.TimeUtil
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.create.ChooseActivityTypeActivity
import open.school.app.activity.popup.create.CreateChooseActivity
import open.school.app.adapter.huodong.create.ActivityMemberSelectListAdapter
import open.school.app.bean.huodong.create.ActivityMemberSelectBean
import open.school.app.bean.huodong.create.BasicEvaluateCourseType
import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.bean.huodong.create.SchoolStageConnectionSubject
import open.school.app.bean.huodong.create.SimpleArea
import open.school.app.bean.huodong.create.SimpleGroup
import open.school.app.bean.huodong.create.SimpleSchool
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.bean.huodong.create.TermInfo
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.IntegerResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.BaseActivityInfoResponse
import open.school.app.network.response.huodong.create.CategoryListResponse
import open.school.app.network.response.huodong.create.TermInfoResponse
import open.school.app.post.huodong.BaseActivityInfo
import open.school.app.post.huodong.create.Activity
import open.school.app.post.huodong.create.ActivitySave
import open.school.app.post.huodong.create.LiveTool
import open.school.app.post.huodong.create.Tool
import open.school.app.sp.SpUser
import open.school.app.utils.CalendarUtil
import open.school.app.utils.CircleTimeUtil
import open.school.app.utils.DataUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils
import open.school.app.views.MultiImageViewsLayout
import open.school.app.views.MultipleUploadAttachmentFragment
import open.school.app.views.ToggleButton
import java.io.Serializable

/**
 * Gets attachment upload outcomes through onSuccess, onFailure and outFileLimitSize, and
 * member-option taps through onItemClick, because the adapter is built with this activity as its
 * click listener.
 */
class CreateLiveActivity :
        BaseActivity(),
        MultipleUploadAttachmentFragment.OnAfterUploadListener,
        MultiImageViewsLayout.OnItemClickListener {

    /**
     * Holds the completion value for the live step; commit accepts only 0 to 300 and sends it as
     * the LiveTool completion value.
     */
    private lateinit var mEtViewTime: EditText
    /**
     * These two selectors act as one either-or choice: in commit the first maps to completeType 1
     * and the second to 2, and renderView sets them from a saved completeType.
     */
    private lateinit var mIvOnlyLiveChoose: ImageView
    private lateinit var mIvLiveReplayChoose: ImageView
    private lateinit var mWebView: WebView
    /**
     * Request ids for exeNetworkRequest, matched back in onNetworkResponse, onNetworkSuccess and
     * onNetworkError; saveActivity has no branch of its own there and is handled by the final else
     * branches as an IntegerResponse.
     */
    private val getActivityType = 2
    private val saveActivity = 4

    /**
     * Request id 0 for the term fetch; the dispatch methods compare against it just like the other
     * ids.
     */
    private var getTermInfo = 0
    private lateinit var mEtName: EditText
    private lateinit var mTvLiveTime: TextView
    private lateinit var mTvActivityLecturer: TextView
    private lateinit var mTvActivityTeacher: TextView
    private lateinit var mTvActivityCategory: TextView
    private lateinit var mTvDescription: TextView
    private lateinit var mTvActivityDate: TextView
    private lateinit var mRequireLayout: RelativeLayout

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they are separate
     * from the network request ids even where the numbers overlap.
     */
    private val requestCodeDate = 2
    private val requestCodeTime = 3
    private val requestCodeActivityType = 5
    private val requestCodeLecturer = 6
    private val requestCodeTeachingTeacher = 16
    private val requestCodeDescription = 8

    /**
     * Each of these codes belongs to a member-scope chooser, and an OK result for one sets
     * mPublishedType to the matching scope number.
     */
    private val requestCodeChooseArea = 9
    private val requestCodeChooseSubject = 10
    private val requestCodeChooseSchool = 11
    private val requestCodeChooseGroup = 12
    private val requestCodeChooseTeacher = 13

    private lateinit var mTbRequire: ToggleButton
    private lateinit var mTbAllow: ToggleButton
    private var mTitle = ""
    /**
     * The activity date range as returned by the date chooser; commit pads them to "00:00:00" and
     * "23:59:59" to build the day-bounded begin and end times.
     */
    private var mStartDate = ""
    private var mEndDate = ""
    /**
     * The live slot: a date plus start and end clock times, which commit joins into "date time"
     * strings; renderView fills them with times in "HH:mm" form.
     */
    private var mLiveDate = ""
    private var mLiveStartTime = ""
    private var mLiveEndTime = ""
    /**
     * The "primary/secondary" category label; commit only checks that it is non-empty and rebuilds
     * the ids and label from DataUtil positions.
     */
    private var mCategory = ""
    /**
     * Must be non-empty for commit to proceed; it is set from the description editor, or from the
     * saved activity in edit mode.
     */
    private var mDescription = ""
    private var mUploadFragment: MultipleUploadAttachmentFragment? = null
    /**
     * Cached after the first successful term fetch, so later taps on the date field open the
     * chooser without another request.
     */
    private var mTermInfo: TermInfo? = null

    private lateinit var mRyActivityMemberSelect: RecyclerView
    private var mPublishedType = 0 //1：活动成员 2：教学组 4：全校师生 5：学校老师 6：区域老师 7：学科老师 8：区域学科组
    /**
     * Backs the member-option adapter; showMemberType builds it for a new activity and
     * switchPublishType replaces it with the saved scope in edit mode.
     */
    private lateinit var mMemberTypeLists: MutableList<ActivityMemberSelectBean>
    private lateinit var mActivityMemberSelectListAdapter: ActivityMemberSelectListAdapter
    private lateinit var mTvSelectInfo: TextView
    private lateinit var mIvLecturerArrow: ImageView
    private lateinit var mIvTeachingArrow: ImageView
    private lateinit var mIvLiveTimeArrow: ImageView
    /**
     * Category ids from the loaded activity; the activity-type success handler turns them into
     * DataUtil positions.
     */
    var mFirstCategoryId: Int = 0
    var mSecondCategoryId: Int = 0
    /**
     * Built by commit and kept so that onSuccess can send the same payload once the attachment
     * upload finishes.
     */
    private var mActivitySave: ActivitySave? = null
    /**
     * Required by commit; set from the lecturer chooser, or rebuilt from the live tool in edit
     * mode.
     */
    private var mLecturer: SimpleUser? = null
    /**
     * Role number read from SpUser. It decides the member options, whether the require layout
     * shows, the isRequire flag, mActivityType, and whether a group pick saves as scope 8 or 2.
     */
    private var mTransRoleId: Int = 0

    /**
     * Becomes true after any OK chooser result; showQuitDialog then asks before leaving even if
     * the name is empty.
     */
    private var mHasEdit = false

    /**
     * Index of the last tapped member option, or -1 before any tap; an OK chooser result checks
     * that option alone.
     */
    private var mMemberTypePosition = -1
    /**
     * Stays -1 unless the role is 4, when setViewsValue sets it to 1. It is sent to the subject
     * chooser, and it makes switchPublishType show counts instead of options.
     */
    private var mActivityType = -1

    /**
     * Read from the intent with -1 as the default, so any value of 0 or below means create mode.
     */
    private var mActivityId: Int = 0


    override fun getContentViewId(): Int {
        return R.layout.activity_create_live
    }

    /**
     * Both buttons also report the tap to SensorsData; the right button is the submit action.
     */
    override fun initTitleBar() {

        // The back button goes through showQuitDialog, the same as the system back key, so leaving
        // with unsaved input asks first.
        var view = layoutInflater.inflate(R.layout.titlebar_back, null)
        titleBar.addViewLeft(view) {
            showQuitDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        view = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        titleBar.addViewRight(view) {
            Utils.sensorsData(view, "发布直播活动")
            // commit runs only when Utils.isFastClick() returns false; the analytics calls run
            // either way.
            if (!Utils.isFastClick()) {
                commit()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        mTransRoleId = SpUser.getInstance().getInt("trans_role_id")
        if (intent != null) {
            // A missing extra yields -1, which every check treats as creating a new activity.
            mActivityId = intent.getIntExtra("activity_id", -1)

        }
    }

    /**
     * Request id for loading an existing activity; its response goes to renderView.
     */
    private val KGetActivityInfo = 101

    /**
     * Creates the upload fragment only once with an empty attachment list, but sets the listener
     * and replaces the container on every call, so upload outcomes always return to this activity.
     */
    fun initUploadFragment() {
        if (mUploadFragment == null) {
            mUploadFragment =
                MultipleUploadAttachmentFragment.newInstance(
                    "Activity/save/",
                    getString(R.string.upload_file_des),
                    ArrayList(),
                    10
                )
        }
        mUploadFragment!!.setListener(this)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.create_live_upload_container, mUploadFragment!!)
        transaction.commit()
    }

    override fun findViews() {
        mEtName = findViewById(R.id.create_huodong_et_name)
        mTvLiveTime = findViewById(R.id.create_huodong_tv_live_time)
        mTvActivityDate = findViewById(R.id.create_huodong_tv_date)
        mTvActivityLecturer = findViewById(R.id.create_huodong_tv_lecturer)
        mTvActivityTeacher = findViewById(R.id.create_huodong_tv_teacher)
        mTvActivityCategory = findViewById(R.id.create_huodong_tv_activity_type)
        mTvDescription = findViewById(R.id.create_huodong_tv_description)
        mTbRequire = findViewById(R.id.tb_require)
        mTbAllow = findViewById(R.id.tb_allow)
        mRequireLayout = findViewById(R.id.require_layout)
        mEtViewTime = findViewById(R.id.et_view_time)
        mIvOnlyLiveChoose = findViewById(R.id.iv_only_live_choose)
        mIvLiveReplayChoose = findViewById(R.id.iv_live_replay_choose)
        mRyActivityMemberSelect = findViewById(R.id.ry_activity_member_select)
        mTvSelectInfo = findViewById(R.id.tv_select_info)
        mIvLecturerArrow = findViewById(R.id.iv_lecturer_arrow)
        mIvTeachingArrow = findViewById(R.id.iv_teaching_arrow)
        mIvLiveTimeArrow = findViewById(R.id.iv_live_time_arrow)
        mWebView = findViewById(com.bokecc.dwlivedemo.R.id.webview)
    }

    private fun getActivityBaseInfo() {
        exeNetworkRequest(KGetActivityInfo, KotlinNetworkRequestFactory.getBaseActivityInfo(mActivityId))
    }

    /**
     * Runs the upload fragment setup first because renderView later pushes saved attachments into
     * it and skips that step when the fragment is null.
     */
    override fun setViewsValue() {
        initUploadFragment()
        showMemberType()

        // Must be set before the activity info arrives, because switchPublishType reads
        // mActivityType to choose between counts and options.
        if (mTransRoleId == 4) {
            mActivityType = 1
        }

        // The watcher only shows a warning once the trimmed name reaches 40 characters; it does
        // not cut the text.
        mEtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val name = editable.toString()
                if (name.trim().length >= 40) {
                    showToast("字数限制40字")
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })

        // The require layout shows only for roles 4 and 0.
        if (mTransRoleId == 4 || mTransRoleId == 0) {
            showView(mRequireLayout)
        } else {
            goneView(mRequireLayout)
        }

        // Taps on these views go to onClick, which branches on the view id.
        setOnClickListener(R.id.create_huodong_tv_date)
        setOnClickListener(R.id.create_huodong_tv_live_time)
        setOnClickListener(R.id.create_huodong_tv_subject)
        setOnClickListener(R.id.create_huodong_tv_lecturer)
        setOnClickListener(R.id.create_huodong_tv_teacher)
        setOnClickListener(R.id.create_huodong_tv_activity_type)
        setOnClickListener(R.id.create_huodong_tv_evaluate_course_type)
        setOnClickListener(R.id.create_huodong_tv_description)
        setOnClickListener(R.id.iv_only_live_choose)
        setOnClickListener(R.id.iv_live_replay_choose)
        setOnClickListener(R.id.iv_select_type_one)
        setOnClickListener(R.id.iv_select_type_two)
        setOnClickListener(R.id.iv_select_type_three)

        // Edit mode loads the saved activity, shows the description in the WebView instead of the
        // editable text field, and locks the lecturer. Create mode does the reverse and shows all
        // three arrows.
        if (mActivityId > 0) {
            titleBar.addTextViewMid("编辑直播活动")
            getActivityBaseInfo()
            showView(findViewById<WebView>(R.id.webview))
            goneView(mTvDescription)
            hideView(mIvLecturerArrow)
            mTvActivityLecturer.isEnabled = false
        } else {
            titleBar.addTextViewMid("发布直播活动")
            goneView(findViewById<WebView>(R.id.webview))
            showView(mTvDescription)
            showView(mIvLecturerArrow)
            showView(mIvTeachingArrow)
            showView(mIvLiveTimeArrow)
            mTvActivityLecturer.isEnabled = true
        }
    }

    /**
     * Picks the member-scope options by role. For example, role 2 gives "select_by_group" and
     * "select_by_people". Role 3 gives only "select_by_people". Any role outside 0 to 4 gets
     * school and subject.
     */
    private fun showMemberType() {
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

        // A single option is shown as a plain list and two or more as a two-column grid. For
        // example, role 3 gets a single row and role 0 gets a two-by-two grid.
        if (!Utils.isEmpty(mMemberTypeLists)) {
            if (mMemberTypeLists.size == 1) {
                mRyActivityMemberSelect.layoutManager = LinearLayoutManager(this)
            } else {
                mRyActivityMemberSelect.layoutManager = GridLayoutManager(this, 2)
            }
        }

        mActivityMemberSelectListAdapter = ActivityMemberSelectListAdapter(
            this,
            mMemberTypeLists,
            this
        )
        mRyActivityMemberSelect.adapter = mActivityMemberSelectListAdapter
    }

    /**
     * Chooses the parser by request id; every id not listed, including saveActivity, is parsed as
     * an IntegerResponse, and nr!! assumes the response is non-null.
     */
    override fun onNetworkResponse(i: Int, nr: NetworkResponse?): Any {
        return when (i) {
            getTermInfo -> KotlinJsonParser.parseTermInfo(nr!!.text)
            getActivityType -> KotlinJsonParser.parseActivityTypeList(nr!!.text)
            KGetActivityInfo -> KotlinJsonParser.parseActivityBaseInfo(nr!!.text)
            else -> JsonParser.parseIntegerResponse(nr!!.text)
        }
    }

    /**
     * Every branch closes the loading dialog before looking at the result, and failures show the
     * server's errorMsg.
     */
    override fun onNetworkSuccess(i: Int, result: Any?) {
        super.onNetworkSuccess(i, result)
        if (i == getTermInfo) {
            dismissLoadingDialog()
            val response = result as TermInfoResponse
            if (response.success) {
                mTermInfo = response.instance
                // The date tap was waiting on this fetch, so the chooser opens as soon as the term
                // arrives.
                startChooseDate()

            } else {
                showToast(response.errorMsg)
            }
        } else if (i == KGetActivityInfo) {
            dismissLoadingDialog()
            val response = result as BaseActivityInfoResponse
            if (response.success) {
                // A successful response with a null instance leaves the form unchanged.
                if (response.instance != null) {
                    renderView(response.instance!!)
                }
            } else {
                showToast(response.errorMsg)
            }
        } else if (i == getActivityType) {
            dismissLoadingDialog()
            val response = result as CategoryListResponse
            if (response.success) {
                // An empty or null list stops here with a toast, and nothing is stored in
                // DataUtil.
                if (response.data == null || response.data.isEmpty()) {
                    showToast("暂无活动类型")
                    return
                }
                DataUtil.setActivityTypeList(response.data)
                // In edit mode the list is searched for the saved ids so that commit, which reads
                // only positions, sends the same category. For example, if mFirstCategoryId
                // matches the third entry (j = 2) and mSecondCategoryId matches its first child (k
                // = 0), positions 2 and 0 are stored. In create mode the chooser opens at once,
                // because the category tap started this fetch.
                if (mActivityId > 0) {
                    var j = 0
                    for (category in response.data) {
                        if (category.categoryID == mFirstCategoryId) {
                            DataUtil.setCategoryPrimaryPosition(j)
                            var k = 0
                            for (childCategory in category.categories) {
                                if (childCategory.categoryID == mSecondCategoryId) {
                                    DataUtil.setCategorySecondaryPosition(k)
                                    mCategory =
                                        category.categoryName + "/" + childCategory.categoryName
                                    mTvActivityCategory.text = mCategory
                                }
                                k += 1
                            }
                        }
                        j += 1
                    }
                } else {
                    startChooseActivityType()
                }

            } else {
                showToast(response.errorMsg)
            }
        } else {
            // Any other id is the save. The success screen gets the new id from response.instance,
            // activity type 1, the allow-apply flag and the trimmed name, home is told to refresh,
            // and finish clears the shared create data.
            dismissLoadingDialog()
            val response = result as IntegerResponse
            if (response.success) {
                val intent = Intent(this, CreateSuccessActivity::class.java)
                intent.putExtra(
                    "activity_id",
                    response.instance.toInt()
                )
                intent.putExtra(
                    "activity_type",
                    1
                )
                intent.putExtra(
                    "is_allow_apply",
                    mTbAllow.isChecked
                )
                intent.putExtra(
                    "activity_name",
                    mEtName.text.toString().trim()
                )
                startActivity(intent)
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_home)
                finish()
            } else {
                showToast(response.errorMsg)
            }
        }
    }

    /**
     * Only the term and save failures show a toast; failures to load the activity info or the type
     * list just close the dialog.
     */
    override fun onNetworkError(i: Int, error: NetError?) {
        super.onNetworkError(i, error)
        dismissLoadingDialog()
        if (i == getTermInfo) {
            dismissLoadingDialog()
            showToast("获取学期失败，请稍后再试")
        } else if (i == saveActivity) {
            showToast("发布失败，请稍后重试")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_huodong_tv_date -> {
                // The term info is fetched only once; after that the cached mTermInfo opens the
                // chooser directly.
                if (mTermInfo == null) {
                    showLoadingDialog()
                    exeNetworkRequest(getTermInfo, KotlinNetworkRequestFactory.getTermInfo())
                } else {
                    startChooseDate()
                }
            }
            R.id.create_huodong_tv_live_time -> {
                // A live slot needs a date range first, and the chooser opens only while
                // CalendarUtil.chooseAfterOrEqualCurrentTime accepts mEndDate; otherwise a toast
                // says the activity period is over.
                if (TextUtils.isEmpty(mStartDate)) {
                    showToast("请先选择活动时间哦~")
                    // This early return skips the tracking call at the end of onClick, so the tap
                    // is reported here.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (CalendarUtil.chooseAfterOrEqualCurrentTime(mEndDate, "yyyy-MM-dd")) {
                    val intent = Intent(this, CreateChooseActivity::class.java)
                    // Sends the date range and the current live date so the chooser can keep the
                    // slot inside the range.
                    intent.putExtra("choose_type", 1)
                    intent.putExtra("start_date", mStartDate)
                    intent.putExtra("end_date", mEndDate)
                    intent.putExtra("live_date", mLiveDate)
                    intent.putExtra("title", "直播")
                    startActivityForResult(
                        intent,
                        requestCodeTime
                    )
                } else {
                    showToast("活动时间已经结束，不能选择直播时间")
                }
            }
            R.id.create_huodong_tv_lecturer -> {
                // Lecturer picker (choose_type 2); it returns a SimpleUser under "lecturer".
                val lecturer = Intent(this, CreateChooseActivity::class.java)
                lecturer.putExtra("choose_type", 2)
                lecturer.putExtra("speaker_type", 0)
                startActivityForResult(lecturer, requestCodeLecturer)
            }
            R.id.create_huodong_tv_teacher -> {
                // Teaching-teacher picker, using choose_type 9 with type 1. Its picks are read
                // from DataUtil's teaching-teacher map, not from the returned intent.
                val teaching = Intent(this, CreateChooseActivity::class.java)
                teaching.putExtra("choose_type", 9)
                teaching.putExtra("type", 1)
                startActivityForResult(teaching, requestCodeTeachingTeacher)
            }
            R.id.create_huodong_tv_activity_type -> {
                // The type list is cached in DataUtil; only a null list triggers a fetch, whose
                // success handler then opens the chooser.
                if (DataUtil.getActivityTypeList() == null) {
                    showLoadingDialog()
                    exeNetworkRequest(
                        getActivityType,
                        KotlinNetworkRequestFactory.getActivityTypeList()
                    )
                } else {
                    startChooseActivityType()
                }
            }
            R.id.create_huodong_tv_description -> {
                // The editor is given the current text and hint; its OK result fills mDescription.
                val intent = Intent(this, EditHuodongDescriptionActivity::class.java)
                intent.putExtra("description", mTvDescription.text.toString().trim())
                intent.putExtra("hint", mTvDescription.hint.toString().trim())
                intent.putExtra("type", 1)
                startActivityForResult(intent, requestCodeDescription)
            }
            R.id.iv_only_live_choose -> {
                // Each tap flips this selector and clears the other one, so at most one is
                // selected. Both can end up off, which commit rejects.
                mIvOnlyLiveChoose.isSelected = !mIvOnlyLiveChoose.isSelected
                mIvLiveReplayChoose.isSelected = false
            }
            R.id.iv_live_replay_choose -> {
                mIvLiveReplayChoose.isSelected = !mIvLiveReplayChoose.isSelected
                mIvOnlyLiveChoose.isSelected = false
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Passes the cached term and the current range so the chooser can start from the existing
     * choice.
     */
    private fun startChooseDate() {
        val termIntent = Intent(this, CreateChooseActivity::class.java)
        termIntent.putExtra("choose_type", 0)
        termIntent.putExtra("term_info", mTermInfo as Serializable?)
        termIntent.putExtra("start_date", mStartDate)
        termIntent.putExtra("end_date", mEndDate)
        startActivityForResult(
            termIntent,
            requestCodeDate
        )
    }

    private fun startChooseActivityType() {
        startActivityForResult(ChooseActivityTypeActivity::class.java, requestCodeActivityType)
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns without
     * building or sending anything.
     */
    private fun commit() {
        mTitle = mEtName.text.toString().trim()
        val time = mEtViewTime.text.toString().trim()
        if (TextUtils.isEmpty(mTitle)) {
            showToast("请输入直播名称")
            return
        }

        // The value must parse as an integer from 0 to 300: "0" and "300" pass, "301" and "-1" are
        // rejected.
        if (TextUtils.isEmpty(time) || time.toInt() < 0 || time.toInt() > 300) {
            showToast("请正确填写环节完成要求，填写范围为0-300的正整数")
            return
        }

        if (!mIvOnlyLiveChoose.isSelected && !mIvLiveReplayChoose.isSelected) {
            showToast("请选择观看方式")
            return
        }

        if (TextUtils.isEmpty(mStartDate)) {
            showToast("请选择活动日期")
            return
        }

        if (TextUtils.isEmpty(mLiveDate)) {
            showToast("请选择直播时间")
            return
        }

        if (mPublishedType == 0) {
            showToast("请选择活动成员")
            return
        }

        if (mLecturer == null) {
            showToast(R.string.please_select_main_speaker)
            return
        }

        if (TextUtils.isEmpty(mCategory)) {
            showToast("请选择活动类型")
            return
        }

        if (TextUtils.isEmpty(mDescription)) {
            showToast("请输入活动描述")
            return
        }

        // For example, a live date D with times "09:00" and "10:00" gives "D 09:00" and "D 10:00";
        // these strings feed both Tool and LiveTool.
        val liveStartTime = "$mLiveDate $mLiveStartTime"
        val liveEndTime = "$mLiveDate $mLiveEndTime"
        // The past-time check is skipped when the live-time field is disabled, which renderView
        // does for an edited activity whose live date is already before today.
        if (mTvLiveTime.isEnabled && !CalendarUtil.chooseAfterCurrentTime(liveEndTime)) {
            showToast("直播时间请勿早于当前时间")
            return
        }

        // Role 4 sends 1, every other role sends 0.
        val isRequire = if (mTransRoleId == 4) 1 else 0
        // The ids and label are rebuilt from the DataUtil positions, so commit depends on the type
        // list and both positions being set; a non-empty mCategory only comes from paths that
        // stored them.
        val categories = DataUtil.getActivityTypeList()
        val primary = categories[DataUtil.getCategoryPrimaryPosition()]
        val allCategory = primary.categoryName + "/" + primary.categories[DataUtil.getCategorySecondaryPosition()].categoryName
        mCategory = allCategory
        // Day-bounded range: the start date begins at 00:00:00 and the end date ends at 23:59:59.
        val realBeginTime = mStartDate + " 00:00:00"
        val realEndTime = mEndDate + " 23:59:59"
        val categoryId = primary.categoryID
        val childCategoryId = primary.categories[DataUtil.getCategorySecondaryPosition()].categoryID
        val activity = Activity(
            mActivityId,
            isRequire,
            mTitle,
            realBeginTime,
            realEndTime,
            mDescription,
            mPublishedType,
            UserInfoUtil.getUserInfo().areaCode,
            categoryId,
            childCategoryId,
            mTbRequire.isChecked,
            true,
            mTbAllow.isChecked,
            0
        )

        // The generic tool carries the same live times and the lecturer's userID, with empty or
        // zero defaults for everything else.
        val tool = Tool(liveStartTime, liveEndTime, 0, ArrayList(), 0, 0, "", mLecturer!!.userID, "")
        // The final 0 case cannot be reached after the viewing-method check above.
        val completeType = if (mIvOnlyLiveChoose.isSelected) {
            1
        } else if (mIvLiveReplayChoose.isSelected) {
            2
        } else {
            0
        }
        // The teaching teachers are whatever the chooser or renderView left in DataUtil, in the
        // map's value order.
        val spreakers = ArrayList(DataUtil.getChooseTeachingTeacherMap().values)
        val liveCompleteValue = mEtViewTime.text.toString().trim().toInt()
        val lecturerId = mLecturer!!.userID
        val liveTool = LiveTool(
            liveStartTime,
            liveEndTime,
            lecturerId,
            mLecturer!!.realName,
            mTitle,
            completeType,
            liveCompleteValue,
            spreakers
        )
        // Only the list for mPublishedType gets data, and the others go out empty. Scope 4 sends
        // all of them empty. Scopes 2 and 8 both read the same group map but fill different lists.
        // Scope 1 sends members only when creating.
        var areas: MutableList<SimpleArea> = ArrayList()
        var teachingGroups = ArrayList<SimpleGroup>()
        var areaTeachingGroups = ArrayList<SimpleGroup>()
        var schools = ArrayList<SimpleSchool>()
        var schoolSubjects = ArrayList<SchoolStageConnectionSubject>()
        var members = ArrayList<SimpleUser>()
        when (mPublishedType) {
            5 -> {
                schools = ArrayList(DataUtil.getChooseSchoolMap().values)
            }
            7 -> {
                schoolSubjects = ArrayList(DataUtil.getChooseSubjectMap().values)
            }
            2 -> {
                teachingGroups = ArrayList(DataUtil.getChooseGroupMap().values)
            }
            6 -> {
                areas = ArrayList(DataUtil.getChooseAreaMap().values)
            }
            8 -> {
                areaTeachingGroups = ArrayList(DataUtil.getChooseGroupMap().values)
            }
            1 -> {
                if (mActivityId <= 0) {
                    members = ArrayList(DataUtil.getChooseTeacherMap().values)
                }
            }
        }
        val manager = ArrayList<BasicEvaluateCourseType>()
        val usedDemand = 10
        // A null attachment list from the fragment is sent as an empty list.
        val attachments = ArrayList(mUploadFragment!!.mUploadAttachmentList ?: emptyList())
        mActivitySave = ActivitySave(activity, areas, teachingGroups, areaTeachingGroups, members, schools, schoolSubjects, manager, usedDemand, tool, liveTool, attachments)

        // With attachments, the upload runs first and onSuccess sends mActivitySave afterwards;
        // without them, the save is sent right away.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            mUploadFragment!!.uploadFile()
        } else {
            showLoadingDialog()
            exeNetworkRequest(saveActivity, KotlinNetworkRequestFactory.saveActivity(mActivitySave!!))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing, and mHasEdit stays as it was.
        if (resultCode != RESULT_OK) {
            return
        }

        mHasEdit = true
        if (requestCode == requestCodeDate) {
            // getStringExtra returns a nullable String, and calling toString() on null gives the
            // text "null", so a missing extra never yields an empty string here.
            mStartDate = data!!.getStringExtra("start_date").toString()
            mEndDate = data.getStringExtra("end_date").toString()
            mTvActivityDate.text = "$mStartDate ~ $mEndDate"

            //活动时间发生变化后，判断是否在环节时间范围内
            if (!TextUtils.isEmpty(mLiveDate)) {
                // If the new range no longer contains the live date, the slot and its label are
                // cleared and the chooser positions in DataUtil go back to 0. For example, a live
                // date after the new end date is cleared.
                val startInt = CalendarUtil.dateToInt(mStartDate)
                val endInt = CalendarUtil.dateToInt(mEndDate)
                val liveInt = CalendarUtil.dateToInt(mLiveDate)
                if (liveInt < startInt || liveInt > endInt) {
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
            // The three values are stored separately and joined only for display and in commit.
            mLiveDate = data!!.getStringExtra("live_date").toString()
            mLiveStartTime = data.getStringExtra("live_start_time").toString()
            mLiveEndTime = data.getStringExtra("live_end_time").toString()
            mTvLiveTime.text = "$mLiveDate $mLiveStartTime ~ $mLiveEndTime"
        } else if (requestCode == requestCodeLecturer) {
            mLecturer = data!!.getSerializableExtra("lecturer") as SimpleUser
            // Shown as "name(school)"; the school part comes from the chosen SimpleUser.
            mTvActivityLecturer.text =
                mLecturer!!.realName + "(" + mLecturer!!.schoolName + ")"
        } else if (requestCode == requestCodeTeachingTeacher) {
            // The label only says whether anyone is selected; the map itself is read later by
            // commit.
            val map = DataUtil.getChooseTeachingTeacherMap()
            if (!map.isEmpty()) {
                val sb = StringBuilder().append("已选择")
                mTvActivityTeacher.text = sb.toString()
            } else {
                mTvActivityTeacher.text = ""
                mTvActivityTeacher.hint = "选择授课人"
            }
        } else if (requestCode == requestCodeActivityType) {
            // The type chooser stores its picks as DataUtil positions. A primary category with no
            // secondary ones shows a toast and keeps the previous mCategory.
            val list = DataUtil.getActivityTypeList()
            val category = list[DataUtil.getCategoryPrimaryPosition()]
            if (category.categories == null || category.categories.isEmpty()) {
                showToast("二级分类不能为空")
                return
            }
            mCategory =
                category.categoryName + "/" + category.categories[DataUtil.getCategorySecondaryPosition()].categoryName
            mTvActivityCategory.text = mCategory
        } else if (requestCode == requestCodeDescription) {
            mDescription = data!!.getStringExtra("description").toString()
            mTvDescription.text = mDescription
        } else if (requestCode == requestCodeChooseArea) {
            // Each scope result checks the tapped option alone and sets the scope number. The
            // check mark moves only on OK, so a cancelled chooser leaves the previous scope in
            // place.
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
            // A group pick saves as area teaching groups (8) for role 4 and as teaching groups (2)
            // otherwise, which decides the list commit fills.
            mPublishedType = if (mTransRoleId == 4) 8 else 2
        } else if (requestCode == requestCodeChooseTeacher) {
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 1
        }
    }

    /**
     * Leaves at once when the name is empty and no chooser result came back; otherwise it asks,
     * and only dialog button 2 finishes.
     */
    private fun showQuitDialog() {
        mTitle = mEtName.text.toString().trim()
        if (TextUtils.isEmpty(mTitle) && !mHasEdit) {
            finish()
            return
        }
        val message = if (mActivityId > 0) "确定退出编辑直播活动吗？" else "确定退出发布直播活动吗？"
        val dialog = DialogUtil.getDoubleButtonDialog(this, "提示", message, "取消", "确定")
        dialog.setOnDialogClickListener {
            if (it == 2) finish()
        }
        dialog.show()
    }

    override fun onBackPressed() {
        showQuitDialog()
    }

    /**
     * Every exit comes through here, including the one after a successful save, so DataUtil's
     * create data is cleared each time the screen closes.
     */
    override fun finish() {
        InputUtil.hideKeyboard(mEtName)
        super.finish()
        DataUtil.clearCreateData()
    }

    /**
     * Called after the attachment upload; it sends the payload commit built, and does nothing if
     * commit never ran.
     */
    override fun onSuccess() {
        if (mActivitySave != null) {
            showLoadingDialog()
            exeNetworkRequest(
                saveActivity,
                KotlinNetworkRequestFactory.saveActivity(mActivitySave!!)
            )
        }
    }

    override fun onFailure() {
        showToast(R.string.upload_failure)
    }

    /**
     * Closes the loading dialog only; mActivitySave is kept and nothing is sent.
     */
    override fun outFileLimitSize() {
        dismissLoadingDialog()
    }

    /**
     * Checks the item at the given position and unchecks every other one, then redraws the whole
     * list.
     */
    private fun resetMemberTypeItemChecked(position: Int) {
        var i = 0
        for (bean in mMemberTypeLists) {
            bean.isChecked = i == position
            i += 1
        }
        mActivityMemberSelectListAdapter.notifyDataSetChanged()
    }

    /**
     * The tapped index is saved so the chooser's OK result can check it; "all_school_join" needs
     * no chooser and applies scope 4 at once.
     */
    override fun onItemClick(view: View?, position: Int) {
        mMemberTypePosition = position
        when (mMemberTypeLists[position].type) {
            "select_by_area" -> {
                val chooseIntent = Intent(this, CreateChooseActivity::class.java)
                chooseIntent.putExtra(
                    "choose_type",
                    5
                )
                startActivityForResult(
                    chooseIntent,
                    requestCodeChooseArea
                )
            }
            "select_by_school" -> {
                val chooseIntent = Intent(this, CreateChooseActivity::class.java)
                chooseIntent.putExtra(
                    "choose_type",
                    7
                )
                startActivityForResult(
                    chooseIntent,
                    requestCodeChooseSchool
                )

            }
            "select_by_subject" -> {
                val chooseIntent = Intent(this, CreateChooseActivity::class.java)
                chooseIntent.putExtra(
                    "choose_type",
                    6
                )
                // Sends mActivityType, which is 1 only for role 4, to the subject chooser.
                chooseIntent.putExtra("activity_type", mActivityType)
                startActivityForResult(
                    chooseIntent,
                    requestCodeChooseSubject
                )

            }
            "select_by_group" -> {
                val chooseIntent = Intent(this, CreateChooseActivity::class.java)
                chooseIntent.putExtra(
                    "choose_type",
                    8
                )
                startActivityForResult(
                    chooseIntent,
                    requestCodeChooseGroup
                )

            }
            "select_by_people" -> {
                val chooseIntent = Intent(this, CreateChooseActivity::class.java)
                // When editing, the people chooser gets choose_type 11 and the activity id. When
                // creating, it uses the same choose_type 9 as the teaching-teacher picker, but
                // with type 0.
                if (mActivityId > 0) {
                    chooseIntent.putExtra(
                        "choose_type",
                        11
                    )
                    chooseIntent.putExtra("activity_id", mActivityId)
                } else {
                    chooseIntent.putExtra("type", 0)
                    chooseIntent.putExtra("choose_type", 9)
                }
                startActivityForResult(
                    chooseIntent,
                    requestCodeChooseTeacher
                )
            }

            "all_school_join" -> {
                mPublishedType = 4
                resetMemberTypeItemChecked(position)
            }
        }
    }

    /**
     * Fills the form from a loaded activity and seeds DataUtil with its saved selections. It ends
     * by fetching the type list, whose success handler restores the category.
     */
    private fun renderView(info: BaseActivityInfo) {
        val activity = info.activity
        mCanChangeActivityType = !info.hasUserJoin//活动类型是否能修改，有成员加入的话，不能修改

        mTbRequire.isChecked = activity.isRequired
        mTbAllow.isChecked = activity.isAllowApply
        mEtName.setText(info.activity.name)

        // Converted to the same date-string form the date chooser returns, so commit pads them the
        // same way.
        mStartDate = TimeUtil.dateToYYYYMMDD(activity.beginTime)
        mEndDate = TimeUtil.dateToYYYYMMDD(activity.endTime)
        mTvActivityDate.text = "$mStartDate ~ $mEndDate"

        mFirstCategoryId = activity.firstCategoryID
        mSecondCategoryId = activity.secondCategoryID
        // The saved scope is set before switchPublishType so a commit without changes resends the
        // same scope.
        mPublishedType = activity.publishedType
        switchPublishType(mPublishedType, info)

        //管理员
        if (!Utils.isEmpty(info.managers)) {
            // Managers are keyed by userID, so duplicate ids keep the last entry.
            val chooseMembers = HashMap<String, ManagerUser>()
            for (managerUser in info.managers) {
                chooseMembers[managerUser.userID] = managerUser
            }
            DataUtil.setChooseManagerMap(chooseMembers)
        }

        //描述
        mDescription = activity.description
        // The description is shown only in the WebView in edit mode, because setViewsValue hides
        // the text field.
        Utils.initWebView(activity.description, mWebView)

        //附件
        if (mUploadFragment != null && !Utils.isEmpty(info.attachments)) {
            mUploadFragment!!.setAttachments(info.attachments)
        }

        //环节
        val liveTool = info.liveTool
        CircleTimeUtil.compareTimeWithCurrent("yyy-MM-dd HH:mm:ss", liveTool.beginTime)
        // Only the date part of the live begin time is kept here; the clock times are parsed
        // below.
        mLiveDate = CalendarUtil.parseDateByFormat(liveTool.beginTime, "yyyy-MM-dd")

        //如果当前日期大于直播环节，则不能编辑直播时间和授课人
        val date = CircleTimeUtil.stringToDateWitchFormat(
            "yyyy-MM-dd",
            CircleTimeUtil.getCurrentWitchFormat("yyyy-MM-dd")
        )
        // Comparing date-only values means a live date of today stays editable, and only earlier
        // dates lock the fields.
        if (CircleTimeUtil.stringToDateWitchFormat("yyyy-MM-dd", mLiveDate)
                .before(date)) {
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

        // Both times are reduced to "HH:mm" to match what the time chooser returns.
        mLiveStartTime = CalendarUtil.parseDateByFormatForTime(liveTool.beginTime, "HH:mm")
        mLiveEndTime = CalendarUtil.parseDateByFormatForTime(liveTool.endTime, "HH:mm")
        mTvLiveTime.text = "$mLiveDate $mLiveStartTime ~ $mLiveEndTime"
        mTvActivityLecturer.text = liveTool.lecturerName
        DataUtil.setLecturerId(liveTool.lecturerID)
        // Rebuilt from the live tool so commit's lecturer check passes without reopening the
        // chooser.
        mLecturer = SimpleUser(
            liveTool.lecturerName,
            "",
            liveTool.lecturerID,
            true,
            liveTool.lecturerName
        )
        mEtViewTime.setText(liveTool.completeValue.toString())

        // Any completeType other than 1 or 2 leaves both selectors off, so commit asks for a
        // viewing method.
        if (liveTool.completeType == 1) {
            mIvOnlyLiveChoose.isSelected = true
            mIvLiveReplayChoose.isSelected = false
        }

        if (liveTool.completeType == 2) {
            mIvOnlyLiveChoose.isSelected = false
            mIvLiveReplayChoose.isSelected = true
        }

        //授课人
        if (!Utils.isEmpty(info.liveTool.spreakerList)) {
            // Seeds the teaching-teacher map keyed by userID, so commit resends the saved teaching
            // teachers unless they are changed.
            val sb = StringBuilder().append("已选择")
            mTvActivityTeacher.text = sb.toString()
            val chooseMembers = HashMap<String, SimpleUser>()
            for (simpleUser in info.liveTool.spreakerList) {
                chooseMembers[simpleUser.userID] = simpleUser
            }
            DataUtil.setChooseTeachingTeacherMap(chooseMembers)
        }

        // Without this fetch, mCategory would stay empty and commit would reject the form.
        showLoadingDialog()
        exeNetworkRequest(getActivityType, KotlinNetworkRequestFactory.getActivityTypeList())
    }

    /**
     * This rebuilds the member options from the saved publish type, with that single option
     * pre-checked. When mActivityType is 1, types 1, 5, 7 and 8 show only a count text. The list
     * then stays empty, and the member option list is hidden.
     */
    private fun switchPublishType(type: Int, info: BaseActivityInfo) {
        // Starts from an empty list, so a saved scope with no branch below, or a count-only case,
        // leaves nothing to show.
        mMemberTypeLists = ArrayList()
        when (type) {
            1 -> {
                if (mActivityType == 1) {
                    showView(mTvSelectInfo)
                    val sb1 = StringBuilder().append("已选")
                    val sb2 = sb1.append(info.members.size)
                    val sb3 = sb2.append("名成员")
                    mTvSelectInfo.text = sb3.toString()
                } else {
                    mMemberTypeLists.add(
                        ActivityMemberSelectBean(
                            true,
                            "select_by_people"
                        )
                    )
                    // Saved members are keyed by userID for the people chooser; commit still sends
                    // no members for scope 1 in edit mode.
                    if (!Utils.isEmpty(info.members)) {
                        val chooseMembers = HashMap<String, SimpleUser>()
                        for (simpleUser in info.members) {
                            chooseMembers[simpleUser.userID] = simpleUser
                        }
                        DataUtil.setChooseTeacherMap(chooseMembers)
                    }
                }

            }
            2 -> {
                mMemberTypeLists.add(
                    ActivityMemberSelectBean(
                        true,
                        "select_by_group"
                    )
                )
                // Every loaded group is marked isFixed before it goes into the shared group map,
                // keyed by teacherGroupID.
                if (!Utils.isEmpty(info.teachingGroups)) {
                    for (simpleGroup in info.teachingGroups) {
                        simpleGroup.isFixed = true
                    }
                    val chooseMembers = HashMap<Int, SimpleGroup>()
                    for (simpleGroup in info.teachingGroups) {
                        chooseMembers[simpleGroup.teacherGroupID] = simpleGroup
                    }
                    DataUtil.setChooseGroupMap(chooseMembers)
                }

            }
            // School-wide scope has no sub-selection, so only its option is restored.
            4 -> {
                mMemberTypeLists.add(
                    ActivityMemberSelectBean(
                        true,
                        "all_school_join"
                    )
                )
            }
            7 -> {
                if (mActivityType == 1) {
                    showView(mTvSelectInfo)
                    val sb1 = StringBuilder().append("已选")
                    val sb2 = sb1.append(info.stageSubjects.size)
                    val sb3 = sb2.append("个学段学科")
                    mTvSelectInfo.text = sb3.toString()
                } else {
                    mMemberTypeLists.add(
                        ActivityMemberSelectBean(
                            true,
                            "select_by_subject"
                        )
                    )
                    if (!Utils.isEmpty(info.stageSubjects)) {
                        val chooseMembers = HashMap<String, SchoolStageConnectionSubject>()
                        for (schoolStageConnectionSubject in info.stageSubjects) {
                            schoolStageConnectionSubject.isFixed = true
                            schoolStageConnectionSubject.checked = true
                            // The key joins the stage, subject and grade ids as text with "_".
                            // For example, 1, 2 and 3 give "1_2_3".
                            chooseMembers[""
                                    + schoolStageConnectionSubject.schoolStageID
                                    + "_" + schoolStageConnectionSubject.subjectID
                                    + "_" + schoolStageConnectionSubject.gradeID] =
                                schoolStageConnectionSubject
                            // The display name joins stage, subject and grade with spaces; for
                            // example, "A", "B" and "C" give "A B C".
                            schoolStageConnectionSubject.schoolStageSubjectName =
                                schoolStageConnectionSubject.schoolStageName + " " + schoolStageConnectionSubject.subjectName + " " + schoolStageConnectionSubject.gradeName
                        }
                        DataUtil.setChooseSubjectMap(chooseMembers)
                    }
                }

            }
            5 -> {
                if (mActivityType == 1) {
                    showView(mTvSelectInfo)
                    val sb1 = StringBuilder().append("已选")
                    val sb2 = sb1.append(info.schools.size)
                    val sb3 = sb2.append("个学校")
                    mTvSelectInfo.text = sb3.toString()
                } else {
                    mMemberTypeLists.add(
                        ActivityMemberSelectBean(
                            true,
                            "select_by_school"
                        )
                    )
                    // Loaded schools are marked isFixed and keyed by schoolCode.
                    if (!Utils.isEmpty(info.schools)) {
                        for (simpleSchool in info.schools) {
                            simpleSchool.isFixed = true
                        }
                        val chooseMembers = HashMap<String, SimpleSchool>()
                        for (simpleSchool in info.schools) {
                            chooseMembers[simpleSchool.schoolCode] = simpleSchool
                        }
                        DataUtil.setChooseSchoolMap(chooseMembers)
                    }
                }

            }
            6 -> {
                mMemberTypeLists.add(
                    ActivityMemberSelectBean(
                        true,
                        "select_by_area"
                    )
                )
                // Loaded areas are marked isFixed and keyed by areaCode.
                if (!Utils.isEmpty(info.areas)) {
                    for (simpleArea in info.areas) {
                        simpleArea.isFixed = true
                    }
                    val chooseMembers = HashMap<String, SimpleArea>()
                    for (simpleArea in info.areas) {
                        chooseMembers[simpleArea.areaCode] = simpleArea
                    }
                    DataUtil.setChooseAreaMap(chooseMembers)
                }

            }
            8 -> {
                if (mActivityType == 1) {
                    showView(mTvSelectInfo)
                    val sb1 = StringBuilder().append("已选")
                    val sb2 = sb1.append(info.areaTeachingGroups.size)
                    val sb3 = sb2.append("个区域学科组")
                    mTvSelectInfo.text = sb3.toString()
                } else {
                    mMemberTypeLists.add(
                        ActivityMemberSelectBean(
                            true,
                            "select_by_group"
                        )
                    )
                    // Area teaching groups use the same group map as scope 2, and commit reads
                    // that map for both scopes.
                    if (!Utils.isEmpty(info.areaTeachingGroups)) {
                        for (simpleGroup in info.areaTeachingGroups) {
                            simpleGroup.isFixed = true
                        }
                        val chooseMembers = HashMap<Int, SimpleGroup>()
                        for (simpleGroup in info.areaTeachingGroups) {
                            chooseMembers[simpleGroup.teacherGroupID] = simpleGroup
                        }
                        DataUtil.setChooseGroupMap(chooseMembers)
                    }
                }

            }
        }


        // Every branch adds at most one option, so whenever a list is shown it uses the
        // single-column layout.
        if (!Utils.isEmpty(mMemberTypeLists)) {
            if (!Utils.isEmpty(mMemberTypeLists)) {
                if (mMemberTypeLists.size == 1) {
                    mRyActivityMemberSelect.layoutManager = LinearLayoutManager(this)
                } else {
                    mRyActivityMemberSelect.layoutManager = GridLayoutManager(this, 2)
                }
            }

            mActivityMemberSelectListAdapter = ActivityMemberSelectListAdapter(this, mMemberTypeLists, this)
            mRyActivityMemberSelect.adapter = mActivityMemberSelectListAdapter
        } else {
            // With no options, the member list is removed from the layout.
            goneView(mRyActivityMemberSelect)
        }
    }

    /**
     * renderView sets this to false when the loaded activity reports that users have joined.
     */
    private var mCanChangeActivityType = true
}
