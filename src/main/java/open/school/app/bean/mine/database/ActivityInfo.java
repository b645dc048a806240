/*
 * Stores, as a Realm row, an activity that has downloaded attachments, with running totals of how
 * many files it has and their combined size.
 */
package open.school.app.bean.mine.database;

import io.realm.RealmObject;

/**
 * 有已下载附件的活动：附件个数与总大小随下载/删除增减
 */
public class ActivityInfo extends RealmObject {
    /**
     * activityId is the value that AttachmentDownload.activityId points at.
     */
    public int activityId; // 活动id
    public String name; // 活动名
    public String imageUrl; // 活动图片
    /**
     * fileNumber and fileSize are not computed from AttachmentDownload rows here, so whoever adds
     * or removes a file must adjust both. For example, 3 files totalling 10000 plus one of 2048
     * gives 4 and 12048.
     */
    public int fileNumber; // 附件个数
    public long fileSize; // 附件总大小
    public boolean choose; // 是否选择
    public long insertTime; // 入库时间

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
}
