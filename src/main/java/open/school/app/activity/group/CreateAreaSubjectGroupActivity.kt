/*
 * Runs a screen that creates a new area subject group or edits an existing one, holding a group
 * name, a list of leader user IDs and a grid of school stage and subject pairs. initData reads the
 * intent extras, and setViewsValue either makes the current user the default leader or loads the
 * existing group, which renderView then shows. Header clicks open the leader picker or the subject
 * picker, fetching and caching the stage and subject list in DataUtil first if it is absent.
 * Picker results replace mLeaderList or append to the adapter data, and the title bar button
 * validates and submits everything. DataUtil caches are shared with the picker screens and are
 * cleared in finish.
 */
package open.school.app.activity.group

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader
import lib.self.utils.InputUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.activity.popup.create.ChooseSubjectActivity
import open.school.app.adapter.user.SchoolSubjectAdapter
import open.school.app.bean.group.GetAreaGroupInfoInstance
import open.school.app.bean.group.GetAreaGroupInfoResponse
import open.school.app.bean.group.GroupMemberForAdd
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.BaseResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.common.SchoolStageAndSubjectListResponse
import open.school.app.post.group.SchoolStageSubject
import open.school.app.sp.SpUser
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils

class CreateAreaSubjectGroupActivity : BaseRecyclerActivity<SchoolStageSubject>() {

    /**
     * Request codes: 101 and 103 are for activity results, while 102, 105 and 106 identify network
     * requests in onNetworkResponse and onNetworkSuccess.
     */
    private val KCodeChooseLeaders = 101
    /**
     * A value of 0 or less means a new group is being created; a positive id means an existing
     * group is being edited and is sent back on submit.
     */
    private var mGroupId: Int = 0
    private lateinit var mEtGroupName: EditText
    private lateinit var mLayoutSetGrouper: LinearLayout
    private lateinit var mTvGroupLeaderName: TextView
    private lateinit var mTvActionAdd: TextView
    private var isCanEditTeachInfo = false
    private lateinit var mAdapter: SchoolSubjectAdapter
    /**
     * User IDs of the leaders, submitted with the group; the displayed names are kept separately
     * in mTvGroupLeaderName.
     */
    private lateinit var mLeaderList: ArrayList<String>

    private var mUserId = ""

    private var mGroupInfo: GetAreaGroupInfoInstance? = null

    private val getSubjectList = 102
    private val requestCodeSubject = 103
    private val requestCodeCreateGroup = 105
    private val KGetAreaGroupInfo = 106
    private var teacherGroupType = 0

    override fun getContentViewId(): Int {
        return R.layout.activity_create_area_subject_group
    }

    override fun getHeaderView(): View? {
        val headerView =
            layoutInflater.inflate(R.layout.activity_create_area_subject_group_header, null)
        mEtGroupName =
            headerView.findViewById(R.id.create_et_group_name)
        mTvGroupLeaderName =
            headerView.findViewById(R.id.create_tv_leader_name)
        mTvActionAdd = headerView.findViewById(R.id.user_info_tv_add_teaching_info)
        mLayoutSetGrouper = headerView.findViewById(R.id.layout_set_grouper)
        return headerView
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // The right-hand button records a click event and then runs the validate-and-submit path.
        titleBar.addTextViewRight(
            "确定",
            ResLoader.getColor(R.color.c_00bb72)
        ) { view ->
            Utils.sensorsData(
                view,
                "创建区域学科组"
            )
            createAreaGroup()
        }
    }

    override fun initData() {
        super.initData()
        // Editing defaults to allowed when the caller passes no can_edit_group extra.
        isCanEditTeachInfo = intent.getBooleanExtra("can_edit_group", true)
        mGroupId = intent.getIntExtra("id", 0)
        mAdapter = SchoolSubjectAdapter()
        mAdapter.setCanEditTeachInfo(isCanEditTeachInfo)
        mLeaderList = ArrayList()
        mUserId = SpUser.getInstance().getString(SpUser.KUserId)
        if (mGroupId <= 0) {
            titleBar.addTextViewMid("创建小组")
        } else {
            titleBar.addTextViewMid("编辑小组")
        }
    }

    /**
     * Rejects names shorter than two characters after trimming, and rejects an empty subject list,
     * before any request is sent. The adapter data and mGroupId go to the same request for both
     * create and edit.
     */
    private fun createAreaGroup() {
        val groupName = mEtGroupName.text.toString().trim()

        if (groupName.length < 2) {
            showToast("组名不能少于2个字")
            return
        }

        if (Utils.isEmpty(data)) {
            showToast("请至少选择一个学段学科")
            return
        }

        InputUtil.hideKeyboard(mEtGroupName)

        showLoadingDialog()

        exeNetworkRequest(
            requestCodeCreateGroup,
            NetworkRequestFactory.addAreaTeacherGroup(
                groupName,
                mLeaderList,
                data, mGroupId
            )
        )
    }

