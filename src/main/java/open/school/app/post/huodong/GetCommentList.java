/*
 * The commented object is named by a string GUID instead of an int id. limit, offset and timeStamp
 * are primitives and always sent.
 */
package open.school.app.post.huodong;

/**
 * Paged query on the comments of one commented object (its comment GUID).
 */
public class GetCommentList {
    private String commentGUID;
    private int limit;
    private int offset;
    private long timeStamp;

    public GetCommentList(String commentGUID, int limit, int offset, long timeStamp) {
        this.commentGUID = commentGUID;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
    }
}
