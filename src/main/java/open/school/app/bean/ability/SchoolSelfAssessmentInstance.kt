/*
 * Holds a read-only total count together with a list of SelfAssessment entries.
 */
package open.school.app.bean.ability

class SchoolSelfAssessmentInstance(
    val total:Int,
    val data:List<SelfAssessment>
)
