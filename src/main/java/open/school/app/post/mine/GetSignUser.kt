package open.school.app.post.mine

import lib.self.bean.BeanEx

/**
 * 获取会话签名
 * */
class GetSignUser(val signUserID:String):BeanEx()
