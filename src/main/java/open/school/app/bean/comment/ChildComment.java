/*
 * Holds one reply in a comment tree: ParentComment is a TreeBean of ChildComment, and this class
 * extends TreeChildBean as the matching child type. All fields are private and reachable only
 * through plain getters and setters that store and return values unchanged, with no checks or
 * derived values. It records the author, the user answered, counts, type codes and per-viewer
 * flags such as whether it was praised or deleted.
 */
package open.school.app.bean.comment;

import lib.self.bean.TreeChildBean;

public class ChildComment  extends TreeChildBean{
	private int commentID;
	private int activityID;
	private String commentGUID;
	/**
	 * parentID is an int while commentGUID is a String; both are stored as given and neither is
	 * checked against any other comment.
	 */
	private int parentID;
	private String commentContent;
	private String commentUserID;
	private String commentRealName;
	/**
	 * byCommentUserID and byCommentRealName are Strings here, whereas ParentComment declares
	 * byCommentRealName as Object, so code copying between the two types must convert it.
	 */
	private String byCommentUserID;
	private String byCommentRealName;
	/**
	 * praiseNumber and replyNumber are stored counts; setPraiseFlag does not change praiseNumber,
	 * so both need setting to stay in step.
	 */
	private int praiseNumber;
	private int replyNumber;
	private int star;
	private int level;
	private String createUser;
	private String createTime;
	private int relationID;
	private int commentType;
	private boolean isHeadmaster;//是否是活动发布人

	private boolean praiseFlag;//是否赞过
	private String commentUserLogo;//评论人头像
	private String commentUserTag;//评论人标签
	private String roleName;//身份
	/**
	 * Any int is accepted; the setter does not check it against the codes listed in this comment,
	 * and 0 is the value before any call.
	 */
	private int managerFlag;//是否是管理员   有，代表管理员任何时候都能删除 1教育局 2学校 3部门 4班级
	private boolean isTeacher;//是否是老师-有班级
    private boolean  isDel; //是否已被删除


	public int getCommentID() {
		return commentID;
	}
	public void setCommentID(int commentID) {
		this.commentID = commentID;
	}
	public int getActivityID() {
		return activityID;
	}
	public void setActivityID(int activityID) {
		this.activityID = activityID;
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
	public String getCommentContent() {
		return commentContent;
	}
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public String getCommentUserID() {
		return commentUserID;
	}
	public void setCommentUserID(String commentUserID) {
		this.commentUserID = commentUserID;
	}
	public String getCommentRealName() {
		return commentRealName;
	}
	public void setCommentRealName(String commentRealName) {
		this.commentRealName = commentRealName;
	}
	public String getByCommentUserID() {
		return byCommentUserID;
	}
	public void setByCommentUserID(String byCommentUserID) {
		this.byCommentUserID = byCommentUserID;
	}
	public String getByCommentRealName() {
		return byCommentRealName;
	}
	public void setByCommentRealName(String byCommentRealName) {
		this.byCommentRealName = byCommentRealName;
	}
	public int getPraiseNumber() {
		return praiseNumber;
	}
	public void setPraiseNumber(int praiseNumber) {
		this.praiseNumber = praiseNumber;
	}
	public int getReplyNumber() {
		return replyNumber;
	}
	public void setReplyNumber(int replyNumber) {
		this.replyNumber = replyNumber;
	}
	public int getStar() {
		return star;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public int getRelationID() {
		return relationID;
	}
	public void setRelationID(int relationID) {
		this.relationID = relationID;
	}
	public int getCommentType() {
		return commentType;
	}
	public void setCommentType(int commentType) {
		this.commentType = commentType;
	}
	public boolean isHeadmaster() {
		return isHeadmaster;
	}
	/**
	 * The setter for isHeadmaster is setHeadmaster, and likewise setTeacher and setDel, following
	 * the bean convention of dropping the is prefix.
	 */
	public void setHeadmaster(boolean isHeadmaster) {
		this.isHeadmaster = isHeadmaster;
	}
	public boolean isPraiseFlag() {
		return praiseFlag;
	}
	public void setPraiseFlag(boolean praiseFlag) {
		this.praiseFlag = praiseFlag;
	}
	public String getCommentUserLogo() {
		return commentUserLogo;
	}
	public void setCommentUserLogo(String commentUserLogo) {
		this.commentUserLogo = commentUserLogo;
	}
	public String getCommentUserTag() {
		return commentUserTag;
	}
	public void setCommentUserTag(String commentUserTag) {
		this.commentUserTag = commentUserTag;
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
	public void setTeacher(boolean isTeacher) {
		this.isTeacher = isTeacher;
	}
    public boolean isDel() {
        return isDel;
    }
    /**
     * The parameter is named del, so the assignment needs no this qualifier to reach the isDel
     * field.
     */
    public void setDel(boolean del) {
        isDel = del;
    }
}
