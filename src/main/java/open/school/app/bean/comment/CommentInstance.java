/*
 * Groups a message, an int completion state, a refresh flag and one CommentDetailsBean in private
 * fields with plain accessors, matching the shape of ChildCommentInstance and
 * ParentCommentInstance.
 */
package open.school.app.bean.comment;

public class CommentInstance {
	private String message;
	/**
	 * The setter accepts any int without checking it; a new instance reads 0, which is neither
	 * listed value.
	 */
	private int stepCompleteState;//1发布成功，2发布失败
	private boolean isNeedRefresh;//是否刷新上个页面
	private CommentDetailsBean comment;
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
    public CommentDetailsBean getComment() {
        return comment;
    }
    public void setComment(CommentDetailsBean comment) {
        this.comment = comment;
    }	
	

}
