/*
 * Holds one activity's fields in a mutable data class extending BeanEx, keeping times as strings
 * and type, permission and category values as plain integers.
 */
package open.school.app.post.huodong

import lib.self.bean.BeanEx

data class ActivityDetail(
    var activityId:Int,
    var activityType:Int,
    var name:String,
    var beginTime:String,
    var endTime:String,
    var description:String,
    var publishedType:Int,
    var schoolCode:String,
    var firstCategoryID:Int,
    var secondCategoryID:Int,
    var includeSchoolManager:Boolean,
    var isRequired:Boolean,
    var isAllowApply:Boolean,
    var isOneKeyComplete:Boolean,
    var accessPermission:Int,
):BeanEx()
