/*
 * Pairs a file-extension string with a string to show; both are mutable.
 */
package open.school.app.bean.ability

class FileType(
    var extensions: String,
    var show: String
)
