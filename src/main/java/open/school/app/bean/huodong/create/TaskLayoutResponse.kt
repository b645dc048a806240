/*
 * Ties the generic SimpleResponse to a TaskLayoutInstance payload.
 */
package open.school.app.bean.huodong.create

import open.school.app.network.response.SimpleResponse

/**
 * Adds no members of its own.
 */
class TaskLayoutResponse:SimpleResponse<TaskLayoutInstance>() {
}
