/*
 * Carries a new activity comment: the activity ID, the text, an int star rating and an anonymity
 * flag, all four supplied to the one constructor.
 */
package open.school.app.post.huodong;

/**
 * 保存活动评论信息
 */

public class SaveActivityComment {
    private int activityID;
    private String commentContent;
    /**
     * No range is enforced, so zero or negative ratings are stored as given.
     */
    private int star;//评分
    private boolean isAnonymous;//是否匿名,默认false

    public SaveActivityComment(int activityID, String commentContent, int star, boolean isAnonymous) {
        this.activityID = activityID;
        this.commentContent = commentContent;
        this.star = star;
        this.isAnonymous = isAnonymous;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * The accessors drop the prefix from the field name, so the pair is isAnonymous and
     * setAnonymous.
     */
    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }
}
