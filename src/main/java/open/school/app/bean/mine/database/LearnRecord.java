/*
 * Stores, as a Realm row, where a user left a course. userId, stepId and courseCode together pick
 * the record, position is where playback resumes, and title is the name shown.
 */
package open.school.app.bean.mine.database;

import io.realm.RealmObject;

/**
 * 课程播放记录（课程中心）：按用户、stepId、courseCode 唯一
 */
public class LearnRecord extends RealmObject {
    /**
     * No primary key spans the three fields, so keeping them unique depends on the writer finding
     * and updating an existing row first.
     */
    public String userId; // 用户id
    public int stepId; // 环节id
    public String courseCode; // 课程编码
    public int position; // 播放位置
    public String title; // 课程名

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
