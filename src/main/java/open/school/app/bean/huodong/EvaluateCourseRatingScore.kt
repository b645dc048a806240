/*
 * Holds one scored category of a course rating, pairing the category's id and name with its score
 * and a type code.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * score is a Float, so fractional values such as 4.5 fit, while courseTypeID and type stay whole
 * numbers.
 */
data class EvaluateCourseRatingScore(

        /**
         * "courseTypeID": 2,
         */
        var courseTypeID: Int,

        /**
         * "courseTypeName": "授课",
         */
        var courseTypeName: String,

        /**
         * "score": 5
         */
        var score: Float,

        /**
         * 1 学习环境  2 授课  3 考核  4 内容
         */
        var type: Int
) : BeanEx()
