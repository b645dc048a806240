/*
 * Carries the same identifying fields as BreakPointRequest plus resourceType, terminalType,
 * eventName, record and videoTime. All fields are private with setters only, so they are read only
 * through reflection. A field left unset stays null for strings and 0 for numbers. A caller that
 * reuses an instance keeps the earlier values unless it overwrites them.
 */
package open.school.app.network.response.huodong;

/**
 * Request (sent by the seventh host) that saves a play position or a play event
 * of one course item.
 */
public class SaveBreakPointRequest {
    private String courseId;
    private String itemId;
    private String lessonId;
    private int platformId;
    private String projectId;
    private int resourceType;
    private int terminalType;
    private String userId;
    private String eventName;
    private int record;
    /**
     * videoTime is an int while timestamp is a long, so values beyond the int range cannot be
     * stored here.
     */
    private int videoTime;
    private long timestamp;
    private String sign;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
