/*
 * Groups a message, an int completion state, a refresh flag and one ParentComment in private
 * fields with plain accessors, the same shape as ChildCommentInstance and CommentInstance.
 */
package open.school.app.bean.comment;

public class ParentCommentInstance {
	private String message;
	/**
	 * Stored as a plain int with no check, so a value outside 1 and 2 is kept, and a new instance
	 * reads 0.
	 */
	private int stepCompleteState;//1发布成功，2发布失败
	private boolean isNeedRefresh;//是否刷新上个页面
	private ParentComment comment;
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
    public void setNeedRefresh(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }
    public ParentComment getComment() {
        return comment;
    }
    public void setComment(ParentComment comment) {
        this.comment = comment;
    }	
	

}
