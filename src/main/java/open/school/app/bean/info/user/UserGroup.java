/*
 * Describes one teaching-research group as listed for a user. It holds the group's ID, name, type
 * code and type name, the leader's real name, member, achievement, discussion and activity counts,
 * and creation time. It extends BeanEx and adds only plain accessors: each getter returns one
 * field and each setter overwrites it.
 */
package open.school.app.bean.info.user;

import lib.self.bean.BeanEx;

public class UserGroup extends BeanEx {

    /**
     * TeacherGroupID : 552
     * TeacherGroupName : 高一生物组
     * TeacherGroupType : 3
     * MemberCount : 84
     * AchievementCount : 7
     * DiscussCount : 17
     * ActivityCount : 18
     * CreateTime :
     */

    private int teacherGroupID;
    /**
     * The sample block above spells keys with capital initials, while the fields use lower camel
     * case. No code in this class maps one spelling to the other.
     */
    private String teacherGroupName;
    /**
     * The type is a String here but an int in TeacherGroupInfo, so moving a value between the two
     * needs a conversion. The separate teacherGroupTypeName is never touched by this field's
     * setter.
     */
    private String teacherGroupType;
    private int memberCount;
    private int achievementCount;
    private int discussCount;
    private int activityCount;
    /**
     * Kept as text and not parsed. The sample shows it may arrive empty, so readers should not
     * assume a date is present.
     */
    private String createTime;

    /**
     * 教研组类型名称
     */
    private String teacherGroupTypeName;

    /**
     * 组长姓名
     */
    private String leaderRealName;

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

    public String getTeacherGroupType() {
        return teacherGroupType;
    }

    public void setTeacherGroupType(String teacherGroupType) {
        this.teacherGroupType = teacherGroupType;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getAchievementCount() {
        return achievementCount;
    }

    public void setAchievementCount(int achievementCount) {
        this.achievementCount = achievementCount;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTeacherGroupTypeName() {
        return teacherGroupTypeName;
    }

    public void setTeacherGroupTypeName(String teacherGroupTypeName) {
        this.teacherGroupTypeName = teacherGroupTypeName;
    }

    /**
     * The leader's name is a separate text field. Nothing here looks it up from member data or
     * checks it against memberCount.
     */
    public String getLeaderRealName() {
        return leaderRealName;
    }

    public void setLeaderRealName(String leaderRealName) {
        this.leaderRealName = leaderRealName;
    }
}
