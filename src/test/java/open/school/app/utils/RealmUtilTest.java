/*
 * Runs RealmUtil against the default Realm of the Robolectric application. saveHuodongDownload
 * stores one attachment row and keeps a summary for each activity. The getters and the delete read
 * that same Realm. setUp must initialise Realm before the instance is opened, and tearDown closes
 * it. Rows are written for activities 5 and 6, so the test checks that counting, ordering and
 * deletion stay within one activity.
 */
package open.school.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.mine.database.ActivityInfo;
import open.school.app.bean.mine.database.AttachmentDownload;

/**
 * The "my downloads" screens: an activity row adds up its downloaded attachments, attachments list
 * newest first, and only the chosen ones are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmUtilTest {

    /**
     * A single instance is opened for each test and passed to every RealmUtil call.
     */
    private Realm mRealm;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        mRealm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        mRealm.close();
    }

    @Test
    public void downloadsGroupByActivityAndDeleteChosen() throws Exception {
        // a1 goes to activity 5 with size 100 and a null author.
        RealmUtil.saveHuodongDownload(mRealm, 5, "act", "img", 100, null, attachment("a1"));
        // The 3 ms pause puts the two saves apart in time, so the newest-first order of a2 and a1
        // is fixed.
        Thread.sleep(3);
        RealmUtil.saveHuodongDownload(mRealm, 5, "act", "img", 50, "bob", attachment("a2"));
        // Activity 6 gets its own row, with an empty author.
        RealmUtil.saveHuodongDownload(mRealm, 6, "other", "img", 10, "", attachment("a3"));

        ActivityInfo info = RealmUtil.getActivityInfo(mRealm, 5);
        // The summary of activity 5 counts both of its files and adds their sizes: 100 + 50 = 150.
        assertEquals(2, info.getFileNumber());
        assertEquals(150L, info.getFileSize());
        // There is one summary per activity, so activities 5 and 6 give two, not three.
        assertEquals(2, RealmUtil.getActivityInfoList(mRealm).size());

        List<AttachmentDownload> list = RealmUtil.getAttachmentDownloadList(mRealm, 5);
        assertEquals("a2", list.get(0).getId());
        assertEquals("bob", list.get(0).author);
        // a1's null author is read back as an empty string, not null.
        assertEquals("", list.get(1).author);

        // Managed rows may only be changed inside a transaction. Index 0 here is a2, since only a1
        // remains after the delete.
        mRealm.executeTransaction(r -> RealmUtil.getAttachmentDownloadObjects(r, 5).get(0).setChoose(true));
        RealmUtil.delChooseAttachments(mRealm);
        list = RealmUtil.getAttachmentDownloadList(mRealm, 5);
        assertEquals(1, list.size());
        assertEquals("a1", list.get(0).getId());
        // The delete leaves activity 6's row untouched, and an activity that was never saved has
        // no summary.
        assertEquals(1, RealmUtil.getAttachmentDownloadList(mRealm, 6).size());
        assertNull(RealmUtil.getActivityInfo(mRealm, 7));
    }

    private static Attachment attachment(String id) {
        return new Gson().fromJson("{\"attachmentId\":\"" + id + "\",\"name\":\"" + id + ".pdf\",\"extension\":\"pdf\"}",
                Attachment.class);
    }
}
