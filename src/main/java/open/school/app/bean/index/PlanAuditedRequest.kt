/*
 * Pairs a scheme id with an audit state value.
 */
package open.school.app.bean.index

class PlanAuditedRequest(
    var schemeId: Int,
    var auditState: Int
)
