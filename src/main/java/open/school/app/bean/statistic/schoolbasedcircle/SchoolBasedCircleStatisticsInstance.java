/*
 * Carries the school-based training summary for the current scope: the total, topic and reply
 * counts, a description, and the rows for each lower area or group type as SchoolBasedCircle
 * objects.
 */
package open.school.app.bean.statistic.schoolbasedcircle;

import java.util.List;

/**
 * Unlike its SchoolBasedCircle rows, this type does not extend BeanEx. Its int counts read 0, and
 * its description and list read null, until their setters run.
 */
public class SchoolBasedCircleStatisticsInstance {
    /** 帖子总数量 */
    private int totalTopicCount;
    /** 帖子数量 */
    private int topicCount;
    /** 帖子回复数量 */
    private int topicReplyCount;
    /** 描述 */
    private String description;
    /**校本研修-下一行政区划或群组类型统计 */
    private List<SchoolBasedCircle> nextLevelList;

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public int getTopicReplyCount() {
        return topicReplyCount;
    }

    public void setTopicReplyCount(int topicReplyCount) {
        this.topicReplyCount = topicReplyCount;
    }

    public int getTotalTopicCount() {
        return totalTopicCount;
    }

    public void setTotalTopicCount(int totalTopicCount) {
        this.totalTopicCount = totalTopicCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<SchoolBasedCircle> getNextLevelList() {
        return nextLevelList;
    }

    public void setNextLevelList(List<SchoolBasedCircle> nextLevelList) {
        this.nextLevelList = nextLevelList;
    }
}
