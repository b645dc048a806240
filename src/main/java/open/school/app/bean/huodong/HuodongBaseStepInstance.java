/*
 * Holds the fields shared by activity steps that carry comments: the activity and step IDs and
 * state, the step name, type, requirement, description and attachments, and the comment thread's
 * GUID, open flag and total count. It extends BaseListInstance typed for ParentComment entries.
 * All values pass through unchanged.
 */
package open.school.app.bean.huodong;

import java.util.List;

import open.school.app.bean.comment.ParentComment;
import open.school.app.network.response.BaseListInstance;

/**
 * 活动部分步骤 父接口实体类
 */

public class HuodongBaseStepInstance extends BaseListInstance<ParentComment> {

    private int activityID;
    /**
     * No state codes are defined in this class; 0 is the unset default.
     */
    private int activityState;
    private int stepID;
    private String stepName;
    private int stepType;
    private String require;
    private String commentGUID; //评论guid
    /**
     * False by default, so comments read as closed until setOpenComment(true) is called.
     */
    private boolean isOpenComment; //评论状态
    private String description;
    /**
     * Null until set, so callers iterating it need a null check.
     */
    private List<Attachment> attachments;

    /**
     * Stored as given; nothing in this class counts comment entries to produce it.
     */
    private int commentTotalCount;

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getCommentGUID() {
        return commentGUID;
    }

    public void setCommentGUID(String commentGUID) {
        this.commentGUID = commentGUID;
    }

    public boolean isOpenComment() {
        return isOpenComment;
    }

    public void setOpenComment(boolean openComment) {
        isOpenComment = openComment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCommentTotalCount() {
        return commentTotalCount;
    }

    public void setCommentTotalCount(int commentTotalCount) {
        this.commentTotalCount = commentTotalCount;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
