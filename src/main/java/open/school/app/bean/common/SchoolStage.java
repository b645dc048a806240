/*
 * A plain id and name pair with getters and setters, so a stage can be built in code as well as
 * parsed. An unset id reads as 0 and an unset name as null.
 */
package open.school.app.bean.common;

import lib.self.bean.BeanEx;

/**
 * A school stage (学段).
 */
public class SchoolStage extends BeanEx {
    private int schoolStageID;
    private String schoolStageName;

    public int getSchoolStageID() {
        return schoolStageID;
    }

    public String getSchoolStageName() {
        return schoolStageName;
    }

    public void setSchoolStageID(int schoolStageID) {
        this.schoolStageID = schoolStageID;
    }

    public void setSchoolStageName(String schoolStageName) {
        this.schoolStageName = schoolStageName;
    }
}
