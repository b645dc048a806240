/*
 * Lets a user create a new activity or edit an existing one: name, date range, two-level category,
 * member assignment, description, access level, two toggles and attachments, which are then saved
 * to the server. Pickers are opened with startActivityForResult, and their selections travel
 * through static DataUtil state (category positions and the chosen manager, group, teacher,
 * school, area and subject maps). commit() reads that state to build a PostActivity, and finish()
 * and onDestroy() clear it. Network calls go through exeNetworkRequest with an integer id;
 * onNetworkResponse parses the text by that id and onNetworkSuccess acts on the result, so the two
 * must agree on every id. In edit mode the base info is fetched and rendered first, then the
 * category list is fetched to resolve the saved category ids. A save either opens AddStepActivity
 * with the returned id or, from the publish button, chains a publish request and closes the
 * screen.
 */
package open.school.app.activity.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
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
import java.io.Serializable
import lib.self.network.bean.NetworkResponse
import lib.self.tools.TextChangedWatcher
import lib.self.utils.InputUtil
import lib.self.utils.TimeUtil
import lib.self.utils.ToastUtil
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.create.ChooseActivityTypeActivity
import open.school.app.activity.popup.create.CreateChooseActivity
import open.school.app.adapter.huodong.create.ActivityMemberSelectListAdapter
import open.school.app.bean.huodong.create.ActivityMemberSelectBean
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
import open.school.app.network.response.StringResponse
import open.school.app.network.response.huodong.create.BaseActivityInfoResponse
import open.school.app.network.response.huodong.create.CategoryListResponse
import open.school.app.network.response.huodong.create.TermInfoResponse
import open.school.app.post.huodong.BaseActivityInfo
import open.school.app.post.huodong.create.ActivityDetail
import open.school.app.post.huodong.create.GetStepListRequest
import open.school.app.post.huodong.create.PostActivity
import open.school.app.sp.SpUser
import open.school.app.utils.DataUtil
import open.school.app.utils.DialogUtil
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils
import open.school.app.views.MultiImageViewsLayout
import open.school.app.views.MultipleUploadAttachmentFragment
import open.school.app.views.ToggleButton

/**
 * 创建活动
 */
