/*
 * Holds the chapter outline of a course, the session id it belongs to and the report interval;
 * only intervalTimes is a public field, while the rest are read through getters.
 */
package open.school.app.bean.huodong;

import java.util.List;

import open.school.app.network.response.BaseListInstance;

/**
 * Instance of CourseChapterListResponse: the course outline with the learning session
 * and the interval (seconds, as sent) between learning-time reports.
 */
public class CourseChapterListInstance extends BaseListInstance<CourseChapter> {
    /**
     * Kept as a String, so callers must parse it before using it as a number.
     */
    public String intervalTimes;
    private String sessionID;
    private List<CourseChapter> navigationItemList;

    public String getSessionID() {
        return sessionID;
    }

    public List<CourseChapter> getNavigationItemList() {
        return navigationItemList;
    }
}
