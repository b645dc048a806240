/*
 * Holds one school's figures for a year and term: a period flag, a period total as double, a
 * ranking and three rates kept as text. Unlike most beans in this package it extends no base
 * class, so it carries nothing beyond these fields and their plain accessors.
 */
package open.school.app.bean.index;

public class SchoolStatistics {
    private String yearName;
    private String termName;
    private boolean isSchoolPeriod;
    /**
     * A double, so fractional values are kept; the rates below are strings and need parsing before
     * any arithmetic.
     */
    private double schoolGetPeriod;
    /**
     * An int that is 0 until set, with no range check.
     */
    private int schoolRanking;
    private String qualifiedRate;
    private String evaluationRate;
    private String completeActivityRate;

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    /**
     * isSchoolPeriod/setSchoolPeriod give the JavaBeans property name schoolPeriod.
     */
    public boolean isSchoolPeriod() {
        return isSchoolPeriod;
    }

    public void setSchoolPeriod(boolean schoolPeriod) {
        isSchoolPeriod = schoolPeriod;
    }

    public double getSchoolGetPeriod() {
        return schoolGetPeriod;
    }

    public void setSchoolGetPeriod(double schoolGetPeriod) {
        this.schoolGetPeriod = schoolGetPeriod;
    }

    public int getSchoolRanking() {
        return schoolRanking;
    }

    public void setSchoolRanking(int schoolRanking) {
        this.schoolRanking = schoolRanking;
    }

    public String getQualifiedRate() {
        return qualifiedRate;
    }

    public void setQualifiedRate(String qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    public String getEvaluationRate() {
        return evaluationRate;
    }

    public void setEvaluationRate(String evaluationRate) {
        this.evaluationRate = evaluationRate;
    }

    public String getCompleteActivityRate() {
        return completeActivityRate;
    }

    public void setCompleteActivityRate(String completeActivityRate) {
        this.completeActivityRate = completeActivityRate;
    }
}
