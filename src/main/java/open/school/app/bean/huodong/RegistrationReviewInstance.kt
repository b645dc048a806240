/*
 * Specializes the generic list instance to hold RegistrationReview items.
 */
package open.school.app.bean.huodong

import open.school.app.network.response.BaseListInstance

class RegistrationReviewInstance : BaseListInstance<RegistrationReview>()
