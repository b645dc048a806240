/*
 * Holds one batch of viewed ExcellentCourse entries, with the last view time kept as an unparsed
 * String, and exposes the batch as TreeBean children.
 */
package open.school.app.bean.course;

import java.util.List;

import lib.self.bean.TreeBean;

public class ExcellentCourseViewHistory extends TreeBean<ExcellentCourse> {
    private List<ExcellentCourse> courseList;
    private String lastViewTime;

    public String getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public List<ExcellentCourse> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ExcellentCourse> courseList) {
        this.courseList = courseList;
    }

    @Override
    public List getChildren() {
        return courseList;
    }
}
