/*
 * One lower-level area row of qualification figures: area name, teacher category label, qualified
 * and total teacher counts, and a qualification rate, stored as set. QualifiedStatisticsInstance
 * keeps these in its bodyStatistics list.
 */
package open.school.app.bean.statistic.qualified;

import lib.self.bean.BeanEx;

public class LowerAreaQualifiedStatistic extends BeanEx {
    public LowerAreaQualifiedStatistic() {

    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    private String areaName;

    public int getQualifiedTeacherCount() {
        return qualifiedTeacherCount;
    }

    public void setQualifiedTeacherCount(int qualifiedTeacherCount) {
        this.qualifiedTeacherCount = qualifiedTeacherCount;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
    }

    public int getQualifiedRate() {
        return qualifiedRate;
    }

    public void setQualifiedRate(int qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    //入校达标数
    private int qualifiedTeacherCount;
    //教师数
    private int teacherCount;
    //达标率
    private int qualifiedRate;

    /**
     * Null until set.
     */
    private String teacherGroupTypeName;

    public String getTeacherGroupTypeName() {
        return teacherGroupTypeName;
    }

    public void setTeacherGroupTypeName(String teacherGroupTypeName) {
        this.teacherGroupTypeName = teacherGroupTypeName;
    }


}
