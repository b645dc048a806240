/*
 * Collects filter criteria for an ability search through a set of picker screens, then forwards
 * them to AbilitySelectResultActivity. The criteria are subject and stage, area, school, ability,
 * recommend and evaluate levels, and area subject group. initData reads the "type" extra first,
 * and setViewsValue uses it to choose the area-list request and which rows to show. The network
 * callbacks then hide the area row when that list comes back empty. Each row click starts a picker
 * under its own request code, onActivityResult stores the returned IDs and names in fields, and
 * commit packs those fields into one intent and finishes.
 */
package open.school.app.activity.index

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import lib.self.network.bean.NetworkResponse
import open.school.app.R
import open.school.app.activity.ability.AbilitySelectResultActivity
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.popup.AbilityListPopupActivity
import open.school.app.activity.popup.AreaGroupListPopupActivity
import open.school.app.activity.popup.MultistageAreaListActivity
import open.school.app.activity.popup.SchoolAndSubjectPopupActivity
import open.school.app.activity.popup.SchoolListPopupActivity
import open.school.app.activity.popup.create.CreateChooseActivity
import open.school.app.bean.ability.AbilitySelectDetail
import open.school.app.bean.common.SchoolDetail
import open.school.app.bean.group.AreaGroupInfo
import open.school.app.bean.user.TeachingInfo
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.MultiAreaListResponse
import open.school.app.sp.SpUser
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils

