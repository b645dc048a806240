/*
 * Holds the details of one activity as a plain mutable record: ids, name, image and description,
 * period and time strings, discussion, achievement, member and completion counts, the current
 * user's membership and completion flags, permissions, rating values and state codes. Every getter
 * returns its field as stored and every setter overwrites it with no validation. Unset ints read
 * 0, booleans false, the float 0.0f and Strings null. No method reads another field, so callers
 * keep related values such as completeMemberCount and memberCount consistent themselves.
 */
package open.school.app.bean.huodong;

public class HuodongInfo {
    /**
     * Defaults to 0 when never set, and a reader cannot tell that apart from a real id of 0.
     */
    private int activityID;
    private String name;
    private String imageUrl;
    private String description;
    private String finishPeriod;
    private int discussCount;
    private int achievementCount;
    private int memberCount;
    private boolean currentUserIsActivityMember;
    private boolean currentUserIsComplete;
    private int completeMemberCount;
    private String liveness;
    /**
     * beginTime and endTime are kept as raw Strings; nothing here parses or orders them, so a
     * begin after the end is stored as is.
     */
    private String beginTime;
    private String endTime;
    private boolean isRecommend;
    private boolean canRecommend;
    private boolean isManager;

    /**
     * activityAverage is a float and activityRate below is a String; neither is derived from the
     * other, so setting one leaves the other unchanged.
     */
    private float activityAverage;

    private String activityRate;
    /**
     * Any int is accepted and stored; the class defines no meaning or range for these codes.
     */
    private int activityState;
    private String activityCreateUser;
    private String createUserID;

    /**
     * isComment and isCommentState are separate flags: setComment never touches isCommentState,
     * and setCommentState never touches isComment.
     */
    private boolean isComment;
    private int activityType;

    /**
     * Fields prefixed with is get accessors without the prefix, e.g. isAllowApply has
     * isAllowApply() and setAllowApply(), so bean introspection names the property allowApply
     * while anything mapping by field name sees isAllowApply; renaming either side changes which
     * name matches.
     */
    private boolean isAllowApply;
    private boolean isCommentState;
    private boolean isQuickActivity;

    public boolean isCommentState() {
        return isCommentState;
    }
    public void setCommentState(boolean commentState) {
        isCommentState = commentState;
    }

    public boolean isAllowApply() {
        return isAllowApply;
    }

    public void setAllowApply(boolean allowApply) {
        isAllowApply = allowApply;
    }

    /**
     * Declared among the accessors rather than with the other fields; its position has no effect,
     * and it defaults to 0 like the other counts.
     */
    private int awaitCount;

    public int getAwaitCount() {
        return awaitCount;
    }

    public void setAwaitCount(int awaitCount) {
        this.awaitCount = awaitCount;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinishPeriod() {
        return finishPeriod;
    }

    public void setFinishPeriod(String finishPeriod) {
        this.finishPeriod = finishPeriod;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getAchievementCount() {
        return achievementCount;
    }

    public void setAchievementCount(int achievementCount) {
        this.achievementCount = achievementCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * The field has no is prefix, so this getter's bean property is currentUserIsActivityMember,
     * matching the field name, unlike the is-prefixed fields elsewhere in this class.
     */
    public boolean isCurrentUserIsActivityMember() {
        return currentUserIsActivityMember;
    }

    public void setCurrentUserIsActivityMember(boolean currentUserIsActivityMember) {
        this.currentUserIsActivityMember = currentUserIsActivityMember;
    }

    public boolean isCurrentUserIsComplete() {
        return currentUserIsComplete;
    }

    public void setCurrentUserIsComplete(boolean currentUserIsComplete) {
        this.currentUserIsComplete = currentUserIsComplete;
    }

    public int getCompleteMemberCount() {
        return completeMemberCount;
    }

    public void setCompleteMemberCount(int completeMemberCount) {
        this.completeMemberCount = completeMemberCount;
    }

    public String getLiveness() {
        return liveness;
    }

    public void setLiveness(String liveness) {
        this.liveness = liveness;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The bean property here is recommend while the field is isRecommend; canRecommend, by
     * contrast, keeps matching field and property names.
     */
    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isCanRecommend() {
        return canRecommend;
    }

    public void setCanRecommend(boolean canRecommend) {
        this.canRecommend = canRecommend;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public String getActivityRate() {
        return activityRate;
    }

    public void setActivityRate(String activityRate) {
        this.activityRate = activityRate;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public String getActivityCreateUser() {
        return activityCreateUser;
    }

    public void setActivityCreateUser(String activityCreateUser) {
        this.activityCreateUser = activityCreateUser;
    }

    public String getCreateUserID() {
        return createUserID;
    }

    public void setCreateUserID(String createUserID) {
        this.createUserID = createUserID;
    }

    public float getActivityAverage() {
        return activityAverage;
    }

    public void setActivityAverage(float activityAverage) {
        this.activityAverage = activityAverage;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public boolean isQuickActivity() {
        return isQuickActivity;
    }

    public void setQuickActivity(boolean quickActivity) {
        isQuickActivity = quickActivity;
    }
}
