/*
 * Pairs an Int total with a list of ManagerUser; both properties are reassignable.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.ManagerUser

class ManagerUserInstance(
    var total : Int,
    var data : List<ManagerUser>
)
