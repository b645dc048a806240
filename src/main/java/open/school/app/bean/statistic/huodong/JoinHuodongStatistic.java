/*
 * Describes one activity category's counts: total activities, completed activities and a
 * completion rate, all stored as set.
 */
package open.school.app.bean.statistic.huodong;

public class JoinHuodongStatistic {

    //活动分类名称
    private String categoryName;
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    //本级活动总数
    private int activityCount;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    //完成本级活动数
    private int completeCount;
    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }


    //完成率
    private int completeRate;
    public int getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(int completeRate) {
        this.completeRate = completeRate;
    }




}
