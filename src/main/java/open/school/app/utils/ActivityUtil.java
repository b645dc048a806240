/*
 * Static helpers that pick an app screen, build an explicit Intent with string-keyed extras for
 * it, and start it from the given Context, Activity or fragment, some for a result. Entry points
 * such as banners, home notices, push and inbox messages and to-do items switch on a numeric type
 * field, and several also switch on the role id stored in SpUser under "trans_role_id". Attachment
 * previews share one URL scheme: a remote preview-page prefix is added, stripped or swapped for a
 * watermarked base, and the file-name segment is URL-encoded, depending on the extension tests in
 * isNeedPreviewPrefix and isNeedAddPreviewPrefix. Downloads show a two-button confirm dialog, then
 * open DownloadAttachmentActivity with a type code that says which extra holds the item. The rest
 * covers server permission checks, one-time popups gated by SpConfig flags, update-service control
 * and a scan of two download folders for recent files.
 */
package open.school.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.self.ex.activity.ActivityEx;
import lib.self.ex.fragment.NewFragmentEx;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.CacheUtilEx;
import lib.self.utils.DeviceUtil;
import lib.self.utils.FileUtil;
import lib.self.utils.IntentUtil;
import lib.self.utils.ToastUtil;

import open.school.app.R;
import open.school.app.activity.ability.MyMutualEvaluationActivity;
import open.school.app.activity.announcement.AddAnnouncementActivity;
import open.school.app.activity.announcement.AnnouncementDetailActivity;
import open.school.app.activity.announcement.AnnouncementListActivity;
import open.school.app.activity.comment.ChildCommentListActivity;
import open.school.app.activity.common.AssessmentActivity;
import open.school.app.activity.common.WebViewActivity;
import open.school.app.activity.course.ExcellentCourseListActivity;
import open.school.app.activity.group.CreateGroupActivity;
import open.school.app.activity.group.EditGroupActivity;
import open.school.app.activity.huodong.AppraisalStepActivity;
import open.school.app.activity.huodong.AuditHomeworkActivity;
import open.school.app.activity.huodong.CourseMediaPlayerActivity;
import open.school.app.activity.huodong.CourseStepActivity;
import open.school.app.activity.huodong.DynamicQrcodeActivity;
import open.school.app.activity.huodong.EvaluateCourseLiveActivity;
import open.school.app.activity.huodong.EvaluateCourseRecordActivity;
import open.school.app.activity.huodong.EvaluateCourseSiteActivity;
import open.school.app.activity.huodong.ExcellentCourseActivity;
import open.school.app.activity.huodong.HomeworkDetailActivity;
import open.school.app.activity.huodong.HomeworkMembersActivity;
import open.school.app.activity.huodong.HomeworkStepActivity;
import open.school.app.activity.huodong.HuodongBaseStepActivity;
import open.school.app.activity.huodong.HuodongInfoActivity;
import open.school.app.activity.huodong.HuodongWebViewActivity;
import open.school.app.activity.huodong.LiveStepActivity;
import open.school.app.activity.huodong.ManagerSignToolActivity;
import open.school.app.activity.huodong.MemberSignToolActivity;
import open.school.app.activity.huodong.MineQuestionnaireStepActivity;
import open.school.app.activity.huodong.PreviewAttachmentActivity;
import open.school.app.activity.huodong.PreviewImageActivity;
import open.school.app.activity.huodong.QuestionnaireStepActivity;
import open.school.app.activity.huodong.RecentFileListActivity;
import open.school.app.activity.huodong.RegistrationReviewActivity;
import open.school.app.activity.index.CapabilityAssessmentActivity;
import open.school.app.activity.index.HeadmasterEvaluationListActivity;
import open.school.app.activity.index.MyEvaluateCourseStepListActivity;
import open.school.app.activity.index.PlusTeacherCapabilityAssessmentActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.manage.AreaHuodongManageActivity;
import open.school.app.activity.index.manage.HeadmasterHuodongManageActivity;
import open.school.app.activity.index.manage.TeacherHuodongManageActivity;
import open.school.app.activity.index.manage.TeachingHuodongManageActivity;
import open.school.app.activity.index.message.MessageDetailActivity;
import open.school.app.activity.info.school.SchoolInfoActivity;
import open.school.app.activity.mine.plan.PlanSchemeWebViewActivity;
import open.school.app.activity.popup.ChooseGroupTypeActivity;
import open.school.app.activity.popup.ChoosePhotoPopup;
import open.school.app.activity.popup.CreateOrJoinGroupPopupActivity;
import open.school.app.activity.popup.CreateTipActivity;
import open.school.app.activity.popup.DownloadAttachmentActivity;
import open.school.app.activity.popup.UpdateAppActivity;
import open.school.app.activity.statistic.AbilityDiagnosticReportActivity;
import open.school.app.activity.statistic.PeriodActivity;
import open.school.app.activity.user.DictionaryListActivity;
import open.school.app.activity.user.EditUserInfoItemActivity;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.UpdateState;
import open.school.app.bean.announcement.Announcement;
import open.school.app.bean.announcement.SimpleGroupInfo;
import open.school.app.bean.comment.ParentComment;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.huodong.HuodongInfo;
import open.school.app.bean.huodong.HuodongStep;
import open.school.app.bean.huodong.RecentFile;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.bean.index.Banner;
import open.school.app.bean.index.EjectRemind;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.StudentTaskFile;
import open.school.app.bean.index.ToDoBean;
import open.school.app.bean.index.area.Huodong;
import open.school.app.bean.info.SchoolGroup;
import open.school.app.bean.message.GetuiMessage;
import open.school.app.bean.message.MyMessage;
import open.school.app.bean.resources.ResourcesData;
import open.school.app.bean.user.UserInfoItem;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.BooleanResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.picker.utils.FileComparator;
import open.school.app.services.GetUserRoleLevelService;
import open.school.app.services.UpdateAppService;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

/**
 * Non-instantiable holder of static helpers that keeps no per-call state; the only shared values
 * are the constants below and the settings read through SpUser and SpConfig.
 */
public class ActivityUtil {

    private static final String TAG = "ActivityUtil";
    /**
     * Type codes for the "type" extra of DownloadAttachmentActivity. Each start method pairs one
     * code with the extra key that carries its payload: KTypeResource goes with a ResourcesData
     * under "attachment", while KTypeUrl goes with a plain string under "download_url".
     */
    public static final int KTypeAttachment = 1;
    private static final int KTypeWebAttachment = 2;
    private static final int KTypeResource = 3;
    private static final int KTypeUrl = 4;
    private static final int KTypeEvaluation = 5;
    public static final int KTypeSchoolPlan = 6;
    public static final int KTypeMonthReport = 7;
    /**
     * Base of the remote preview page; a file URL is appended after it. The preview methods test
     * startsWith against this exact string, so a URL that already carries it is stripped or left
     * alone rather than prefixed twice.
     */
    private static final String KPreviewFilePrefix = "https://previewfile.school.example/?ssl=1&furl=";
    /**
     * Folder scanned by getRecentFileList. It is resolved once, when the class loads, from the
     * SD-card root that CacheUtilEx reports, so a later change of that root is not seen.
     */
    private static String KWXFilePath = CacheUtilEx.getSdcardPath() + "/tencent/MicroMsg/Download/";
    /**
     * Second scanned folder, built the same way; its files are merged with those of the first
     * folder before sorting.
     */
    private static String KQQFilePath = CacheUtilEx.getSdcardPath() + "/tencent/QQfile_recv/";

    /**
     * Private so the class is used only through its static members.
     */
    private ActivityUtil() {
    }

