/*
 * Queries MediaStore for images or videos, newest first, and drops rows that fail the path, GIF or
 * duration checks. Each kept item goes into the all-items folder and into a folder for its parent
 * directory. loadAllMedia wraps the blocking loadFolders call in a new thread. Both folders hold
 * the same LocalMedia object, so its checked flag is shared between them.
 */
package open.school.app.image.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import open.school.app.image.bean.LocalMedia;
import open.school.app.image.bean.LocalMediaFolder;

/**
 * 通过MediaStore读取本机的图片或视频，按所在文件夹分组
 * <p>
 * 结果的第一个文件夹总是“全部”（所有图片/所有视频），其后是各个文件夹，按最近添加排序
 */
public class LocalMediaLoader {
    private final String KAllImages = "所有图片";
    private final String KAllVideos = "所有视频";
    private final String KGifMime = "image/gif";

    private Activity mActivity;
    /**
     * Compared only with PictureMimeType.ofVideo(); any other value, ofImage() included, makes the
     * loader read images.
     */
    private int mType;
    /**
     * When false, image rows whose MIME type is image/gif are skipped; it has no effect on video
     * queries.
     */
    private boolean mIsGif;
    // 视频时长限制（秒），0为不限制
    private int mVideoMaxS;
    /**
     * Minimum length in seconds. As with the maximum, a value of 0 or less applies no limit.
     */
    private int mVideoMinS;

    public LocalMediaLoader(Activity activity, int type, boolean isGif, int videoMaxS, int videoMinS) {
        mActivity = activity;
        mType = type;
        mIsGif = isGif;
        mVideoMaxS = videoMaxS;
        mVideoMinS = videoMinS;
    }

    /**
     * The query runs on a worker thread; the listener is called on the UI thread.
     */
    public void loadAllMedia(LocalMediaLoadListener listener) {
        new Thread(() -> {
            List<LocalMediaFolder> folders = loadFolders();
            mActivity.runOnUiThread(() -> listener.loadComplete(folders));
        }).start();
    }

    List<LocalMediaFolder> loadFolders() {
        boolean video = mType == PictureMimeType.ofVideo();
        LocalMediaFolder all = new LocalMediaFolder(video ? KAllVideos : KAllImages);
        // Keyed by the directory's absolute path. Insertion order puts each folder where its
        // newest item was first met, so folders follow the recency of their latest item.
        Map<String, LocalMediaFolder> byDir = new LinkedHashMap<>();

        ContentResolver resolver = mActivity.getContentResolver();
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The column order here fixes the indexes read below: 0 is path, 1 is MIME type and 2 is
        // duration, which only videos have.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        Cursor cursor = resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor leaves only the empty all-items folder in the result.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String mime = cursor.getString(1);
                    long duration = video ? cursor.getLong(2) : 0;
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    if (!video && !mIsGif && KGifMime.equals(mime)) {
                        continue;
                    }
                    if (video && !isDurationAllowed(duration)) {
                        continue;
                    }
                    LocalMedia media = new LocalMedia(path, duration);
                    all.getImages().add(media);

                    // Grouping uses the absolute parent path, so two directories with the same
                    // name in different places become separate folders, though both show that
                    // name.
                    File dir = new File(path).getParentFile();
                    String dirPath = dir == null ? "" : dir.getAbsolutePath();
                    LocalMediaFolder folder = byDir.get(dirPath);
                    if (folder == null) {
                        folder = new LocalMediaFolder(dir == null ? "" : dir.getName());
                        byDir.put(dirPath, folder);
                    }
                    folder.getImages().add(media);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a row throws.
                cursor.close();
            }
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byDir.values());
        return folders;
    }

    private boolean isDurationAllowed(long durationMs) {
        // Integer division truncates. 59999 ms gives 59 s, so a 60-second minimum rejects that
        // video, and a 60-second maximum accepts a 60999 ms video.
        long s = durationMs / 1000;
        if (mVideoMinS > 0 && s < mVideoMinS) {
            return false;
        }
        return mVideoMaxS <= 0 || s <= mVideoMaxS;
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
