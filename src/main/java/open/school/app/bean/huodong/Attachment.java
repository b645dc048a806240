/*
 * Describes one file for display, download and upload. getNewAttachment builds the local form from
 * a file path, copying it into both path and url and taking name, extension and size from the
 * file. The two-argument form can also mark the file as a course video. Some fields are public and
 * set directly, while host, attachmentType and enable change through setters.
 */
package open.school.app.bean.huodong;

import java.io.File;

import lib.self.bean.BeanEx;

/**
 * A file attached to a homework, step, activity or resource. A file picked on the device starts
 * with its local path in path and url; after the upload url holds the remote address and enable is
 * set. The server-side id (attachmentId) stays empty until the server knows the file.
 */
public class Attachment extends BeanEx {

    /**
     * attachmentType of a course video (recorded evaluate-course video), sent apart from the
     * other attachments.
     */
    public static final int KTypeCourseVideo = 6;

    /**
     * Public so callers can read and set them directly. LiveStepActivity builds the local cache
     * path from attachmentId followed by name.
     */
    public String attachmentId;
    public String name;
    public String url;
    public String extension;
    public long size;
    private String path;
    private String host;
    private int attachmentType;
    private boolean enable;
    private boolean playing;

    /**
     * A new attachment for a local file: name, extension (without the dot) and size come from the
     * file.
     */
    public static Attachment getNewAttachment(String path) {
        Attachment attachment = new Attachment();
        // File.length returns 0 for a path that does not exist, so a missing file yields size 0
        // instead of an error.
        File file = new File(path);
        attachment.path = path;
        attachment.url = path;
        attachment.name = file.getName();
        // The split is at the last dot, so report.v2.pdf gives pdf. A name without a dot gets an
        // empty extension, and a trailing dot, as in notes., also gives an empty one.
        int dot = attachment.name.lastIndexOf('.');
        attachment.extension = dot < 0 ? "" : attachment.name.substring(dot + 1);
        attachment.size = file.length();
        return attachment;
    }

    /**
     * As {@link #getNewAttachment(String)}; courseVideo marks the file as a course video.
     */
    public static Attachment getNewAttachment(String path, boolean courseVideo) {
        Attachment attachment = getNewAttachment(path);
        if (courseVideo) {
            // Only true changes the type. False leaves the default 0, the same result as the
            // one-argument form.
            attachment.attachmentType = KTypeCourseVideo;
        }
        return attachment;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getExtension() {
        return extension;
    }

    public String getPath() {
        return path;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isPlaying() {
        return playing;
    }
}
