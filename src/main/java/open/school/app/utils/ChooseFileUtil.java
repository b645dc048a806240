/*
 * Starts the app's media picker, folder, crop, camera and file-picker screens, and lets a picker
 * screen hand chosen paths back to its caller. Each launcher uses a fixed request code: 1 for the
 * selector, 2 for the camera, 3 for the folder view and 4 for cropping. chooseFile takes its code
 * from the caller, so onActivityResult must branch on these numbers. Two static lists let picker
 * screens share the loaded media and the current selection through plain setters and getters, and
 * nothing here clears them. isImage and isMp4 classify paths by suffix.
 */
package open.school.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.self.utils.DeviceUtil;

import open.school.app.image.activity.CropImageActivity;
import open.school.app.image.activity.ImageFolderActivity;
import open.school.app.image.activity.ImageSelectorActivity;
import open.school.app.image.bean.LocalMedia;
import open.school.app.picker.MaterialFilePicker;

public class ChooseFileUtil {
    /**
     * Process-wide state. A list set by one screen stays visible to every other screen until it is
     * replaced.
     */
    private static List<LocalMedia> mLocalMediaList;
    private static List<LocalMedia> mChooseList;

    public static List<LocalMedia> getLocalMediaList() {
        return mLocalMediaList;
    }

    public static void setLocalMediaList(List<LocalMedia> localMediaList) {
        mLocalMediaList = localMediaList;
    }

    public static List<LocalMedia> getChooseList() {
        return mChooseList;
    }

    public static void setChooseList(List<LocalMedia> chooseList) {
        mChooseList = chooseList;
    }

    public static boolean isImage(String url) {
        // Matching is by suffix only and ignores case. "a.JPG" is true, and so is "xpng", because
        // no dot is checked. A null url throws NullPointerException.
        String temp = url.toLowerCase();
        if (temp.endsWith("jpg") ||
                temp.endsWith("jpeg") ||
                temp.endsWith("gif") ||
                temp.endsWith("png")) {
            return true;
        }
        return false;
    }

    public static boolean isMp4(String url) {
        // Same suffix rule as isImage: "clip.MP4" is true, and anything not ending in "mp4" is
        // false.
        String temp = url.toLowerCase();
        if (temp.endsWith("mp4")) {
            return true;
        }
        return false;
    }

    /**
     * 跳转到图片选择页面
     *
     * @param activity      activity
     * @param singleChoose  是否单选
     * @param chooseVideo   是否支持选择视频
     * @param maxChoose     最大选择个数
     * @param enablePreview 是否支持图片预览
     * @param needCrop      是否需要剪切
     */
    public static void chooseLocalMedia(Activity activity, boolean singleChoose, boolean chooseVideo, int maxChoose, boolean enablePreview, boolean needCrop) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        // These extra keys are the contract with ImageSelectorActivity. Renaming one here means
        // changing the receiving screen to match.
        intent.putExtra("single_choose", singleChoose);
        intent.putExtra("choose_video", chooseVideo);
        intent.putExtra("max_choose", maxChoose);
        intent.putExtra("enable_preview", enablePreview);
        intent.putExtra("need_crop", needCrop);
        // Request code 1. The caller's onActivityResult must check for it to pick up the
        // selection.
        activity.startActivityForResult(intent, 1);
    }

    //专门返回选择后的list
    public static void chooseFolderPhoto(Activity activity, int position, int maxChoose) {
        Intent intent = new Intent(activity, ImageFolderActivity.class);//进入到相册列表,切换页面显示
        // position is passed as-is to ImageFolderActivity. The result comes back under request
        // code 3.
        intent.putExtra("position", position);
        intent.putExtra("max_choose", maxChoose);
        activity.startActivityForResult(intent, 3);
    }

    public static void startCropPhoto(Activity activity, String needCropPath, String cropPath, int cropMaxWidth, int cropMaxHeight, int radioX, int radioY) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("need_crop_path", needCropPath);
        intent.putExtra("crop_path", cropPath);
        intent.putExtra("crop_max_width", cropMaxWidth);
        intent.putExtra("crop_max_height", cropMaxHeight);
        // The radioX and radioY arguments are sent under the keys "ratio_x" and "ratio_y".
        intent.putExtra("ratio_x", radioX);
        intent.putExtra("ratio_y", radioY);
        // Request code 4 marks the crop result. The cropped image is expected at cropPath.
        activity.startActivityForResult(intent, 4);
    }

    public static void setChooseResult(Activity activity, ArrayList<String> paths) {
        Intent intent = new Intent();
        // The list is stored under "choose_result", and the activity finishes right away. Call
        // this only as the last step of a picker screen.
        intent.putExtra("choose_result", paths);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 拍照
     *
     * @param activity  activity
     * @param savePath  结果保存路径
     */
    public static void takePhoto(Activity activity, String savePath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the image to the given URI, so the caller
        // reads the photo from savePath after request code 2 returns.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, new File(savePath)));
        activity.startActivityForResult(intent, 2);
    }

    private static Uri getUriForFile(Context context, File file) {
        // Fails fast with a bare NullPointerException rather than passing null to FileProvider or
        // Uri.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), DeviceUtil.getAppPackageName(context), file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static void chooseFile(Activity activity, int requestCode) {
        // Hidden files are excluded, and the result arrives under the caller's requestCode.
        new MaterialFilePicker().withActivity(activity).withRequestCode(requestCode).withHiddenFiles(false).
                withTitle("选择文件").start();
    }
}
