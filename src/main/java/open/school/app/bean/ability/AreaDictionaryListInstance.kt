/*
 * Pairs a total count with a list of AreaDictionary entries.
 */
package open.school.app.bean.ability

class AreaDictionaryListInstance(val total: Int, val data: List<AreaDictionary>)
