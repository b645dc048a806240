/*
 * Card data for one course. Everything is read-only except readCount, whose setter lets the count
 * shown on a card change in place without building a new object.
 */
package open.school.app.bean.course;

import lib.self.bean.TreeChildBean;

/**
 * An excellent-course card; a child row of ExcellentCourseViewHistory.
 */
public class ExcellentCourse extends TreeChildBean {
    private int courseID;
    private String courseCode;
    private String courseName;
    private String stageSubjectName;
    private int readCount;

    public int getCourseID() {
        return courseID;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getStageSubjectName() {
        return stageSubjectName;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
