/*
 * Filter screen where the user picks a school stage and subject, an ability point, a course module
 * and a learning state. Each pick happens in a separate activity started for result.
 * onActivityResult stores the returned choice in a field and shows its label. The confirm button
 * in the title bar packs all fields into a Bundle, returns it with RESULT_OK and closes. mStepID
 * and mIsHaveAbilityPoint come from the launching intent in initData and must be set before
 * setViewsValue and onClick read them.
 */
package open.school.app.activity.index

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.course.CommonChooseListActivity
import open.school.app.activity.popup.AbilityListPopupActivity
import open.school.app.activity.popup.CourseModuleListPopupActivity
import open.school.app.activity.popup.SchoolAndSubjectPopupActivity
import open.school.app.bean.ability.AbilitySelectDetail
import open.school.app.bean.course.CommonSelectBean
import open.school.app.bean.statistic.SimpleDictionary
import open.school.app.bean.user.TeachingInfo
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils

/**
 * 课程学习筛选界面
 */
class CourseLearningScreenActivity : BaseActivity() {
    private lateinit var mSubjectName: TextView//学科
    private lateinit var mAbilityName: TextView
    private lateinit var mCourseModuleName: TextView
    private lateinit var mCourseLeanStateName: TextView
    private lateinit var mAbilityLayout: RelativeLayout
    /**
     * The IDs stay 0 and mCourseCode stays empty until a picker returns, so commit sends these
     * defaults for unchosen filters.
     */
    private var mSchoolStageID = 0
    private var mSubjectID = 0
    /**
     * Forwarded as "step_id" to the subject and course module pickers.
     */
    private var mStepID = 0//传来的步骤id，是进入属于哪个步骤筛选
    private var mAbilityId = 0

    /**
     * 课程模块
     */
    private var mCourseCode = ""

    /**
     * Learning state taken from CommonSelectBean.type, converted with toInt.
     */
    private var mLeanState = 0

    /**
     * Request codes tell onActivityResult which picker answered, so each must be distinct.
     */
    private val requestCodeChooseSubject = 101
    private val requestCodeChooseAbility = 102
    private val requestCodeChooseCourseModule = 103
    private val requestCodeChooseLearnState = 105
    /**
     * Decides whether the ability row is shown; it defaults to false when the extra is missing.
     */
    private var mIsHaveAbilityPoint = false


    override fun initData() {
        super.initData()
        if (intent != null) {
            // Defaults to 0 when the launching intent has no "step_id".
            mStepID = intent.getIntExtra("step_id", 0)
            mIsHaveAbilityPoint = intent.getBooleanExtra("is_have_ability_point", false)
        }
    }

    override fun findViews() {
        mSubjectName = findViewById(R.id.tv_subject_name)
        mAbilityName = findViewById(R.id.tv_ability_name)
        mCourseModuleName = findViewById(R.id.tv_course_name)
        mCourseLeanStateName = findViewById(R.id.tv_learn_state_name)
        mAbilityLayout = findViewById(R.id.rl_ability)
    }

    override fun setViewsValue() {
        if (mIsHaveAbilityPoint) {
            showView(mAbilityLayout)
        } else {
            goneView(mAbilityLayout)
        }
        setOnClickListener(
            R.id.rl_subject,
            R.id.rl_course,
            R.id.rl_ability,
            R.id.rl_learn_state,
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.rl_ability -> {
                val intent1 = Intent(this, AbilityListPopupActivity::class.java)
                startActivityForResult(intent1, requestCodeChooseAbility)
            }
            R.id.rl_course -> {
                val intent2 = Intent(this, CourseModuleListPopupActivity::class.java)
                intent2.putExtra("step_id", mStepID)
                startActivityForResult(intent2, requestCodeChooseCourseModule)
            }
            R.id.rl_learn_state -> {
                val intent3 = Intent(this, CommonChooseListActivity::class.java)
                intent3.putExtra("type", 0)
                startActivityForResult(intent3, requestCodeChooseLearnState)
            }
            R.id.rl_subject -> {
                val intent4 = Intent(this, SchoolAndSubjectPopupActivity::class.java)
                intent4.putExtra("type", 1)
                intent4.putExtra("step_id", mStepID)
                startActivityForResult(intent4, requestCodeChooseSubject)
            }
        }
        // Tracking runs after every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled picker leaves the earlier choice and label
        // unchanged.
        when (resultCode) {
            RESULT_OK -> {
                if (requestCode == requestCodeChooseSubject) {
                    // The subject picker must put a TeachingInfo under "result", or this cast
                    // throws.
                    val bean = data!!.getSerializableExtra("result") as TeachingInfo
                    if (!TextUtils.isEmpty(bean.subjectName)) {
                        // For example, stage "高中" and subject "数学" display as "高中 数学". An empty
                        // subject shows the stage alone.
                        mSubjectName.text = bean.schoolStageName + " " + bean.subjectName
                    } else {
                        mSubjectName.text = "${bean.schoolStageName}"
                    }
                    mSchoolStageID = bean.schoolStageID
                    mSubjectID = bean.subjectID
                } else if (requestCode == requestCodeChooseAbility) {
                    val detail = data!!.getSerializableExtra("ability_code") as AbilitySelectDetail
                    mAbilityName.text = detail.name
                    mAbilityId = detail.abilityPointID
                } else if (requestCode == requestCodeChooseCourseModule) {
                    val dictionary = data!!.getSerializableExtra("course_module_code") as SimpleDictionary
                    // The dictionary key is the visible label, and its value is kept as the module
                    // code sent by commit.
                    mCourseModuleName.text = dictionary.key
                    mCourseCode = dictionary.value
                } else if (requestCode == requestCodeChooseLearnState) {
                    val bean1 = data!!.getSerializableExtra("course_learn_state") as CommonSelectBean
                    mCourseLeanStateName.text = bean1.name
                    mLeanState = bean1.type.toInt()
                }
            }
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("筛选")
        val view = layoutInflater.inflate(R.layout.titlebar_commit_green, null)
        val commitView = view.findViewById<TextView>(R.id.tv_des)
        commitView.text = "确定"
        // The custom right view runs commit, which finishes the screen, then records the click.
        titleBar.addViewRight(view) { v ->
            commit()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * The caller reads these keys. The ability point ID travels under "ability_code", and the
     * module code is the only string value.
     */
    private fun commit() {
        val bundle = Bundle()
        bundle.putInt("school_stage_id", mSchoolStageID)
        bundle.putInt("subject_id", mSubjectID)
        bundle.putInt("ability_code", mAbilityId)
        bundle.putString("course_module_code", mCourseCode)
        bundle.putInt("course_learn_state", mLeanState)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        // Goes through the finish override below, so the shared list is cleared here too.
        finish()
    }

    override fun finish() {
        // Clears DataUtil.teachingInfoBaseList every time the screen finishes, whether or not the
        // user confirmed.
        if (!Utils.isEmpty(DataUtil.teachingInfoBaseList)) {
            DataUtil.teachingInfoBaseList.clear()
        }
        super.finish()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_course_learning_screen
    }
}
