/*
 * Identifies a course by courseId alone, with no lesson or item. Fields are private with setters
 * only, so only reflection reads them. Unset strings stay null, and platformId and timestamp stay
 * 0.
 */
package open.school.app.network.response.huodong;

/**
 * Request (sent by the seventh host) for the last learned position in one course.
 */
public class LastLearnPositionRequest {
    private String courseId;
    private int platformId;
    private String projectId;
    private String userId;
    private long timestamp;
    /**
     * Kept exactly as set; nothing here fills it in.
     */
    private String sign;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
