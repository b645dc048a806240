/*
 * Holds one activity comment for display: its text, timestamp, reply count, author identity, role
 * and manager data, and a second user ID and name pair in byUserID and byRealName. It nests
 * replies in a children list and can point back through parentComment, both typed ActivityComment
 * rather than this class. childPosition and type are plain ints stored with the comment; no code
 * here sets them from the list structure.
 */
package open.school.app.bean.huodong;

import java.util.List;

import lib.self.bean.BeanEx;

public class HuodongComment extends BeanEx {
    private String content;
    /**
     * A long value passed through as given; no unit or conversion is applied here.
     */
    private long timestamp;
    /**
     * The reply count is stored apart from children, so it need not match that list's size.
     */
    private int replyNumber; // 回复数量
    private String byUserID;
    private String byRealName;

    private int relationID;
    private String roleName;//角色名称
    /**
     * An int flag rather than a boolean, with no codes defined here; 0 is the unset default.
     */
    private int managerFlag; //管理身份
    private boolean isTeacher; //非学生身份

    /**
     * Null until setChildren is called, so callers need a null check before iterating.
     */
    private List<ActivityComment> children; //item内recycle_view的集合

    private int type;

    /**
     * The total comment count is separate from replyNumber, and neither is computed from the
     * other.
     */
    private int commentTotalCount; //评论总数
    private int commentID; //评论id

    private String userID;
    private String realName;
    private String userLogo;
    private String userTag;

    /**
     * Defaults to 0, which is also a valid first index, so an unset position looks the same as
     * position 0.
     */
    private int childPosition ;
    private ActivityComment parentComment; //上一条信息

    /**
     * Explicit no-arg constructor that sets nothing, so every field starts at its default of null,
     * zero or false.
     */
    public HuodongComment() {
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getReplyNumber() {
        return replyNumber;
    }

    public void setReplyNumber(int replyNumber) {
        this.replyNumber = replyNumber;
    }

    public String getByUserID() {
        return byUserID;
    }

    public void setByUserID(String byUserID) {
        this.byUserID = byUserID;
    }

    public String getByRealName() {
        return byRealName;
    }

    public void setByRealName(String byRealName) {
        this.byRealName = byRealName;
    }

    public int getRelationID() {
        return relationID;
    }

    public void setRelationID(int relationID) {
        this.relationID = relationID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(int managerFlag) {
        this.managerFlag = managerFlag;
    }

    public boolean isTeacher() {
        return isTeacher;
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    public List<ActivityComment> getChildren() {
        return children;
    }

    public void setChildren(List<ActivityComment> children) {
        this.children = children;
    }

    public ActivityComment getParentComment() {
        return parentComment;
    }

    public void setParentComment(ActivityComment parentComment) {
        this.parentComment = parentComment;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCommentTotalCount() {
        return commentTotalCount;
    }

    public void setCommentTotalCount(int commentTotalCount) {
        this.commentTotalCount = commentTotalCount;
    }

    public int getCommentID() {
        return commentID;
    }

    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
