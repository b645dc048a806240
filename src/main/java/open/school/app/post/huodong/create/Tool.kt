package open.school.app.post.huodong.create

import open.school.app.bean.huodong.Attachment

//创建课程活动需要的参数体
data class Tool(
    var beginTime:String,//课程开始时间
    var endTime:String,//课程结束时间
    var courseType:Int,//课程类型
    var picOrVideoAttachment:List<Attachment>,//图片和视频详情
    var schoolStageID:Int,//所属学段ID
    var subjectID:Int,//科目ID
    var title:String,//课程主题
    var lecturerID:String,//课程主讲人ID
    var lecturerName:String//课程主讲人
)
