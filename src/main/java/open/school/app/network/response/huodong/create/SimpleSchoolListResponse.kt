/*
 * Binds SimpleListResponse to SimpleSchool, the create package bean rather than SchoolDetail.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.SimpleSchool
import open.school.app.network.response.SimpleListResponse

class SimpleSchoolListResponse : SimpleListResponse<SimpleSchool>()
