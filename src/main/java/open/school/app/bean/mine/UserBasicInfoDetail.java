/*
 * Holds a teacher's profile summary and learning figures for display: names and area levels as
 * text, roles and teaching assignments as lists, and four activity and achievement counts. Only
 * getters exist, so this class never changes a value once it is filled.
 */
package open.school.app.bean.mine;

import java.util.ArrayList;

import lib.self.bean.BeanEx;
import open.school.app.bean.user.TeachingInfo;

/**
 * Instance of UserBasicInfoResponse: a teacher's profile and learning figures.
 */
public class UserBasicInfoDetail extends BeanEx {
    private String realName;
    private String userLogo;
    private int gender;
    private String schoolName;
    private String oneLevelAreaName;
    private String twoLevelAreaName;
    private String threeLevelAreaName;
    private String nationName;
    private String highestEduName;
    private String major;
    /**
     * Both list getters hand back the ArrayList field itself, so a caller that adds or removes
     * rows changes this object too; a list that was never filled stays null.
     */
    private ArrayList<RoleInfo> roleInfoList;
    private ArrayList<TeachingInfo> teachingInfoList;
    private String year;
    private String term;
    private int learnState;
    /**
     * getPeriod is a field name, so its getter is getGetPeriod; it is a String, not a number.
     */
    private String getPeriod;
    /**
     * The four counts are separate ints, and this class keeps no relation between them, such as
     * completed not exceeding joined.
     */
    private int joinActivityCount;
    private int completeActivityCount;
    private int submitAchievementCount;
    private int passAchievementCount;

    public String getRealName() {
        return realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public int getGender() {
        return gender;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getOneLevelAreaName() {
        return oneLevelAreaName;
    }

    public String getTwoLevelAreaName() {
        return twoLevelAreaName;
    }

    public String getThreeLevelAreaName() {
        return threeLevelAreaName;
    }

    public String getNationName() {
        return nationName;
    }

    public String getHighestEduName() {
        return highestEduName;
    }

    public String getMajor() {
        return major;
    }

    public ArrayList<RoleInfo> getRoleInfoList() {
        return roleInfoList;
    }

    public ArrayList<TeachingInfo> getTeachingInfoList() {
        return teachingInfoList;
    }

    public String getYear() {
        return year;
    }

    public String getTerm() {
        return term;
    }

    public int getLearnState() {
        return learnState;
    }

    public String getGetPeriod() {
        return getPeriod;
    }

    public int getJoinActivityCount() {
        return joinActivityCount;
    }

    public int getCompleteActivityCount() {
        return completeActivityCount;
    }

    public int getSubmitAchievementCount() {
        return submitAchievementCount;
    }

    public int getPassAchievementCount() {
        return passAchievementCount;
    }
}
