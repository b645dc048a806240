/*
 * Holds the area code string, set once by the constructor and never changed.
 */
package open.school.app.post.area;

/**
 * Body asking for an area home page by area code.
 */
public class GetAreaIndex {
    private String areaCode;

    public GetAreaIndex(String areaCode) {
        this.areaCode = areaCode;
    }
}
