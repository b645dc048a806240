/*
 * Groups a message, an int completion state, a refresh flag and one ChildComment in private fields
 * with plain accessors; CommentInstance and ParentCommentInstance have the same shape with a
 * different comment type.
 */
package open.school.app.bean.comment;

public class ChildCommentInstance {
	private String message;
	/**
	 * Values other than 1 and 2 are stored unchecked, and a new instance reads 0.
	 */
	private int stepCompleteState;//1发布成功，2发布失败
	private boolean isNeedRefresh;//是否刷新上个页面
	private ChildComment comment;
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
    public ChildComment getComment() {
        return comment;
    }
    public void setComment(ChildComment comment) {
        this.comment = comment;
    }	
	

}
