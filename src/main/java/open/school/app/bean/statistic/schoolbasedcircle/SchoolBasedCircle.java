/*
 * Holds one row of the school-based training statistics for a single lower administrative area or
 * teacher group type: its area name, its group type name and its total topic count.
 * SchoolBasedCircleStatisticsInstance collects these rows in its nextLevelList.
 */
package open.school.app.bean.statistic.schoolbasedcircle;

import lib.self.bean.BeanEx;

/**
 * 校本研修下一行政区划或群组类型统计
 */
public class SchoolBasedCircle extends BeanEx {
    /** 行政区划名称 */
    private String areaName;
    /** 教师群组类型名称 */
    private String teacherGroupTypeName;
    /** 帖子总数量 */
    private int totalTopicCount;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTeacherGroupTypeName() {
        return teacherGroupTypeName;
    }

    public void setTeacherGroupTypeName(String teacherGroupTypeName) {
        this.teacherGroupTypeName = teacherGroupTypeName;
    }

    public int getTotalTopicCount() {
        return totalTopicCount;
    }

    public void setTotalTopicCount(int totalTopicCount) {
        this.totalTopicCount = totalTopicCount;
    }
}
