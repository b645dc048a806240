/*
 * Holds one ability-point assessment record: ids for the student evaluation, the ability point
 * evaluation, the user and the ability point; names for area, school, person, state and score; int
 * markers for evaluation, self-evaluation, recommendation and result; comment results from
 * experts, students and schools with text descriptions; and several boolean flags about
 * recommendation, ownership and deletion. Every method is a plain getter or setter with no checks.
 * Some fields are reached through two accessor pairs, so a change made through either name shows
 * in both.
 */
package open.school.app.bean.statistic;

import lib.self.bean.BeanEx;

public class CapabilityAssessment extends BeanEx {
    /**
     * Int ids default to 0 when never set, so 0 cannot be told apart from a missing value here.
     */
    private int studentEvaluationID;
    private int abilityPointEvatuationID;
    private String userID;
    private String areaName;
    private String realName;
    private String schoolName;
    private int abilityPointID;
    private String abilityPointName;
    private String stateName;
    private String recordTime;
    private String scoreName;
    /**
     * isEvaluation, isSelfEvaluation and isRecommend are ints, not booleans; this class gives
     * their values no meaning and returns them as stored.
     */
    private int isEvaluation;
    private int isSelfEvaluation;
    private int isRecommend;
    /**
     * result is the int form and resultDesc its text; the two are set separately and nothing keeps
     * them in step.
     */
    private int result;
    private String resultDesc;
    /**
     * isShowRecommend and isCancelRecommend each have two accessor pairs, one with and one without
     * an extra Is in the name; both pairs touch the same field.
     */
    private boolean isShowRecommend;
    private boolean isCancelRecommend;
    /**
     * delFlag and isDelete are separate booleans with separate accessors; setting one leaves the
     * other unchanged.
     */
    private boolean delFlag;
    private boolean ownerState;
    /**
     * recommendState is a boolean apart from the int isRecommend, with its own display text in
     * recommendStateName.
     */
    private boolean recommendState;
    private String recommendStateName;
    private String recommendUser;
    /**
     * Each of the three comment results pairs an int with a Desc string, and the two are set
     * independently.
     */
    private int expertCommentResult;
    private int studentCommentResult;
    private int schoolCommentResult;
    private String expertCommentResultDesc;
    private String studentCommentResultDesc;
    private String schoolCommentResultDesc;
    private boolean commentState;
    private boolean isDelete;
    /**
     * modifyTime and recordTime are kept as strings, so no date parsing or format check happens
     * here.
     */
    private String modifyTime;

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * The setter drops the is prefix, so the bean pair is isDelete/setDelete.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public boolean isCommentState() {
        return commentState;
    }

    public void setCommentState(boolean commentState) {
        this.commentState = commentState;
    }

    public int getStudentEvaluationID() {
        return studentEvaluationID;
    }

    public void setStudentEvaluationID(int studentEvaluationID) {
        this.studentEvaluationID = studentEvaluationID;
    }

    /**
     * Writes the same field as setIsShowRecommend below.
     */
    public void setShowRecommend(boolean showRecommend) {
        isShowRecommend = showRecommend;
    }

    /**
     * Writes the same field as setIsCancelRecommend below.
     */
    public void setCancelRecommend(boolean cancelRecommend) {
        isCancelRecommend = cancelRecommend;
    }

    /**
     * ownerState has only this pair and is false until set.
     */
    public void setOwnerState(boolean ownerState) {
        this.ownerState = ownerState;
    }

    public boolean isShowRecommend() {
        return isShowRecommend;
    }

    public boolean isCancelRecommend() {
        return isCancelRecommend;
    }

    public boolean isOwnerState() {
        return ownerState;
    }

    public int getAbilityPointEvatuationID() {
        return abilityPointEvatuationID;
    }

    public void setAbilityPointEvatuationID(int abilityPointEvatuationID) {
        this.abilityPointEvatuationID = abilityPointEvatuationID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getAbilityPointID() {
        return abilityPointID;
    }

    public void setAbilityPointID(int abilityPointID) {
        this.abilityPointID = abilityPointID;
    }


    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getAbilityPointName() {
        return abilityPointName;
    }

    public void setAbilityPointName(String abilityPointName) {
        this.abilityPointName = abilityPointName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public Object getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public boolean isRecommendState() {
        return recommendState;
    }

    /**
     * Despite the parameter name, this writes recommendState, not the int field isRecommend.
     */
    public void setRecommendState(boolean isRecommend) {
        this.recommendState = isRecommend;
    }

    public String getRecommendStateName() {
        return recommendStateName;
    }

    public void setRecommendStateName(String recommendStateName) {
        this.recommendStateName = recommendStateName;
    }

    public String getRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(String recommendUser) {
        this.recommendUser = recommendUser;
    }

    /**
     * Same field as isShowRecommend above, so the two getters always return the same value.
     */
    public boolean isIsShowRecommend() {
        return isShowRecommend;
    }

    public void setIsShowRecommend(boolean showRecommend) {
        isShowRecommend = showRecommend;
    }

    /**
     * Same field as isCancelRecommend above.
     */
    public boolean isIsCancelRecommend() {
        return isCancelRecommend;
    }

    public void setIsCancelRecommend(boolean cancelRecommend) {
        isCancelRecommend = cancelRecommend;
    }

    public int getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(int isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public int getResult() {
        return result;
    }

    /**
     * Sets only the int result; resultDesc is not updated.
     */
    public void setResult(int result) {
        this.result = result;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    /**
     * Changes only the int isRecommend; recommendState stays as it was.
     */
    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsSelfEvaluation() {
        return isSelfEvaluation;
    }

    public void setIsSelfEvaluation(int isSelfEvaluation) {
        this.isSelfEvaluation = isSelfEvaluation;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    /**
     * Changes only delFlag; isDelete is untouched.
     */
    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public int getExpertCommentResult() {
        return expertCommentResult;
    }

    /**
     * Sets only the int; expertCommentResultDesc keeps its old text until it is set on its own.
     */
    public void setExpertCommentResult(int expertCommentResult) {
        this.expertCommentResult = expertCommentResult;
    }

    public int getStudentCommentResult() {
        return studentCommentResult;
    }

    public void setStudentCommentResult(int studentCommentResult) {
        this.studentCommentResult = studentCommentResult;
    }

    public int getSchoolCommentResult() {
        return schoolCommentResult;
    }

    public void setSchoolCommentResult(int schoolCommentResult) {
        this.schoolCommentResult = schoolCommentResult;
    }

    public String getExpertCommentResultDesc() {
        return expertCommentResultDesc;
    }

    public void setExpertCommentResultDesc(String expertCommentResultDesc) {
        this.expertCommentResultDesc = expertCommentResultDesc;
    }

    public String getStudentCommentResultDesc() {
        return studentCommentResultDesc;
    }

    public void setStudentCommentResultDesc(String studentCommentResultDesc) {
        this.studentCommentResultDesc = studentCommentResultDesc;
    }

    public String getSchoolCommentResultDesc() {
        return schoolCommentResultDesc;
    }

    public void setSchoolCommentResultDesc(String schoolCommentResultDesc) {
        this.schoolCommentResultDesc = schoolCommentResultDesc;
    }
}
