/*
 * Groups one resource's detail with its comment list, the total comment count and a boolean
 * comment state in one bean, read and written through plain getters and setters.
 */
package open.school.app.bean.resources;

import java.util.List;

import lib.self.bean.BeanEx;

import open.school.app.bean.comment.ParentComment;

// 资源详情
public class ResourceDetailInstance extends BeanEx {

    private ResourcesData resourceDetail;
    private List<ParentComment> commentList;
    /**
     * Nothing ties this to commentList.size(); the two are set independently.
     */
    private int commentTotalCount;
    private boolean isCommentState;

    public ResourcesData getResourceDetail() {
        return resourceDetail;
    }

    public void setResourceDetail(ResourcesData resourceDetail) {
        this.resourceDetail = resourceDetail;
    }

    public List<ParentComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<ParentComment> commentList) {
        this.commentList = commentList;
    }

    public int getCommentTotalCount() {
        return commentTotalCount;
    }

    public void setCommentTotalCount(int commentTotalCount) {
        this.commentTotalCount = commentTotalCount;
    }

    public boolean isCommentState() {
        return isCommentState;
    }

    /**
     * Named without the is prefix but writes isCommentState.
     */
    public void setCommentState(boolean commentState) {
        isCommentState = commentState;
    }
}
