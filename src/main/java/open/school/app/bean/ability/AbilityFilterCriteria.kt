/*
 * Holds immutable filter and paging values for ability queries: an ability point, area code,
 * school stage, subject and term ids, plus limit, offset and total.
 */
package open.school.app.bean.ability

import lib.self.bean.BeanEx

data class AbilityFilterCriteria(val abilityPointID: Int,
                                 val areaCode: String,
                                 val limit: Int,
                                 val offset: Int,
                                 val schoolStageID: Int,
                                 val subjectID: Int,
                                 val termID: Int,
                                 val total: Int) : BeanEx()
