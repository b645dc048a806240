/*
 * Day entry: day text, subtitle, and enable and startDate flags, extending TreeChildBean.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.TreeChildBean

data class Day(var day: String, var enable: Boolean, var startDate: Boolean, var subTitle: String) : TreeChildBean()
