/*
 * Asks for one activity's registration reviews by audit state, limit, offset and total.
 */
package open.school.app.bean.huodong

data class RegistrationReviewRequest(
    val activityID: Int,
    val auditState: Int,
    val limit: Int,
    val offset: Int,
    val total: Int
)
