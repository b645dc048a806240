package open.school.app.bean.announcement

import lib.self.bean.BeanEx

/**
 * 文件名: AnnouncementSelectBean
 * 描    述: 通知公告页面选择类型的bean类
 */

class AnnouncementSelectBean(var name : String, var type : Int) : BeanEx() {
}
