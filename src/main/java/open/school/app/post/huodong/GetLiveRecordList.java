/*
 * stepID picks the live step. limit, offset and the primitive timeStamp page its replays and are
 * always sent.
 */
package open.school.app.post.huodong;

/**
 * Paged query on the replays of one live step.
 */
public class GetLiveRecordList {
    private int stepID;
    private int limit;
    private int offset;
    private long timeStamp;

    public GetLiveRecordList(int stepID, int limit, int offset, long timeStamp) {
        this.stepID = stepID;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
    }
}
