/*
 * Describes one teacher group entry with its int ID, type code and name, member count, leader
 * names, membership flags, creator ID and a list of SchoolStageSubject items, on top of BeanEx. It
 * also holds the choose and leadFlag booleans, which live on the object, so every holder of the
 * same instance sees them change. All members are plain getters and setters with no checks, and
 * unset fields stay 0, false or null.
 */
package open.school.app.bean.info;

import java.util.ArrayList;

import lib.self.bean.BeanEx;

import open.school.app.post.group.SchoolStageSubject;

public class SchoolGroup extends BeanEx {
    private int teacherGroupID;
    private int teacherGroupType;
    private String teacherGroupName;
    private int memberCount;
    private String leadersName;
    /**
     * The accessors isMyTeacherGroup/setMyTeacherGroup and isJoin/setJoin expose these as bean
     * properties myTeacherGroup and join, while the fields keep the is prefix.
     */
    private boolean isMyTeacherGroup;
    private boolean isJoin;
    private String teacherGroupTypeName;

    /**
     * group and type are separate ints from teacherGroupType; nothing here links or compares them,
     * and each reads 0 until set.
     */
    private int group;
    private int type;
    /**
     * The creator ID is a String, while teacherGroupID is an int, so the two cannot be compared
     * directly.
     */
    private String createUserID;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances; it
     * keeps the given reference, and the getter returns null if it was never set.
     */
    private ArrayList<SchoolStageSubject> schoolStageSubjects;

    //标记是否被选择
    private boolean choose;

    /**
     * Defaults to false; only its own getter and setter touch it in this class.
     */
    private boolean leadFlag;

    public boolean isLeadFlag() {
        return leadFlag;
    }

    public void setLeadFlag(boolean leadFlag) {
        this.leadFlag = leadFlag;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getTeacherGroupID() {
        return teacherGroupID;
    }

    public void setTeacherGroupID(int teacherGroupID) {
        this.teacherGroupID = teacherGroupID;
    }

    public String getTeacherGroupName() {
        return teacherGroupName;
    }

    public void setTeacherGroupName(String teacherGroupName) {
        this.teacherGroupName = teacherGroupName;
    }

    public int getTeacherGroupType() {
        return teacherGroupType;
    }

    public void setTeacherGroupType(int teacherGroupType) {
        this.teacherGroupType = teacherGroupType;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getLeadersName() {
        return leadersName;
    }

    public void setLeadersName(String leadersName) {
        this.leadersName = leadersName;
    }

    public boolean isMyTeacherGroup() {
        return isMyTeacherGroup;
    }

    public void setMyTeacherGroup(boolean myTeacherGroup) {
        isMyTeacherGroup = myTeacherGroup;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public String getTeacherGroupTypeName() {
        return teacherGroupTypeName;
    }

    public void setTeacherGroupTypeName(String teacherGroupTypeName) {
        this.teacherGroupTypeName = teacherGroupTypeName;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateUserID() {
        return createUserID;
    }

    public void setCreateUserID(String createUserID) {
        this.createUserID = createUserID;
    }

    public ArrayList<SchoolStageSubject> getSchoolStageSubjects() {
        return schoolStageSubjects;
    }

    public void setSchoolStageSubjects(ArrayList<SchoolStageSubject> schoolStageSubjects) {
        this.schoolStageSubjects = schoolStageSubjects;
    }
}
