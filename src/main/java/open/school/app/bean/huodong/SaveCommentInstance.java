/*
 * Holds the result of saving a comment: a message, the step's completion state, whether a refresh
 * is needed and the saved ActivityComment. Fields are set and read independently, and comment
 * stays null until setComment is called.
 */
package open.school.app.bean.huodong;

public class SaveCommentInstance {
    private String message;
    private int stepCompleteState;
    private boolean isNeedRefresh;
    private ActivityComment comment;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStepCompleteState() {
        return stepCompleteState;
    }

    public void setStepCompleteState(int stepCompleteState) {
        this.stepCompleteState = stepCompleteState;
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }

    public ActivityComment getComment() {
        return comment;
    }

    public void setComment(ActivityComment comment) {
        this.comment = comment;
    }
}
