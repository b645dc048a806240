/*
 * Requests one page of top-level comments identified by a GUID string rather than an int ID. It
 * carries a last-comment ID together with a limit and offset, so both kinds of paging values
 * travel in one object.
 */
package open.school.app.post.huodong;

/**
 * 评论排序&分页-获取顶级评论（分页）
 */

public class GetCommentPagedList {
    /**
     * Spelled with a lower-case Id, unlike the ID fields in the sibling classes, so its getter and
     * setter names differ in the same way.
     */
    private int lastCommentId;
    /**
     * May be null, and no format check is made.
     */
    private String commentGUID;
    private int limit;
    private int offset;

    public GetCommentPagedList(int lastCommentId, String commentGUID, int limit, int offset) {
        this.lastCommentId = lastCommentId;
        this.commentGUID = commentGUID;
        this.limit = limit;
        this.offset = offset;
    }

    public int getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(int lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    public String getCommentGUID() {
        return commentGUID;
    }

    public void setCommentGUID(String commentGUID) {
        this.commentGUID = commentGUID;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
