/*
 * Carries one registrant's identity, role and school details as read-only fields, one element of a
 * registration review list.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class RegistrationReview(
    val areaName: String,
    val checked: Boolean,
    val loginName: String,
    val realName: String,
    val roleLevel: Int,
    val roleNames: String,
    val schoolName: String,
    val schoolStageSubjectGrades: String,
    val userID: String,
    val userLogo: String
) :
    BeanEx()
