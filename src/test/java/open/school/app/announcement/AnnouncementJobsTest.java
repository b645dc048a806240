/*
 * Tests the announcement screens: the list, deleting your own announcement after a confirmation
 * popup, opening a row's web page, and posting one to a group with an attachment. list() and
 * groupLeaderWritesAnnouncement() prepare the two starting screens that the tests then click
 * through. A popup or picker is started for a result, and the test feeds its answer back with
 * receiveResult. Robolectric records such a start but doesn't run the started screen by itself.
 * Row clicks and text lookups reuse clickRow and findText from GroupJobsTest.
 */
package open.school.app.announcement;

import static open.school.app.group.GroupJobsTest.clickRow;
import static open.school.app.group.GroupJobsTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import androidx.fragment.app.FragmentActivity;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.announcement.AddAnnouncementActivity;
import open.school.app.activity.announcement.AnnouncementDetailActivity;
import open.school.app.activity.announcement.AnnouncementListActivity;
import open.school.app.activity.announcement.SimpleGroupListActivity;
import open.school.app.bean.announcement.SimpleGroupInfo;
import open.school.app.bean.huodong.Attachment;
import open.school.app.views.MultipleUploadAttachmentFragment;

/** The announcement list, reading one, and posting one to a group. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobsTest {

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * One announcement with id 31 and the title Exam week, marked as mine. The delete and detail
     * tests look for that id in the request body and in the URL.
     */
    static final String LIST = "{\"isPublish\":2,\"listAnnouncement\":[{\"announcementID\":31,\"title\":\"Exam week\","
            + "\"isMyAnnouncement\":true,\"announcementLevelName\":\"No. 1 School\"}]}";

    /**
     * Login, then the canned list, then the build. The list is requested during setup, so it has
     * to be answered by then. Returns only once the row's title is on screen.
     */
    private Activity list() {
        GatewayRule.login(10, 0, "Mobile22");
        gateway.answerInstance("organization/api/Announcement/GetIntegrationAnnouncementListByPageForApp", LIST);
        Activity a = Robolectric.buildActivity(AnnouncementListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnnouncementListActivity.class)).setup().get();
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Exam week") != null);
        return a;
    }

    /** My own announcement is deleted after the confirmation popup. */
    @Test
    public void deleteMyAnnouncement() {
        // Registered before list() builds the screen, so the delete answer is ready whenever it is
        // asked for.
        gateway.answerInstance("organization/api/Announcement/DeleteAnnouncement", "true");
        Activity a = list();
        a.findViewById(R.id.item_announcement_tv_del).performClick();
        // The delete click opens a confirmation popup for a result. Its intent is taken so that
        // answering it counts as confirming.
        Intent popup = shadowOf(a).getNextStartedActivityForResult().intent;
        // An OK result with an empty intent stands for the user confirming the popup.
        shadowOf(a).receiveResult(popup, Activity.RESULT_OK, new Intent());
        gateway.awaitRequest("DeleteAnnouncement");
        // The request carries the id 31 from LIST.
        assertTrue(gateway.requests("DeleteAnnouncement").get(0).contains("31"));
    }

    /** A row opens the announcement's web page. */
    @Test
    public void rowOpensDetail() {
        Activity a = list();
        clickRow(findText(a.getWindow().getDecorView(), "Exam week"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AnnouncementDetailActivity.class.getName(), next.getComponent().getClassName());
        // The web address ends with the announcement id 31.
        assertTrue(next.getStringExtra("web_url").endsWith("31"));
        // Builds the detail screen from that intent, so a missing or wrong extra would fail here
        // at setup.
        Robolectric.buildActivity(AnnouncementDetailActivity.class, next).setup();
    }

    /** A group leader's add screen offering the one group 9, with the title and content typed in. */
    private Activity groupLeaderWritesAnnouncement() {
        GatewayRule.login(8, 0, "Mobile46");
        gateway.answerInstance("organization/api/Announcement/AddAnnouncement", "true");
        SimpleGroupInfo g = new SimpleGroupInfo();
        g.setTeacherGroupID(9);
        g.setTeacherGroupName("Group Nine");
        // Wrapped in an ArrayList so the one group goes into the intent as a single list extra.
        ArrayList<SimpleGroupInfo> groups = new ArrayList<>(Collections.singletonList(g));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddAnnouncementActivity.class)
                .putExtra("type", 2).putExtra("all_list", groups);
        Activity a = Robolectric.buildActivity(AddAnnouncementActivity.class, start).setup().get();
        ((EditText) a.findViewById(R.id.add_announcement_et_title)).setText("Meeting");
        ((EditText) a.findViewById(R.id.add_announcement_et_content)).setText("Room 5 at 3pm");
        return a;
    }

    /** Scope rule: a group leader must pick the group; the post carries title, content and group. */
    @Test
    public void postToChosenGroup() throws Exception {
        Activity a = groupLeaderWritesAnnouncement();
        // The first publish click happens before any group is chosen.
        clickRow(a.findViewById(R.id.titlebar_tv_commit));
        assertTrue(gateway.requests("AddAnnouncement").isEmpty()); // no group chosen yet
        a.findViewById(R.id.add_announcement_layout_group).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Position 0 picks the only group offered, id 9.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        File local = new File(a.getCacheDir(), "agenda.pdf");
        // A real file with content, so the upload has bytes to store.
        Files.write(local.toPath(), "agenda".getBytes());
        // Storage uploads under files get the school/ prefix. The final assert finds the stored
        // copy under cos/files in the cache dir.
        gateway.answerStorage("files", "school/");
        Attachment file = Attachment.getNewAttachment(local.getPath());
        ((MultipleUploadAttachmentFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.add_announcement_upload_container)).setAttachments(Collections.singletonList(file));
        Thread.sleep(1100); // the publish button ignores a second click within a second
        clickRow(a.findViewById(R.id.titlebar_tv_commit));
        gateway.awaitRequest("AddAnnouncement");
        String body = gateway.requests("AddAnnouncement").get(0);
        // The group shows up as teacherGroupID\":\"9, the id written as a string inside an escaped
        // JSON string in the body. The attachment's url must also be in the body and exist as a
        // stored file.
        assertTrue(body, body.contains("Meeting") && body.contains("Room 5 at 3pm") && body.contains("teacherGroupID\\\":\\\"9")
                && body.contains(file.url) && new File(a.getCacheDir(), "cos/files/" + file.url).isFile());
    }

    /** Scope rule: with only one group, confirming the picker without tapping a row chooses that group. */
    @Test
    public void singleGroupIsChosenOnConfirm() throws Exception {
        Activity a = groupLeaderWritesAnnouncement();
        a.findViewById(R.id.add_announcement_layout_group).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The real picker is built from the start intent, so its own confirm logic decides the
        // result.
        Activity picker = Robolectric.buildActivity(SimpleGroupListActivity.class, pick).setup().get();
        // Confirm (确定) is tapped without tapping a row.
        clickRow(findText(picker.getWindow().getDecorView(), "确定"));
        // Whatever code and intent the picker set are passed back unchanged, so the test shows
        // that the picker itself chose group 9.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Thread.sleep(1100); // the publish button ignores a click within a second of the last one
        clickRow(a.findViewById(R.id.titlebar_tv_commit));
        gateway.awaitRequest("AddAnnouncement");
        String body = gateway.requests("AddAnnouncement").get(0);
        assertTrue(body, body.contains("Meeting") && body.contains("teacherGroupID\\\":\\\"9"));
    }
}
