/*
 * Holds one row of achievement statistics: a region or school label, a teacher category label and
 * a submission count, each kept exactly as set with no checks or derived values.
 */
package open.school.app.bean.statistic.achievement;

import lib.self.bean.BeanEx;

public class Achievement extends BeanEx {

    public Achievement() {

    }

    //人行政区域/学校名称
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


    //成果报送数
    private int achievementCount;

    public int getAchievementCount() {
        return achievementCount;
    }

    public void setAchievementCount(int achievementCount) {
        this.achievementCount = achievementCount;
    }




}