    /**
     * Dispatches on the banner's link type. Type 0 opens the link in the web view with the header
     * flag on, and only when the link is non-empty. Type 1 opens the excellent course list, and
     * type 3 picks a management screen by the stored role. Every other value, 2 included, falls to
     * the evaluate-course step list. Example: link type 3 with a stored role of 3 opens
     * TeacherHuodongManageActivity.
     */
    public static void openBanner(Context context, Banner banner) {
        if (banner.getLinkType() == 0) {
            // An empty or null link with type 0 starts nothing at all.
            if (!TextUtils.isEmpty(banner.getLink()))
                startWebViewActivity(context, banner.getLink(), banner.getTitle(), true);

        } else if (banner.getLinkType() == 1) {
            Intent intent = new Intent(context, ExcellentCourseListActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the screen start even when context is not an Activity,
            // such as an application context; every branch here sets it.
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if (banner.getLinkType() == 3) {
            // Uses the same role-to-screen mapping as skipToHuodongListByRole, with 2 and 3
            // sharing one screen. A stored role outside 0 to 4 matches no branch, so a type 3
            // banner then starts nothing.
            int type = SpUser.getInstance().getInt("trans_role_id");
            if (type == 0) {
                Intent intent = new Intent(context, AreaHuodongManageActivity.class);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(context, HeadmasterHuodongManageActivity.class);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type == 2 || type == 3) {
                Intent intent = new Intent(context, TeacherHuodongManageActivity.class);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type == 4) {
                Intent intent = new Intent(context, TeachingHuodongManageActivity.class);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // Fallback for any link type not handled above.
            Intent intent = new Intent(context, MyEvaluateCourseStepListActivity.class);
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Routes a home-screen notice by its skip type. Unlike openBanner, type 0 opens the web view
     * without the header flag, and type 4 opens the announcement list. Type 2 and every unlisted
     * type both land on the evaluate-course step list. An empty app link with type 0 does nothing.
     */
    public static void openHomeNotice(Context context, EjectRemind ejectRemind) {
        if (ejectRemind.getSkipType() == 0) {
            if (!TextUtils.isEmpty(ejectRemind.getAppLink())) {
                startWebViewActivity(context, ejectRemind.getAppLink(), ejectRemind.getTitle(), false);
            }
        } else if (ejectRemind.getSkipType() == 1) {
            Intent intent = new Intent(context, ExcellentCourseListActivity.class);
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (ejectRemind.getSkipType() == 2) {
            Intent intent = new Intent(context, MyEvaluateCourseStepListActivity.class);
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (ejectRemind.getSkipType() == 3) {
            // Same role dispatch as in openBanner; roles outside 0 to 4 start nothing.
            int type = SpUser.getInstance().getInt("trans_role_id");
            if (type == 0) {
                Intent intent = new Intent(context, AreaHuodongManageActivity.class);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(context, HeadmasterHuodongManageActivity.class);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type == 2 || type == 3) {
                Intent intent = new Intent(context, TeacherHuodongManageActivity.class);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type == 4) {
                Intent intent = new Intent(context, TeachingHuodongManageActivity.class);
                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if (ejectRemind.getSkipType() == 4) {
            Intent intent = new Intent(context, AnnouncementListActivity.class);
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Catch-all for unknown skip types; it opens the same screen as type 2.
            Intent intent = new Intent(context, MyEvaluateCourseStepListActivity.class);
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Sets no new-task flag, so unlike the banner helpers it expects an Activity context to start
     * from.
     */
    public static void startMyEvaluateCourseStepList(Context context) {
        context.startActivity(new Intent(context, MyEvaluateCourseStepListActivity.class));
    }

    /**
     * 预览附件
     */
    public static void previewMediaWebView(Context context, Attachment attachment) {

        // Image and media URLs are sent as they are; every other URL is routed through the preview
        // page with its file name encoded.
        Intent intent = new Intent(context, PreviewAttachmentActivity.class);
        String url = attachment.getUrl();

        // isNeedPreviewPrefix is true for .mp4, .flv, .jpg, .png and .mp3 in any case. Example:
        // "dir/my notes.doc" is not in that list, so it becomes the preview prefix plus "dir/"
        // plus "my+notes.doc", while "dir/clip.MP4" passes unchanged. encoderAttachment splits at
        // the last slash, which lies in the file's own path when it has one, so the query of the
        // prefix stays as it is.
        intent.putExtra("web_url", !isNeedPreviewPrefix(url) ? encoderAttachment(KPreviewFilePrefix + url) : url);

        context.startActivity(intent);


    }

    /**
     * Formats a string resource with the watermark text built from the stored real name and phone.
     * previewAttachmentWithWaterMark puts the result in place of the plain preview prefix.
     */
    public static String getPreviewFileWithWaterMark(Context context) {

        SpUser spUser = SpUser.getInstance();

        return context.getString(R.string.preview_file_with_watermark, getWaterMarkText(spUser.getString("real_name"), spUser.getString("phone")));

    }

    /**
     * A phone longer than three characters is cut to its last four: name "Li" with phone
     * "12345678" gives "Li5678", and a four-character phone is kept whole. A shorter or empty
     * phone is appended in full. A null phone counts as empty in the test, and string
     * concatenation then renders it as the text null.
     */
    public static String getWaterMarkText(String name, String phone) {
        return !TextUtils.isEmpty(phone) && phone.length() > 3 ? name + phone.substring(phone.length() - 4) : name + phone;
    }

    /**
     * Opens the diagnostic report screen with the caller's URL and title, after logging the URL at
     * debug level.
     */
    public static void abilityDiagnosticWebView(Context context, String webUrl, String customTitle) {
        Log.d("url", webUrl);
        Intent intent = new Intent(context, AbilityDiagnosticReportActivity.class);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("web_title", customTitle);
        context.startActivity(intent);
    }

    public static void previewAttachment(Context context, Attachment attachment) {
        String url = attachment.getUrl();
        if (!url.startsWith("http")) {
            if (ChooseFileUtil.isImage(attachment.getExtension())) {
                previewImage(context, "file://" + url);
            } else {
                IntentUtil.openFileByThird(context, attachment.getUrl());
            }
        } else {
            if (ChooseFileUtil.isImage(attachment.getExtension())) {
                previewImage(context, url);
            } else {
                previewAttachment(context, url);
            }
        }
    }

    /**
     * The link is passed on unchanged, so callers must add any scheme themselves.
     */
    public static void previewImage(Context context, String link) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("image_url", link);
        context.startActivity(intent);
    }

    /**
     * Encodes only the part after the last '/' with URLEncoder in UTF-8 and keeps the rest
     * verbatim. Example: "dir/a b.pdf" gives "dir/a+b.pdf", because URLEncoder turns a space into
     * '+'. With no slash the index is 0, so the whole string is encoded. A name that is already
     * encoded is encoded again, turning '%' into "%25". Any exception, including one from a null
     * url, returns an empty string.
     */
    public static String encoderAttachment(String url) {
        try {
            int index = url.lastIndexOf("/") + 1;

            String path = url.substring(0, index);
            String fileName = url.substring(index, url.length());


            return path + URLEncoder.encode(fileName, "utf-8");

        } catch (Exception e) {

            // The failure is only printed, so the caller receives "" and has to cope with an empty
            // URL.
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Videos are recognised only by a ".mp4" or ".MP4" ending; mixed case such as ".Mp4", and
     * every other format, take the preview branch.
     */
    public static void previewAttachment(Context context, String url) {

        Log.d("previewAttachment", url);
        if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
            // A video link already wrapped in the preview page is unwrapped, so the player gets
            // the bare file URL, whose file name is then encoded.
            if (url.startsWith(KPreviewFilePrefix)) {
                url = url.substring(KPreviewFilePrefix.length());
            }


            Intent intent = new Intent(context, CourseMediaPlayerActivity.class);
            intent.putExtra("video_url", encoderAttachment(url));
            context.startActivity(intent);
        } else {

            Intent intent = new Intent(context, PreviewAttachmentActivity.class);

            // addPrefix is true when the URL already carries the preview prefix or ends in .mp4,
            // .flv or .mp3. In that case the URL passes unchanged; otherwise the prefix is put in
            // front. Example: "dir/talk.flv" stays as it is, and "dir/plan.docx" becomes the
            // prefix plus that path. Unlike previewMediaWebView, the file name is not encoded
            // here, and images do get the prefix.
            boolean addPrefix = url.startsWith(KPreviewFilePrefix) || !isNeedAddPreviewPrefix(url);
            intent.putExtra("web_url", addPrefix ? url : (KPreviewFilePrefix + url));
            context.startActivity(intent);
        }
    }

    /**
     * Routes like previewAttachment(Context, String), but the URL is decoded first, and the
     * preview page is the watermarked one built from the stored user name and phone.
     */
    public static void previewAttachmentWithWaterMark(Context context, String url) {
        Log.d("previewAttachment", url);


        // A lone '%' not followed by two hex digits would make the decoder throw, so it is
        // escaped to "%25" first, as the other previews do.
        url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        try {
            // Decoding turns "%20" and '+' into spaces. The video branch encodes the file name
            // again, so "a%20b.mp4" reaches the player as "a+b.mp4". The preview prefix holds no
            // escapes and no '+', so it survives decoding and the startsWith checks still match
            // it.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }




        if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
            if (url.startsWith(KPreviewFilePrefix)) {
                url = url.substring(KPreviewFilePrefix.length());
            }


            Intent intent = new Intent(context, CourseMediaPlayerActivity.class);
            intent.putExtra("video_url", encoderAttachment(url));
            // Tells the player to overlay a watermark; the other branch gets its watermark through
            // the preview page URL instead.
            intent.putExtra("need_water_mark", true);
            context.startActivity(intent);
        } else {

            Intent intent = new Intent(context, PreviewAttachmentActivity.class);

            // Documents and images, meaning anything that does not end in .mp4, .flv or .mp3, get
            // the watermarked base in place of a plain prefix or in front of the bare URL.
            // Streamable media instead has any plain prefix removed and is opened directly.
            if (isNeedAddPreviewPrefix(url)) {
                if (url.startsWith(KPreviewFilePrefix)) {
                    url = getPreviewFileWithWaterMark(context) + url.substring(KPreviewFilePrefix.length());
                } else {
                    url = getPreviewFileWithWaterMark(context) + url;
                }
            } else {
                if (url.startsWith(KPreviewFilePrefix)) {
                    url = url.substring(KPreviewFilePrefix.length());
                }
            }

            intent.putExtra("web_url", url);
            intent.putExtra("is_image", ChooseFileUtil.isImage(url));
            context.startActivity(intent);
        }
    }

    /**
     * Returns true for URLs ending in .mp4, .flv, .jpg, .png or .mp3, compared in lower case, so
     * "PIC.JPG" gives true and "file.pdf" gives false. previewMediaWebView and
     * startDownloadAttachment skip the prefix and the encoding for exactly these files.
     */
    public static boolean isNeedPreviewPrefix(String url) {
        url = url.toLowerCase();
        return (url.endsWith(".mp4") || url.endsWith(".flv") || url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".mp3"));
    }

    /**
     * Returns false only for .mp4, .flv and .mp3 endings, compared in lower case. Unlike
     * isNeedPreviewPrefix, images count as true here: "a.png" is true, "a.MP3" is false and
     * "a.doc" is true.
     */
    public static boolean isNeedAddPreviewPrefix(String url) {
        url = url.toLowerCase();
        return !(url.endsWith(".mp4") || url.endsWith(".flv") || url.endsWith(".mp3"));
    }

    public static void showOpenFileDialog(final Context context, final String filePath) {

        // Only index 2, which goes with the second label ("打开"), acts, by handing the path to
        // IntentUtil.openFileByThird; any other index does nothing here.
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(context, "提示", "已下载过，是否打开文件？", "取消", "打开");
        dialog.setOnDialogClickListener(index -> {
            switch (index) {

                case 2:
                    IntentUtil.openFileByThird(context, filePath);
                    break;
            }

        });

        dialog.show();
    }

    /**
     * Starts GetUserRoleLevelService with the user id. The service is started, not bound, so this
     * method returns before any role is known.
     */
    public static void checkUserRoleLevel(Activity activity, String userId) {
        Intent intent = new Intent(activity, GetUserRoleLevelService.class);
        intent.putExtra("user_id", userId);
        activity.startService(intent);
    }

    /**
     * Confirm-then-download for a WebAttachment; the download screen reports back to the given
     * activity under requestCode.
     */
    public static void openDownloadDialogByWeb(final Activity activity, final WebAttachment attachment, final int requestCode) {
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(activity, "提示", "是否下载该附件", "取消", "下载");
        dialog.setOnDialogClickListener(index -> {
            switch (index) {

                case 2:


                    startDownloadWebAttachment(activity, attachment, requestCode);

                    break;
            }

        });

        dialog.show();
    }


    /**
     * The same confirm step for an Attachment. The type is passed through, so the caller chooses
     * the download type code instead of having it fixed.
     */
    public static void openDownloadDialog(final Activity activity, final int type, final Attachment attachment, final int requestCode) {
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(activity, "提示", "是否下载该附件", "取消", "下载");
        dialog.setOnDialogClickListener(index -> {
            switch (index) {

                case 2:


                    startDownloadAttachment(activity, type, attachment, requestCode);

                    break;
            }

        });

        dialog.show();
    }

    /**
     * Confirm step for a resource; the download always uses KTypeResource.
     */
    public static void openDownloadDialog(final Activity activity, final ResourcesData resourcesData, final int requestCode) {
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(activity, "提示", "是否下载该附件", "取消", "下载");
        dialog.setOnDialogClickListener(index -> {
            switch (index) {

                case 2:
                    startDownloadResource(activity, resourcesData, requestCode);

                    break;
            }

        });

        dialog.show();
    }

    /**
     * The dialog is built on the fragment's host activity, but the download is started through the
     * fragment's own startActivityForResult.
     */
    public static void openDownloadDialogForFragment(final NewFragmentEx fragmentEx, final Attachment attachment, final int requestCode) {
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(fragmentEx.getActivity(), "提示", "是否下载该附件", "取消", "下载");
        dialog.setOnDialogClickListener(index -> {
            switch (index) {

                case 2:
                    startDownloadAttachmentForFragment(fragmentEx, attachment, requestCode);
                    break;
            }

        });

        dialog.show();
    }

    /**
     * Opens the update prompt with the given state as an extra.
     */
    public static void startNewVersion(final Context context, final UpdateState state) {
        Intent intent = new Intent(context, UpdateAppActivity.class);
        intent.putExtra("app_state", state);
        context.startActivity(intent);
    }

    /**
     * Changes the caller's attachment in place: unless isNeedPreviewPrefix is true for its URL,
     * the file name is encoded before the attachment goes into the intent. A second call with the
     * same object encodes it again, so "a b.doc" becomes "a+b.doc" and then "a%2Bb.doc". The
     * fragment variant below does no encoding.
     */
    public static void startDownloadAttachment(Activity activity, int type, Attachment attachment, int requestCode) {
        Intent intent = new Intent(activity, DownloadAttachmentActivity.class);

        if (!isNeedPreviewPrefix(attachment.url))
            attachment.url = encoderAttachment(attachment.url);

        intent.putExtra("type", type);
        intent.putExtra("attachment", attachment);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Resources use KTypeResource but share the "attachment" key with the other payload types.
     */
    public static void startDownloadResource(Activity activity, ResourcesData resourcesData, int requestCode) {
        Intent intent = new Intent(activity, DownloadAttachmentActivity.class);
        intent.putExtra("type", KTypeResource);
        intent.putExtra("attachment", resourcesData);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startDownloadAttachmentForFragment(NewFragmentEx fragmentEx, Attachment attachment, int requestCode) {
        Intent intent = new Intent(fragmentEx.getActivity(), DownloadAttachmentActivity.class);
        intent.putExtra("type", KTypeAttachment);
        intent.putExtra("attachment", attachment);
        fragmentEx.startActivityForResult(intent, requestCode);
    }

    public static void startDownloadWebAttachment(Activity activity, WebAttachment attachment, int requestCode) {
        Intent intent = new Intent(activity, DownloadAttachmentActivity.class);
        intent.putExtra("type", KTypeWebAttachment);
        intent.putExtra("attachment", attachment);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only the URL is sent, under "download_url" with KTypeUrl; no result is requested and no
     * new-task flag is set.
     */
    public static void startDownloadByUrl(Context context, String downloadUrl) {
        Intent intent = new Intent(context, DownloadAttachmentActivity.class);
        intent.putExtra("type", KTypeUrl);
        intent.putExtra("download_url", downloadUrl);
        context.startActivity(intent);
    }

    /**
     * Evaluation files travel under "student_task_file" instead of "attachment", which is why they
     * have their own type code.
     */
    public static void startDownloadEvaluationFile(Activity activity, StudentTaskFile file, int requestCode) {
        Intent intent = new Intent(activity, DownloadAttachmentActivity.class);
        intent.putExtra("type", KTypeEvaluation);
        intent.putExtra("student_task_file", file);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * General web view entry. The new-task flag lets openBanner and openHomeNotice call it with
     * any Context, and needHeader is forwarded as "web_url_has_header".
     */
    public static void startWebViewActivity(Context context, String link, String title, boolean needHeader) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", link);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url_has_header", needHeader);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as startWebViewActivity, plus the "is_time" flag for the target to read.
     */
    public static void startWebViewActivityForCourseTime(Context context, String link, String title, boolean needHeader, boolean isTime) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", link);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url_has_header", needHeader);
        intent.putExtra("is_time", isTime);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends a fixed title with the header flag on; no new-task flag is set here.
     */
    public static void startAssessmentActivity(Context context, String link) {
        Intent intent = new Intent(context, AssessmentActivity.class);
        intent.putExtra("web_url", link);
        intent.putExtra("web_title", "学校诊断问卷");
        intent.putExtra("web_url_has_header", true);
        context.startActivity(intent);
    }

    /**
     * An id of 0 is taken to mean no activity, and the call returns without starting anything.
     */
    public static void startHuodongDetail(Context context, int activityId) {
        if (activityId == 0)
            return;
        Intent intent = new Intent(context, HuodongInfoActivity.class);
        intent.putExtra("activity_id", activityId);
        context.startActivity(intent);
    }

    /**
     * Asks the server whether the current user may open the activity, and runs only when context
     * is an ActivityEx; otherwise nothing happens and the listener is never called. A true result
     * passes the activity id to the listener. A false result shows a centred toast with the
     * server's message or a default no-access text, and network errors show the error message.
     * Both overloads use request code 1.
     */
    public static void checkActivityPermission(final Context context, final ActivityCheckListener listener, final int activityId, final int activityRuleId) {

        if ((context instanceof ActivityEx)) {
            ((ActivityEx) context).exeNetworkRequest(1, NetworkRequestFactory.getAccessPermissionInfo(activityId, -1, activityRuleId), new NetworkListener() {
                @Override
                public Object onNetworkResponse(int requestCode, NetworkResponse response) {
                    // Turns the response text into the BooleanResponse that onNetworkSuccess later
                    // casts back.
                    return JsonParser.parseBooleanResponse(response.getText());
                }

                @Override
                public void onNetworkError(int requestCode, NetError error) {
                    ToastUtil.showToast(context, error.message());
                }

                @Override
                public void onNetworkProgress(int requestCode, float percent, long total) {

                }

                @Override
                public void onNetworkSuccess(int requestCode, Object result) {
                    // The cast relies on onNetworkResponse above having returned a
                    // BooleanResponse.
                    BooleanResponse instance = (BooleanResponse) result;

                    if (instance.getInstance()) {
                        if (listener != null) {
                            listener.onAfterActivityCheckListener(activityId);
                        }
                    } else {
                        // Falls back to a fixed message when the server sends no text.
                        if (TextUtils.isEmpty(instance.errorMsg)) {
                            ToastUtil.showToastCenter(context, "您无权访问此活动");
                        } else {
                            ToastUtil.showToastCenter(context, instance.errorMsg);
                        }
                    }
                }
            });


        }


    }

    /**
     * Same check without a rule id: -1 is sent in its place, next to the fixed -1 second argument.
     */
    public static void checkActivityPermission(final Context context, final ActivityCheckListener listener, final int activityId) {

        if ((context instanceof ActivityEx)) {
            ((ActivityEx) context).exeNetworkRequest(1, NetworkRequestFactory.getAccessPermissionInfo(activityId, -1, -1), new NetworkListener() {
                @Override
                public Object onNetworkResponse(int requestCode, NetworkResponse response) {
                    return JsonParser.parseBooleanResponse(response.getText());
                }

                @Override
                public void onNetworkError(int requestCode, NetError error) {
                    ToastUtil.showToast(context, error.message());
                }

                @Override
                public void onNetworkProgress(int requestCode, float percent, long total) {

                }

                @Override
                public void onNetworkSuccess(int requestCode, Object result) {
                    BooleanResponse instance = (BooleanResponse) result;

                    if (instance.getInstance()) {
                        if (listener != null) {
                            listener.onAfterActivityCheckListener(activityId);
                        }
                    } else {
                        if (TextUtils.isEmpty(instance.errorMsg)) {
                            ToastUtil.showToastCenter(context, "您无权访问此活动");
                        } else {
                            ToastUtil.showToastCenter(context, instance.errorMsg);
                        }
                    }
                }
            });
        }


    }

    /**
     * Prefixes the title with the six-character tag "[有限访问]" and styles only that tag. The spans
     * run from 0 to 6, covering '[' through ']', and make it orange, 12 dp (the true argument
     * means density-independent pixels) and bold through the "default-bold" family. The title
     * itself keeps the style of the view that shows it.
     */
    public static SpannableString createActivityTitle(String title) {
        SpannableString spannableString = new SpannableString("[有限访问]" + title);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FC6B25"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(foregroundColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypefaceSpan typefaceSpan = new TypefaceSpan("default-bold");
        spannableString.setSpan(typefaceSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Packs the activity, step and page data for HuodongWebViewActivity. The header flag is always
     * on, and canFinishStep lets the caller decide whether the page may complete the step.
     */
    public static void startHuodongWebView(Context context, boolean canFinishStep, int activityId, String activityImageUrl,
                                           String activityName, int stepId, String webTitle, String webUrl) {
        Intent intent = new Intent(context, HuodongWebViewActivity.class);

        intent.putExtra("can_finish_step", canFinishStep);

        intent.putExtra("activity_id", activityId);
        intent.putExtra("activity_image_url", activityImageUrl);
        intent.putExtra("activity_name", activityName);

        intent.putExtra("web_title", webTitle);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("web_url_has_header", true);
        intent.putExtra("step_id", stepId);
        context.startActivity(intent);
    }

    //审核作业
    public static void startAuditWebView(Context context, int activityId, String activityImageUrl, String activityName, int stepId, String webTitle,
                                         int homeworkId) {
        // The page URL is the homework-detail base with the homework id appended, so id 57 gives
        // that base followed by "57". The id is also sent on its own.
        Intent intent = new Intent(context, AuditHomeworkActivity.class);

        intent.putExtra("activity_id", activityId);
        intent.putExtra("activity_image_url", activityImageUrl);
        intent.putExtra("activity_name", activityName);

        intent.putExtra("web_title", webTitle);
        intent.putExtra("web_url", UrlUtil.getHomeWorkDetail() + homeworkId);
        intent.putExtra("web_url_has_header", true);
        intent.putExtra("step_id", stepId);
        intent.putExtra("homework_id",homeworkId);
        context.startActivity(intent);
    }

    /**
     * Dispatches on step type. Types 1 and 2 share HuodongBaseStepActivity with comment_type 1 or
     * 2, except that type 1 with comments closed opens a web page instead. Types 4, 10 and 11 all
     * open the live step. Every type not listed, such as 8 or 13, falls to the evaluate-course
     * branch, which chooses by evaluateCourseType. onToDoListClick builds step and info objects
     * from a to-do item and calls this.
     */
    public static void startHuodongStep(Context context, HuodongStep step, HuodongInfo info) {
        if (step.getStepType() == 1) {
            if (step.isOpenComment()) {
                Intent intent = new Intent(context, HuodongBaseStepActivity.class);

                intent.putExtra("activity_id", info.getActivityID());
                intent.putExtra("activity_image_url", info.getImageUrl());
                intent.putExtra("activity_name", info.getName());
                intent.putExtra("step_id", step.getStepID());
                intent.putExtra("step_name", step.getStepName());
                intent.putExtra("comment_type", 1);
                context.startActivity(intent);
            } else {
                // The title is left empty and canFinishStep is true; the URL is the base-detail
                // path followed by the step id.
                startHuodongWebView(context, true, info.getActivityID(), info.getImageUrl(),
                        info.getName(), step.getStepID(), "", UrlUtil.getStepBaseDetail() + step.getStepID());
            }

        } else if (step.getStepType() == 2) {
            Intent intent = new Intent(context, HuodongBaseStepActivity.class);

            intent.putExtra("activity_id", info.getActivityID());
            intent.putExtra("activity_image_url", info.getImageUrl());
            intent.putExtra("activity_name", info.getName());
            intent.putExtra("step_id", step.getStepID());
            intent.putExtra("step_name", step.getStepName());
            intent.putExtra("comment_type", 2);
            context.startActivity(intent);
        } else if (step.getStepType() == 3) {
            Intent intent = new Intent(context, HomeworkStepActivity.class);

            intent.putExtra("activity_id", info.getActivityID());
            intent.putExtra("activity_image_url", info.getImageUrl());
            intent.putExtra("activity_name", info.getName());
            intent.putExtra("step_id", step.getStepID());
            intent.putExtra("is_activity_member", info.isCurrentUserIsActivityMember());
            context.startActivity(intent);
        } else if (step.getStepType() == 4 || step.getStepType() == 10 || step.getStepType() == 11) {
            startLiveStep(context, info.getActivityID(), info.getImageUrl(), info.getName(), step.getStepID());
        } else if (step.getStepType() == 5) {
            Intent intent = new Intent(context, AppraisalStepActivity.class);
            intent.putExtra("activity_id", info.getActivityID());
            intent.putExtra("activity_image_url", info.getImageUrl());
            intent.putExtra("activity_name", info.getName());
            intent.putExtra("step_id", step.getStepID());
            intent.putExtra("is_activity_member", info.isCurrentUserIsActivityMember());

            //步骤未完成并且为活动成员
            if (step.getCompleteState() != 3 && info.isCurrentUserIsActivityMember()) {
                intent.putExtra("can_finish_step", true);
            }
            intent.putExtra("web_title", "");
            intent.putExtra("web_url", UrlUtil.getStepAppraisalUrl(step.getStepID()));

            intent.putExtra("web_url_has_header", false);
            context.startActivity(intent);

        } else if (step.getStepType() == 6) {//课表
            // Passes the step's completion condition and the user's membership on to the course
            // step screen.
            startCourseStepDetail(context, step.getStepName(), step.getStepID(), info.isCurrentUserIsActivityMember(), step.getCompleteConditionDesc(), info.getActivityID());
        } else if (step.getStepType() == 7) {//签到
            // The class is chosen after the extras are set: managers get ManagerSignToolActivity
            // plus the activity name, everyone else MemberSignToolActivity. startSignToolStep
            // repeats this for an IndexData.
            Intent intent = new Intent();
            intent.putExtra("step_id", step.getStepID());
            intent.putExtra("activity_id", info.getActivityID());

            if (info.isManager()) {
                intent.setClass(context, ManagerSignToolActivity.class);
                intent.putExtra("activity_name", info.getName());
            } else {
                intent.setClass(context, MemberSignToolActivity.class);
            }
            context.startActivity(intent);
        } //问卷
        else if (step.getStepType() == 9) {
            Intent intent = new Intent(context, QuestionnaireStepActivity.class);
            intent.putExtra("activity_id", info.getActivityID());
            intent.putExtra("activity_image_url", info.getImageUrl());
            intent.putExtra("activity_name", info.getName());
            intent.putExtra("step_id", step.getStepID());
            // Sends auto_load_url false and no web URL to QuestionnaireStepActivity.
            intent.putExtra("auto_load_url", false);
            context.startActivity(intent);
        } else if (step.getStepType() == 12) {
            Intent intent = new Intent(context, MineQuestionnaireStepActivity.class);
            intent.putExtra("activity_id", info.getActivityID());
            intent.putExtra("step_id", step.getStepID());
            intent.putExtra("activity_name", info.getName());
            context.startActivity(intent);
        } else {
            // Fallback for every other step type, sending only step_id. Evaluate-course type 1
            // opens the live screen, 2 the recorded one, and any other value, 0 included, the
            // on-site one.
            Intent intent = new Intent();
            intent.putExtra("step_id", step.getStepID());
            switch (step.getEvaluateCourseType()) {
                case 1:
                    intent.setClass(context, EvaluateCourseLiveActivity.class);
                    break;
                case 2:
                    intent.setClass(context, EvaluateCourseRecordActivity.class);
                    break;
                default:
                    intent.setClass(context, EvaluateCourseSiteActivity.class);
                    break;
            }
            context.startActivity(intent);
        }

    }

    /**
     * Carries the extras for CourseStepActivity; condition is forwarded as "complete_condition".
     */
    public static void startCourseStepDetail(Context context, String stepName, int stepId, boolean isActivityMember, int condition, int activityId) {
        Intent intent = new Intent(context, CourseStepActivity.class);
        intent.putExtra("step_name", stepName);
        intent.putExtra("step_id", stepId);
        intent.putExtra("is_activity_member", isActivityMember);
        intent.putExtra("complete_condition", condition);
        intent.putExtra("activity_id", activityId);
        context.startActivity(intent);
    }

    /**
     * Narrower dispatch for a list entry: only types 1, 2 and 3 start anything, and any other type
     * returns silently. Type 1 always opens HuodongBaseStepActivity with comment_type 1, without
     * the comment check of the other overload. Type 3 sends no membership flag.
     */
    public static void startHuodongStep(Context context, Huodong huodong) {
        if (huodong.getStepType() == 1) {
            Intent intent = new Intent(context, HuodongBaseStepActivity.class);
            intent.putExtra("activity_id", huodong.getActivityID());
            intent.putExtra("activity_image_url", huodong.getImageUrl());
            intent.putExtra("activity_name", huodong.getName());
            intent.putExtra("step_id", huodong.getStepID());
            intent.putExtra("step_name", huodong.getStepName());
            intent.putExtra("comment_type", 1);
            context.startActivity(intent);
        } else if (huodong.getStepType() == 2) {
            Intent intent = new Intent(context, HuodongBaseStepActivity.class);
            intent.putExtra("activity_id", huodong.getActivityID());
            intent.putExtra("activity_image_url", huodong.getImageUrl());
            intent.putExtra("activity_name", huodong.getName());
            intent.putExtra("step_id", huodong.getStepID());
            intent.putExtra("step_name", huodong.getStepName());
            intent.putExtra("comment_type", 2);
            context.startActivity(intent);
        } else if (huodong.getStepType() == 3) {
            Intent intent = new Intent(context, HomeworkStepActivity.class);
            intent.putExtra("activity_id", huodong.getActivityID());
            intent.putExtra("activity_image_url", huodong.getImageUrl());
            intent.putExtra("activity_name", huodong.getName());
            intent.putExtra("step_id", huodong.getStepID());
            context.startActivity(intent);
        }
    }

    /**
     * Chooses the sign-tool screen by isManager; only the manager screen receives the activity
     * name.
     */
    public static void startSignToolStep(Context context, IndexData indexData) {
        Intent intent = new Intent();
        intent.putExtra("step_id", indexData.getStepID());
        intent.putExtra("activity_id", indexData.getActivityID());

        if (indexData.isManager()) {
            intent.setClass(context, ManagerSignToolActivity.class);
            intent.putExtra("activity_name", indexData.getName());
        } else {
            intent.setClass(context, MemberSignToolActivity.class);
        }
        context.startActivity(intent);
    }

    public static void startDynamicQrcode(Context context, IndexData indexData) {
        Intent intent = new Intent(context, DynamicQrcodeActivity.class);
        intent.putExtra("activity_id", indexData.getActivityID());
        intent.putExtra("activity_name", indexData.getName());
        intent.putExtra("step_id", indexData.getStepID());

        // The web URL is built from the activity id, the step id and the user token read from
        // SpUser at call time.
        intent.putExtra("web_url", UrlUtil.getDynamicQrCode(indexData.getActivityID(),
                indexData.getStepID(), SpUser.getInstance().getString("user_token")));

        intent.putExtra("web_title", "动态签到码");

        context.startActivity(intent);
    }

    /**
     * Shared by startHuodongStep for step types 4, 10 and 11.
     */
    public static void startLiveStep(Context context, int activityID, String imageUrl, String name, int stepID) {
        Intent intent = new Intent(context, LiveStepActivity.class);
        intent.putExtra("activity_id", activityID);
        intent.putExtra("activity_image_url", imageUrl);
        intent.putExtra("activity_name", name);
        intent.putExtra("step_id", stepID);
        context.startActivity(intent);


    }

    /**
     * This method and startEvaluateCourseLiveDetail open the same screen with only the step id.
     */
    public static void startEvaluationCourseLiveStep(Context context, int stepId) {
        Intent intent = new Intent(context, EvaluateCourseLiveActivity.class);
        intent.putExtra("step_id", stepId);
        context.startActivity(intent);
    }

    /**
     * The course code is used twice: once to build the intro page URL through UrlUtil, and once as
     * its own extra.
     */
    public static void startExcellentCourseDetail(Activity activity, ExcellentCourse course) {
        Intent intent = new Intent(activity, ExcellentCourseActivity.class);
        intent.putExtra("course_name", course.getCourseName());
        intent.putExtra("web_url", UrlUtil.getCourseIntro(course.getCourseCode()));
        intent.putExtra("course_code", course.getCourseCode());
        intent.putExtra("course_id", course.getCourseID());
        activity.startActivity(intent);
    }

    public static void startEvaluateCourseLiveDetail(Activity activity, int stepId) {
        Intent intent = new Intent();
        intent.putExtra("step_id", stepId);
        intent.setClass(activity, EvaluateCourseLiveActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Forwards the parent comment both as an object and by its guid, together with the activity,
     * comment type and step it belongs to.
     */
    public static void startChildCommentList(Context context, ParentComment parentComment, String parentCommentGuid,
                                             int activityId, int commentType, int stepId) {
        Intent intent = new Intent(context, ChildCommentListActivity.class);
        intent.putExtra("parent_comment", parentComment);
        intent.putExtra("comment_guid", parentCommentGuid);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("comment_type", commentType);
        intent.putExtra("step_id", stepId);
        context.startActivity(intent);
    }

    /**
     * Sends no group list; the three-argument overload adds one under "all_list".
     */
    public static void addNewAnnouncement(Context context, int type) {
        Intent intent = new Intent(context, AddAnnouncementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * @param type     公告类型
     */
    public static void addNewAnnouncement(Context context, int type, ArrayList<SimpleGroupInfo> allLists) {
        Intent intent = new Intent(context, AddAnnouncementActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("all_list", allLists);
        context.startActivity(intent);
    }

    /**
     * The page URL is the announcement-detail base plus the announcement id; type, level name and
     * read state go as separate extras.
     */
    public static void startAnnouncementDetail(Context context, Announcement announcement, int type) {
        Intent intent = new Intent(context, AnnouncementDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("announcement_level_name", announcement.getAnnouncementLevelName());
        intent.putExtra("is_read", announcement.isRead());
        intent.putExtra("web_title", "公告详情");
        intent.putExtra("web_url", UrlUtil.getAnnouncementDetail() + announcement.getAnnouncementID());
        intent.putExtra("web_url_has_header", true);
        context.startActivity(intent);
    }

    /**
     * Sends type 1, as showJoinGroupDialog does for role 3; the create path for role 2 opens the
     * same popup without this extra.
     */
    public static void startJoinGroup(Activity activity) {
        Intent intent = new Intent(activity, CreateOrJoinGroupPopupActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);

    }

    /**
     * Forwards three flags for CreateGroupActivity to read after a group is created.
     */
    public static void startCreateGroup(Activity activity, boolean needGroupLeader, boolean goToList, boolean refreshHome) {
        Intent intent = new Intent(activity, CreateGroupActivity.class);
        intent.putExtra("need_group_leader", needGroupLeader);
        intent.putExtra("go_to_list", goToList);
        intent.putExtra("refresh_home", refreshHome);
        activity.startActivity(intent);
    }

    /**
     * 编辑教研组
     *
     * @param group        当前教研组信息
     * @param isHeadmaster 是否是校长
     */
    public static void startEditGroup(Context context, SchoolGroup group, boolean isHeadmaster) {
        Intent intent = new Intent(context, EditGroupActivity.class);
        intent.putExtra("teacher_group_info", group);
        intent.putExtra("is_headmaster", isHeadmaster);
        context.startActivity(intent);
    }

    /**
     * 选择教研组类型
     */
    public static void chooseGroupTypeForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseGroupTypeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Packs the editable field into a UserInfoItem with a maximum length. The result comes back to
     * the activity under requestCode, and the intent also carries the user id.
     */
    public static void startEditUserInfoItemForResult(Activity activity, int panelType, String itemName, String hint, String mDefaultValue,
                                                      int max, int requestCode, String userId) {
        Intent intent = new Intent(activity, EditUserInfoItemActivity.class);
        UserInfoItem item = new UserInfoItem(panelType, itemName, hint, mDefaultValue, max);
        intent.putExtra("item", item);
        intent.putExtra("user_id", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startEditUserInfoItemForResult, but it sends "force" true and no user id.
     */
    public static void startForceEditUserInfoItemForResult(Activity activity, int panelType, String itemName, String hint, String mDefaultValue,
                                                           int maxLength, int requestCode) {
        Intent intent = new Intent(activity, EditUserInfoItemActivity.class);
        UserInfoItem item = new UserInfoItem(panelType, itemName, hint, mDefaultValue, maxLength);
        intent.putExtra("item", item);
        intent.putExtra("force", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Dictionary-choice variant: the item is built with parentTypeCode instead of a length limit
     * and opens DictionaryListActivity.
     */
    public static void startChooseUserInfoItemForResult(Activity activity, int panelType, String itemName, String hint, String mDefaultValue,
                                                        int requestCode, String parentTypeCode, String userId) {
        Intent intent = new Intent(activity, DictionaryListActivity.class);
        UserInfoItem item = new UserInfoItem(panelType, itemName, hint, mDefaultValue, parentTypeCode);
        intent.putExtra("item", item);
        intent.putExtra("user_id", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Forced dictionary choice, sending "force" true and no user id.
     */
    public static void startForceChooseUserInfoItemForResult(Activity activity, int panelType, String itemName, String hint, String mDefaultValue,
                                                             int requestCode, String parentTypeCode) {
        Intent intent = new Intent(activity, DictionaryListActivity.class);
        UserInfoItem item = new UserInfoItem(panelType, itemName, hint, mDefaultValue, parentTypeCode);
        intent.putExtra("item", item);
        intent.putExtra("force", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The position and the submitted and not-submitted counts are forwarded as given; nothing is
     * computed here.
     */
    public static void startHomeworkMembers(Context context, int position, int stepId, boolean isActivityManager,
                                            int activityId, String activityImageUrl, String activityName, int submittedCount, int notSubmittedCount) {
        Intent intent = new Intent(context, HomeworkMembersActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("step_id", stepId);
        intent.putExtra("is_activity_manager", isActivityManager);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("activity_image_url", activityImageUrl);
        intent.putExtra("activity_name", activityName);
        intent.putExtra("submitted_count", submittedCount);
        intent.putExtra("not_submitted_count", notSubmittedCount);
        context.startActivity(intent);
    }

    public static void startSchoolInfo(Context context, String schoolCode) {
        Intent intent = new Intent(context, SchoolInfoActivity.class);
        intent.putExtra("school_code", schoolCode);
        context.startActivity(intent);
    }

    /**
     * Sends comment_type 3, next to the values 1 and 2 used for base steps. The page URL is the
     * homework-detail base plus the homework id.
     */
    public static void startHomeworkDetail(Context context, int homeworkId, int activityId,
                                           String activityImageUrl, String activityName, String authorName,
                                           String parentGuid, int stepId) {
        Intent intent = new Intent(context, HomeworkDetailActivity.class);
        intent.putExtra("web_title", "任务详情");
        intent.putExtra("web_url", UrlUtil.getHomeWorkDetail() + homeworkId);
        intent.putExtra("homework_id", homeworkId);
        intent.putExtra("web_url_has_header", true);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("activity_image_url", activityImageUrl);
        intent.putExtra("activity_name", activityName);
        intent.putExtra("author_name", authorName);
        intent.putExtra("comment_guid", parentGuid);
        intent.putExtra("comment_type", 3);
        intent.putExtra("step_id", stepId);
        context.startActivity(intent);
    }


    /**
     * 获取个推消息对应的跳转意向
     *
     * @param context 上下文
     * @param message 个推消息对象
     * @return 跳转意向
     */
    public static Intent getGetuiIntent(Context context, GetuiMessage message) {

        Intent intent = new Intent();

        // The push intent always carries the new-task flag so it can be started outside an
        // Activity; getMyMessageIntent sets none.
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);

        // Types 6, 26, 35 and 36 all open the activity detail. Types 10 and 27 open the homework
        // step with membership assumed true. Type 39 is handed to skipToHuodongListByRole, and
        // unknown types show the raw content and push time in MessageDetailActivity.
        switch (message.getType()) {
            //公告
            case 1:
                intent.setClass(context, AnnouncementDetailActivity.class);

                intent.putExtra("web_url", UrlUtil.getAnnouncementDetail() + message.getAnnouncementID());

                intent.putExtra("web_url_has_header", true);
                intent.putExtra("announcement_level_name", message.getAnnouncementLevelName());
                intent.putExtra("web_title", "公告详情");

                break;
            case 6:
            case 26:
            case 35:
            case 36:
                intent.setClass(context, HuodongInfoActivity.class);
                intent.putExtra("activity_id", message.getActivityID());
                break;
            case 10:
            case 27:
                intent.setClass(context, HomeworkStepActivity.class);

                intent.putExtra("activity_id", message.getActivityID());
                intent.putExtra("activity_name", message.getActivityName());
                intent.putExtra("step_id", message.getStepID());
                intent.putExtra("is_activity_member", true);
                //作业步骤
                break;
            case 34:
                intent.setClass(context, StayHandleActivity.class);
                break;
            case 37:
                intent.setClass(context, LiveStepActivity.class);
                intent.putExtra("activity_id", message.getActivityID());
                intent.putExtra("activity_image_url", message.getImageUrl());
                intent.putExtra("activity_name", message.getActivityName());
                intent.putExtra("step_id", message.getStepID());
                //跳转到直播步骤
                break;
            case 38:
                intent.setClass(context, PeriodActivity.class);
                break;
            case 39:
                // The returned intent is built fresh, so it carries skipToHuodongListByRole's own
                // flag and none of the settings made above.
                return skipToHuodongListByRole(context);
            case 40:
                intent.setClass(context, AnnouncementListActivity.class);
                break;
            default:
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("content", message.getContent());
                intent.putExtra("date", message.getPushTime());
                break;
        }
        return intent;
    }



    /**
     * Same mapping from message type to screen as getGetuiIntent, read from a MyMessage, so the
     * two switches should be changed together when a type is added. Only case 39 gets the new-task
     * flag, which comes from skipToHuodongListByRole.
     */
    public static Intent getMyMessageIntent(Context context, MyMessage message) {

        Intent intent = new Intent();

        switch (message.getType()) {
            //公告
            case 1:
                intent.setClass(context, AnnouncementDetailActivity.class);

                intent.putExtra("web_url", UrlUtil.getAnnouncementDetail() + message.getAnnouncementID());

                intent.putExtra("web_url_has_header", true);
                intent.putExtra("announcement_level_name", message.getAnnouncementLevelName());
                intent.putExtra("web_title", "公告详情");

                break;
            case 6:
            case 26:
            case 35:
            case 36:
                intent.setClass(context, HuodongInfoActivity.class);
                intent.putExtra("activity_id", message.getActivityID());
                break;
            case 10:
            case 27:
                intent.setClass(context, HomeworkStepActivity.class);

                intent.putExtra("activity_id", message.getActivityID());
                intent.putExtra("activity_name", message.getActivityName());
                intent.putExtra("step_id", message.getStepID());
                intent.putExtra("is_activity_member", true);
                //作业步骤
                break;
            case 34:
                intent.setClass(context, StayHandleActivity.class);
                break;
            case 37:
                intent.setClass(context, LiveStepActivity.class);
                intent.putExtra("activity_id", message.getActivityID());
                intent.putExtra("activity_image_url", message.getImageUrl());
                intent.putExtra("activity_name", message.getActivityName());
                intent.putExtra("step_id", message.getStepID());
                //跳转到直播步骤
                break;
            case 38:
                intent.setClass(context, PeriodActivity.class);
                break;
            case 39:
                return skipToHuodongListByRole(context);
            case 40:
                intent.setClass(context, AnnouncementListActivity.class);
                break;
            default:
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("content", message.getContent());
                intent.putExtra("date", message.getPushTime());
                break;
        }
        return intent;
    }
    /**
     * Maps the stored role to a management screen, with roles 2 and 3 sharing the teacher screen.
     * For any role outside 0 to 4 no class is set, so the returned intent carries the flag but
     * names no target.
     */
    public static Intent skipToHuodongListByRole(Context context) {

        int type = SpUser.getInstance().getInt("trans_role_id");

        Intent intent = new Intent();

        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);

        if (type == 0) {
            intent.setClass(context, AreaHuodongManageActivity.class);
        } else if (type == 1) {
            intent.setClass(context, HeadmasterHuodongManageActivity.class);
        } else if (type == 2 ||
                type == 3) {
            intent.setClass(context, TeacherHuodongManageActivity.class);
        } else if (type == 4) {
            intent.setClass(context, TeachingHuodongManageActivity.class);
        }
        return intent;
    }


    /**
     * Single photo with cropping: the popup is told to allow one choice, skip preview and write
     * the cropped image to cropPhotoPath.
     */
    public static void chooseSinglePhoto(Activity activity, String takePhotoPath, String cropPhotoPath, int requestCode) {
        Intent intent = new Intent(activity, ChoosePhotoPopup.class);
        intent.putExtra("max_choose", 1);
        intent.putExtra("take_photo_path", takePhotoPath);
        intent.putExtra("single_choose", true);
        intent.putExtra("enable_preview", false);
        intent.putExtra("need_crop", true);
        intent.putExtra("crop_path", cropPhotoPath);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike the Activity overload, this one sends need_crop false, although the crop path is
     * still sent; the result is requested through the fragment.
     */
    public static void chooseSinglePhoto(NewFragmentEx fragment, String takePhotoPath, String cropPhotoPath, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ChoosePhotoPopup.class);
        intent.putExtra("max_choose", 1);
        intent.putExtra("take_photo_path", takePhotoPath);
        intent.putExtra("single_choose", true);
        intent.putExtra("enable_preview", false);
        intent.putExtra("need_crop", false);
        intent.putExtra("crop_path", cropPhotoPath);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Multi-choice: single_choose and the crop settings are not sent, which leaves the popup's
     * defaults in place.
     */
    public static void chooseMultiPhotos(Activity activity, int maxChoose, String takePhotoPath, boolean enablePreview, int requestCode) {
        Intent intent = new Intent(activity, ChoosePhotoPopup.class);
        intent.putExtra("max_choose", maxChoose);
        intent.putExtra("take_photo_path", takePhotoPath);
        intent.putExtra("enable_preview", enablePreview);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The title depends on planType and scope. Plan type 1 gives a plan title, 2 a summary title,
     * and any other type one combined title. Scope 0 and 1 pick the first two wordings, and any
     * other scope the third. Example: planType 2 with scope 5 gives "区域总结".
     */
    public static void startPlanSchemeDetail(Context context, int planId, int planType, int scope) {
        Intent intent = new Intent(context, PlanSchemeWebViewActivity.class);

        String title = "";

        if (planType == 1) {
            title = scope == 0 ? "校本计划" : (scope == 1 ? "教研计划" : "区域计划");
        } else if (planType == 2) {
            title = scope == 0 ? "校本总结" : (scope == 1 ? "教研总结" : "区域总结");
        } else {
            title = "研修计划与总结";
        }

        intent.putExtra("web_title", title);
        intent.putExtra("web_url", UrlUtil.getPlanSchemeDetail() + planId);
        intent.putExtra("web_url_has_header", true);
        context.startActivity(intent);
    }

    /**
     * Same titles as startPlanSchemeDetail, but the URL adds the stored "role_level" after the id,
     * so planId 42 with role level 3 gives the new base followed by "42/3".
     */
    public static void startNewPlanSchemeDetail(Context context, int planId, int planType, int scope) {
        Intent intent = new Intent(context, PlanSchemeWebViewActivity.class);

        String title = "";

        if (planType == 1) {
            title = scope == 0 ? "校本计划" : (scope == 1 ? "教研计划" : "区域计划");
        } else if (planType == 2) {
            title = scope == 0 ? "校本总结" : (scope == 1 ? "教研总结" : "区域总结");
        } else {
            title = "研修计划与总结";
        }

        intent.putExtra("web_title", title);
        intent.putExtra("web_url", UrlUtil.getNewPlanSchemeDetail() + planId + "/" + SpUser.getInstance().getInt("role_level"));
        intent.putExtra("web_url_has_header", true);
        context.startActivity(intent);
    }

    /**
     * Shows a group popup at most once per stored flag, and only when DataUtil reports no group.
     * Role 2 gets the create-or-join popup without a type, role 3 the join popup with type 1, and
     * other roles get nothing.
     */
    public static void showJoinGroupDialog(final Activity activity) {
        int type = SpUser.getInstance().getInt("trans_role_id");

        if (type == 2) {
            if (!SpConfig.getInstance().getBoolean("show_create_group_dialog") && !DataUtil.isHasGroup()) {
                // The flag is saved before the popup starts, so the popup does not come back even
                // if the user leaves it at once.
                SpConfig.getInstance().save("show_create_group_dialog", true);
                activity.startActivity(new Intent(activity, CreateOrJoinGroupPopupActivity.class));
            }
        } else if (type == 3) {
            if (!SpConfig.getInstance().getBoolean("show_join_group_dialog") && !DataUtil.isHasGroup()) {
                SpConfig.getInstance().save("show_join_group_dialog", true);
                startJoinGroup(activity);
            }
        }
    }

    /**
     * One-time tip shown only on the single version code compared here. The flag is saved after
     * the start, so later calls skip the tip.
     */
    public static void showCreateDialog(final Context context) {
        if (DeviceUtil.getAppVersionCode() == 333) {
            if (!SpConfig.getInstance().getBoolean("show_create_activity_tip")) {
                context.startActivity(new Intent(context, CreateTipActivity.class));
                SpConfig.getInstance().save("show_create_activity_tip", true);
            }
        }
    }

    public static void startUpdateAppService(Activity activity, UpdateState updateState, String updateName) {
        Intent intent = new Intent(activity, UpdateAppService.class);
        intent.putExtra("app_state", updateState);
        intent.putExtra("app_update_name", updateName);
        // Records the name through DataUtil.setUpdateAppInit, using it as both arguments, before
        // the service starts.
        DataUtil.setUpdateAppInit(updateName, updateName);
        activity.startService(intent);
    }

    /**
     * Sends a cancel flag to the same service instead of a state; the record is reset with an
     * empty second argument before the service gets the request.
     */
    public static void pauseUpdateAppService(Activity activity, boolean cancel, String updateName) {
        Intent intent = new Intent(activity, UpdateAppService.class);
        intent.putExtra("cancel_app_update_request", cancel);
        DataUtil.setUpdateAppInit(updateName, "");
        activity.startService(intent);
    }

    public static void chooseRecentFiles(Activity activity, boolean singleChoose, int maxChoose) {
        Intent intent = new Intent(activity, RecentFileListActivity.class);
        intent.putExtra("single_choose", singleChoose);
        intent.putExtra("max_choose", maxChoose);
        // The result always comes back under request code 1, so the caller's onActivityResult has
        // to check for that code.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Merges the file lists of the two download folders, sorts them with FileComparator and wraps
     * each file as an unselected RecentFile. The scan runs in full on every call, on the caller's
     * thread.
     */
    public static ArrayList<RecentFile> getRecentFileList() {
        ArrayList<RecentFile> list = new ArrayList<>();

        List<File> files = new ArrayList<>();

        files.addAll(FileUtil.getFileList(KWXFilePath));
        files.addAll(FileUtil.getFileList(KQQFilePath));

        Collections.sort(files, new FileComparator());

        if (!files.isEmpty()) {
            for (File file : files) {
                addRecentFile(list, file);
            }
        }

        return list;
    }

    /**
     * The extension is the text after the last '.', and the name is the text after the last '/'.
     * Example: "/d/report.final.pdf" gives extension "pdf" and name "report.final.pdf". A path
     * with no '.' gets index -1 + 1 = 0, so the whole path becomes the extension.
     */
    private static void addRecentFile(ArrayList<RecentFile> list, File file) {
        String absolutePath = file.getAbsolutePath();
        String extension = absolutePath.substring(absolutePath.lastIndexOf(".") + 1);
        String name = absolutePath.substring(absolutePath.lastIndexOf("/") + 1);
        long size = file.length();
        list.add(new RecentFile(size, name, absolutePath, extension, false));
    }

    /**
     * Builds the whole list only to test its size, so each call costs a full scan and sort.
     */
    public static boolean hasRecentFiles() {
        ArrayList<RecentFile> list = getRecentFileList();
        return list.size() != 0;
    }

    /**
     * Returns true when the current time is at or past endTime, read with the pattern "yyyy-MM-dd
     * HH:mm:ss". An empty or null endTime counts as already passed, and one that cannot be parsed
     * gives false.
     */
    public static boolean currentTimeAfterChoose(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return true;
        }

        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        try {
            Date parse = formatter.parse(endTime);

            // The current time is formatted and parsed back with the same pattern to drop
            // milliseconds, so both sides are compared to the whole second. Because of ">=", an
            // endTime equal to the current second already counts as passed.
            String format = formatter.format(calendar.getTime());
            Date parse1 = formatter.parse(format);

            return parse1.getTime() >= parse.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * For item type 2, step type 15 opens the registration review. Any other step type is rebuilt
     * into HuodongStep and HuodongInfo and sent through startHuodongStep. Item type 1 is
     * dispatched by link type, and any other item type does nothing.
     */
    public static void onToDoListClick(Activity activity, ToDoBean item) {
        if (item.getType() == 2) {
            if (item.getStepType() == 15) {
                Intent intent = new Intent(activity, RegistrationReviewActivity.class);
                intent.putExtra("activity_name", item.getActName());
                intent.putExtra("date", item.getEndTime());
                intent.putExtra("activity_id", item.getActivityID());
                activity.startActivity(intent);
            } else {
                // Only the fields that startHuodongStep reads are copied; everything else keeps
                // the new objects' defaults.
                HuodongStep huodongStep = new HuodongStep();
                huodongStep.setStepID(item.getStepID());
                huodongStep.setStepType(item.getStepType());
                huodongStep.setStepName(item.getToDoName());
                huodongStep.setEvaluateCourseType(item.getEvaluateCourseType());
                huodongStep.setOpenComment(item.isOpenComment());

                huodongStep.setCompleteState(item.getCompleteState());

                HuodongInfo huodongInfo = new HuodongInfo();
                huodongInfo.setActivityID(item.getActivityID());
                huodongInfo.setName(item.getActName());
                huodongInfo.setImageUrl(item.getImageUrl());
                // Membership is taken as true for items from the to-do list, which enables
                // branches such as finishing a type 5 step.
                huodongInfo.setCurrentUserIsActivityMember(true);
                huodongInfo.setManager(item.isManager());

                startHuodongStep(activity, huodongStep, huodongInfo);
            }

        } else if (item.getType() == 1) {
            if (item.getLinkType() == 2) {
                // Link types 2, 3 and 4 all need the stored "is_has_plan_category" flag; without
                // it they show the same resource text as a toast.
                if (SpUser.getInstance().getBoolean("is_has_plan_category")) {
                    activity.startActivity(new Intent(activity, PlusTeacherCapabilityAssessmentActivity.class));
                } else {
                    ToastUtil.showToastCenter(activity, activity.getResources().getString(R.string.no_plan_category_in_current_term));
                }
            } else if (item.getLinkType() == 3) {
                if (SpUser.getInstance().getBoolean("is_has_plan_category")) {
                    Intent intent = new Intent(activity, PlusTeacherCapabilityAssessmentActivity.class);
                    // Tab position 2 is chosen when Utils.checkPermissionInList finds
                    // "Mobile0502", otherwise position 1.
                    if (Utils.checkPermissionInList("Mobile0502")) {
                        intent.putExtra("position", 2);
                    } else {
                        intent.putExtra("position", 1);
                    }
                    activity.startActivity(intent);

                } else {
                    ToastUtil.showToastCenter(activity, activity.getResources().getString(R.string.no_plan_category_in_current_term));
                }
            } else if (item.getLinkType() == 4) {
                if (SpUser.getInstance().getBoolean("is_has_plan_category")) {
                    // With "Mobile0501" the assessment screen opens at position 1; without it the
                    // mutual evaluation screen opens instead.
                    if (Utils.checkPermissionInList("Mobile0501")) {
                        Intent intent = new Intent(activity, PlusTeacherCapabilityAssessmentActivity.class);
                        intent.putExtra("position", 1);
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(new Intent(activity, MyMutualEvaluationActivity.class));
                    }
                } else {
                    ToastUtil.showToastCenter(activity, activity.getResources().getString(R.string.no_plan_category_in_current_term));
                }
            } else if (item.getLinkType() == 5) {
                ToastUtil.showToastCenter(activity, "您所在的学校尚未完成" + Utils.getAbilityString() + "范围选择");
            } else if (item.getLinkType() == 6) {
                ToastUtil.showToastCenter(activity, "请您到电脑上完成您学校" + Utils.getAbilityString() + "范围选择");
            } else if (item.getLinkType() == 11 || item.getLinkType() == 12) {
                activity.startActivity(new Intent(activity, CapabilityAssessmentActivity.class));
            } else if (item.getLinkType() == 13) {
                activity.startActivity(new Intent(activity, HeadmasterEvaluationListActivity.class));
            } else {
                // Any link type not handled above only shows a toast that directs the user to
                // finish the task on a computer.
                ToastUtil.showToastCenter(activity, "请您使用电脑登录www.school.example并完成该任务");
            }
        }
    }

    /**
     * Two-button audit dialog. Button 1 sends KAuditYesCode (1101) and button 2 sends KAuditNoCode
     * (1102) to the listener, together with the given id. With a null listener neither button
     * reports anything.
     */
    public static void showAuditDialog(final Context context, final int id, String tip, final OnAuditDialogClickListener listener) {
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(context, "调动申请", tip, "审核通过", "审核不通过");
        dialog.setOnDialogClickListener(index -> {
            switch (index) {

                case 1:
                    if (listener != null) {
                        listener.onAuditDialogClick(1, id, KAuditYesCode);
                    }

                    break;
                case 2:
                    if (listener != null) {
                        listener.onAuditDialogClick(2, id, KAuditNoCode);
                    }
                    break;
            }

        });

        dialog.show();
    }

    /**
     * For sort type 7 the activity name goes before the to-do name with no separator, so "Reading"
     * and "Review" give "ReadingReview". Other sort types return the to-do name alone.
     */
    public static String getToDoTitle(ToDoBean item){
        if (item.getSortType() == 7) {
            return item.getActName() + item.getToDoName();

        } else {
            return item.getToDoName();
        }
    }

    /**
     * Sort type 7 shows the pending approval count in parentheses, so 3 gives "去审核(3)"; every
     * other sort type gets "去完成".
     */
    public static String getActionDes(ToDoBean item){
        if (item.getSortType() == 7) {
            return "去审核(" +item.getMemberApprovalCount()+ ")";

        } else {
            return "去完成";
        }
    }

    /**
     * Audit result codes that showAuditDialog passes as auditCode: 1101 goes with selection 1 and
     * 1102 with selection 2.
     */
    public static final int KAuditYesCode = 1101;
    public static final int KAuditNoCode = 1102;

    /**
     * Callback for showAuditDialog: selection is the pressed button index, id is the id given to
     * showAuditDialog, and auditCode is one of the two codes above.
     */
    public interface OnAuditDialogClickListener {
        void onAuditDialogClick(int selection, int id, int auditCode);
    }
}
