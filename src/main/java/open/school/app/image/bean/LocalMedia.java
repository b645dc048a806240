/*
 * Path and duration are fixed at construction and have no setters. Only checked changes
 * afterwards, and it starts false, so a new item is unselected until setChecked(true) is called.
 */
package open.school.app.image.bean;

/**
 * 本地图片/视频：文件路径，以及在选择页面中是否被选中
 */
public class LocalMedia {
    private String path;
    /**
     * Video length in milliseconds; 0 for images.
     */
    private long duration;
    private boolean checked;

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
