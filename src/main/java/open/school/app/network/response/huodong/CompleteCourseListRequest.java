/*
 * Same shape as BreakPointRequest without itemId. Fields are private with setters only, so
 * reflection is the only way they are read. Strings that are not set stay null and numbers stay 0.
 */
package open.school.app.network.response.huodong;

/**
 * Request (sent by the seventh host) for the completed items of one course.
 */
public class CompleteCourseListRequest {
    private String courseId;
    private String lessonId;
    private int platformId;
    private String projectId;
    private String userId;
    private long timestamp;
    /**
     * Stored as passed; this class never computes sign or checks it against the other fields.
     */
    private String sign;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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
