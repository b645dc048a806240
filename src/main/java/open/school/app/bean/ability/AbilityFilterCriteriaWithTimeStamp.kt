/*
 * Carries the same ability filter and paging fields plus role level, user role, an area teacher
 * group id and a timestamp. It repeats those fields rather than wrapping AbilityFilterCriteria, so
 * a change to one class is not reflected in the other.
 */
package open.school.app.bean.ability

import lib.self.bean.BeanEx

data class AbilityFilterCriteriaWithTimeStamp(val abilityPointID: Int,
                                              val areaCode: String,
                                              val rolelevel: String,
                                              val userRole: String,
                                              val limit: Int,
                                              val offset: Int,
                                              val schoolStageID: Int,
                                              val subjectID: Int,
                                              val termID: Int,
                                              val total: Int,
                                              val timeStamp: Long,
                                              val areaTeacherGroupID: Int) : BeanEx()
