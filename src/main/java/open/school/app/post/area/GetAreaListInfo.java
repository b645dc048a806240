/*
 * Carries the area code and keyword with offset paging. timeStamp is a primitive long, so it is
 * always sent, zero included, unlike the nullable timeStamp of the term lists.
 */
package open.school.app.post.area;

/**
 * Paged, keyword-filtered query on the lists under one area.
 */
public class GetAreaListInfo {
    private String areaCode;
    private String keyword;
    private int limit;
    private int offset;
    private long timeStamp;

    public GetAreaListInfo(String areaCode, String keyword, int limit, int offset, long timeStamp) {
        this.areaCode = areaCode;
        this.keyword = keyword;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
    }
}
