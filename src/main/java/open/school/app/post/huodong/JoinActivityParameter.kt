/*
 * Bundles an organization ID and an activity ID into one read-only parameter object.
 */
package open.school.app.post.huodong

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode or toString.
 */
class JoinActivityParameter(val organizationID: Int,
                            val activityID: Int) {
}
