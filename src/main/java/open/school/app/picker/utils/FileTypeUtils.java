/*
 * Maps a file to a FileType by its last extension, lowercased. The lookup uses a static table
 * built once from every enum constant's extensions. Directories, and files whose extension is
 * missing or unknown, get fixed types instead.
 */
package open.school.app.picker.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import open.school.app.R;

/**
 * 根据文件扩展名判断文件类型（图标和描述）
 */
public class FileTypeUtils {

    public enum FileType {
        DIRECTORY(R.mipmap.file_icon_default, "文件夹"),
        DOCUMENT(R.mipmap.file_icon_doc, "文档", "doc", "docx", "txt", "rtf"),
        EXCEL(R.mipmap.file_icon_xls, "表格", "xls", "xlsx"),
        PDF(R.mipmap.file_icon_pdf, "PDF文档", "pdf"),
        POWER_POINT(R.mipmap.file_icon_ppt, "演示文稿", "ppt", "pptx"),
        IMAGE(R.mipmap.file_icon_default, "图片", "png", "jpg", "jpeg", "gif", "bmp", "webp"),
        VIDEO(R.mipmap.file_icon_mp4, "视频", "mp4", "3gp", "avi", "mov", "mkv"),
        MUSIC(R.mipmap.file_icon_mp3, "音频", "mp3", "wav", "aac", "amr", "ogg"),
        ARCHIVE(R.mipmap.file_icon_zip, "压缩包", "zip", "rar", "7z", "tar", "gz"),
        HTML(R.mipmap.file_icon_html, "网页", "html", "htm"),
        /**
         * DIRECTORY and DOCUMENT_OTHER list no extensions, so the table never yields them;
         * getFileType returns them directly.
         */
        DOCUMENT_OTHER(R.mipmap.file_icon_default, "文件");

        private int icon;
        private String description;
        private String[] extensions;

        FileType(int icon, String description, String... extensions) {
            this.icon = icon;
            this.description = description;
            this.extensions = extensions;
        }

        public int getIcon() {
            return icon;
        }

        public String getDescription() {
            return description;
        }

        public String[] getExtensions() {
            return extensions;
        }
    }

    /**
     * If two constants listed the same extension, the one declared later would win, since put
     * overwrites.
     */
    private static final Map<String, FileType> KTypes = new HashMap<>();

    static {
        for (FileType type : FileType.values()) {
            for (String extension : type.getExtensions()) {
                KTypes.put(extension, type);
            }
        }
    }

    public static FileType getFileType(File file) {
        if (file.isDirectory()) {
            return FileType.DIRECTORY;
        }
        String name = file.getName();
        // lastIndexOf picks the final extension: report.tar.gz gives gz and so ARCHIVE, while a
        // name with no dot is DOCUMENT_OTHER.
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return FileType.DOCUMENT_OTHER;
        }
        // Locale.ROOT keeps lowercasing independent of the device language. PHOTO.JPG gives jpg
        // and so IMAGE, and any extension not in the table falls back to DOCUMENT_OTHER.
        FileType type = KTypes.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? FileType.DOCUMENT_OTHER : type;
    }
}
