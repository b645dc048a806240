package open.school.app.bean.huodong

/**
 * 平均成绩
 */
data class EvaluateCourseRatingAvgScore(
        /**
         * "allAverageScore": 4,
         */
        var allAverageScore: Float,

        /**
         * "avgScore": 3.3,
         */
        var avgScore: Float,


            /**
             * "courseTypeName": "授课"
             */
            var courseTypeName:String,

        var evaluateCourseType: Int
)
