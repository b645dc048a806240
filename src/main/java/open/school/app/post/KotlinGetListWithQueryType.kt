/*
 * Holds the same mutable limit and offset as KotlinGetList, plus an integer queryType.
 */
package open.school.app.post

data class KotlinGetListWithQueryType(
    var limit: Int,
    var offset: Int,
    var queryType: Int)
