/*
 * The two constructors decide the JSON shape. The three-argument one leaves timeStamp null, so
 * that key is dropped. limit, offset and termID are primitives, so they are always sent.
 */
package open.school.app.post;

/**
 * Paging body for term-bound lists: limit, offset and termID, with timeStamp
 * only for the lists that page by marker (left out of the JSON when null).
 */
public class GetListWithTerm {
    private int limit;
    private int offset;
    private Long timeStamp;
    private int termID;

    public GetListWithTerm(int limit, int offset, int termID) {
        this.limit = limit;
        this.offset = offset;
        this.termID = termID;
    }

    public GetListWithTerm(int limit, int offset, Long timeStamp, int termID) {
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
        this.termID = termID;
    }
}
