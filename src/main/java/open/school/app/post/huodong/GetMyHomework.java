/*
 * Wraps a single step ID, set in the constructor and replaceable through its setter.
 */
package open.school.app.post.huodong;

/**
 * 查看提交的活动作品
 */

public class GetMyHomework {
    private int stepID;

    public GetMyHomework(int stepID) {
        this.stepID = stepID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }
}
