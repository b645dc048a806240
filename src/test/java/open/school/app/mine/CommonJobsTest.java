/*
 * Tests shared helpers and popup activities in Robolectric: previewing an attachment, downloading
 * one, the photo and file pickers, and the app update screens. Most tests start a flow from a bare
 * host Activity through a static helper such as ActivityUtil, read the Intent it started, and
 * build the next activity from that Intent by hand, so each screen runs on its own. Network and
 * file answers come from the GatewayRule, and downloads are checked by the files they leave on
 * disk. No screen qualifier is set, so these tests use Robolectric's default display.
 */
package open.school.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import open.school.app.GatewayRule;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.MainActivity;
import open.school.app.activity.huodong.CourseMediaPlayerActivity;
import open.school.app.activity.huodong.PreviewAttachmentActivity;
import open.school.app.activity.popup.ChooseFilePopup;
import open.school.app.activity.popup.DownloadAttachmentActivity;
import open.school.app.activity.popup.ForceUpdateAppActivity;
import open.school.app.activity.popup.NoForceUpdateAppActivity;
import open.school.app.activity.popup.UpdateAppActivity;
import open.school.app.bean.UpdateState;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.home.Home;
import open.school.app.image.activity.ImageSelectorActivity;
import open.school.app.picker.FilePickerActivity;
import open.school.app.services.UpdateAppService;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.ChooseFileUtil;

