/*
 * Declares a one-method callback whose implementers receive a single String condition.
 */
package open.school.app

interface OnAfterActionListener {
    fun onAfterAction(condition: String)
}
