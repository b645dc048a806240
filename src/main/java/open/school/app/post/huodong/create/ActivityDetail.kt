/*
 * Carries one activity's fields as mutable properties; begin and end times are plain strings,
 * while type, category and permission settings are integer codes or booleans.
 */
package open.school.app.post.huodong.create

import lib.self.bean.BeanEx

data class ActivityDetail(
    var activityId: Int,
    var activityType: Int,
    var name: String,
    var beginTime: String,
    var endTime: String,
    var description: String,
    var publishedType: Int,
    var schoolCode: String,
    var firstCategoryID: Int,
    var secondCategoryID: Int,
    var includeSchoolManager: Boolean,
    var isRequired: Boolean,
    var isAllowApply: Boolean,
    var accessPermission: Int,
) : BeanEx()
