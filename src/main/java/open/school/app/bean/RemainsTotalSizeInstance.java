/*
 * Holds storage and live-usage figures: remaining file size and used organization space as
 * doubles, and used counts for three live levels as nullable Integers, each with a plain getter
 * and setter.
 */
package open.school.app.bean;

public class RemainsTotalSizeInstance {
    /**
     * Primitive doubles read 0.0 when never set, so an unset value cannot be told from a real
     * zero.
     */
    public double remaindFileSize;
    public double usedOrganizationSpace;
    /**
     * Integer rather than int, so these may be null; unboxing a null getter result into an int
     * throws NullPointerException.
     */
    public Integer usedLiveLevel1Num;
    public Integer usedLiveLevel2Num;
    public Integer usedLiveLevel3Num;

    public void setRemaindFileSize(double remaindFileSize) {
        this.remaindFileSize = remaindFileSize;
    }

    public void setUsedOrganizationSpace(double usedOrganizationSpace) {
        this.usedOrganizationSpace = usedOrganizationSpace;
    }

    public void setUsedLiveLevel1Num(Integer usedLiveLevel1Num) {
        this.usedLiveLevel1Num = usedLiveLevel1Num;
    }

    public void setUsedLiveLevel2Num(Integer usedLiveLevel2Num) {
        this.usedLiveLevel2Num = usedLiveLevel2Num;
    }

    public void setUsedLiveLevel3Num(Integer usedLiveLevel3Num) {
        this.usedLiveLevel3Num = usedLiveLevel3Num;
    }

    public double getRemaindFileSize() {
        return remaindFileSize;
    }

    public double getUsedOrganizationSpace() {
        return usedOrganizationSpace;
    }

    public Integer getUsedLiveLevel1Num() {
        return usedLiveLevel1Num;
    }

    public Integer getUsedLiveLevel2Num() {
        return usedLiveLevel2Num;
    }

    public Integer getUsedLiveLevel3Num() {
        return usedLiveLevel3Num;
    }
}
