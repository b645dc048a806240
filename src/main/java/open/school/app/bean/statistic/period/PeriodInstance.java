/*
 * Holds one user's credit summary for a period: activity counts, a failure description, credit
 * totals and limits, a qualification state and a list of per-category credit rows of type
 * PeriodStatistic. Every field is a plain value set and read through accessors; nothing here sums
 * the category rows into the totals or checks totals against the limits, so those relations hold
 * only as far as the setter supplies them.
 */
package open.school.app.bean.statistic.period;

import java.util.List;

public class PeriodInstance {

    public PeriodInstance() {

    }
    /**
     * Counts joined activities; there is no check that completeActivityCount below stays at or
     * under this number.
     */
    private int joinActivityCount;

    public int getJoinActivityCount() {
        return joinActivityCount;
    }

    public void setJoinActivityCount(int joinActivityCount) {
        this.joinActivityCount = joinActivityCount;
    }

    //完成活动数
    private int completeActivityCount;

    public int getCompleteActivityCount() {
        return completeActivityCount;
    }

    public void setCompleteActivityCount(int completeActivityCount) {
        this.completeActivityCount = completeActivityCount;
    }

    //不合格描述
    private String failedDesc;

    public String getFailedDesc() {
        return failedDesc;
    }

    public void setFailedDesc(String failedDesc) {
        this.failedDesc = failedDesc;
    }

    //上次查看时间
    private String currentTime;
    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    private String userID;
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    //周期最高学分
    private double topPriod;

    public double getTopPriod() {
        return topPriod;
    }

    public void setTopPriod(double topPriod) {
        this.topPriod = topPriod;
    }

    //周期最低学分
    private double qualifiedPeriod;

    public double getQualifiedPeriod() {
        return qualifiedPeriod;
    }

    public void setQualifiedPeriod(double qualifiedPeriod) {
        this.qualifiedPeriod = qualifiedPeriod;
    }

    //已获得学分
    private double getTotalPeriod;

    public double getGetTotalPeriod() {
        return getTotalPeriod;
    }

    public void setGetTotalPeriod(double getTotalPeriod) {
        this.getTotalPeriod = getTotalPeriod;
    }

    /**
     * Null until set; each element carries its own category limits, separate from the period-wide
     * values in this class.
     */
    private List<PeriodStatistic> categories;

    public List<PeriodStatistic> getCategories() {
        return categories;
    }

    public void setCategories(List<PeriodStatistic> categories) {
        this.categories = categories;
    }

    //周期内不得超过的最大学分
    private double categoriesMaxPriod;

    public double getCategoriesMaxPriod() {
        return categoriesMaxPriod;
    }

    public void setCategoriesMaxPriod(double categoriesMaxPriod) {
        this.categoriesMaxPriod = categoriesMaxPriod;
    }

    //合格状态
    private int qualifiedState;

    public int getQualifiedState() {
        return qualifiedState;
    }

    public void setQualifiedState(int qualifiedState) {
        this.qualifiedState = qualifiedState;
    }
}
