/*
 * Mutable holder pairing a deepCode string with a flag saying whether that area is the last level;
 * the constructor sets both, and the setters replace each one independently.
 */
package open.school.app.post.index;

public class GetAreaIndexPageInfo {

    private String  deepCode;
    private boolean isLastArea;

    /**
     *
     * @param deepCode   区域编码
     * @param isLastArea 是否末级区域
     */
    public GetAreaIndexPageInfo(String deepCode, boolean isLastArea) {
        this.deepCode = deepCode;
        this.isLastArea = isLastArea;
    }

    public String getDeepCode() {
        return deepCode;
    }

    public void setDeepCode(String deepCode) {
        this.deepCode = deepCode;
    }

    public boolean isLastArea() {
        return isLastArea;
    }

    /**
     * The setter drops the "is" prefix to match the isLastArea() getter, but both act on the same
     * boolean field.
     */
    public void setLastArea(boolean lastArea) {
        isLastArea = lastArea;
    }

}
