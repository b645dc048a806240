/*
 * Groups a list of ApplyAudit records with an extra string field named placeholder.
 */
package open.school.app.bean.user

data class GetApplyAudit(
        val ids: List<ApplyAudit>,
        val placeholder: String
)
