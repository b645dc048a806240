/*
 * Holds one school term and its school year; start and end times stay raw Strings.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

/**
 * Extends BeanEx; all seven properties must be given, since none has a default.
 */
data class TermInfo(
    var endTime: String,/*学期结束时间*/
    var startTime: String,/*学期开始时间*/
    var termCode: String,
    var termID: Int,
    var termName: String,/*学期名*/
    var yearCode: String,
    var yearName: String/*学年名*/
) : BeanEx()
