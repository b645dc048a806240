/*
 * Bundles a state code, evaluation ID and mutable task file list.
 */
package open.school.app.bean.ability

import open.school.app.bean.index.StudentTaskFile

data class CommitTaskRequest(

	var state: Int,

	var studentEvaluationID: Int,

	var taskFileList: MutableList<StudentTaskFile>
)
