/*
 * Carries one assessment's detail: ability point, owner name, state flags, stage subjects, submit
 * time and its CapabilityTask list.
 */
package open.school.app.bean.ability

import lib.self.bean.BeanEx
import open.school.app.bean.index.CapabilityTask

/**
 * Each numeric result (overall, expert, school, student) comes with a matching Desc string, and
 * every property is read-only.
 */
data class AssessmentDetail(
	val abilityPointName: String,
	val commentState: Boolean,
	val expertCommentResult: Int,
	val expertCommentResultDesc: String,
	val id: Int,
	val ownerState: Boolean,
	val realName: String,
	val recommendState: Boolean,
	val result: Int,
	val resultDesc: String,
	val schoolCommentResult: Int,
	val schoolCommentResultDesc: String,
	val stageSubjects: List<String>,
	val studentCommentResult: Int,
	val studentCommentResultDesc: String,
	val studentEvaluationID: Int,
	val submitTime: String,
	val taskList: List<CapabilityTask>
) : BeanEx()
