/*
 * Holds a mutable limit and offset pair, with value equality and copy() from the data class.
 */
package open.school.app.post

data class KotlinGetList(
    var limit: Int,
    var offset: Int)
