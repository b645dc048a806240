/*
 * Groups a calendar month's Day entries as a tree node.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.TreeBean

data class Month(
        var monthName:String,
        var year: Int,
        var month:Int,
        var isCurrentMonth:Boolean,
        var day:ArrayList<Day>) : TreeBean<Day>() {
    /**
     * Returns the day list itself, not a copy.
     */
    override fun getChildren(): List<Day> {
        return day
    }
}