class PostHuoDongActivity :
    BaseActivity(),
    MultipleUploadAttachmentFragment.OnAfterUploadListener,
    MultiImageViewsLayout.OnItemClickListener {
    private var mTvActivityDate: TextView? = null
    private var mTvActivityCategory: TextView? = null
    private var mTvDescription: TextView? = null
    private var mEtName: EditText? = null
    private var mTbRequire: ToggleButton? = null
    private var mTbAllow: ToggleButton? = null
    private var mRequireLayout: RelativeLayout? = null
    private var mHuoDongManagerHint: TextView? = null
    private var mWebView: WebView? = null
    private var mTvNext: TextView? = null
    /**
     * Trimmed activity name, re-read from the EditText each time commit() or showQuitDialog()
     * runs.
     */
    private var mTitle = ""
    private var mDescription = ""
    /**
     * Start and end dates, either as returned by the date picker or as produced by
     * TimeUtil.dateToYYYYMMDD. commit() appends day-start and day-end times to them, and only the
     * start date is checked for emptiness.
     */
    private var mStartDate = ""
    private var mEndDate = ""
    /**
     * Display text of the chosen category in the form first/second. An empty value blocks
     * commit(), which then rebuilds the text from the DataUtil positions before sending.
     */
    private var mCategory = ""
    private var mUploadFragment: MultipleUploadAttachmentFragment? = null
    /**
     * Cached after the first successful term request, so later date clicks open the picker
     * straight away.
     */
    private var mTermInfo: TermInfo? = null
    /**
     * Network request ids: 0 here, getActivityType 2, postActivity 4, KGetActivityInfo 101 and
     * publishActivity 105. onNetworkResponse and onNetworkSuccess test them in the same order and
     * send any other id to the save branch, so a new request needs a branch in both.
     * getActivityType and requestCodeDate share the value 2 but sit in separate dispatches:
     * network callbacks versus onActivityResult.
     */
    private var getTermInfo = 0
    /**
     * Activity result codes, matched in onActivityResult. requestCodeManager and any unmatched
     * code only set mHasEdit there.
     */
    private val requestCodeDate = 2
    private val getActivityType = 2
    private val requestCodeActivityType = 5
    private val postActivity = 4
    private val KGetActivityInfo = 101
    /**
     * Id of the activity being edited, or -1 when the intent lacks the extra. After a save that is
     * not a direct publish, it is replaced by the id the server returns.
     */
    private var mActivityId = 0
    private var isEdit = false
    /**
     * True only when the save was started from the publish button; the title-bar button resets it
     * to false before saving.
     */
    private var isDirectPublish = false
    /**
     * Set by any picker that returns RESULT_OK. showQuitDialog closes without asking only when
     * this is false and the name is also empty.
     */
    private var mHasEdit = false
    /**
     * Member assignment mode sent to the server. 0 means none chosen yet and stops commit(); 1 is
     * teachers, 2 teaching groups, 4 whole school, 5 schools, 6 areas, 7 stage subjects and 8 area
     * subject groups.
     */
    private var mPublishedType = 0
    private var mTvActionPublish: TextView? = null
    private var mIvSelectTypeOne: ImageView? = null
    private var mIvSelectTypeTwo: ImageView? = null
    private var mIvSelectTypeThree: ImageView? = null
    private var mTvSelectInfo: TextView? = null
    private var mTvTips: TextView? = null
    private var mViewTips: View? = null
    private var mTvActivityPermissionTips: TextView? = null
    private var mTvSelectTypeOne: TextView? = null
    private var mTvSelectTypeTwo: TextView? = null
    private var mTvSelectTypeThree: TextView? = null
    private var mRyActivityMemberSelect: RecyclerView? = null
    /**
     * Options shown in the member RecyclerView and indexed by onItemClick positions. Rebuilt from
     * the role in create mode, or from the saved mode in edit mode.
     */
    private var mMemberTypeLists: MutableList<ActivityMemberSelectBean>? = null
    private val publishActivity = 105 //直接发布
    /**
     * Role read from SpUser. Roles 0 and 4 see the required/allow toggles; role 4 also fixes the
     * activity type to 1 and turns a group pick into mode 8. The role also selects the member
     * options in showMemberType().
     */
    private var mTransRoleId = 0
    private val requestCodeDescription = 8
    private val requestCodeManager = 15
    private val requestCodeChooseArea = 9 //选择区域
    private val requestCodeChooseSubject = 10 //选择学段学科
    private val requestCodeChooseSchool = 11 //选择学校
    private val requestCodeChooseGroup = 12 //选择教学组
    private val requestCodeChooseTeacher = 13 //选择教师
    /**
     * -1 until set: 1 for the super admin in create mode, otherwise the server value in edit mode.
     * Passed to the subject picker; when it is 1, switchPublishType shows a count instead of an
     * option.
     */
    private var mActivityType = -1 //活动类型
    /**
     * Cleared in edit mode once users have joined, which makes category clicks do nothing.
     */
    private var mCanChangeActivityType = true //活动类型是否可以修改
    private var mActivityMemberSelectListAdapter: ActivityMemberSelectListAdapter? = null
    /**
     * Written by renderView before the category list is requested, and read only in that list's
     * handler to find the saved category's positions.
     */
    var mFirstCategoryId // 原先一级分类的ID
            = 0
    var mSecondCategoryId // 原先二级分类的ID
            = 0
    /**
     * Index of the last clicked member option, or -1 before any click. onActivityResult uses it to
     * mark that option checked once its picker confirms.
     */
    private var mMemberTypePosition = -1 //选择的哪一个分类方式
    /**
     * Built by commit() before any upload starts, so onSuccess can send the same request after the
     * attachments finish uploading.
     */
    private var mPostActivity: PostActivity? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_post_huo_dong
    }

    override fun initData() {
        mTransRoleId = SpUser.getInstance().getInt("trans_role_id")
        // If the intent is null, mActivityId stays 0 rather than -1 and the screen runs in create
        // mode.
        if (intent != null) {
            mActivityId = intent.getIntExtra("activity_id", -1)
            isEdit = intent.getBooleanExtra("is_edit", false)
        }
    }

    override fun findViews() {
        mEtName = findViewById(R.id.post_huodong_et_name)
        mTvActivityDate = findViewById(R.id.create_huodong_tv_date)
        mTvActivityCategory = findViewById(R.id.create_huodong_tv_activity_type)
        mTvDescription = findViewById(R.id.create_huodong_tv_description)
        mTbRequire = findViewById(R.id.tb_require)
        mTbAllow = findViewById(R.id.tb_allow)
        mRequireLayout = findViewById(R.id.require_layout)
        mHuoDongManagerHint = findViewById(R.id.tv_huodong_manager)
        mWebView = findViewById(R.id.webview)
        mTvActionPublish = findViewById(R.id.tv_action_post)
        mTvSelectInfo = findViewById(R.id.tv_select_info)
        mTvTips = findViewById(R.id.tv_tips)
        mTvActivityPermissionTips = findViewById(R.id.tv_activity_permission_tips)
        mIvSelectTypeOne = findViewById(R.id.iv_select_type_one)
        mTvSelectTypeOne = findViewById(R.id.tv_select_type_one)
        mIvSelectTypeTwo = findViewById(R.id.iv_select_type_two)
        mTvSelectTypeTwo = findViewById(R.id.tv_select_type_two)
        mIvSelectTypeThree = findViewById(R.id.iv_select_type_three)
        mTvSelectTypeThree = findViewById(R.id.tv_select_type_three)
        mViewTips = findViewById(R.id.view_tips)
        mRyActivityMemberSelect = findViewById(R.id.ry_activity_member_select)
    }

    override fun setViewsValue() {
        initUploadFragment()
        // The required/allow toggles are visible only to roles 0 and 4, but commit() sends their
        // checked state for every role.
        if (mTransRoleId == 4 || mTransRoleId == 0) {
            showView(mRequireLayout)
        } else {
            goneView(mRequireLayout)
        }
        mEtName!!.addTextChangedListener(object : TextChangedWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Only warns once the text reaches 40 characters; nothing here shortens it.
                if (s!!.length >= 40) {
                    ToastUtil.showToastCenter(this@PostHuoDongActivity, "字数限制40字")
                }
            }
        })
        setOnClickListener(R.id.create_huodong_tv_date)
        setOnClickListener(R.id.create_huodong_tv_activity_type)
        setOnClickListener(R.id.create_huodong_tv_description)
        setOnClickListener(R.id.tv_huodong_manager)
        setOnClickListener(R.id.tv_action_post)
        setOnClickListener(R.id.iv_select_type_one)
        setOnClickListener(R.id.tv_select_type_one)
        setOnClickListener(R.id.iv_select_type_two)
        setOnClickListener(R.id.tv_select_type_two)
        setOnClickListener(R.id.iv_select_type_three)
        setOnClickListener(R.id.tv_select_type_three)
        // Edit mode shows the publish button and a WebView preview of the saved description, then
        // loads the activity; the access option stays unselected until renderView sets it. Create
        // mode builds the member options from the role and preselects the first access option,
        // which is value 0.
        if (isEdit) {
            //详情编辑进来
            showView(mTvActionPublish)
            showView(mWebView)
            goneView(mTvDescription)
            getActivityBaseInfo()
        } else {
            if (mTransRoleId == 4) {
                //超级管理员
                mActivityType = 1
                mHuoDongManagerHint!!.hint = ""
            }
            showMemberType()
            goneView(mTvActionPublish)
            goneView(mWebView)
            showView(mTvDescription)
            mIvSelectTypeOne!!.isSelected = true
        }
    }

    private fun initUploadFragment() {
        // The fragment is created once and reused, starting with an empty attachment list and the
        // "Activity/save/" upload path. The listener is set on every call so upload callbacks
        // reach this activity.
        if (mUploadFragment == null) {
            val uploadFileDescribe = getString(R.string.upload_file_des)
            mUploadFragment = MultipleUploadAttachmentFragment.newInstance("Activity/save/", uploadFileDescribe, ArrayList(), 10)
        }
        mUploadFragment!!.setListener(this)
        val mFragmentManager = supportFragmentManager
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        // replace swaps out whatever fragment the container already holds.
        mFragmentTransaction.replace(R.id.post_activity_upload_container, mUploadFragment!!)
        mFragmentTransaction.commit()
    }

    override fun initTitleBar() {
        val leftView = layoutInflater.inflate(R.layout.titlebar_back, null)
        // The back arrow goes through the quit check instead of closing directly.
        titleBar.addViewLeft(leftView) { v: View? ->
            showQuitDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        if (isEdit) {
            titleBar.addTextViewMid(R.string.edit_activity)
        } else {
            titleBar.addTextViewMid(R.string.post_activity)
        }
        val rightView =
            layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        mTvNext = rightView.findViewById(R.id.tv_des)
        mTvNext!!.text = "下一步"
        titleBar.addViewRight(rightView) { v: View? ->
            Utils.sensorsData(rightView, "发布活动")
            // This button is the save-then-add-steps path, so the direct-publish flag is cleared
            // first. commit() is skipped whenever Utils.isFastClick() returns true.
            isDirectPublish = false
            if (!Utils.isFastClick()) {
                commit()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun showQuitDialog() {
        mTitle = mEtName!!.text.toString().trim()
        // Closes without a prompt only when the name is blank and no picker has returned a result.
        // A typed description, a toggle or an access option alone does not count as an edit here.
        if (TextUtils.isEmpty(mTitle) && !mHasEdit) {
            finish()
            return
        }
        val message: String
        message = if (isEdit) {
            "确定退出编辑活动吗？"
        } else {
            "确定退出发布活动吗？"
        }
        val doubleButtonDialog = DialogUtil.getDoubleButtonDialog(
            this,
            "提示",
            message,
            "取消",
            "确定"
        )
        // Only the callback value 2 closes the screen; any other value leaves it open.
        doubleButtonDialog!!.setOnDialogClickListener { which: Int ->
            if (which == 2) {
                finish()
            }
        }
        doubleButtonDialog.show()
    }

    /**
     * 获取详情基础信息
     */
    private fun getActivityBaseInfo() {
        // The response is handled by renderView, which then requests the category list.
        exeNetworkRequest(
            KGetActivityInfo,
            KotlinNetworkRequestFactory.getBaseActivityInfo(mActivityId)
        )
    }

    /**
     * Validates in a fixed order and stops at the first gap with a toast: name, start date,
     * category, member mode, description, access option. It then builds the request and either
     * uploads attachments first, with the save following in onSuccess, or sends the save at once.
     */
    private fun commit() {
        mTitle = mEtName!!.text.toString().trim()
        if (TextUtils.isEmpty(mTitle)) {
            showToast("请填写活动名称")
            return
        }
        if (TextUtils.isEmpty(mStartDate)) {
            showToast("请选择活动时间")
            return
        }
        if (TextUtils.isEmpty(mCategory)) {
            showToast("请选择活动类型")
            return
        }
        if (mPublishedType == 0) {
            showToast("请选择活动成员")
            return
        }
        if (TextUtils.isEmpty(mDescription)) {
            showToast("请填写活动描述")
            return
        }
        if (!mIvSelectTypeOne!!.isSelected && !mIvSelectTypeTwo!!.isSelected && !mIvSelectTypeThree!!.isSelected) {
            showToast("请选择访问控制")
            return
        }
        // Maps the three exclusive options to 0, 1 and 2; for example, only the second option
        // selected gives 1.
        val accessPermission: Int =
            if (mIvSelectTypeOne!!.isSelected) 0 else if (mIvSelectTypeTwo!!.isSelected) 1 else 2
        val isSuperAdminPublished = if (mTransRoleId == 4) 1 else 0
        val chooseManager: List<ManagerUser> =
            ArrayList(DataUtil.getChooseManagerMap().values)
        val hasManager = chooseManager.size > 0
        // Needs DataUtil to hold the category list and positions. The non-empty mCategory check
        // above passes only after one of the category handlers has filled them.
        val bean = DataUtil.getActivityTypeList()[DataUtil.getCategoryPrimaryPosition()]
        val secondBean = bean.categories[DataUtil.getCategorySecondaryPosition()]
        mCategory = bean.categoryName + "/" + secondBean.categoryName
        // Start and end become timestamps covering both whole days: start date D gives "D
        // 00:00:00" and end date E gives "E 23:59:59". The area code comes from the logged-in
        // user's info.
        val activityDetail = ActivityDetail(
            mActivityId,
            isSuperAdminPublished,
            mTitle,
            "$mStartDate 00:00:00",
            "$mEndDate 23:59:59",
            mDescription,
            mPublishedType,
            UserInfoUtil.getUserInfo().areaCode,
            bean.categoryID,
            bean.categories[DataUtil.getCategorySecondaryPosition()].categoryID,
            hasManager,
            mTbRequire!!.isChecked,
            mTbAllow!!.isChecked,
            accessPermission
        )
        var chooseTeacher: MutableList<SimpleUser> =
            mutableListOf()
        var chooseManagerGroup: MutableList<SimpleGroup> =
            mutableListOf()
        var chooseGroup =
            mutableListOf<SimpleGroup>()
        var chooseSchool =
            mutableListOf<SimpleSchool>()
        var chooseArea: MutableList<SimpleArea> = mutableListOf()
        var chooseSchoolStageCollection:
                MutableList<SchoolStageConnectionSubject> =
            mutableListOf()
        // Only the list for the chosen mode is filled from its DataUtil map; all others are sent
        // empty. Modes 8 and 2 read the same group map into different fields, and mode 4 sends no
        // list.
        when (mPublishedType) {
            8 //选择区域学科组:8
            -> chooseManagerGroup = ArrayList(
                DataUtil.getChooseGroupMap().values
            )
            2 //分配教学组:2
            -> chooseGroup = ArrayList(
                DataUtil.getChooseGroupMap().values
            )
            1 //分配教师:1
            -> //编辑活动分配教师不能选择此项
                if (!isEdit) {
                    chooseTeacher = ArrayList(
                        DataUtil.getChooseTeacherMap().values
                    )
                }
            5 //分配学校:5
            -> chooseSchool = ArrayList(
                DataUtil.getChooseSchoolMap().values
            )
            6 //分配区域:6
            -> chooseArea = ArrayList(
                DataUtil.getChooseAreaMap().values
            )
            7 //分配学段学科:7
            -> chooseSchoolStageCollection = ArrayList(
                DataUtil.getChooseSubjectMap().values
            )
        }
        // A copy of the fragment's current attachment list, or an empty list if it has none.
        val attachments =
            ArrayList(mUploadFragment!!.mUploadAttachmentList ?: emptyList())
        mPostActivity =
            PostActivity(
                activityDetail,
                chooseArea,
                chooseGroup,
                chooseManagerGroup,
                chooseTeacher,
                chooseManager,
                chooseSchool,
                chooseSchoolStageCollection,
                0,
                attachments
            )
        // With attachments, the fragment uploads first and the save runs from onSuccess; onFailure
        // and outFileLimitSize only dismiss the loading dialog and leave the form as it is.
        // Without attachments, the save is sent here under a loading dialog.
        if (!Utils.isEmpty(mUploadFragment!!.mUploadAttachmentList)) {
            mUploadFragment!!.uploadFile()
        } else {
            showLoadingDialog()
            exeNetworkRequest(
                postActivity,
                KotlinNetworkRequestFactory.postActivity(mPostActivity!!)
            )
        }
    }

    //选定活动成员类型
    private fun showMemberType() {
        // Each role gets a fixed set of option types, all starting unchecked. Roles outside 0 to 4
        // get school and subject.
        mMemberTypeLists = ArrayList()
        when (mTransRoleId) {
            0 -> {  //系统
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_area"
                    )
                ) //区域分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_school"
                    )
                ) //学校分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_subject"
                    )
                ) //学段学科分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_people"
                    )
                ) //人员分配
            }
            4 -> {  //超级管理员
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_school"
                    )
                ) //学校分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_subject"
                    )
                ) //学段学科分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_group"
                    )
                ) //教学组分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_people"
                    )
                ) //人员分配
            }
            1 -> {  //学校管理员、校领导
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "all_school_join"
                    )
                ) //全校参与
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_group"
                    )
                ) //教学组分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_people"
                    )
                ) //人员分配
            }
            2 -> {  //教学组长
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_group"
                    )
                ) //教学组分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_people"
                    )
                ) //人员分配
            }
            3 -> {  //教师
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_people"
                    )
                ) //人员分配
            }
            else -> {
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_school"
                    )
                ) //学校分配
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        false,
                        "select_by_subject"
                    )
                ) //学段学科分配
            }
        }
        // A single option uses a one-column list; two or more use a two-column grid. For example,
        // role 3 gets one option in a linear list, and role 1 gets three in a grid.
        if (!Utils.isEmpty(mMemberTypeLists)) {
            if (mMemberTypeLists!!.size == 1) {
                mRyActivityMemberSelect!!.layoutManager = LinearLayoutManager(this)
            } else {
                mRyActivityMemberSelect!!.layoutManager = GridLayoutManager(
                    this, 2
                )
            }
        }
        //设置Adapter
        mActivityMemberSelectListAdapter =
            ActivityMemberSelectListAdapter(this, mMemberTypeLists!!, this)
        mRyActivityMemberSelect!!.adapter = mActivityMemberSelectListAdapter
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Term info is fetched once under a loading dialog, and the picker opens from the
            // success handler. After that, the cached value opens the picker directly.
            R.id.create_huodong_tv_date -> if (mTermInfo == null) {
                showLoadingDialog()
                exeNetworkRequest(
                    getTermInfo,
                    KotlinNetworkRequestFactory.getTermInfo()
                )
            } else {
                startChooseDate()
            }
            // Ignored once users have joined an edited activity. The category list is cached in
            // DataUtil; a missing list is fetched, and in create mode the chooser opens when it
            // arrives.
            R.id.create_huodong_tv_activity_type -> if (mCanChangeActivityType) {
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
                val intent = Intent(
                    this,
                    EditHuodongDescriptionActivity::class.java
                )
                intent.putExtra("description", mTvDescription!!.text.toString().trim())
                intent.putExtra("hint", mTvDescription!!.hint.toString().trim())
                // The editor returns the text under "description" with requestCodeDescription.
                intent.putExtra("type", 5)
                startActivityForResult(intent, requestCodeDescription)
            }
            R.id.tv_action_post -> {
                // The flag is read only in onNetworkSuccess when the save response is handled, so
                // setting it after commit() still routes that response to the publish request. If
                // validation fails, the flag stays true until the title-bar button clears it.
                commit()
                isDirectPublish = true
            }
            R.id.tv_huodong_manager -> {
                val intent = Intent(
                    this,
                    CreateChooseActivity::class.java
                )
                // choose_type 10 opens the manager picker for this activity id.
                intent.putExtra("choose_type", 10) //模块页标识
                intent.putExtra("activity_id", mActivityId) //修改活动id
                startActivityForResult(intent, requestCodeManager)
            }
            R.id.iv_select_type_one, R.id.tv_select_type_one -> {
                // Icon and label share one handler, and the tip text below changes with the chosen
                // access level.
                selectProjectPermission(mIvSelectTypeOne!!)
                mTvActivityPermissionTips!!.text = "当前选项项目内所有人员查看活动信息和成员提交的资源"
            }
            R.id.iv_select_type_two, R.id.tv_select_type_two -> {
                selectProjectPermission(mIvSelectTypeTwo!!)
                mTvActivityPermissionTips!!.text = "当前选项仅活动成员可以访问活动，并查看成员提交的资源"
            }
            R.id.iv_select_type_three, R.id.tv_select_type_three -> {
                selectProjectPermission(mIvSelectTypeThree!!)
                mTvActivityPermissionTips!!.text = "当前选项仅项目成员可以查看活动信息，仅活动管理员可查看成员提交的资源"
            }
            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Keeps the three access icons mutually exclusive, like a radio group, so commit() sees at
     * most one selected.
     */
    fun selectProjectPermission(selectImageView: ImageView) {
        mIvSelectTypeOne!!.isSelected = false
        mIvSelectTypeTwo!!.isSelected = false
        mIvSelectTypeThree!!.isSelected = false
        selectImageView.isSelected = true
    }

    private fun startChooseActivityType() {
        startActivityForResult(
            ChooseActivityTypeActivity::class.java,
            requestCodeActivityType
        )
    }

    /**
     * The picker receives the term info and the current range so it can show the existing choice.
     */
    private fun startChooseDate() {
        val intent = Intent(
            this,
            CreateChooseActivity::class.java
        )
        intent.putExtra("choose_type", 0) //模块页标识
        intent.putExtra("term_info", mTermInfo as Serializable?) //学期信息
        intent.putExtra("start_date", mStartDate) //开始日期
        intent.putExtra("end_date", mEndDate) //结束日期
        startActivityForResult(intent, requestCodeDate)
    }

    override fun onNetworkSuccess(requestId: Int, response: Any?) {
        super.onNetworkSuccess(requestId, response)
        // This dispatch mirrors onNetworkResponse, which produced the object cast in each branch;
        // a mismatched id would fail the cast.
        if (requestId == getTermInfo) {
            dismissLoadingDialog()
            val termInfoResponse =
                response as TermInfoResponse
            if (termInfoResponse.success) {
                mTermInfo = termInfoResponse.instance
                startChooseDate()
            } else {
                showToast(termInfoResponse.errorMsg)
            }
        } else if (requestId == getActivityType) {
            dismissLoadingDialog()
            val format =
                response as CategoryListResponse
            if (format.success) {
                // A null or empty list stops here and leaves DataUtil's list unset, so the next
                // category click fetches again.
                if (format.data == null || format.data.isEmpty()) {
                    showToast("暂无活动类型")
                    return
                }
                DataUtil.setActivityTypeList(format.data)
                // Edit mode resolves the saved ids to list positions instead of opening the
                // chooser. For example, if first id 3 sits at index 0 with subcategory ids 7 and
                // 9, a second id of 9 stores positions 0 and 1 and shows both names joined by "/".
                // If either id is missing, mCategory stays empty and commit() asks for a category.
                if (isEdit) {
                    var index = 0
                    for (category in format.data) {
                        if (category.categoryID == mFirstCategoryId) {
                            DataUtil.setCategoryPrimaryPosition(index)
                            var secondIndex = 0
                            for (c in category.categories) {
                                if (c.categoryID == mSecondCategoryId) {
                                    DataUtil.setCategorySecondaryPosition(secondIndex)
                                    mCategory =
                                        category.categoryName + "/" + c.categoryName
                                    mTvActivityCategory!!.text =
                                        mCategory
                                }
                                secondIndex++
                            }
                        }
                        index++
                    }
                } else {
                    startChooseActivityType()
                }
            } else {
                showToast(format.errorMsg)
            }
        } else if (requestId == KGetActivityInfo) {
            dismissLoadingDialog()
            val baseInfo =
                response as BaseActivityInfoResponse
            if (baseInfo.success) {
                val data =
                    baseInfo.instance
                // A null instance is ignored and the form stays blank.
                data?.let { renderView(it) }
            } else {
                showToast(baseInfo.errorMsg)
            }
        } else if (requestId == publishActivity) { //直接发布
            val format =
                response as StringResponse
            if (format.success) {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail)
                showToast("发布成功")
                finish()
            } else {
                showToast(format.errorMsg)
            }
        } else {
            // Every other id lands here; that is the save sent from commit() or onSuccess.
            dismissLoadingDialog()
            //发布活动
            val response1 =
                response as IntegerResponse
            if (response1.success) {
                // Direct publish uses the id this screen was opened with, not the one in the
                // response; it is reached only from the edit-mode publish button.
                if (isDirectPublish) {
                    exeNetworkRequest(
                        publishActivity,
                        KotlinNetworkRequestFactory
                            .publishActivity(GetStepListRequest(mActivityId))
                    )
                } else {
                    // Otherwise the returned id is kept and the step editor opens. This screen
                    // stays open until a post_activity_success notification finishes it.
                    mActivityId = response1.instance
                    val addStepActivityIntent = Intent(
                        this,
                        AddStepActivity::class.java
                    )
                    //传递详情请求所需字段
                    addStepActivityIntent.putExtra("activity_id", mActivityId).putExtra("start_date", mStartDate)
                        .putExtra("end_date", mEndDate).putExtra("is_edit", isEdit)
                        .putExtra("is_allow_apply", mTbAllow!!.isChecked)
                        .putExtra("activity_name", mEtName!!.text.toString().trim())
                    startActivity(addStepActivityIntent)
                }
            } else {
                showToast(response1.errorMsg)
            }
        }
    }

    /**
     * Copies the saved activity into the form and into shared DataUtil state, then requests the
     * category list, whose handler fills in the category text. Any access value other than 0 or 1
     * selects the third option.
     */
    private fun renderView(baseActivityInfo: BaseActivityInfo) {
        //选择访问控制
        val activity = baseActivityInfo.activity
        when (activity.accessPermission) {
            0 //所有成员可以相互查看资源
                -> mIvSelectTypeOne!!.isSelected = true
            1 //仅本成员可见
                -> mIvSelectTypeTwo!!.isSelected = true
            else //项目管理权限
                -> mIvSelectTypeThree!!.isSelected = true
        }
        // One-key completion hides the next-step button, leaving only the publish button, and
        // shows a tip.
        if (activity.isOneKeyComplete) {
            goneView(mTvNext)
            showView(mViewTips)
            mTvTips!!.text =
                "本活动，活动成员无须完成任何环节就可自动完成该活动，并获得活动成绩"
        } else {
            showView(mTvNext)
            goneView(mViewTips)
        }

        //活动类型: 1自主活动 2第二课堂 3校本研修
        mActivityType = baseActivityInfo.activity.activityType
        if (mActivityType == 1) { //自主活动,超级管理员不用显示校管理者
            mHuoDongManagerHint!!.hint = ""
        } else {
            mHuoDongManagerHint!!.hint = "校管理者、校领导为默认管理者"
        }
        // Once users have joined, the category can no longer be changed.
        mCanChangeActivityType = !baseActivityInfo.hasUserJoin //已参与不能编辑
        mTbRequire!!.isChecked = activity.isRequired
        mTbAllow!!.isChecked = activity.isAllowApply
        mEtName!!.setText(baseActivityInfo.activity.name)
        // Server times are cut to dates so commit() can append the day-start and day-end times
        // again.
        mStartDate = TimeUtil.dateToYYYYMMDD(activity.beginTime)
        mEndDate = TimeUtil.dateToYYYYMMDD(activity.endTime)
        mTvActivityDate!!.text = "$mStartDate ~ $mEndDate"

        //选中一级分类和二级分类
        mFirstCategoryId = activity.firstCategoryID
        mSecondCategoryId = activity.secondCategoryID
        mPublishedType = activity.publishedType
        // Rebuilds the member option list from the saved mode. mPublishedType keeps the saved
        // value, so commit() passes its mode check without a new pick.
        switchPublishType(mPublishedType, baseActivityInfo)
        val managerList = baseActivityInfo.managers
        if (!Utils.isEmpty(managerList)) {
            // Keyed by userID, so a repeated user keeps only the last entry.
            val managerHashMap =
                HashMap<String, ManagerUser>()
            for (managerUser in managerList) {
                managerHashMap[managerUser.userID] = managerUser
            }
            DataUtil.setChooseManagerMap(managerHashMap)
        }
        // mDescription holds the saved text so commit() passes its description check while the
        // text view is hidden in edit mode.
        mDescription = activity.description
        Utils.initWebView(activity.description, mWebView)
        if (mUploadFragment != null && !Utils.isEmpty(baseActivityInfo.attachments)) {
            mUploadFragment!!.setAttachments(baseActivityInfo.attachments)
        }
        // The category request comes last, so the stored category ids are already set when its
        // response is matched.
        showLoadingDialog()
        exeNetworkRequest(
            getActivityType,
            KotlinNetworkRequestFactory.getActivityTypeList()
        )
    }

    /**
     * Parses raw text into the type that onNetworkSuccess casts to. The publish response goes
     * through the deleteStep parser and is read as a StringResponse, and the last branch covers
     * postActivity and any unlisted id.
     */
    override fun onNetworkResponse(requestId: Int, response: NetworkResponse?): Any {
        return if (requestId == getTermInfo) {
            KotlinJsonParser.parseTermInfo(response!!.text)
        } else if (requestId == getActivityType) {
            KotlinJsonParser.parseActivityTypeList(response!!.text)
        } else if (requestId == KGetActivityInfo) {
            KotlinJsonParser.parseActivityBaseInfo(response!!.text)
        } else if (requestId == publishActivity) { //直接发布
            KotlinJsonParser.deleteStep(response!!.text)
        } else
            JsonParser.parseIntegerResponse(response!!.text)//发布
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing, not even mHasEdit.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        mHasEdit = true
        if (requestCode == requestCodeDate) { //选中时间
            mStartDate = ""+data!!.getStringExtra("start_date")
            mEndDate = ""+data.getStringExtra("end_date")
            mTvActivityDate!!.text = "$mStartDate ~ $mEndDate"
        } else if (requestCode == requestCodeChooseArea) { //选中区域
            // The option that opened the picker becomes the only checked one, and the mode code
            // follows the picker: area 6, subject 7, school 5, group 2 or 8, teacher 1. The chosen
            // items themselves are read later from DataUtil by commit().
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 6
        } else if (requestCode == requestCodeChooseSubject) { //选中学段学科
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 7
        } else if (requestCode == requestCodeChooseSchool) { //选中学校
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 5
        } else if (requestCode == requestCodeChooseGroup) { //选中教学/区域学科 组
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            // A super admin's group pick means area subject groups (8); other roles get teaching
            // groups (2). commit() reads the same group map for both.
            mPublishedType =
                if (mTransRoleId == 4) 8 else 2 //超级管理员 选中区域组
        } else if (requestCode == requestCodeChooseTeacher) { //选中教师
            if (mMemberTypePosition != -1) {
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            mPublishedType = 1
        } else if (requestCode == requestCodeActivityType) {
            // The chooser leaves its choice in DataUtil positions. An empty subcategory list shows
            // a toast, and an out-of-range secondary position returns silently, keeping the old
            // category.
            val bean =
                DataUtil.getActivityTypeList()[DataUtil.getCategoryPrimaryPosition()]
            val CategoryList =
                bean.categories
            if (CategoryList == null || CategoryList.isEmpty()) {
                showToast("二级分类不能为空")
                return
            }
            if (CategoryList.size <= DataUtil.getCategorySecondaryPosition()) {
                return
            }
            val categoryBean =
                bean.categories[DataUtil.getCategorySecondaryPosition()]
            mCategory = bean.categoryName + "/" + categoryBean.categoryName
            mTvActivityCategory!!.text = mCategory
        } else if (requestCode == requestCodeDescription) {
            mDescription = ""+data!!.getStringExtra("description")
            mTvDescription!!.text = mDescription
        }
    }

    // 回显选择的属性或分类并置位状态
    private fun switchPublishType(position: Int, baseActivityInfo: BaseActivityInfo) {
        mMemberTypeLists = ArrayList()
        when (position) {
            8  //选择区域学科组:8
            -> if (mActivityType == 1) {
                showView(mTvSelectInfo)
                mTvSelectInfo!!.text =
                    "已选" + baseActivityInfo.areaTeachingGroups.size + "个区域学科组"
            } else {
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        true,
                        "select_by_group"
                    )
                )
                // Area subject groups are keyed by teacherGroupID in the same group map that
                // commit() reads for mode 8.
                val areaTeachingGroups = baseActivityInfo.areaTeachingGroups
                if (!Utils.isEmpty(areaTeachingGroups)) {
                    val chooseGroupMap =
                        HashMap<Int, SimpleGroup>()
                    for (areaTeachingGroup in areaTeachingGroups) {
                        areaTeachingGroup.isFixed = true
                        chooseGroupMap[areaTeachingGroup.teacherGroupID] =
                            areaTeachingGroup
                    }
                    DataUtil.setChooseGroupMap(chooseGroupMap)
                }
            }
            2 //分配教学组 显示已选教学组
            -> {
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        true,
                        "select_by_group"
                    )
                )
                val teachingGroups = baseActivityInfo.teachingGroups
                if (!Utils.isEmpty(teachingGroups)) {
                    val chooseGroupMap =
                        HashMap<Int, SimpleGroup>()
                    for (teachingGroup in teachingGroups) {
                        teachingGroup.isFixed = true
                        chooseGroupMap[teachingGroup.teacherGroupID] = teachingGroup
                    }
                    DataUtil.setChooseGroupMap(chooseGroupMap)
                }
            }
            1 //分配教师 显示已选教师
            -> if (mActivityType == 1) {
                showView(mTvSelectInfo)
                mTvSelectInfo!!.text =
                    "已选" + baseActivityInfo.members.size + "名成员"
            } else {
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        true,
                        "select_by_people"
                    )
                )

                // Members are keyed by userID and, unlike the other modes, are not marked isFixed.
                val members = baseActivityInfo.members
                if (!Utils.isEmpty(members)) {
                    val chooseTeacherMap =
                        HashMap<String, SimpleUser>()
                    for (member in members) {
                        chooseTeacherMap[member.userID] = member
                    }
                    DataUtil.setChooseTeacherMap(chooseTeacherMap)
                }
            }
            5 //分配学校:5
            -> if (mActivityType == 1) {
                showView(mTvSelectInfo)
                mTvSelectInfo!!.text = "已选" + baseActivityInfo.schools.size + "个学校"
            } else {
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        true,
                        "select_by_school"
                    )
                )
                // Schools are keyed by schoolCode, so a repeated code keeps the last entry.
                val schools = baseActivityInfo.schools
                if (!Utils.isEmpty(schools)) {
                    val chooseSchoolMap =
                        HashMap<String, SimpleSchool>()
                    for (school in schools) {
                        school.isFixed = true
                        chooseSchoolMap[school.schoolCode] = school
                    }
                    DataUtil.setChooseSchoolMap(chooseSchoolMap)
                }
            }
            6 //分配区域:6
            -> {
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        true,
                        "select_by_area"
                    )
                )
                val areas = baseActivityInfo.areas
                if (!Utils.isEmpty(areas)) {
                    val chooseAreaMap =
                        HashMap<String, SimpleArea>()
                    // Areas are keyed by areaCode in the map that commit() reads for mode 6.
                    for (area in areas) {
                        area.isFixed = true
                        chooseAreaMap[area.areaCode] = area
                    }
                    DataUtil.setChooseAreaMap(chooseAreaMap)
                }
            }
            7 //分配学段学科:7
            -> if (mActivityType == 1) {
                showView(mTvSelectInfo)
                mTvSelectInfo!!.text =
                    "已选" + baseActivityInfo.stageSubjects.size + "个学段学科"
            } else {
                mMemberTypeLists!!.add(
                    ActivityMemberSelectBean(
                        true,
                        "select_by_subject"
                    )
                )
                // The key is the stage, subject and grade ids joined by "_". For ids 1, 2 and 3
                // the key is "1_2_3".
                val chooseSchoolSubjectMap =
                    HashMap<String, SchoolStageConnectionSubject>()
                val stageSubjects = baseActivityInfo.stageSubjects
                if (!Utils.isEmpty(stageSubjects)) {
                    // Each saved entry is marked fixed and checked, and gets a display name of
                    // stage, subject and grade joined by spaces.
                    for (schoolStageConnectionSubject in stageSubjects) {
                        schoolStageConnectionSubject.isFixed = true
                        schoolStageConnectionSubject.checked = true
                        chooseSchoolSubjectMap
                            .put(
                                "${schoolStageConnectionSubject.schoolStageID}_${schoolStageConnectionSubject.subjectID}_${schoolStageConnectionSubject.gradeID}",
                                schoolStageConnectionSubject
                            )
                        schoolStageConnectionSubject.schoolStageSubjectName =
                            "${schoolStageConnectionSubject.schoolStageName} ${schoolStageConnectionSubject.subjectName} ${schoolStageConnectionSubject.gradeName}"
                    }
                    DataUtil.setChooseSubjectMap(chooseSchoolSubjectMap)
                }
            }
            // Whole-school mode has no saved selections to load.
            4 //全校参与:4
            -> mMemberTypeLists!!.add(
                ActivityMemberSelectBean(
                    true,
                    "all_school_join"
                )
            )
        }
        // Modes without a branch here, and the type-1 count displays, leave the list empty, and
        // the RecyclerView gets no new adapter.
        if (!Utils.isEmpty(mMemberTypeLists)) {
            if (mMemberTypeLists!!.size == 1) {
                mRyActivityMemberSelect!!.layoutManager = LinearLayoutManager(this)
            } else {
                mRyActivityMemberSelect!!.layoutManager = GridLayoutManager(
                    this, 2
                )
            }
            //设置Adapter
            mActivityMemberSelectListAdapter =
                ActivityMemberSelectListAdapter(this, mMemberTypeLists!!, this)
            mRyActivityMemberSelect!!.adapter = mActivityMemberSelectListAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // DataUtil holds this screen's selections statically; they are cleared both here and in
        // finish() so the next create or edit starts empty.
        DataUtil.clearCreateData()
    }

    override fun finish() {
        // The keyboard is hidden before the window goes away.
        InputUtil.hideKeyboard(mEtName)
        super.finish()
        DataUtil.clearCreateData()
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        // Closes this form when the activity is reported as posted.
        if (type == GlobalNotifier.TNotifyType.post_activity_success) {
            finish()
        }
    }

    /**
     * Upload finished: sends the request built by commit(), which must have run first or
     * mPostActivity is null.
     */
    override fun onSuccess() {
        exeNetworkRequest(
            postActivity,
            KotlinNetworkRequestFactory.postActivity(mPostActivity!!)
        )
    }

    /**
     * Upload failed: only the loading dialog is closed, and nothing is saved.
     */
    override fun onFailure() {
        dismissLoadingDialog()
    }

    /**
     * A file exceeded the size limit: the dialog is closed and the save does not run.
     */
    override fun outFileLimitSize() {
        dismissLoadingDialog()
    }

    override fun onItemClick(view: View?, position: Int) {
        // The clicked index is stored first so onActivityResult can check it after the picker
        // returns. Whole school applies at once as mode 4; every other option opens
        // CreateChooseActivity with its choose_type: subject 6, group 8, area 5, school 7, and
        // people 11 in edit mode or 9 otherwise.
        mMemberTypePosition = position
        when (mMemberTypeLists!![mMemberTypePosition].type) {
            "all_school_join" -> {
                mPublishedType = 4
                resetMemberTypeItemChecked(mMemberTypePosition)
            }
            "select_by_subject" -> {
                val chooseSubjectIntent = Intent(
                    this,
                    CreateChooseActivity::class.java
                )
                chooseSubjectIntent.putExtra(
                    "choose_type",
                    6
                ) //模块页标识
                chooseSubjectIntent.putExtra("activity_type", mActivityType)
                startActivityForResult(
                    chooseSubjectIntent,
                    requestCodeChooseSubject
                )
            }
            "select_by_group" -> {
                val chooseGroupIntent = Intent(
                    this,
                    CreateChooseActivity::class.java
                )
                chooseGroupIntent.putExtra(
                    "choose_type",
                    8
                )
                startActivityForResult(chooseGroupIntent, requestCodeChooseGroup)
            }
            "select_by_area" -> {
                val chooseAreaIntent = Intent(
                    this,
                    CreateChooseActivity::class.java
                )
                chooseAreaIntent.putExtra(
                    "choose_type",
                    5
                )
                startActivityForResult(chooseAreaIntent, requestCodeChooseArea)
            }
            "select_by_school" -> {
                val chooseSchoolIntent = Intent(
                    this,
                    CreateChooseActivity::class.java
                )
                chooseSchoolIntent.putExtra(
                    "choose_type",
                    7
                )
                startActivityForResult(chooseSchoolIntent, requestCodeChooseSchool)
            }
            "select_by_people" -> {
                val chooseTeacherIntent = Intent(
                    this,
                    CreateChooseActivity::class.java
                )
                //编辑活动时分配教师使用该choose_type
                if (isEdit) {
                    chooseTeacherIntent.putExtra(
                        "choose_type",
                        11
                    )
                    chooseTeacherIntent.putExtra("activity_id", mActivityId)
                } else {
                    chooseTeacherIntent.putExtra("type", 0)
                    chooseTeacherIntent.putExtra(
                        "choose_type",
                        9
                    )
                }
                startActivityForResult(chooseTeacherIntent, requestCodeChooseTeacher)
            }
        }
    }

    //重置未选中Item
    private fun resetMemberTypeItemChecked(position: Int) {
        // Checks only the item at position and unchecks the rest; -1 or an out-of-range position
        // unchecks all. The adapter exists whenever an option could have been clicked.
        var i = 0
        for (activityMemberSelectBean in mMemberTypeLists!!) {
            activityMemberSelectBean.isChecked = i == position
            i++
        }
        mActivityMemberSelectListAdapter!!.notifyDataSetChanged()
    }
}
