/*
 * Keeps local records of downloaded files in a Realm database and reads them back. Each record
 * type (activity attachments, announcements, learning resources, plan schemes, ability points,
 * month reports, school plans) has up to three operations: a save that writes one row stamped with
 * the current time, a query that returns rows newest first, and a delete that removes every row
 * whose choose flag is set. Saving an activity attachment also creates or updates a per-activity
 * ActivityInfo row, whose file count and total size grow with each save. Learn records hold a
 * playback position and are keyed by the current user id, step and course code. Every method works
 * on the caller's open Realm and must run on that Realm's thread.
 */
package open.school.app.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.bean.mine.database.AbilityPointDownload;
import open.school.app.bean.mine.database.ActivityInfo;
import open.school.app.bean.mine.database.AnnouncementDownload;
import open.school.app.bean.mine.database.AttachmentDownload;
import open.school.app.bean.mine.database.LearnRecord;
import open.school.app.bean.mine.database.MonthReportDownload;
import open.school.app.bean.mine.database.PlanSchemeDownload;
import open.school.app.bean.mine.database.ResourceDownload;
import open.school.app.bean.mine.database.SchoolPlanDownload;
import open.school.app.bean.resources.ResourcesData;

public class RealmUtil {
    /**
     * Field names used in Realm queries and sorts. Each must match a field of the queried model
     * class, or Realm rejects the query at run time.
     */
    private final static String KUserId = "userId";
    private final static String KStepId = "stepId";
    private final static String KCourseCode = "courseCode";
    private final static String KActivityId = "activityId";
    private final static String KChoose = "choose";
    private final static String KInsertTime = "insertTime";

    /**
     * The constructor is private because the class is only used through its static methods.
     */
    private RealmUtil() {

    }

