/*
 * A group type with an id, a name and two ints, type and group. The id, name and type have
 * setters, so a type can be built in code. group has only a getter and stays 0 unless parsed data
 * sets it.
 */
package open.school.app.bean.group;

import lib.self.bean.BeanEx;

/**
 * A teacher-group type.
 */
public class GroupType extends BeanEx {
    private int teacherGroupTypeID;
    private String teacherGroupTypeName;
    private int type;
    private int group;

    public int getTeacherGroupTypeID() {
        return teacherGroupTypeID;
    }

    public String getTeacherGroupTypeName() {
        return teacherGroupTypeName;
    }

    public int getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public void setTeacherGroupTypeID(int teacherGroupTypeID) {
        this.teacherGroupTypeID = teacherGroupTypeID;
    }

    public void setTeacherGroupTypeName(String teacherGroupTypeName) {
        this.teacherGroupTypeName = teacherGroupTypeName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
