package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * 课程评分详情
 */
data class EvaluateCourseRating(

    /**
     * "content": "内容",
     */
    var content: String,

    /**
     * 图片地址列表
     */
    var picList: MutableList<String>,

    /**
     * "ratingID": 77166,
     */
    var ratingID: Int,

    /**
     * "realName": "匿名",
     */
    var realName: String,

    /**
     * "scoreList": [
     * {
     * "courseTypeID": 2,
     * "courseTypeName": "授课",
     * "score": 5
     * },
     * {
     * "courseTypeID": 1,
     * "courseTypeName": "学习环境",
     * "score": 5
     * },
     * {
     * "courseTypeID": 3,
     * "courseTypeName": "考核",
     * "score": 5
     * },
     * {
     * "courseTypeID": 4,
     * "courseTypeName": "内容",
     * "score": 5
     * }
     * ],
     */
    var scoreList: MutableList<EvaluateCourseType>,

    /**
     * "supportCount": 5,
     */
    var supportCount: Int,

    /**
     * 创建时间
     */
    var createTime:String,

    /**
     * 用户id
     */
    var userID: String,

    /**
     * 用户头像
     */
    var userLogo: String,

    /**
     * 不足
     */
    var defectContent: String,

    /**
     * true 点过赞  false 没有
     */
    var isSupport: Boolean,

    /**
     * 是否已经获取行数了
     */
    var hasGetEllipsis: Boolean,

    /**
     * 内容行数
     */
    var linCount: Int,

    /**
     * 内容能否完全显示
     */
    var ellipsisCount: Int,

    /**
     * 是否显示折叠
     */
    var showAll: Boolean

) : BeanEx()
