/*
 * Reads ability, stage, subject, area and role values from the launching intent, then fills the
 * inherited view pager with one fragment chosen by the integer "type" extra. The same type also
 * picks the centered title in initTitleBar, so the title matches the fragment only once initData
 * has stored it. Types 0 and 1 get the mutual-evaluation and mutual-learning lists with a trailing
 * true flag; type 2 gets the capability fragment, which also receives the role strings and group
 * id.
 */
package open.school.app.activity.ability

import lib.self.util.autoFit.FitDpUtil
import open.school.app.activity.base.BaseViewpagerActivity
import open.school.app.fragment.ability.MutualNotEvaluatedFragment
import open.school.app.fragment.ability.MutualNotLearningFragment
import open.school.app.fragment.index.CapabilityAssessmentFragment

/**
 * 二级页面页面
 */
class AbilitySelectResultActivity : BaseViewpagerActivity() {
    var abilityPointID = 0 //能力点ID
    var schoolStageID = 0 //学段id
    var areaCode: String = "" //大区唯一编码
    var subjectID = 0 //学科ID
    var roleLevel: String = ""  // 推荐等级
    var userRole: String = ""
    private var type: Int = 0 //页面类型

    var mAreaSubjectGroupId = 0

    override fun initData() {
        if (intent != null) {
            abilityPointID = intent.getIntExtra("ability_code", 0)
            schoolStageID = intent.getIntExtra("school_stage_id", 0)
            subjectID = intent.getIntExtra("subject_id", 0)
            mAreaSubjectGroupId = intent.getIntExtra("area_subject_group", 0)
            // getStringExtra returns null for a missing extra, and Kotlin's toString on that null
            // gives the text "null" rather than an empty string; the two role strings below behave
            // the same way.
            areaCode = intent.getStringExtra("area_code").toString()
            roleLevel = intent.getStringExtra("recommend_level").toString()
            userRole = intent.getStringExtra("evaluate_level").toString()
            type = intent.getIntExtra("type", 0)
        }
        // Any type other than 0, 1 or 2 adds no fragment, and initTitleBar then adds no title.
        when (type) {
            0 -> {
                add(
                    MutualNotEvaluatedFragment.getInstance(
                        abilityPointID,
                        areaCode,
                        schoolStageID,
                        subjectID,
                        true
                    )
                )
            }
            1 -> {
                add(
                    MutualNotLearningFragment.getInstance(
                        abilityPointID,
                        areaCode,
                        schoolStageID,
                        subjectID,
                        true
                    )
                )
            }
            2 -> {
                add(
                    CapabilityAssessmentFragment.getInstance(
                        abilityPointID, areaCode, schoolStageID, subjectID,
                        roleLevel, userRole, mAreaSubjectGroupId
                    )
                )
            }
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        when (type) {
            0 -> {
                titleBar.addTextViewMid("我的互评")
            }
            1 -> {
                titleBar.addTextViewMid("我的互学")
            }
            2 -> {
                titleBar.addTextViewMid("全部任务")
            }
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // Pushes the pager content down by 8 dp, converted to pixels for this screen.
        viewPager.setPadding(0, FitDpUtil.dp2px(8f, this), 0, 0)
    }
}
