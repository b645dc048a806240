/*
 * Groups a named score's category rows and hands them to the tree base as children.
 */
package open.school.app.bean.statistic

import lib.self.bean.TreeBean

data class SchoolScoreItem(
    var list: ArrayList<SchoolScoreChildItem>,
    var name: String,
    var score: Double
) : TreeBean<SchoolScoreChildItem>() {
    /**
     * Returns the same list, not a copy.
     */
    override fun getChildren(): List<SchoolScoreChildItem> {
        return list
    }
}
