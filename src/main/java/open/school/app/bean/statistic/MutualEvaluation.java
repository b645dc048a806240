/*
 * Holds one mutual-evaluation entry: the student evaluation id, the user name, the ability point
 * name, an int state and the submit time as text. It has only plain getters and setters, with no
 * checks.
 */
package open.school.app.bean.statistic;

import lib.self.bean.BeanEx;

/**
 * 获取互相评价的 bean
 */
public class MutualEvaluation extends BeanEx {

    private int studentEvaluationID;
    private String userName;
    private String abilityPointName;
    /**
     * This class gives the state no meaning; it is returned exactly as stored, or 0 if never set.
     */
    private int state;
    private String submitTime;

    public String getAbilityPointName() {
        return abilityPointName;
    }

    public void setAbilityPointName(String abilityPointName) {
        this.abilityPointName = abilityPointName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStudentEvaluationID() {
        return studentEvaluationID;
    }

    public void setStudentEvaluationID(int studentEvaluationID) {
        this.studentEvaluationID = studentEvaluationID;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
