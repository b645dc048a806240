/*
 * Holds the headline qualification figures for the current area: counts and rates for teachers
 * meeting and not meeting the standard, plus a description text. QualifiedStatisticsInstance holds
 * one as headStatistics.
 */
package open.school.app.bean.statistic.qualified;

public class CurrentAreaQualifiedStatistic {
    //教师达标数
    private int qualifiedTeacherCount;

    public int getQualifiedTeacherCount() {
        return qualifiedTeacherCount;
    }

    public void setQualifiedTeacherCount(int qualifiedTeacherCount) {
        this.qualifiedTeacherCount = qualifiedTeacherCount;
    }

    //本校不达标数
    private int noQualifiedTeacherCount;

    public int getNoQualifiedTeacherCount() {
        return noQualifiedTeacherCount;
    }

    public void setNoQualifiedTeacherCount(int noQualifiedTeacherCount) {
        this.noQualifiedTeacherCount = noQualifiedTeacherCount;
    }

    //达标率
    private int qualifiedRate;

    public int getQualifiedRate() {
        return qualifiedRate;
    }

    public void setQualifiedRate(int qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    //本校不达标率
    private int noQualifiedRate;

    public int getNoQualifiedRate() {
        return noQualifiedRate;
    }

    public void setNoQualifiedRate(int noQualifiedRate) {
        this.noQualifiedRate = noQualifiedRate;
    }

    /**
     * Free text, null until set.
     */
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
