/*
 * Holds a sign-in step's details: title and content, the step's completion state, whether the user
 * has signed and is a member, sign state and time, counts of completed sign-ins and of members,
 * the sign date and time slot, and the completion rule text. Every accessor stores or returns one
 * field with no validation.
 */
package open.school.app.bean.huodong;

public class SignToolDetail {
    private String title;
    private String content;
    private int stepCompleteState;
    /**
     * isSign and signState are separate fields, and setSign changes neither signState nor
     * signTime, so callers set all three together to keep them consistent.
     */
    private boolean isSign;
    private boolean isMember;
    private int signState;
    private String signTime;
    /**
     * completeSignCount and memberCount are stored as given and both default to 0; nothing stops
     * completeSignCount exceeding memberCount.
     */
    private int completeSignCount;
    private int memberCount;
    private String signDate;
    private String signTimeSlot;
    /**
     * A String here, unlike the int field of the same name in HuodongStep.
     */
    private String completeConditionDesc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStepCompleteState() {
        return stepCompleteState;
    }

    public void setStepCompleteState(int stepCompleteState) {
        this.stepCompleteState = stepCompleteState;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public int getCompleteSignCount() {
        return completeSignCount;
    }

    public void setCompleteSignCount(int completeSignCount) {
        this.completeSignCount = completeSignCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignTimeSlot() {
        return signTimeSlot;
    }

    public void setSignTimeSlot(String signTimeSlot) {
        this.signTimeSlot = signTimeSlot;
    }

    public String getCompleteConditionDesc() {
        return completeConditionDesc;
    }

    public void setCompleteConditionDesc(String completeConditionDesc) {
        this.completeConditionDesc = completeConditionDesc;
    }
}