    /**
     * Asks for the group's stored details; the reply is parsed under KGetAreaGroupInfo and then
     * drawn by renderView.
     */
    override fun getDataFromNet() {
        if (mGroupId >= 0) {
            exeNetworkRequest(
                KGetAreaGroupInfo,
                NetworkRequestFactory.getAreaTeacherGroup(mGroupId)
            )
        }
    }

    override fun findViews() {
        super.findViews()
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // Consume the enter key so the group name stays on one line
        mEtGroupName.setOnEditorActionListener { v, actionId, event -> event?.keyCode == KeyEvent.KEYCODE_ENTER }
        // A new group starts with the signed-in user as its only leader; an existing group gets
        // its leaders from the server instead.
        if (mGroupId <= 0) {
            mLeaderList.add(SpUser.getInstance().getString(SpUser.KUserId))
            mTvGroupLeaderName.text =
                SpUser.getInstance().getString("real_name")
        } else {
            getDataFromNet()
        }
        mTvActionAdd.setOnClickListener(this)
        mLayoutSetGrouper.setOnClickListener(this)
    }

    /**
     * Replaces the leader IDs only when the server returns at least one leader. Names are joined
     * with trailing spaces and then trimmed, so "A" and "B" become "A B". The subject list is
     * replaced by setData, and the editable flag then decides whether the name field and the add
     * button can be used.
     */
    private fun renderView() {
        mGroupInfo?.let {
            if (!Utils.isEmpty(it.leaderUserInfo)) {
                mLeaderList.clear()
                var names = ""
                for (model in it.leaderUserInfo) {
                    names = names + model.userRealName + " "
                    mLeaderList.add(model.userID)
                }
                mTvGroupLeaderName.text = names.trim()
            }
            if (!TextUtils.isEmpty(it.areaTeacherGroupName)) {
                mEtGroupName.setText(it.areaTeacherGroupName)
            }
            setData(it.schoolStageSubjectList)
            mAdapter.notifyDataSetChanged()
        }
        if (isCanEditTeachInfo) {
            mTvActionAdd.visibility = View.VISIBLE
            mEtGroupName.isEnabled = true
        } else {
            mEtGroupName.isEnabled = false
            mTvActionAdd.visibility = View.INVISIBLE
            mEtGroupName.setTextColor(Color.GRAY)
        }
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        return mAdapter
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager? {
        // Shows the stage and subject items in two columns.
        return GridLayoutManager(this, 2)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            // Passes the group id and type 2 to the leader picker, whose chosen members come back
            // in onActivityResult under KCodeChooseLeaders.
            R.id.layout_set_grouper -> {
                val intent = Intent(this, SetGroupLeadersActivity::class.java)
                intent.putExtra("id", mGroupId)
                intent.putExtra("type", 2)
                startActivityForResult(intent, KCodeChooseLeaders)
            }

            R.id.user_info_tv_add_teaching_info -> {
                // A missing cached list triggers a fetch, and onNetworkSuccess opens the picker
                // once the data arrives; otherwise the picker opens at once.
                if (DataUtil.getSchoolStageAndSubjectList() == null) {
                    showLoadingDialog()
                    exeNetworkRequest(
                        getSubjectList,
                        KotlinNetworkRequestFactory.getBelongToSchoolStageConnectionSubjectListByID(
                            mUserId
                        )
                    )
                } else {
                    startChooseSubject()
                }
            }
            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * Parses the raw response text with the JsonParser method that matches the request id; other
     * ids fall through to the base class.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return when (id) {
            getSubjectList -> JsonParser.parseSchoolStageAndSubjectList(nr!!.text)
            requestCodeCreateGroup -> JsonParser.parseBaseResponse(nr!!.text)
            KGetAreaGroupInfo -> JsonParser.parseGetAreGroupInfo(nr!!.text)
            else -> super.onNetworkResponse(id, nr)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker leaves the leaders and subjects as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            KCodeChooseLeaders -> {
                // The picked members fully replace the previous leaders rather than being merged
                // with them.
                val addList =
                    data!!.getSerializableExtra("choose_result") as ArrayList<GroupMemberForAdd>
                mLeaderList.clear()
                var names = ""
                for (model in addList) {
                    names = names + model.name + " "
                    mLeaderList.add(model.userID)
                }
                mTvGroupLeaderName.text = names.trim()
            }
            requestCodeSubject -> refreshSchoolAndSubject()
        }
    }

    /**
     * Reads the stage index and subject index that the picker stored in DataUtil, and uses them to
     * index the cached list. A pair whose stage ID and subject ID both match an existing item is
     * rejected with a toast. Otherwise the pair is appended and the add button's visibility is
     * updated.
     */
    fun refreshSchoolAndSubject() {
        val schoolStageAndSubjectList = DataUtil.getSchoolStageAndSubjectList()
        if (!Utils.isEmpty(schoolStageAndSubjectList)) {
            val primary = schoolStageAndSubjectList[DataUtil.getSubjectPrimaryPosition()]
            val secondary = primary.subjects[DataUtil.getSubjectSecondaryPosition()]
            if (!Utils.isEmpty(data)) {
                for (model in data) {
                    if (primary.schoolStage.schoolStageID == model.schoolStageID && secondary.subjectID == model.subjectID) {
                        showToast("请勿重复添加")
                        return
                    }
                }
            }
            val schoolStageSubject = SchoolStageSubject(
                primary.schoolStage.schoolStageID, primary.schoolStage.schoolStageName,
                secondary.subjectID, secondary.subjectName
            )
            mAdapter.add(schoolStageSubject)
            mAdapter.notifyDataSetChanged()
            subjectActionView()
        }
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        dismissLoadingDialog()
        // A successful subject fetch is cached before opening the picker, so later clicks skip the
        // network. An empty list only shows a toast.
        if (id == getSubjectList) {
            val response = result as SchoolStageAndSubjectListResponse
            if (response.success) {
                if (!Utils.isEmpty(response.data)) {
                    DataUtil.setSchoolStageAndSubjectList(response.data)
                    startChooseSubject()
                } else {
                    showToast("暂无学段学科")
                }
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == requestCodeCreateGroup) {
            val response = result as BaseResponse<*>
            if (response.success) {
                // The toast wording follows the same id check as the screen title: create for 0 or
                // less, edit otherwise.
                if (mGroupId <= 0) {
                    showToast("创建成功")
                } else {
                    showToast("编辑成功")
                }
                // Waits 1000 ms so the toast can be seen, then asks group list screens to refresh
                // with teacherGroupType and closes this screen.
                Handler().postDelayed(
                    {
                        GlobalNotifier.getInstance().publish(
                            GlobalNotifier.TNotifyType.refresh_manage_group_list,
                            teacherGroupType
                        )
                        finish()
                    }, 1000
                )
            } else {
                showToast(response.errorMsg)
            }
        } else if (id == KGetAreaGroupInfo) {
            // If the response is not successful, nothing changes and no message is shown.
            val response = result as GetAreaGroupInfoResponse
            if (response.success) {
                mGroupInfo = response.instance as GetAreaGroupInfoInstance
                renderView()
            }
        }
    }

    /**
     * Only hides the loading dialog; the screen state stays as it was before the request.
     */
    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
    }

    /**
     * Guards against an empty cached list so the picker is never opened with nothing to choose.
     */
    private fun startChooseSubject() {
        if (Utils.isEmpty(DataUtil.getSchoolStageAndSubjectList())) {
            showToast("暂无可选择的学段学科")
        } else {
            startActivityForResult(ChooseSubjectActivity::class.java, requestCodeSubject)
        }

    }

    override fun finish() {
        super.finish()
        // Clears the shared member and subject caches, so the next time this screen opens the
        // subject list is fetched again.
        DataUtil.setGroupMemberForAddListResponse(null)
        DataUtil.setSchoolStageAndSubjectList(null)
        InputUtil.hideKeyboard(mEtGroupName)
    }

    /**
     * Hides the add button once three or more pairs are chosen and shows it again when fewer
     * remain, for example after a deletion.
     */
    private fun subjectActionView() {
        if (data.size >= 3) {
            hideView(mTvActionAdd)
        } else {
            showView(mTvActionAdd)
        }
    }

    override fun onAdapterClick(position: Int, view: View?) {
        super.onAdapterClick(position, view)
        // Only the delete icon inside an item removes that pair; after removal the three-item
        // limit is checked again.
        if (view!!.id == R.id.item_teaching_info_iv_del) {
            val model = getItem(position)
            mAdapter.remove(model)
            mAdapter.notifyDataSetChanged()
            subjectActionView()
        }
    }
}