    //  活动列表
    public static @NonNull
    List<ActivityInfo> getActivityInfoList(Realm realm) {
        // findAll followed by sort returns the rows ordered by insertTime, largest first, so the
        // most recently saved row comes first.
        RealmResults<ActivityInfo> activityInfoRealmResults = realm.where(ActivityInfo.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
        // copyFromRealm detaches the rows into plain objects. The returned list stays usable after
        // the Realm is closed, but it does not follow later changes, unlike the live results of
        // getActivityInfoObjects.
        return realm.copyFromRealm(activityInfoRealmResults);
    }

    /**
     * Returns live, auto-updating results bound to this Realm. They reflect later saves and
     * deletes, but can only be used while the Realm is open and on its thread.
     */
    public static RealmResults<ActivityInfo> getActivityInfoObjects(Realm realm) {
        return realm.where(ActivityInfo.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
    }

    public static void delChooseActivityInfos(Realm realm) {
        // The query selects only rows whose choose flag is true. deleteAllFromRealm needs a write
        // transaction, so it runs inside executeTransaction, which commits the delete or cancels
        // it if the lambda throws. Empty results delete nothing.
        RealmResults<ActivityInfo> activityInfos = realm.where(ActivityInfo.class)
                .equalTo(KChoose, true).findAll();
        realm.executeTransaction(realm1 -> activityInfos.deleteAllFromRealm());
    }

    public static @Nullable
    ActivityInfo getActivityInfo(Realm realm, int activityId) {
        // Returns the first row with this activityId, or null when there is none. The row is live
        // and managed, not a detached copy.
        return realm.where(ActivityInfo.class)
                .equalTo(KActivityId, activityId)
                .findFirst();
    }

    //  附件列表
    public static @NonNull
    List<AttachmentDownload> getAttachmentDownloadList(Realm realm, int activityId) {
        // Unlike the other lists, this one keeps only the rows of a single activity before sorting
        // them newest first.
        RealmResults<AttachmentDownload> attachmentDownloads = realm.where(AttachmentDownload.class)
                .equalTo(KActivityId, activityId)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
        return realm.copyFromRealm(attachmentDownloads);
    }

    /**
     * Live counterpart of getAttachmentDownloadList, with the same activity filter and the same
     * newest-first order.
     */
    public static RealmResults<AttachmentDownload> getAttachmentDownloadObjects(Realm realm, int activityId) {
        return realm.where(AttachmentDownload.class)
                .equalTo(KActivityId, activityId)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
    }

    public static void delChooseAttachments(Realm realm) {
        // Removes flagged attachments of every activity, not only those of one activityId.
        RealmResults<AttachmentDownload> attachmentDownloads = realm.where(AttachmentDownload.class)
                .equalTo(KChoose, true).findAll();
        realm.executeTransaction(realm1 -> attachmentDownloads.deleteAllFromRealm());
    }

    //  通知公告
    public static @NonNull
    List<AnnouncementDownload> getAnnouncementDownloadList(Realm realm) {
        // Announcements are sorted by insertTime only; the levelName stored at save time plays no
        // part in the order.
        RealmResults<AnnouncementDownload> announcementDownloads = realm.where(AnnouncementDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
        return realm.copyFromRealm(announcementDownloads);
    }

    public static RealmResults<AnnouncementDownload> getAnnouncementDownloadObjects(Realm realm) {
        return realm.where(AnnouncementDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
    }

    public static void delChooseAnnouncements(Realm realm) {
        RealmResults<AnnouncementDownload> announcementDownloads = realm.where(AnnouncementDownload.class)
                .equalTo(KChoose, true).findAll();
        realm.executeTransaction(realm1 -> announcementDownloads.deleteAllFromRealm());
    }

    //  学习资源
    public static @NonNull
    List<ResourceDownload> getResourceDownloadList(Realm realm) {
        RealmResults<ResourceDownload> resourceDownloads = realm.where(ResourceDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
        return realm.copyFromRealm(resourceDownloads);
    }

    /**
     * Live results: an adapter holding them sees rows added by saveResourceDownload without
     * querying again.
     */
    public static RealmResults<ResourceDownload> getResourceDownloadObjects(Realm realm) {
        return realm.where(ResourceDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
    }

    public static void delChooseResourceDownloads(Realm realm) {
        RealmResults<ResourceDownload> resourceDownloads = realm.where(ResourceDownload.class)
                .equalTo(KChoose, true).findAll();
        realm.executeTransaction(realm1 -> resourceDownloads.deleteAllFromRealm());
    }

    //  阶段方案
    public static @NonNull
    List<PlanSchemeDownload> getPlanSchemeDownloadList(Realm realm) {
        RealmResults<PlanSchemeDownload> planSchemeDownloads = realm.where(PlanSchemeDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
        return realm.copyFromRealm(planSchemeDownloads);
    }

    public static RealmResults<PlanSchemeDownload> getPlanSchemeDownloadObjects(Realm realm) {
        return realm.where(PlanSchemeDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
    }

    public static void delChoosePlanSchemeDownloads(Realm realm) {
        RealmResults<PlanSchemeDownload> planSchemeDownloads = realm.where(PlanSchemeDownload.class)
                .equalTo(KChoose, true).findAll();
        realm.executeTransaction(realm1 -> planSchemeDownloads.deleteAllFromRealm());
    }


    //  能力点日常
    public static RealmResults<AbilityPointDownload> getAbilityPointDownloadObjects(Realm realm) {
        // Only the live-results query is offered for this type; callers that need detached objects
        // must copy the results themselves.
        return realm.where(AbilityPointDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
    }

    public static void delChooseAbilityPointDownloads(Realm realm) {
        RealmResults<AbilityPointDownload> abilityPointDownloads = realm.where(AbilityPointDownload.class)
                .equalTo(KChoose, true).findAll();
        realm.executeTransaction(realm1 -> abilityPointDownloads.deleteAllFromRealm());
    }

    //  月报告
    public static RealmResults<MonthReportDownload> getMonthReportDownloadObjects(Realm realm) {
        return realm.where(MonthReportDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
    }

    public static void delChooseMonthReportDownloads(Realm realm) {
        // Deletes the flagged MonthReportDownload rows; the local variable holds month reports
        // despite its name.
        RealmResults<MonthReportDownload> abilityPointDownloads = realm.where(MonthReportDownload.class)
                .equalTo(KChoose, true).findAll();
        realm.executeTransaction(realm1 -> abilityPointDownloads.deleteAllFromRealm());
    }

    //  校本计划详情
    public static RealmResults<SchoolPlanDownload> getSchoolPlanDownloadObjects(Realm realm) {
        return realm.where(SchoolPlanDownload.class)
                .findAll().sort(KInsertTime, Sort.DESCENDING);
    }

    public static void delChooseSchoolPlanDownloads(Realm realm) {
        RealmResults<SchoolPlanDownload> abilityPointDownloads = realm.where(SchoolPlanDownload.class)
                .equalTo(KChoose, true).findAll();
        realm.executeTransaction(realm1 -> abilityPointDownloads.deleteAllFromRealm());
    }

    //  保存下载通知公告
    public static void saveAnnouncementDownload(Realm realm, WebAttachment webAttachment, long size, String levelName) {
        // createObject adds an empty managed row, so it has to run inside the open transaction.
        // Every field is filled before the commit makes the row visible to the queries above.
        realm.beginTransaction();
        AnnouncementDownload announcementDownload = realm.createObject(AnnouncementDownload.class);
        announcementDownload.setId(webAttachment.getAttachmentId());
        announcementDownload.setExtension(webAttachment.getExtension());
        announcementDownload.setName(webAttachment.getName());
        announcementDownload.setSize(size);
        // levelName is stored only for announcements; the other save methods have no such field.
        announcementDownload.setLevelName(levelName);
        // insertTime, in milliseconds, is the key every query in this class sorts on, so this row
        // is listed first until a newer one is saved.
        announcementDownload.setInsertTime(System.currentTimeMillis());
        realm.commitTransaction();
    }

    //  保存阶段方案
    public static void savePlanSchemeDownload(Realm realm, WebAttachment webAttachment, long size) {
        realm.beginTransaction();
        PlanSchemeDownload planSchemeDownload = realm.createObject(PlanSchemeDownload.class);
        planSchemeDownload.setId(webAttachment.getAttachmentId());
        planSchemeDownload.setExtension(webAttachment.getExtension());
        planSchemeDownload.setName(webAttachment.getName());
        planSchemeDownload.setSize(size);
        planSchemeDownload.setInsertTime(System.currentTimeMillis());
        realm.commitTransaction();
    }

    //  保存能力点日常
    public static void saveEvaluationDownload(Realm realm, Attachment attachment, long size) {
        realm.beginTransaction();
        AbilityPointDownload abilityPointDownload = realm.createObject(AbilityPointDownload.class);
        // The id, extension and name are taken from the Attachment, and size comes from the caller
        // rather than from the attachment.
        abilityPointDownload.setId(attachment.getAttachmentId());
        abilityPointDownload.setExtension(attachment.getExtension());
        abilityPointDownload.setName(attachment.getName());
        abilityPointDownload.setSize(size);
        abilityPointDownload.setInsertTime(System.currentTimeMillis());
        realm.commitTransaction();
    }

    //  保存校本计划详情
    public static void saveSchoolPlan(Realm realm, Attachment attachment, long size) {
        realm.beginTransaction();
        SchoolPlanDownload schoolPlanDownload = realm.createObject(SchoolPlanDownload.class);
        schoolPlanDownload.setId(attachment.getAttachmentId());
        schoolPlanDownload.setExtension(attachment.getExtension());
        schoolPlanDownload.setName(attachment.getName());
        schoolPlanDownload.setSize(size);
        schoolPlanDownload.setInsertTime(System.currentTimeMillis());
        realm.commitTransaction();
    }

    //  保存月报告
    public static void saveMonthReport(Realm realm, Attachment attachment, long size) {
        realm.beginTransaction();
        MonthReportDownload monthReportDownload = realm.createObject(MonthReportDownload.class);
        monthReportDownload.setId(attachment.getAttachmentId());
        monthReportDownload.setExtension(attachment.getExtension());
        monthReportDownload.setName(attachment.getName());
        monthReportDownload.setSize(size);
        monthReportDownload.setInsertTime(System.currentTimeMillis());
        realm.commitTransaction();
    }

    //  保存学习资源下载
    public static void saveResourceDownload(Realm realm, ResourcesData fileInfo, long size) {
        realm.beginTransaction();
        ResourceDownload resourceDownload = realm.createObject(ResourceDownload.class);
        resourceDownload.setId(fileInfo.getAttachmentId());
        resourceDownload.setExtension(fileInfo.getExtension());
        // ResourcesData exposes its file name as getAttachmentName, which fills the same name
        // field the other record types use.
        resourceDownload.setName(fileInfo.getAttachmentName());
        resourceDownload.setSize(size);
        resourceDownload.setInsertTime(System.currentTimeMillis());
        realm.commitTransaction();
    }

    //  保存活动附件下载
    public static void saveHuodongDownload(Realm realm, int activityId, String name, String imageUrl, long size,
                                           String author, Attachment attachment) {
        // The lookup runs inside the transaction, so the find-or-create of the ActivityInfo row
        // and the new attachment row are committed together.
        realm.beginTransaction();
        ActivityInfo activityInfo = realm.where(ActivityInfo.class)
                .equalTo(KActivityId, activityId).findFirst();
        // First download for this activity: the summary row is created with count 1 and this
        // file's size. For example, saving a 2048-byte file gives fileNumber 1 and fileSize 2048.
        if (activityInfo == null) {
            activityInfo = realm.createObject(ActivityInfo.class);
            activityInfo.setActivityId(activityId);
            activityInfo.setName(name);
            activityInfo.setImageUrl(imageUrl);
            activityInfo.setFileNumber(1);
            activityInfo.setFileSize(size);
            activityInfo.setInsertTime(System.currentTimeMillis());
        } else {
            // Later downloads add to the totals. For example, fileNumber 1 and fileSize 2048
            // followed by a 1024-byte file give fileNumber 2 and fileSize 3072. The name and
            // imageUrl stay as they were first saved.
            activityInfo.setFileNumber(activityInfo.getFileNumber() + 1);
            activityInfo.setFileSize(activityInfo.getFileSize() + size);
        }

        // The attachment row carries activityId, which getAttachmentDownloadList filters on to
        // list this activity's files.
        AttachmentDownload attachmentDownload = realm.createObject(AttachmentDownload.class);
        attachmentDownload.setId(attachment.getAttachmentId());
        attachmentDownload.setActivityId(activityId);
        attachmentDownload.setExtension(attachment.getExtension());
        attachmentDownload.setName(attachment.getName());
        attachmentDownload.setSize(size);
        attachmentDownload.setInsertTime(System.currentTimeMillis());

        // A null or empty author is stored as an empty string, so saved attachment rows never hold
        // a null author.
        if (TextUtils.isEmpty(author))
            attachmentDownload.setAuthor("");
        else
            attachmentDownload.setAuthor(author);
        realm.commitTransaction();
    }

    //  网页附件下载
    public static void saveWebDownload(Realm realm, int activityId, String name, String imageUrl,
                                       long size, String author, WebAttachment attachment) {
        // Same find-or-create and counting steps as saveHuodongDownload; only the source of the
        // attachment fields differs, here a WebAttachment.
        realm.beginTransaction();
        ActivityInfo activityInfo = realm.where(ActivityInfo.class)
                .equalTo(KActivityId, activityId).findFirst();
        if (activityInfo == null) {
            activityInfo = realm.createObject(ActivityInfo.class);
            activityInfo.setActivityId(activityId);
            activityInfo.setName(name);
            activityInfo.setImageUrl(imageUrl);
            activityInfo.setFileNumber(1);
            activityInfo.setFileSize(size);
            activityInfo.setInsertTime(System.currentTimeMillis());
        } else {
            activityInfo.setFileNumber(activityInfo.getFileNumber() + 1);
            activityInfo.setFileSize(activityInfo.getFileSize() + size);
        }

        AttachmentDownload attachmentDownload = realm.createObject(AttachmentDownload.class);
        attachmentDownload.setId(attachment.getAttachmentId());
        attachmentDownload.setActivityId(activityId);
        attachmentDownload.setExtension(attachment.getExtension());
        attachmentDownload.setName(attachment.getName());
        attachmentDownload.setSize(size);
        attachmentDownload.setInsertTime(System.currentTimeMillis());

        if (TextUtils.isEmpty(author))
            attachmentDownload.setAuthor("");
        else
            attachmentDownload.setAuthor(author);
        realm.commitTransaction();
    }

    //  保存课程播放记录（课程中心）
    public static void saveLearnRecord(Realm realm, int stepId, String courseCode, int position,
                                       String title) {
        // The user id is read from SpUser through UserInfoUtil.getUserInfo, so each logged-in user
        // has separate records.
        String userId = UserInfoUtil.getUserInfo().getUserID();
        realm.beginTransaction();
        // The lookup runs inside the transaction, and a row is created only when none matches.
        // Repeated saves for the same user, step and course therefore update one row instead of
        // adding duplicates.
        LearnRecord learnRecord = getLearnRecord(realm, stepId, courseCode);
        if (learnRecord == null) {
            learnRecord = realm.createObject(LearnRecord.class);
            learnRecord.setUserId(userId);
            learnRecord.setStepId(stepId);
            learnRecord.setCourseCode(courseCode);
        }

        // The position and title are overwritten on every save, for new and existing rows alike.
        learnRecord.setPosition(position);
        learnRecord.setTitle(title);
        realm.commitTransaction();
    }

    //  获取课程播放记录（课程中心） 根据当前用户、stepId和courseCode查找
    public static LearnRecord getLearnRecord(Realm realm, int stepId, String courseCode) {
        // A row matches only when the user id, stepId and courseCode are all equal. The first
        // match is returned as a live row, or null when there is none.
        String userId = UserInfoUtil.getUserInfo().getUserID();
        return realm.where(LearnRecord.class)
                .equalTo(KUserId, userId)
                .equalTo(KStepId, stepId)
                .equalTo(KCourseCode, courseCode)
                .findFirst();
    }

    //  删除课程播放记录（课程中心）
    public static void delLearnRecord(Realm realm, int stepId, String courseCode) {
        // The lookup runs outside the transaction, and only the delete needs one. When no row is
        // found, nothing happens.
        LearnRecord learnRecord = getLearnRecord(realm, stepId, courseCode);
        if (learnRecord != null)
            realm.executeTransaction(realm1 -> learnRecord.deleteFromRealm());
    }
}
