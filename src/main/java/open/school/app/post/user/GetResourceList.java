/*
 * Here key filters the resources, and paging uses limit and offset without a timeStamp.
 */
package open.school.app.post.user;

/**
 * Paged query on resources, filtered by key.
 */
public class GetResourceList {
    private int limit;
    private int offset;
    private String key;

    public GetResourceList(int limit, int offset, String key) {
        this.limit = limit;
        this.offset = offset;
        this.key = key;
    }
}
