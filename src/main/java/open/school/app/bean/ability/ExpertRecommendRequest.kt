/*
 * Mutable holder for an id, a recommending user string and a recommendation type code.
 */
package open.school.app.bean.ability

class ExpertRecommendRequest (
    var id: Int,
    var recommendUser: String,
    var recommendType: Int
)
