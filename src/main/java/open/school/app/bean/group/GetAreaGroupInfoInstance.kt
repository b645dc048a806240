/*
 * Read-only group payload that joins the group ID and name with its leader entries and its
 * stage-subject list, and every property is a non-null val.
 */
package open.school.app.bean.group

import lib.self.bean.BeanEx
import open.school.app.post.group.SchoolStageSubject

data class GetAreaGroupInfoInstance(

        /**
         * 群组ID
         */
        val areaTeacherGroupID: Int,

        /**
         * 群名
         */
        val areaTeacherGroupName: String,

        /**
         * 领导信息列表
         */
        val leaderUserInfo: List<LeaderUserInfo>,

        /**
         * 阶段学科
         */
        val schoolStageSubjectList : List<SchoolStageSubject>
) : BeanEx()
