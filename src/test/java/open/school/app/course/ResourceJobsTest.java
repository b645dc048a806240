/*
 * Drives the resource screens under Robolectric against canned gateway replies. Each test logs in,
 * sets the replies it needs through the GatewayRule field, starts one screen and acts on it with
 * clicks and activity results, as a user would. Started intents are read back from the activity's
 * shadow and results are fed back with receiveResult. Each screen therefore runs alone, and the
 * next screen is built by hand from the intent the previous one started. The download test also
 * reads the Realm default instance, and the upload test writes a real file into the cache
 * directory.
 */
package open.school.app.course;

import static open.school.app.group.GroupJobsTest.awaitText;
import static open.school.app.group.GroupJobsTest.clickRow;
import static open.school.app.group.GroupJobsTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import io.realm.Realm;
import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.popup.DownloadAttachmentActivity;
import open.school.app.activity.resources.ResourceDetailActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.resources.ResourcesSearchListActivity;
import open.school.app.activity.resources.UploadResourceActivity;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.mine.database.ResourceDownload;
import open.school.app.views.SingleUploadAttachmentFragment;

/** Resource lists and search, a resource's detail and download, uploading one. */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobsTest {

    /**
     * JUnit runs this rule around every test. The tests use it for canned replies per path, for
     * the requests that were sent, and for waiting on conditions.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Builds the activity with an explicit intent that names its own class, then runs setup().
     * That takes it through create, start and resume, so its views exist before the test touches
     * them.
     */
    private <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /**
     * Idles the main looper so the pending dialog is shown, taps its right-hand button, then idles
     * again so the work the tap posts has run before the caller checks. It only acts on the latest
     * dialog, so it must follow straight after the tap that opens one. With no dialog shown, d is
     * null and the click throws.
     */
    static void confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A teacher sees area resources; a row opens its detail and search opens for the tab's type. */
    @Test
    public void areaResourcesAndSearch() {
        // Login 10 is the teacher of the test's description. The canned list holds one resource,
        // with id 6.
        GatewayRule.login(10, 0, "Mobile40");
        gateway.answerInstance("organization/api/Resource/GetAreaResourceListByPageForApp",
                "{\"data\":[{\"resourceID\":6,\"resourceName\":\"Lesson plan\"}]}");
        Activity a = start(ResourcesListActivity.class);
        awaitText(a, "Lesson plan");
        clickRow(findText(a.getWindow().getDecorView(), "Lesson plan"));
        // The row's tap passes the resource id as the resource_id extra, which is 6 from the
        // canned list.
        assertEquals(6, shadowOf(a).getNextStartedActivity().getIntExtra("resource_id", 0));
        // The search entry is found by its label and tapped like a row. The intent it starts must
        // name the search list and this tab's type, area_resource.
        clickRow(findText(a.getWindow().getDecorView(), "搜索"));
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(ResourcesSearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("area_resource", search.getStringExtra("type"));
    }

    /** Download record: the attachment is fetched from the gateway and recorded in the database. */
    @Test
    public void downloadRecordsResource() {
        GatewayRule.login(10, 0, "Mobile40");
        // allowDownLoad true and the attachment fields give the detail screen something to
        // download. The attachmentId a9 is the id the saved record is looked up by below.
        gateway.answerInstance("organization/api/Resource/GetResourceDetail", "{\"resourceDetail\":{\"resourceID\":6,"
                + "\"resourceName\":\"Lesson plan\",\"publisherID\":\"u2\",\"allowDownLoad\":true,\"attachmentId\":\"a9\","
                + "\"attachmentName\":\"plan.pdf\",\"extension\":\"pdf\",\"url\":\"http://files.example/plan.pdf\"}}");
        // This is the file body served for plan.pdf, and the saved size is checked against its
        // length.
        gateway.answer("plan.pdf", "%PDF-1.4 plan");
        Activity a = Robolectric.buildActivity(ResourceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ResourceDetailActivity.class).putExtra("resource_id", 6)).setup().get();
        awaitText(a, "Lesson plan");
        // The detail request carries the id from the resource_id extra, recorded as the string "6"
        // in its body field.
        assertTrue(gateway.requests("GetResourceDetail").get(0).contains("\"body\":\"6\""));
        a.findViewById(R.id.resource_header_iv_download).performClick();
        confirmDialog();
        // The confirmed download starts DownloadAttachmentActivity for a result. Because the
        // shadow does not run started activities, it is built here from that intent.
        Intent dl = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity d = Robolectric.buildActivity(DownloadAttachmentActivity.class, dl).setup().get();
        // Waits until the download activity finishes itself, then hands its result code and intent
        // back to the detail screen, which writes the ResourceDownload record.
        GatewayRule.await(d::isFinishing);
        shadowOf(a).receiveResult(dl, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        ResourceDownload saved = Realm.getDefaultInstance().where(ResourceDownload.class).equalTo("id", "a9").findFirst();
        assertEquals("plan.pdf", saved.getName());
        // The size is the length of the served body: "%PDF-1.4 plan" is 13 ASCII characters, so
        // 13.
        assertEquals("%PDF-1.4 plan".length(), saved.getSize());
    }

    /** Name, stage/subject, category, description and attachment are sent as a new resource. */
    @Test
    public void uploadResource() throws Exception {
        GatewayRule.login(10, 0, "Mobile40");
        // Stage 2 with subject 5 is the only choice in the reply, so an empty OK result from the
        // subject picker still leads to those ids in the body.
        gateway.answerInstance("basic/api/SchoolStage/GetAllSchoolStageAndSubject", "[{\"schoolStage\":{\"schoolStageID\":2,"
                + "\"schoolStageName\":\"Junior\"},\"subjects\":[{\"subjectID\":5,\"subjectName\":\"Maths\"}]}]");
        gateway.answerInstance("basic/api/Dictionary/GetDictionaryList", "[{\"dicName\":\"Courseware\",\"dicCode\":\"kj\"}]");
        gateway.answerInstance("organization/api/Resource/AddResource", "\"ok\"");
        Activity a = start(UploadResourceActivity.class);
        ((EditText) a.findViewById(R.id.et_resource_name)).setText("Fractions");
        a.findViewById(R.id.tv_resource_subject).performClick();
        // The subject picker starts only after asynchronous work, so the test polls for the
        // started intent before reading it. The description picker later is read at once.
        GatewayRule.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent subject = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(subject, Activity.RESULT_OK, new Intent());
        a.findViewById(R.id.tv_resource_category).performClick();
        GatewayRule.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent category = shadowOf(a).getNextStartedActivityForResult().intent;
        // position 0 picks the first dictionary entry, Courseware, whose code kj is then checked
        // in the body.
        shadowOf(a).receiveResult(category, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        a.findViewById(R.id.upload_resource_tv_description).performClick();
        Intent des = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(des, Activity.RESULT_OK, new Intent().putExtra("description", "For grade 7"));
        // The attachment is set on the upload fragment directly instead of through a file picker.
        SingleUploadAttachmentFragment f = (SingleUploadAttachmentFragment) ((FragmentActivity) a)
                .getSupportFragmentManager().findFragmentById(R.id.upload_resource_container);
        File local = new File(a.getCacheDir(), "fractions.pptx");
        Files.write(local.toPath(), "slides".getBytes());
        // Sets the storage reply for res with the prefix school/. The last assertion expects the
        // attachment url to start with that prefix and a file to exist at cos/res/ plus that url
        // under the cache directory.
        gateway.answerStorage("res", "school/");
        Attachment file = Attachment.getNewAttachment(local.getPath());
        f.setMAttachment(file);
        // The body must contain file.url, so the tap on the upload label has to set the
        // attachment's url before AddResource is sent. awaitRequest blocks until that request is
        // recorded.
        clickRow(findText(a.getWindow().getDecorView(), "上传"));
        gateway.awaitRequest("AddResource");
        String body = gateway.requests("AddResource").get(0);
        // The resource travels as escaped JSON inside a string, hence the backslash before the
        // quote in the schoolStageID and subjectID checks.
        assertTrue(body, body.contains("Fractions") && body.contains("kj") && body.contains("For grade 7")
                && body.contains("schoolStageID\\\":2") && body.contains("subjectID\\\":5") && body.contains(file.url));
        assertTrue(file.url.startsWith("school/") && new File(a.getCacheDir(), "cos/res/" + file.url).isFile());
    }
}
