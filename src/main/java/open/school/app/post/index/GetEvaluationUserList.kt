package open.school.app.post.index

//查看能力点学生列表
data class GetEvaluationUserList(
    var abilityPointId:Int, //能力点id
    var limit:Int,
    var offset:Int
)