/** Previews, downloading an attachment, attaching files, and updating the app. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    /**
     * Answers queued here serve both API calls and file URLs, as answer("docs/term.pdf") in the
     * download test shows.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Activity host() {
        // A plain Activity with no layout of its own, used only as the context the helpers start
        // from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Unlike LaunchLoginTest.started this does not wait: the start must already have happened,
        // or there is no Intent to read.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void idle() {
        // Runs the work already queued on the main looper once; work delayed into the future is
        // not run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search in child order that returns the first TextView whose whole text equals
     * the string; a partial match does not count, and null means no such view.
     */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * The same depth-first walk, returning the first WebView found or null.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** A document opens in the preview page with the viewer's watermark; a video goes to the player. */
    @Test
    public void previewWithWatermark() {
        GatewayRule.login(10, 0);
        // The saved phone ends in 1234, which is what the watermark check below looks for.
        SpUser.getInstance().save("phone", "13800131234");
        Activity h = host();
        ActivityUtil.previewAttachmentWithWaterMark(h, "http://files.example/docs/plan.docx");
        Activity p = Robolectric.buildActivity(PreviewAttachmentActivity.class, next(h, PreviewAttachmentActivity.class)).setup().get();
        String url = shadowOf(findWebView(p.getWindow().getDecorView())).getLastLoadedUrl();
        // The loaded URL must carry those digits and end with the document URL unchanged, so the
        // watermark parameters come before the document.
        assertTrue(url, url.contains("1234") && url.endsWith("http://files.example/docs/plan.docx"));
        ActivityUtil.previewAttachmentWithWaterMark(h, "http://files.example/v/lesson.mp4");
        // A video URL goes to the player instead, with need_water_mark set.
        assertTrue(next(h, CourseMediaPlayerActivity.class).getBooleanExtra("need_water_mark", false));
    }

    /** A document whose URL holds a lone '%' still opens in the preview page. */
    @Test
    public void previewUrlWithLonePercent() {
        GatewayRule.login(10, 0);
        Activity h = host();
        ActivityUtil.previewAttachmentWithWaterMark(h, "http://files.example/docs/50%off.docx");
        Activity p = Robolectric.buildActivity(PreviewAttachmentActivity.class, next(h, PreviewAttachmentActivity.class)).setup().get();
        String url = shadowOf(findWebView(p.getWindow().getDecorView())).getLastLoadedUrl();
        // A lone '%' is not a valid escape, yet the loaded URL must still end with the file name
        // exactly as given.
        assertTrue(url, url.endsWith("50%off.docx"));
    }

    /** After confirming, the attachment is downloaded into its folder and its size returned. */
    @Test
    public void downloadAttachment() {
        GatewayRule.login(10, 0);
        // The file answer is the 11 bytes of PDF-CONTENT, served for the attachment's URL path.
        gateway.answer("docs/term.pdf", "PDF-CONTENT");
        WebAttachment w = new WebAttachment();
        w.setAttachmentId("w5");
        w.setName("term.pdf");
        w.setUrl("http://files.example/docs/term.pdf");
        Activity h = host();
        ActivityUtil.openDownloadDialogByWeb(h, w, 1);
        // Idling lets the confirmation dialog appear before it is looked up.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_right).performClick();
        // The download screen is started for a result, so it is read from the for-result queue
        // rather than the plain start queue.
        Intent start = shadowOf(h).getNextStartedActivityForResult().intent;
        assertEquals(DownloadAttachmentActivity.class.getName(), start.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(DownloadAttachmentActivity.class, start).setup().get();
        // The download page finishes on its own when done, and its result code reports the
        // outcome.
        GatewayRule.await(d::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        // The path is joined by plain concatenation, so the test relies on createAnnouncementPath
        // ending with a separator.
        File saved = new File(CacheUtil.createAnnouncementPath(app(), "w5") + "term.pdf");
        assertTrue(saved.getPath(), saved.exists());
    }

    /** Photos chosen from the attach popup come back to the posting screen. */
    @Test
    public void attachPhotos() {
        // The storage permission is granted before the popup is built, so choosing photos is not
        // held back by a request for it.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent start = new Intent(app(), ChooseFilePopup.class).putExtra("max_choose", 7)
                .putExtra("take_photo_path", "/tmp/p.jpg").putExtra("enable_preview", true);
        Activity p = Robolectric.buildActivity(ChooseFilePopup.class, start).setup().get();
        idle();
        p.findViewById(R.id.popup_tv_choose_photo).performClick();
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The limit given to the popup must be passed unchanged to the image selector.
        assertEquals(7, pick.getIntExtra("max_choose", 0));
        Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup();
        List<Object> got = new ArrayList<>();
        GlobalNotifier.OnGlobalNotifier o = (type, data) -> {
            // Only choose_photo_success notifications are kept; anything else sent in the meantime
            // is ignored.
            if (type == GlobalNotifier.TNotifyType.choose_photo_success) got.add(data);
        };
        // The listener is added just before the result and removed right after, so the shared
        // notifier keeps nothing from this test. got can only be filled if the notification
        // arrives during receiveResult.
        GlobalNotifier.getInstance().subscribe(o);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add("/sdcard/DCIM/a.jpg");
        // Acts as the selector returning one path under choose_result.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("choose_result", chosen));
        GlobalNotifier.getInstance().unSubscribe(o);
        assertEquals(chosen, got.get(0));
        // The popup closes once it has passed the photos on.
        assertTrue(p.isFinishing());
    }

    /** File picker filters: hidden files are left out, and a chosen file's path is returned. */
    @Test
    public void filePickerHidesHiddenFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        new File(root, "notes.pdf").createNewFile();
        // A dot-file is created beside a normal one so the test can check that only the normal
        // file is listed.
        new File(root, ".secret").createNewFile();
        Activity h = host();
        ChooseFileUtil.chooseFile(h, 5);
        Intent pick = shadowOf(h).getNextStartedActivityForResult().intent;
        Activity f = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        idle();
        assertNull(findText(f.getWindow().getDecorView(), ".secret"));
        TextView row = findText(f.getWindow().getDecorView(), "notes.pdf");
        // The click listener sits on an ancestor of the name text, so the walk climbs parents
        // until it reaches a view that has one.
        View v = row;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // idleFor advances the looper clock by 200 ms so delayed work also runs; the result is
        // only read after that.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        assertEquals(new File(root, "notes.pdf").getPath(), shadowOf(f).getResultIntent().getStringExtra("result_file_path"));
    }

    /**
     * The forceUpdate value is left open; each test closes the object by appending "true}" or
     * "false}".
     */
    private static final String UPDATE = "{\"packageUrl\":\"http://files.example/apk/app-9.apk\",\"versionName\":\"9.9.9\","
            + "\"description\":\"Faster lists\",\"size\":7,\"forceUpdate\":";

    /** The main page offers a forced update; its download saves the package. */
    @Test
    public void forcedUpdateDownloadsPackage() {
        Home.login(10, 0);
        gateway.answerInstance("basic/api/User/AppCheckUserStateByOrg", "true");
        gateway.answerInstance("basic/api/App/GetUpdateState", UPDATE + "true}");
        gateway.answer("apk/app-9.apk", "APK-BYTES");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        gateway.awaitRequest("GetUpdateState");
        // The update page is started from the application context, so the wait reads the
        // application's queue and also requires that the next start is the update page.
        GatewayRule.await(() -> shadowOf(app()).peekNextStartedActivity() != null
                && UpdateAppActivity.class.getName().equals(shadowOf(app()).peekNextStartedActivity().getComponent().getClassName()));
        Activity u = Robolectric.buildActivity(UpdateAppActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertNotNull(findText(u.getWindow().getDecorView(), "Faster lists"));
        // In the forced case the optional-update buttons are hidden.
        assertFalse(u.findViewById(R.id.app_layout_not_force).isShown());
        // The permission is granted and the looper idled before the click, so the tap goes to the
        // download rather than to a permission step.
        shadowOf(app()).grantPermissions(UpdateAppActivity.getSdCardPermission());
        idle();
        u.findViewById(R.id.app_tv_force_update).performClick();
        idle();
        // The service is created by hand and its binder registered, so a bindService call for
        // UpdateAppService connects to this instance.
        UpdateAppService svc = Robolectric.buildService(UpdateAppService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), UpdateAppService.class), svc.onBind(null));
        Activity f = Robolectric.buildActivity(ForceUpdateAppActivity.class, next(u, ForceUpdateAppActivity.class)).setup().get();
        // The first started service need not be the download; the loop below skips services until
        // it finds the start that carries app_state.
        Intent service = shadowOf(f).getNextStartedService();
        while (!service.hasExtra("app_state")) service = shadowOf(f).getNextStartedService(); // after the bind
        // Robolectric does not run started services by itself, so onStartCommand is called with
        // the found Intent.
        svc.onStartCommand(service, 0, 1);
        File apk = new File(CacheUtil.getApkPath(app()) + "/app-9.apk");
        // APK-BYTES is 9 characters, so a length of 9 means the whole answer was written to the
        // package file.
        GatewayRule.await(() -> apk.length() == 9);
    }

    /** Update rule: an optional update can be put off, and "update now" goes to the pausable download. */
    @Test
    public void optionalUpdate() {
        // The same UPDATE text closed with false is parsed straight into UpdateState with Gson, so
        // no request is needed.
        UpdateState s = new com.google.gson.Gson().fromJson(UPDATE + "false}", UpdateState.class);
        Activity h = host();
        ActivityUtil.startNewVersion(h, s);
        Activity u = Robolectric.buildActivity(UpdateAppActivity.class, next(h, UpdateAppActivity.class)).setup().get();
        // In the optional case "not now" is shown and the forced button is hidden.
        assertTrue(u.findViewById(R.id.app_tv_not_now).isShown());
        assertFalse(u.findViewById(R.id.app_tv_force_update).isShown());
        shadowOf(app()).grantPermissions(UpdateAppActivity.getSdCardPermission());
        idle();
        u.findViewById(R.id.app_tv_update_now).performClick();
        idle();
        // "Update now" must start the pausable download screen; next checks its class.
        next(u, NoForceUpdateAppActivity.class);
    }
}
