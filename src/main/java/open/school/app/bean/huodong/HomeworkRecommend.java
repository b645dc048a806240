/*
 * Five boolean flags describe a homework's recommendation state: whether it is recommended,
 * whether it can be, whether it has expired, whether it passed audit and whether a recommendation
 * comment exists. Each defaults to false, so a fresh instance reads as not recommended, not
 * recommendable, not expired, not approved and without a comment.
 */
package open.school.app.bean.huodong;

/**
 * 作业推送活动信息
 */

public class HomeworkRecommend {

    private boolean isRecommend;//是否推荐
    private boolean canRecommend; //是否能推荐:true=能;false=不能
    private boolean isExpired; //是否过期:true=是;false=否
    private boolean isAuditPass; //审核:true=通过;false=不通过
    private boolean isCommentState;//是否填写推送评语

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isCanRecommend() {
        return canRecommend;
    }

    public void setCanRecommend(boolean canRecommend) {
        this.canRecommend = canRecommend;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public boolean isAuditPass() {
        return isAuditPass;
    }

    public void setAuditPass(boolean auditPass) {
        isAuditPass = auditPass;
    }


    public boolean isCommentState() {
        return isCommentState;
    }

    public void setCommentState(boolean commentState) {
        isCommentState = commentState;
    }


}
