/*
 * One lower-level area row for activity statistics: area name, teacher category label, activity
 * count and completion rate, held as set with no computation.
 */
package open.school.app.bean.statistic.huodong;

import lib.self.bean.BeanEx;

public class LowerAreaHuodongStatistic extends BeanEx {
    public LowerAreaHuodongStatistic() {

    }

    //人行政区域
    private String areaName;
    public String getAreaName() {
        return areaName;
    }


    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    //教师分类名称
    private String teacherGroupTypeName;
    public String getTeacherGroupTypeName() {
        return teacherGroupTypeName;
    }

    public void setTeacherGroupTypeName(String teacherGroupTypeName) {
        this.teacherGroupTypeName = teacherGroupTypeName;
    }

    //校本级活动总数，
    private int activityCount;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }
    //完成率
    private String completeRate;






    public String getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(String completeRate) {
        this.completeRate = completeRate;
    }
}
