/*
 * Holds a mutable limit and offset pair, plus a Long timeStamp value.
 */
package open.school.app.post

data class KotlinGetListWithTimeStamp(
    var limit: Int,
    var offset: Int,
    var timeStamp: Long)
