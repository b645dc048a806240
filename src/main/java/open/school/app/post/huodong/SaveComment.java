/*
 * Carries every value needed to save one comment: its own int ID and GUID string, a parent ID, a
 * relation ID, the text, the activity and step it belongs to, an int comment type and a level. The
 * single constructor requires all nine in that order, and each can be replaced through its setter.
 * Nothing is checked or derived, so no field is validated against another.
 */
package open.school.app.post.huodong;

/**
 * 保存评论
 */

public class SaveComment {
    private int commentID;
    /**
     * Kept alongside the int commentID; the two are set independently and may be null or zero as
     * given.
     */
    private String commentGUID;
    private int parentID;
    private int relationID;
    private String commentContent;
    private int activityID;
    private int commentType;
    private int stepID;
    private int level;

    /**
     * Seven of the nine parameters are ints, so the compiler cannot catch two of them swapped. For
     * example, passing activityID where stepID belongs still compiles.
     */
    public SaveComment(int commentID, String commentGUID, int parentID, int relationID, String commentContent, int activityID, int commentType, int stepID, int level) {
        this.commentID = commentID;
        this.commentGUID = commentGUID;
        this.parentID = parentID;
        this.relationID = relationID;
        this.commentContent = commentContent;
        this.activityID = activityID;
        this.commentType = commentType;
        this.stepID = stepID;
        this.level = level;
    }

    public int getCommentID() {
        return commentID;
    }

    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    public String getCommentGUID() {
        return commentGUID;
    }

    public void setCommentGUID(String commentGUID) {
        this.commentGUID = commentGUID;
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public int getRelationID() {
        return relationID;
    }

    public void setRelationID(int relationID) {
        this.relationID = relationID;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
