/*
 * Holds one record's integer audit state together with its integer id.
 */
package open.school.app.bean.user

data class ApplyAudit(
        val auditState: Int,
        val id: Int
)
