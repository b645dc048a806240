/*
 * Carries an evaluation ID, a modification time string and a list of per-task comments. Each
 * comment is a CommentListBean holding content, an open flag, a state code and a student task ID.
 * The nested bean can be filled either through its full constructor or through the empty
 * constructor followed by setters.
 */
package open.school.app.post.index;

import java.util.List;

public class PostAbilityTaskRequest {
    private int                     studentEvaluationID;
    private String                  modifyTime;
    private List<CommentListBean>   commentList;

    /**
     *
     * @param studentEvaluationID 测评ID
     * @param modifyTime          修改时间
     * @param commentList         点评列表
     */
    public PostAbilityTaskRequest(int studentEvaluationID, String modifyTime, List<CommentListBean> commentList) {
        this.studentEvaluationID = studentEvaluationID;
        this.modifyTime = modifyTime;
        // Stores the caller's list itself, not a copy, so later changes to that list are visible
        // through getCommentList. Null is accepted and returned as-is.
        this.commentList = commentList;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getStudentEvaluationID() {
        return studentEvaluationID;
    }

    public void setStudentEvaluationID(int studentEvaluationID) {
        this.studentEvaluationID = studentEvaluationID;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Being static, it can be created without any outer PostAbilityTaskRequest instance.
     */
    public static class CommentListBean {

        private String commentContent;
        private boolean isOpenComment;
        private int state;
        private int studentTaskID;

        public CommentListBean(String commentContent, boolean isOpenComment, int state, int studentTaskID) {
            this.commentContent = commentContent;
            this.isOpenComment = isOpenComment;
            this.state = state;
            this.studentTaskID = studentTaskID;
        }

        /**
         * Leaves commentContent null, isOpenComment false, and state and studentTaskID 0 until the
         * setters fill them.
         */
        public CommentListBean() {

        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        /**
         * isIsOpenComment/setIsOpenComment and isOpenComment/setOpenComment are two accessor pairs
         * over the same isOpenComment field, so a value written through one pair is read back
         * through either.
         */
        public boolean isIsOpenComment() {
            return isOpenComment;
        }

        public void setIsOpenComment(boolean isOpenComment) {
            this.isOpenComment = isOpenComment;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStudentTaskID() {
            return studentTaskID;
        }

        public void setStudentTaskID(int studentTaskID) {
            this.studentTaskID = studentTaskID;
        }

        public boolean isOpenComment() {
            return isOpenComment;
        }

        public void setOpenComment(boolean openComment) {
            isOpenComment = openComment;
        }
    }
}
