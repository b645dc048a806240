/*
 * Describes one activity step for the current user: id, type, name, requirement text, completion
 * state and member count, whether comments are open, the completion rule and the course type.
 * Accessors only store and return values, and no method checks that the int codes stay in the
 * ranges their field comments give.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

public class HuodongStep extends BeanEx {
    private int stepID;
    private int stepType;
    private String stepName;
    private String require;
    private int completeState;/*0未完成，1已完成*/
    private int completeMemberCount;
    private boolean isOpenComment;
    /**
     * Stored as an int here, while SignToolDetail and StayHandleActivityBean keep a field of the
     * same name as a String, so values cannot be assigned across without conversion.
     */
    private int completeConditionDesc;//0完成所有步骤，否则完成该步骤即可
    private int evaluateCourseType;//0讲座 1课堂

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public int getCompleteMemberCount() {
        return completeMemberCount;
    }

    public void setCompleteMemberCount(int completeMemberCount) {
        this.completeMemberCount = completeMemberCount;
    }

    public int getCompleteState() {
        return completeState;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }

    public boolean isOpenComment() {
        return isOpenComment;
    }

    public void setOpenComment(boolean openComment) {
        isOpenComment = openComment;
    }

    public int getCompleteConditionDesc() {
        return completeConditionDesc;
    }

    public void setCompleteConditionDesc(int completeConditionDesc) {
        this.completeConditionDesc = completeConditionDesc;
    }

    public int getEvaluateCourseType() {
        return evaluateCourseType;
    }

    public void setEvaluateCourseType(int evaluateCourseType) {
        this.evaluateCourseType = evaluateCourseType;
    }
}
