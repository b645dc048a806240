/*
 * limit, offset and timeStamp are boxed so the one-argument constructor can leave them null. type
 * is a primitive and is always sent.
 */
package open.school.app.post.index;

/**
 * Paged query on my to-do list of one type; the ability-point list sends the
 * type alone (the paging fields are then null and left out).
 */
public class GetMyActivityToDoList {
    private int type;
    private Integer limit;
    private Integer offset;
    private Long timeStamp;

    public GetMyActivityToDoList(int type, Integer limit, Integer offset, Long timeStamp) {
        this.type = type;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
    }

    /**
     * Ability-point form: only type is set.
     */
    public GetMyActivityToDoList(int type) {
        this.type = type;
    }
}
