/*
 * Groups a school stage's ID and name with the list of Subject entries that belong to it, and
 * exposes that list as the node's children through the TreeBean parent.
 */
package open.school.app.bean.course;

import java.util.List;

import lib.self.bean.TreeBean;

import open.school.app.bean.common.Subject;

public class CourseCategory extends TreeBean<Subject> {
    private int schoolStageID;
    private String schoolStageName;
    private List<Subject> subjectList;

    public int getSchoolStageID() {
        return schoolStageID;
    }

    public void setSchoolStageID(int schoolStageID) {
        this.schoolStageID = schoolStageID;
    }

    public String getSchoolStageName() {
        return schoolStageName;
    }

    public void setSchoolStageName(String schoolStageName) {
        this.schoolStageName = schoolStageName;
    }

    public List<Subject> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<Subject> subjectList) {
        this.subjectList = subjectList;
    }

    @Override
    public List<Subject> getChildren() {
        return subjectList;
    }
}
