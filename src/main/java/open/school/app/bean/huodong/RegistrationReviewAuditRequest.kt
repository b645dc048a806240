/*
 * Pairs one activity ID with the user IDs audited together.
 */
package open.school.app.bean.huodong

data class RegistrationReviewAuditRequest(
    val activityID: Int,
    val userIDs: List<String>
)
