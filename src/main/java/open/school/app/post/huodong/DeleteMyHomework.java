/*
 * Pairs the ID of one student's homework with the step it belongs to. Both ints are set in the
 * constructor and can be changed through setters without validation.
 */
package open.school.app.post.huodong;

/**
 * 删除我的作业（学生删除作业）
 */

public class DeleteMyHomework {
    private int userHomeworkID;
    private int stepID;

    public DeleteMyHomework(int userHomeworkID, int stepID) {
        this.userHomeworkID = userHomeworkID;
        this.stepID = stepID;
    }

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public void setUserHomeworkID(int userHomeworkID) {
        this.userHomeworkID = userHomeworkID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }
}
