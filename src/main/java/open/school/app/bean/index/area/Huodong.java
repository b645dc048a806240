/*
 * Describes one hot activity entry for the home page and extends BeanEx. The id, name, image,
 * type, completion and membership figures, the current step, comment data, state and access flags
 * sit in fields with matching accessors. No accessor computes anything, so derived figures such as
 * a completion rate arrive already filled in rather than worked out from memberCount and
 * completeMemberCount.
 */
package open.school.app.bean.index.area;

import lib.self.bean.BeanEx;

/**
 * 首页--热门活动
 */
public class Huodong extends BeanEx {
    //活动id
    public int activityID;
    private String name;
    //图片url
    private String imageUrl;
    /**
     * Held as an int rather than a boolean, so every int value is kept as given and the reader
     * must compare it to the values it expects.
     */
    private int isLiveActivity;
    private int activityType;
    /**
     * Text that is never computed here. With memberCount 40 and completeMemberCount 10, the stored
     * rate stays whatever string was set, so a caller wanting a number from those counts must work
     * it out itself.
     */
    private String completionRate;
    private int memberCount;
    private int completeMemberCount;
    private int progress;
    /**
     * isRecommend and isRequired default to false, so an entry whose flags are never set reads as
     * not recommended and not required.
     */
    private boolean isRecommend;
    private String source;
    private String schoolStageSubject;
    private String commentContent;
    /**
     * stepID, stepName and stepType are set one at a time and nothing ties them together, so
     * updating one step field leaves the others unchanged.
     */
    private int stepID;
    private String stepName;
    private int commentUserCount;
    private int stepType;
    private int liveness;
    private int activityState;
    //是否为必修
    private boolean isRequired;
    /**
     * Raw int with no check of its range.
     */
    private int accessPermission;

    /**
     * Reads the same field that is public, so a direct write to activityID is what this getter
     * returns.
     */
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsLiveActivity() {
        return isLiveActivity;
    }

    public void setIsLiveActivity(int isLiveActivity) {
        this.isLiveActivity = isLiveActivity;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getCompleteMemberCount() {
        return completeMemberCount;
    }

    public void setCompleteMemberCount(int completeMemberCount) {
        this.completeMemberCount = completeMemberCount;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSchoolStageSubject() {
        return schoolStageSubject;
    }

    public void setSchoolStageSubject(String schoolStageSubject) {
        this.schoolStageSubject = schoolStageSubject;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public int getCommentUserCount() {
        return commentUserCount;
    }

    public void setCommentUserCount(int commentUserCount) {
        this.commentUserCount = commentUserCount;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public int getAccessPermission() {
        return accessPermission;
    }

    public void setAccessPermission(int accessPermission) {
        this.accessPermission = accessPermission;
    }
}
