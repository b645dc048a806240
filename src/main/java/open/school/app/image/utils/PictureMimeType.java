/*
 * Gives the two media type codes. LocalMediaLoader treats only ofVideo() as video and reads images
 * for every other value.
 */
package open.school.app.image.utils;

/**
 * 本地媒体类型：图片或视频
 */
public class PictureMimeType {
    public static final int KTypeImage = 1;
    public static final int KTypeVideo = 2;

    public static int ofImage() {
        return KTypeImage;
    }

    public static int ofVideo() {
        return KTypeVideo;
    }
}
