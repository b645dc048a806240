/*
 * Carries the activity totals for the current area as four plain int counters, read and written
 * through getters and setters with no computation between them; HuodongStatisticsInstance holds
 * one of these in its activity field.
 */
package open.school.app.bean.statistic.huodong;

public class CurrentAreaHuodongStatistic {
    //活动总数
    private int activityCount;

    //校级活动总数
    private int schoolActivityCount;
    //区域级研修活动
    private int researchActivityCount;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getSchoolActivityCount() {
        return schoolActivityCount;
    }

    public void setSchoolActivityCount(int schoolActivityCount) {
        this.schoolActivityCount = schoolActivityCount;
    }

    public int getResearchActivityCount() {
        return researchActivityCount;
    }

    public void setResearchActivityCount(int researchActivityCount) {
        this.researchActivityCount = researchActivityCount;
    }

    public int getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(int completeRate) {
        this.completeRate = completeRate;
    }

    //本校平均完成率
    private int completeRate;
}
