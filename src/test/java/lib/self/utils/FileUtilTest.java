/*
 * Covers FileUtil's size formatting and the size and delete helpers used on download folders,
 * using real files in a JUnit temporary folder.
 */
package lib.self.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formatsSizes() {
        // Below 1024 the size is whole bytes with B; larger sizes keep two decimals, for example
        // 1536 / 1024 = 1.50KB and 1342177280 / 1024^3 = 1.25GB.
        assertEquals("0B", FileUtil.formatFileSize(0));
        assertEquals("512B", FileUtil.formatFileSize(512));
        assertEquals("1.50KB", FileUtil.formatFileSize(1536));
        assertEquals("2.00MB", FileUtil.formatFileSize(2L * 1024 * 1024));
        assertEquals("1.25GB", FileUtil.formatFileSize(1342177280L));
    }

    /**
     * The download screens test "size == 0" for a missing file and delete a download's folder.
     */
    @Test
    public void sizeAndDeleteOfADownloadFolder() throws Exception {
        // newFolder with two names creates the nested path download/42.
        File dir = tmp.newFolder("download", "42");
        FileOutputStream os = new FileOutputStream(new File(dir, "a.pdf"));
        os.write(new byte[300]);
        os.close();
        assertEquals(300, FileUtil.getFileSize(new File(dir, "a.pdf").getPath()));
        // A missing file reports 0 rather than throwing.
        assertEquals(0, FileUtil.getFileSize(new File(dir, "missing.apk").getPath()));

        // delFolder removes the folder together with the file inside it.
        FileUtil.delFolder(dir.getPath());
        assertFalse(dir.exists());
    }
}
