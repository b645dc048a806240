/*
 * Binds the list response wrapper to RegistrationReview items and their instance type.
 */
package open.school.app.bean.huodong

import open.school.app.network.response.BaseListInstanceResponse

class RegistrationReviewResponse :
    BaseListInstanceResponse<RegistrationReview, RegistrationReviewInstance>()
