/*
 * Holds one label name for an excellent course, stored and returned unchanged.
 */
package open.school.app.bean.index.area;

/**
 * 首页--优秀课程--标签实体
 */
public class Label {
    private String laberName;

    public String getLaberName() {
        return laberName;
    }

    public void setLaberName(String laberName) {
        this.laberName = laberName;
    }
}
