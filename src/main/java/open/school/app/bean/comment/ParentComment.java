/*
 * Holds a top-level comment together with its replies: it extends TreeBean with ChildComment as
 * the child type and overrides getChildren to return relationList, so tree code sees exactly those
 * replies. Its fields mirror ChildComment's but are public, and each also has a plain getter and
 * setter, so field access and accessors reach the same value. It adds childCount and relationList,
 * and nothing here computes or validates any value.
 */
package open.school.app.bean.comment;

import java.util.List;

import lib.self.bean.TreeBean;

public class ParentComment extends TreeBean<ChildComment>{
    public int commentID;
    public int activityID;
    public String commentGUID;
    public int parentID;
    public String commentContent;
    public String commentUserID;
    public String commentRealName;
    public String byCommentUserID;
    /**
     * Declared as Object, unlike the String field of the same name in ChildComment, so whatever
     * value is assigned is kept as that object and callers must cast or convert it.
     */
    public Object byCommentRealName;
    /**
     * praiseNumber and replyNumber are plain stored ints; setPraiseFlag does not update
     * praiseNumber.
     */
    public int praiseNumber;
    public int replyNumber;
    public int star;
    public int level;
    public String createUser;
    public String createTime;
    public int relationID;
    public int commentType;
    public boolean isHeadmaster;
    public boolean praiseFlag;
    public String commentUserLogo;
    public String commentUserTag;
    public String roleName;
    /**
     * managerFlag accepts any int through setManagerFlag, with no range check.
     */
    public int managerFlag;
    public boolean isTeacher;
    public boolean isDel;
    /**
     * A stored count that is not derived from relationList; a parent with 3 replies in
     * relationList may still report whatever childCount the caller set.
     */
    public int childCount;
    /**
     * Starts null, so getChildren and getRelationList both return null until setRelationList or a
     * direct field write supplies a list.
     */
    public List<ChildComment> relationList;
    
    //兼容口替换成RelationList
    @Override
    public List<ChildComment> getChildren() {
    	// Returns the field itself, not a copy, so getChildren and getRelationList hand out the
    	// same list and a change through either is seen by both.
    	return relationList;
    }
    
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
	public Object getByCommentRealName() {
		return byCommentRealName;
	}
	public void setByCommentRealName(Object byCommentRealName) {
		this.byCommentRealName = byCommentRealName;
	}
	public int getPraiseNumber() {
		return praiseNumber;
	}
	public void setPraiseNumber(int praiseNumber) {
		this.praiseNumber = praiseNumber;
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
     * The parameter is named del, so the field is assigned without a this qualifier.
     */
    public void setDel(boolean del) {
        isDel = del;
    }
    public int getChildCount() {
        return childCount;
    }
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }
    public int getReplyNumber() {
        return replyNumber;
    }
    public void setReplyNumber(int replyNumber) {
        this.replyNumber = replyNumber;
    }
    public List<ChildComment> getRelationList() {
        return relationList;
    }
    public void setRelationList(List<ChildComment> relationList) {
        this.relationList = relationList;
    }
	
}
