package open.school.app.post.huodong.create

/**
 * Editable activity payload; activityType, publishedType and accessPermission are coded integers
 * whose meanings are listed beside each field, and times are plain strings.
 */
data class Activity(
    var activityId: Int,//    activityID
    var activityType: Int,//activityType	活动类型,1=微活动,2=固定活动,3=重点活动
    var name: String,//    活动名称
    var beginTime: String,//beginTime	开始时间
    var endTime: String,//    endTime	结束时间 endTime
    var description: String,//    说明
    var publishedType: Int,//    发布类型  pushType/publishedType交替使用	发布类型,1=课程评价,2=重点活动,3=普通活动
    var schoolCode: String,//    schoolCode	所属学校编码
    var firstCategoryID: Int,//    一级分类Id
    var secondCategoryID: Int,//二级分类Id
    var isRequired: Boolean,//    是否必修
    var isQuickActivity: Boolean,//是否微活动
    var isAllowApply: Boolean,//    是否允许报名，true=允许，false=不允许
    var accessPermission: Int,//    accessPermission	访问权限,25001=公开,25002=周期,25003=自定义
)
