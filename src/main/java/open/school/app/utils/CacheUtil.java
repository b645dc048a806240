/*
 * Builds the directory paths, under an "/open/" base, for cache, photos, attachments, APKs, saved
 * files and ability data. The static fields start out under getSdcardPath(), inherited from
 * CacheUtilEx, and at class load the static block passes five of them to ensureFileExist. Each
 * getter recomputes and stores its field on every call. Above Android Q it uses the app's external
 * Downloads folder, and otherwise the sdcard path. The per-id helpers append the id plus "/". The
 * create* variants pass that path to ensureFileExist before returning it, while the get* variants
 * return it as is.
 */
package open.school.app.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import lib.self.utils.CacheUtilEx;

public class CacheUtil extends CacheUtilEx {


    /**
     * protected, so subclasses can build further folders under the same base.
     */
    protected static final String KBaseHomeDir = "/open/";
    private static final String KCachePath = KBaseHomeDir + "cache/";
    private static final String KPhotoPath = KBaseHomeDir + "photo/";
    private static final String KAttachmentPath = KBaseHomeDir + "attachment/";
    private static final String KApkPath = KBaseHomeDir + "apk/";
    private static final String KSavePath = KBaseHomeDir + "save/";
    private static final String KAbilityPath = KBaseHomeDir + "ability/";

    /**
     * These initial values are the sdcard form. The getters overwrite them with the form chosen
     * for the running SDK.
     */
    private static String sCachePath = getSdcardPath() + KCachePath;
    private static String sPhotoPath = getSdcardPath() + KPhotoPath;
    private static String sAttachmentPath = getSdcardPath() + KAttachmentPath;
    private static String sApkPath = getSdcardPath() + KApkPath;
    private static String sSavePath = getSdcardPath() + KSavePath;
    private static String sAbilityPath = getSdcardPath() + KAbilityPath;

    public static String getsAbilityPath(Context context) {
        // "> Q" means API 30 and above, so Q itself (29) still takes the sdcard branch. Example:
        // on API 30 this gives the app's external files directory, then "/Download", then
        // "/open/ability/".
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // getExternalFilesDir returns null when shared storage is not available, and this call
            // then throws NullPointerException.
            sAbilityPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + KAbilityPath;
        } else {
            sAbilityPath = getSdcardPath() + KAbilityPath;
        }
        return sAbilityPath;
    }


    static {
        // The ability folder is not passed to ensureFileExist here. Its per-id folders go through
        // createAbilityPath instead.
        ensureFileExist(sCachePath);
        ensureFileExist(sPhotoPath);
        ensureFileExist(sAttachmentPath);
        ensureFileExist(sApkPath);
        ensureFileExist(sSavePath);
    }

    /**
     * The cached sCachePath is rewritten on every call, so a value read directly from the field
     * reflects the most recent getter call.
     */
    public static String getCachePath(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            sCachePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + KCachePath;
        } else {
            sCachePath = getSdcardPath() + KCachePath;
        }
        return sCachePath;
    }

    public static String getPhotoPath(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            sPhotoPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + KPhotoPath;
        } else {
            sPhotoPath = getSdcardPath() + KPhotoPath;
        }
        return sPhotoPath;
    }

    public static String getAttachmentPath(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            sAttachmentPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + KAttachmentPath;
        } else {
            sAttachmentPath = getSdcardPath() + KAttachmentPath;
        }
        return sAttachmentPath;
    }

    public static String getApkPath(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            sApkPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + KApkPath;
        } else {
            sApkPath = getSdcardPath() + KApkPath;
        }
        return sApkPath;
    }

    public static String getSavePath(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            sSavePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + KSavePath;
        } else {
            sSavePath = getSdcardPath() + KSavePath;
        }
        return sSavePath;
    }

    public static String getPhotographPath(Context context) {
        // The file name is the current epoch milliseconds plus ".jpg". Two calls in the same
        // millisecond return the same path.
        return getPhotoPath(context) + System.currentTimeMillis() + ".jpg";
    }

    public static String getCropPhotoPath(Context context) {
        // The name is fixed, so every call returns the same path.
        return getPhotoPath(context) + "crop_photo.jpg";
    }

    public static String createAnnouncementPath(Context context, String id) {
        // Example: id "42" gives the attachment path followed by "42/". The returned path always
        // ends with "/", ready for a file name to be appended.
        String path = getAttachmentPath(context) + id + "/";
        ensureFileExist(path);
        return path;
    }

    public static String getAnnouncementPath(Context context, String id) {
        // Same path as createAnnouncementPath, but the folder is not passed to ensureFileExist.
        return getAttachmentPath(context) + id + "/";
    }

    public static String getAbilityPath(Context context, String id) {
        return getsAbilityPath(context) + id + "/";
    }

    public static String createAbilityPath(Context context, String id) {
        String path = getsAbilityPath(context) + id + "/";
        ensureFileExist(path);
        return path;
    }

    /**
     * 获取沙盒路径
     */
    public static String getSandboxStoragePath(Context context) {
        // Always uses the app's external Pictures directory, whatever the SDK level, and does not
        // call ensureFileExist. A null return from getExternalFilesDir makes the next line throw.
        File ext = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        return ext.getAbsolutePath() + "/" + fileName;
    }
}
