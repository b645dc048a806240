/*
 * Holds one homework or review task within a course: activity and step ids, a submitted homework
 * id, names and a title, and a comment GUID. It has only plain getters and setters. TaskResponse
 * uses this class as the item type of its list response.
 */
package open.school.app.bean.statistic;

import lib.self.bean.BeanEx;

/**
 * 课程中的作业和评审
 */
public class Task extends BeanEx {
    private int activityID; // 活动id
    private String name;
    /**
     * Zero when never set, since int fields have no null.
     */
    private int userHomeworkID; // 提交的作业id
    private String title;
    /**
     * Kept as an opaque string; nothing here parses or checks it.
     */
    private String commentGUID;
    private int stepID; // 活动步骤id
    private String activityName;

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public void setUserHomeworkID(int userHomeworkID) {
        this.userHomeworkID = userHomeworkID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommentGUID() {
        return commentGUID;
    }

    public void setCommentGUID(String commentGUID) {
        this.commentGUID = commentGUID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
