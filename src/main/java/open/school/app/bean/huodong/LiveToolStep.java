/*
 * Carries the data for one live-broadcast step of an activity: room and broadcast ids, the
 * lecturer's live account and profile, broadcast state and begin time, the user's attendance and
 * completion flags, attachments and statistics. It has no base class, and each accessor reads or
 * writes a single field with no checks. The state field keeps the int code described in its field
 * comment.
 */
package open.school.app.bean.huodong;

import java.util.List;

public class LiveToolStep {
    private int stepID;
    private int activityID;
    private String roomID;//直播间ID
    private String broadcastID;//直播ID
    /**
     * The room has both the String roomID and this numeric roomKeyID; they are set independently,
     * and nothing here keeps them in step.
     */
    private int roomKeyID;//直播间数字ID
    private String lecturerID;//讲师的直播用户号
    private String lecturerPwd;//讲师的直播密码
    /**
     * setState accepts any int, so values outside 0 to 2 are stored unchanged.
     */
    private int state;//直播状态 0:未开始,1:直播中,2:直播结束
    private String content;
    private String beginTime;//开始时间
    private String stepName;
    private String lecturerHeadImg;//讲师头像
    private String lecturerName;//讲师名
    /**
     * These participation and activity fields are set separately from the broadcast state. A step
     * with state 1 can carry isStepCompleted either true or false, because nothing here ties them
     * together.
     */
    private boolean isAttendActivity;//是否参与了运营活动
    private boolean isStepCompleted;
    private int activityState;//活动状态
    private boolean isLiveRoomWorker;
    private int stepType;
    /**
     * The getter returns the stored list reference and the setter keeps the caller's list, so
     * changes made through either side show up in this object; it stays null until set.
     */
    private List<Attachment> attachments;
    /**
     * Null until setLiveStatistics is called.
     */
    private LiveStatistics liveStatistics;

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getBroadcastID() {
        return broadcastID;
    }

    public void setBroadcastID(String broadcastID) {
        this.broadcastID = broadcastID;
    }

    public int getRoomKeyID() {
        return roomKeyID;
    }

    public void setRoomKeyID(int roomKeyID) {
        this.roomKeyID = roomKeyID;
    }

    public String getLecturerID() {
        return lecturerID;
    }

    public void setLecturerID(String lecturerID) {
        this.lecturerID = lecturerID;
    }

    public String getLecturerPwd() {
        return lecturerPwd;
    }

    public void setLecturerPwd(String lecturerPwd) {
        this.lecturerPwd = lecturerPwd;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getLecturerHeadImg() {
        return lecturerHeadImg;
    }

    public void setLecturerHeadImg(String lecturerHeadImg) {
        this.lecturerHeadImg = lecturerHeadImg;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public boolean isAttendActivity() {
        return isAttendActivity;
    }

    public void setAttendActivity(boolean attendActivity) {
        isAttendActivity = attendActivity;
    }

    public boolean isStepCompleted() {
        return isStepCompleted;
    }

    public void setStepCompleted(boolean stepCompleted) {
        isStepCompleted = stepCompleted;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public boolean isLiveRoomWorker() {
        return isLiveRoomWorker;
    }

    public void setLiveRoomWorker(boolean liveRoomWorker) {
        isLiveRoomWorker = liveRoomWorker;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public LiveStatistics getLiveStatistics() {
        return liveStatistics;
    }

    public void setLiveStatistics(LiveStatistics liveStatistics) {
        this.liveStatistics = liveStatistics;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }
}
