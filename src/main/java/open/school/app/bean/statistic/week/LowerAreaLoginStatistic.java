/*
 * Holds one weekly login summary row for a lower administrative area or teacher group type: its
 * names, the teacher login count, the teacher count and the login rate. LoginStatisticsInstance
 * keeps these rows in bodyStatistics.
 */
package open.school.app.bean.statistic.week;

import lib.self.bean.BeanEx;

/**
 * Every number here is an int, so the login rate keeps no fractional part. A row whose setters
 * never run reads 0 for each count and null for each name.
 */
public class LowerAreaLoginStatistic extends BeanEx {

    /** 行政区域名称 */
    private String areaName;
    /** 教师群组类型名称 */
    private String teacherGroupTypeName;
    /** 教师登录次数 */
    private int    loginCount;
    /** 教师人数 */
    private int    teacherCount;
    /** 统计周期内教师登录率（平台访问率） */
    private int    loginRate;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
    }

    public int getLoginRate() {
        return loginRate;
    }

    public void setLoginRate(int loginRate) {
        this.loginRate = loginRate;
    }

    public String getTeacherGroupTypeName() {
        return teacherGroupTypeName;
    }

    public void setTeacherGroupTypeName(String teacherGroupTypeName) {
        this.teacherGroupTypeName = teacherGroupTypeName;
    }
}
