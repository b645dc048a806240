/*
 * Pages by limit and offset only, with no timeStamp, over the homework of the step given by
 * stepID.
 */
package open.school.app.post.huodong;

/**
 * Paged query on all homework handed in for one step.
 */
public class GetHomeworkList {
    private int stepID;
    private int limit;
    private int offset;

    public GetHomeworkList(int stepID, int limit, int offset) {
        this.stepID = stepID;
        this.limit = limit;
        this.offset = offset;
    }
}
