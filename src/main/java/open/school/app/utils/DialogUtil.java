/*
 * Each factory builds a new dialog on every call and returns it without showing it. Nothing is
 * cached, so two calls give two separate dialogs. Any text setter runs before the dialog is handed
 * back.
 */
package open.school.app.utils;

import android.content.Context;

import open.school.app.bean.index.EjectRemind;
import open.school.app.dialog.GlobalDialog;
import open.school.app.dialog.PicNoticeDialog;
import open.school.app.dialog.UploadProgressDialog;
import open.school.app.dialog.UrgentNoticeDialog;
import open.school.app.dialog.WatchCourseNoticeDialog;

/**
 * 对话框
 *
 * Builds the app's dialogs with their texts set; the caller adds the listener and shows them.
 * A single-button dialog uses the right button, so its click reports BaseDialog.KRight.
 */
public class DialogUtil {

    /**
     * Not instantiable; only the static factories are used.
     */
    private DialogUtil() {
    }

    // 双按钮对话框
    public static GlobalDialog getDoubleButtonDialog(Context context, String title, String content,
                                                     String leftText, String rightText) {
        GlobalDialog dialog = new GlobalDialog(context);
        dialog.setData(title, content, leftText, rightText);
        return dialog;
    }

    // 单按钮对话框
    public static GlobalDialog getSingleButtonDialog(Context context, String title, String content,
                                                     String buttonText) {
        GlobalDialog dialog = new GlobalDialog(context);
        dialog.setData(title, content, "", buttonText);
        return dialog;
    }

    // 单按钮对话框（无标题）
    public static GlobalDialog getSingleButtonDialog(Context context, String content, String buttonText) {
        // Delegates with an empty title, so both single-button forms build the same dialog and
        // differ only in title.
        return getSingleButtonDialog(context, "", content, buttonText);
    }

    // 观看课程提示
    public static WatchCourseNoticeDialog getWatchCourseNoticeDialog(Context context, String title, String content) {
        // Same build-then-setData pattern as the urgent notice, taking only title and content.
        WatchCourseNoticeDialog dialog = new WatchCourseNoticeDialog(context);
        dialog.setData(title, content);
        return dialog;
    }

    // 图片弹窗提醒
    public static PicNoticeDialog getPicNoticeDialog(Context context, EjectRemind ejectRemind) {
        // Unlike the others, this dialog takes its data through the constructor, straight from the
        // EjectRemind, with no setData call.
        return new PicNoticeDialog(context, ejectRemind);
    }

    // 紧急通知
    public static UrgentNoticeDialog getUrgentNoticeDialog(Context context, String title, String content) {
        UrgentNoticeDialog dialog = new UrgentNoticeDialog(context);
        dialog.setData(title, content);
        return dialog;
    }

    // 上传进度
    public static UploadProgressDialog getUploadProgressDialog(Context context) {
        // Returned as constructed, with no setData call.
        return new UploadProgressDialog(context);
    }
}
