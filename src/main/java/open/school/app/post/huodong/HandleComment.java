/*
 * Names the comment by an int id, set only by the constructor.
 */
package open.school.app.post.huodong;

/**
 * Body naming one comment (to delete it or to list its replies).
 */
public class HandleComment {
    private int commentID;

    public HandleComment(int commentID) {
        this.commentID = commentID;
    }
}