class ScreenAbilityActivity : BaseActivity() {
    /**
     * Role read from SpUser in setViewsValue; only values 0 and 4 show the area subject group row.
     */
    private var mTransRoleId = 0
    private var mSchoolStageID = 0
    private var mSubjectID = 0
    private var mAbilityId = 0
    private lateinit var mSubjectName: TextView
    private lateinit var mAreaName: TextView
    private lateinit var mSchoolName: TextView
    private lateinit var mAbilityName: TextView
    private lateinit var mAreaSubjectGroupName: TextView
    private lateinit var mAbilityDes: TextView
    private lateinit var mRecommendName: TextView
    private lateinit var mEvaluateName: TextView
    private lateinit var mAreaLayout: RelativeLayout
    private lateinit var mRecommendLayout: RelativeLayout
    private lateinit var mEvaluateLayout: RelativeLayout
    private lateinit var mAreaSubjectGroupLayout: RelativeLayout
    /**
     * Each picker has its own request code so onActivityResult can tell which selection came back.
     */
    private val requestCodeChooseSubject = 101
    private val requestCodeChooseArea = 102
    private val requestCodeChooseSchool = 103
    private val requestCodeChooseAbility = 105
    private val requestCodeChooseRecommend = 106
    private val requestCodeChooseEvaluate = 107
    private val requestCodeChooseAreaSubjectGroup = 108
    /**
     * Stays empty until an area is picked; the school and area-subject-group pickers receive it as
     * their "area_code" extra.
     */
    private var mAreaCode = ""
    private var mSchoolCode = ""
    private var mRecommendIds = ""
    private var mEvaluateIds = ""
    private var mAreaSubjectGroupId = 0
    /**
     * Keeps -1 only when the activity has no intent; otherwise initData sets it from the "type"
     * extra, defaulting to 0.
     */
    private var selectType = -1

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("筛选")
        val commitView = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        val tv = commitView!!.findViewById<TextView>(R.id.tv_des)
        tv.text = "确定"
        // The right-hand commit view submits the current filters, then reports the click to the
        // analytics helper.
        titleBar.addViewRight(commitView) {
            commit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun commit() {
        // A chosen school is more specific than the area, so it wins. For example, area "A1" with
        // no school sends "A1". With both set, the school code is sent, and with neither set, an
        // empty string is sent.
        var area = ""
        if (!TextUtils.isEmpty(mSchoolCode)) {
            area = mSchoolCode
        } else if (!TextUtils.isEmpty(mAreaCode)) {
            area = mAreaCode
        }
        val intent = Intent(this, AbilitySelectResultActivity::class.java)
        intent.putExtra("area_code", area)
        intent.putExtra("school_stage_id", mSchoolStageID)
        intent.putExtra("subject_id", mSubjectID)
        intent.putExtra("ability_code", mAbilityId)
        intent.putExtra("type", selectType)
        intent.putExtra("recommend_level", mRecommendIds)
        intent.putExtra("evaluate_level", mEvaluateIds)
        intent.putExtra("area_subject_group", mAreaSubjectGroupId)
        startActivity(intent)
        // Closes the filter screen after launching the results screen, which also runs the
        // overridden finish that clears the shared teaching info list.
        finish()
    }

    override fun initData() {
        super.initData()
        if (intent != null) {
            // Must run before setViewsValue, which branches on selectType.
            selectType = intent.getIntExtra("type", 0)
        }
    }

    override fun findViews() {
        mSubjectName = findViewById(R.id.tv_subject_name)
        mAreaName = findViewById(R.id.tv_area_name)
        mSchoolName = findViewById(R.id.tv_school_name)
        mAbilityName = findViewById(R.id.tv_ability_name)
        mAbilityDes = findViewById(R.id.tv_ability_des)
        mRecommendName = findViewById(R.id.tv_recommend_name)
        mRecommendName = findViewById(R.id.tv_recommend_name)
        mEvaluateName = findViewById(R.id.tv_evaluate_name)
        mAreaLayout = findViewById(R.id.rl_area)
        mRecommendLayout = findViewById(R.id.rl_recommend)
        mEvaluateLayout = findViewById(R.id.rl_evaluate)
        mAreaSubjectGroupLayout = findViewById(R.id.rl_area_subject_group)
        mAreaSubjectGroupName = findViewById(R.id.tv_area_subject_group_name)
    }

    override fun setViewsValue() {
        // Read on every setViewsValue call rather than once, so the visibility check below uses
        // the stored role at that moment.
        mTransRoleId = SpUser.getInstance().getInt("trans_role_id")
        mAbilityDes.text = Utils.getAbilityString()
        setOnClickListener(
            R.id.rl_subject, R.id.rl_area, R.id.rl_school, R.id.rl_ability, R.id.rl_recommend,
            R.id.rl_evaluate, R.id.rl_area_subject_group
        )
        // The area subject group row is shown only for roles 0 and 4 and hidden for all others.
        if (mTransRoleId == 0 || mTransRoleId == 4) {
            showView(mAreaSubjectGroupLayout)
        } else {
            goneView(mAreaSubjectGroupLayout)
        }
        // Types 0 and 1 issue the same area-list request. Type 2 passes 1 as the first argument
        // and also reveals the recommend and evaluate rows. Any other type makes no request, so
        // the area row keeps its layout default.
        if (selectType == 0) {
            exeNetworkRequest(
                0, NetworkRequestFactory.getAllMultiAreaList(0, 0)
            )
        } else if (selectType == 1) {
            exeNetworkRequest(
                0, NetworkRequestFactory.getAllMultiAreaList(0, 0)
            )
        } else if (selectType == 2) {
            exeNetworkRequest(
                0, NetworkRequestFactory.getAllMultiAreaList(1, 0)
            )
            showView(mRecommendLayout)
            showView(mEvaluateLayout)
        }
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        // Every request here uses id 0, so one parser handles all responses; a null response would
        // throw here.
        return KotlinJsonParser.parseMultiAreaList(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        val response = result as MultiAreaListResponse
        // An empty area list hides the area row, since there would be nothing to pick. A failed
        // response only shows the server message and leaves the row as it was.
        if (response.success) {
            if (Utils.isEmpty(response.data)) {
                goneView(mAreaLayout)
            } else {
                showView(mAreaLayout)
            }
        } else {
            showToast(response.errorMsg)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val intent: Intent
        // Each branch launches a picker for result; the extras tell the picker which list or scope
        // to show.
        when (v!!.id) {
            R.id.rl_subject -> {
                intent = Intent(this, SchoolAndSubjectPopupActivity::class.java)
                intent.putExtra("type", selectType)
                startActivityForResult(
                    intent, requestCodeChooseSubject
                )
            }
            R.id.rl_area -> {
                intent = Intent(this, MultistageAreaListActivity::class.java)
                intent.putExtra("type", selectType)
                startActivityForResult(
                    intent, requestCodeChooseArea
                )
            }
            R.id.rl_school -> {
                intent = Intent(this, SchoolListPopupActivity::class.java)
                // Passes the current area so the school list is limited to it. This is empty if no
                // area has been picked yet.
                intent.putExtra("area_code", mAreaCode)
                startActivityForResult(
                    intent, requestCodeChooseSchool
                )
            }
            R.id.rl_ability -> {
                intent = Intent(this, AbilityListPopupActivity::class.java)
                startActivityForResult(
                    intent, requestCodeChooseAbility
                )
            }
            R.id.rl_recommend -> {
                intent = Intent(this, CreateChooseActivity::class.java)
                // Recommend and evaluate open the same chooser and differ only in
                // area_dictionary_type (0 or 1) and in the request code.
                intent.putExtra("area_dictionary_type", 0)
                intent.putExtra("choose_type", 12)
                startActivityForResult(
                    intent, requestCodeChooseRecommend
                )
            }
            R.id.rl_evaluate -> {
                intent = Intent(
                    this,
                    CreateChooseActivity::class.java
                )
                intent.putExtra("area_dictionary_type", 1)
                intent.putExtra("choose_type", 12)
                startActivityForResult(
                    intent, requestCodeChooseEvaluate
                )
            }
            R.id.rl_area_subject_group -> {
                intent = Intent(this, AreaGroupListPopupActivity::class.java)
                intent.putExtra("area_code", mAreaCode)
                startActivityForResult(
                    intent, requestCodeChooseAreaSubjectGroup
                )
            }
            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves every earlier selection unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == requestCodeChooseSubject) {
            val info = data!!.getSerializableExtra("result") as TeachingInfo
            // Builds the label from stage and subject. For example, stage "S" and subject "M" give
            // "S M", while an empty subject shows just "S".
            if (!TextUtils.isEmpty(info.subjectName)) {
                mSubjectName.text = info.schoolStageName.toString() + " " + info.subjectName
            } else {
                mSubjectName.text = info.schoolStageName.toString()
            }
            mSchoolStageID = info.schoolStageID
            mSubjectID = info.subjectID
        } else if (requestCode == requestCodeChooseArea) {
            val area = data!!.getSerializableExtra("area_code") as String
            // A new area makes the chosen school and area subject group stale, since both were
            // picked within the old area, so they are cleared. Picking the same area again changes
            // nothing.
            if (mAreaCode != area) {
                mSchoolName.text = ""
                mSchoolCode = ""
                mAreaCode = area
                mAreaName.text = data.getSerializableExtra("area_name") as String
                mAreaSubjectGroupName.text = ""
                mAreaSubjectGroupId = 0
            }
        } else if (requestCode == requestCodeChooseSchool) {
            val info = data!!.getSerializableExtra("school_code") as SchoolDetail
            // Setting a school code makes commit send it instead of the area code.
            mSchoolCode = info.schoolCode
            mSchoolName.text = info.schoolName
        } else if (requestCode == requestCodeChooseAreaSubjectGroup) {
            val info = data!!.getSerializableExtra("area_subject_group") as AreaGroupInfo
            mAreaSubjectGroupId = info.areaTeacherGroupID
            mAreaSubjectGroupName.text = info.areaTeacherGroupName
        } else if (requestCode == requestCodeChooseAbility) {
            val detail = data!!.getSerializableExtra("ability_code") as AbilitySelectDetail
            mAbilityName.text = detail.name
            mAbilityId = detail.abilityPointID
        } else if (requestCode == requestCodeChooseRecommend) {
            // The chooser returns plain extras rather than a serializable bean: "area_name" is the
            // label and "id" is sent as the level value.
            val extras = data!!.extras
            mRecommendName.text = extras?.getString("area_name")
            mRecommendIds = extras?.getString("id").toString()
        } else if (requestCode == requestCodeChooseEvaluate) {
            val extras = data!!.extras
            mEvaluateName.text = extras?.getString("area_name")
            mEvaluateIds = extras?.getString("id").toString()
        }
    }

    override fun finish() {
        // Empties DataUtil's shared teaching info list whenever this screen closes, whether by
        // commit or by back navigation.
        if (!Utils.isEmpty(DataUtil.getTeachingInfoBaseList())) {
            DataUtil.getTeachingInfoBaseList().clear()
        }
        super.finish()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_screen_ability
    }
}
