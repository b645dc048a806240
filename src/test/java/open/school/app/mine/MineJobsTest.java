/*
 * Robolectric tests for the mine area: settings actions, the privacy page, profile edits, avatar
 * upload, teaching info, password change, plan downloads, certificates, feedback and term
 * switching. Each test logs in, sets gateway replies, starts the entry activity and follows each
 * started intent by building the next activity from it, so every screen gets the intent its caller
 * really sent. Checks read recorded request bodies, toasts, SpUser and SpConfig values, Realm
 * records and files written to the device. Finding text and clicking rows rely on helpers shared
 * with the group tests.
 */
package open.school.app.mine;

import static open.school.app.group.GroupJobsTest.awaitText;
import static open.school.app.group.GroupJobsTest.clickRow;
import static open.school.app.group.GroupJobsTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import io.realm.Realm;
import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.LoginActivity;
import open.school.app.activity.MainActivity;
import open.school.app.activity.mine.CertificateDetailActivity;
import open.school.app.activity.mine.MyCertificateListActivity;
import open.school.app.activity.mine.SettingsActivity;
import open.school.app.activity.mine.download.DownloadActivity;
import open.school.app.activity.mine.download.PlanSchemeDownloadActivity;
import open.school.app.activity.mine.setting.HelpActivity;
import open.school.app.activity.mine.setting.ResetPasswordActivity;
import open.school.app.activity.popup.AddTeachingInfoPopupActivity;
import open.school.app.activity.user.EditUserInfoActivity;
import open.school.app.activity.user.EditUserInfoItemActivity;
import open.school.app.activity.user.PrivacyPolicyActivity;
import open.school.app.activity.user.UserInfoActivity;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.home.Home;
import open.school.app.sp.SpUser;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.RealmUtil;

/** Settings, policy pages, profile, password, downloads, certificates, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for every test method.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the activity from an explicit intent for its class and runs setup, so it is resumed
     * and visible.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app(), cls)).setup().get();
    }

    /**
     * Pops the next started activity and fails unless it targets the expected class; if nothing
     * was started, i is null and getComponent throws. The intent is returned so the next screen
     * can be built from it.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void click(Activity a, int id) {
        // Idling first lets posted work finish, so the view exists and its listener is set before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void confirmDialog() {
        // Idles before, so the dialog is shown, and after the right-hand button tap, so the
        // confirmed action's posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logging out clears the push client id on the server and the session, then shows login. */
    @Test
    public void logout() {
        GatewayRule.login(3, 0);
        // Clearing the push client id succeeds.
        gateway.answerInstance("basic/api/Account/ClearMyClientID", "true");
        Activity a = start(SettingsActivity.class);
        click(a, R.id.settings_layout_login_out);
        // Logout goes on only after the confirm dialog.
        confirmDialog();
        // The client id request is sent, then the screen finishes and login is started.
        gateway.awaitRequest("ClearMyClientID");
        GatewayRule.await(() -> a.isFinishing());
        next(a, LoginActivity.class);
        // The token is cleared to an empty string.
        assertEquals("", SpUser.getInstance().getString("user_token"));
    }

    /** The privacy row opens the privacy page. */
    @Test
    public void privacyPage() {
        GatewayRule.login(3, 0);
        Activity a = start(SettingsActivity.class);
        click(a, R.id.settings_layout_privacy);
        // The page is built from the intent the row started, so the loaded URL comes from the real
        // extras.
        Activity p = Robolectric.buildActivity(PrivacyPolicyActivity.class, next(a, PrivacyPolicyActivity.class)).setup().get();
        // The WebView is found by walking the view tree, not by id.
        WebView web = findWebView(p.getWindow().getDecorView());
        // Only the end of the loaded URL is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("privacy"));
    }

    /**
     * Depth-first search of the view tree that returns the first WebView met in child order, or
     * null if there is none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** My profile shows the server's detail; editing the major sends it to UpdateUser. */
    @Test
    public void editMajor() {
        GatewayRule.login(3, 0);
        // The header joins realName and loginName, shown as Li Lei(lilei).
        gateway.answerInstance("organization/api/Account/GetMyUserDetailInfoFront",
                "{\"roleInfoList\":[{\"roleName\":\"Teacher\"}],\"realName\":\"Li Lei\",\"loginName\":\"lilei\",\"major\":\"Physics\",\"gender\":1}");
        gateway.answerInstance("organization/api/App/UpdateUser", "true");
        Activity s = start(SettingsActivity.class);
        click(s, R.id.settings_layout_user_info);
        Activity a = Robolectric.buildActivity(EditUserInfoActivity.class, next(s, EditUserInfoActivity.class)).setup().get();
        // Waits for the profile detail to load before tapping the major.
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Li Lei(lilei)") != null);
        click(a, R.id.user_info_tv_major);
        // The major editor is started for a result, so its intent comes from the for-result queue.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity e = Robolectric.buildActivity(EditUserInfoItemActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.user_info_et_content)).setText("Chemistry");
        // The row holding 确定 (OK) saves the edit.
        clickRow(findText(e.getWindow().getDecorView(), "确定"));
        gateway.awaitRequest("UpdateUser");
        // The edited major must be in the update request.
        assertTrue(gateway.requests("UpdateUser").get(0).contains("Chemistry"));
    }

    /** My profile page: a cropped avatar goes to storage and its key is sent as my logo. */
    @Test
    public void changeAvatar() throws Exception {
        GatewayRule.login(3, 0);
        gateway.answerInstance("organization/api/Account/GetMyUserDetailInfoFront", "{\"realName\":\"Li Lei\",\"teachingInfoList\":[]}");
        // The stored files later appear under cos/pics/school/ in the cache directory.
        gateway.answerStorage("pics", "school/");
        gateway.answerInstance("basic/api/Account/UpdateMyLogoForApp", "\"http://pics/avatar.jpg\"");
        Activity a = start(UserInfoActivity.class);
        click(a, R.id.user_info_layout_logo);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A file must be at the crop path when the result arrives, so three bytes are written
        // there first; mkdirs creates its folder.
        File crop = new File(CacheUtil.getCropPhotoPath(a));
        crop.getParentFile().mkdirs();
        Files.write(crop.toPath(), new byte[]{1, 2, 3});
        // Delivers RESULT_OK with an empty intent for the picker; the upload follows.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent());
        gateway.awaitRequest("UpdateMyLogoForApp");
        // Lists the avatar folder in the cache; with no folder, list() returns null and the next
        // line fails.
        String[] stored = new File(a.getCacheDir(), "cos/pics/school/User/Avatar").list();
        // Exactly one file is stored, and the request must carry the key school/User/Avatar/
        // followed by that file's name.
        assertTrue(stored.length == 1 && gateway.requests("UpdateMyLogoForApp").get(0).contains("school/User/Avatar/" + stored[0]));
        // user_logo ends up as the URL the logo update answered.
        GatewayRule.await(() -> "http://pics/avatar.jpg".equals(SpUser.getInstance().getString("user_logo")));
    }

    /** The teaching-info popup opened from my profile (its teaching list given as JSON), with Junior, Grade 7, Maths picked. */
    private Activity pickTeachingInfo(String teachingInfoList) {
        GatewayRule.login(3, 0);
        // Editing teaching info is allowed, and the given list is spliced in as the existing
        // entries.
        gateway.answerInstance("organization/api/Account/GetMyUserDetailInfoFront", "{\"roleInfoList\":[],\"realName\":\"Li Lei\",\"loginName\":\"lilei\","
                + "\"canEditTeachInfo\":true,\"teachingInfoList\":" + teachingInfoList + "}");
        // One stage with one grade and one subject, matching the rows picked below.
        gateway.answerInstance("basic/api/SchoolStage/GetSchoolStageGradeAndSubjectList", "[{\"schoolStage\":{\"schoolStageID\":2,"
                + "\"schoolStageName\":\"Junior\"},\"grades\":[{\"gradeID\":7,\"gradeName\":\"Grade 7\"}],\"subjects\":[{\"subjectID\":5,\"subjectName\":\"Maths\"}]}]");
        Activity a = start(EditUserInfoActivity.class);
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Li Lei(lilei)") != null);
        click(a, R.id.user_info_tv_add_teaching_info);
        Activity p = Robolectric.buildActivity(AddTeachingInfoPopupActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        // Rows are tapped in stage, grade, subject order, and each is awaited first so its list
        // has loaded.
        for (String row : new String[]{"Junior", "Grade 7", "Maths"}) {
            awaitText(p, row);
            clickRow(findText(p.getWindow().getDecorView(), row));
        }
        // Returns before submitting, so the caller sets the save reply.
        return p;
    }

    /** A teaching stage, grade and subject are chosen in the popup and saved with the profile. */
    @Test
    public void addTeachingInfo() {
        // The save reply is set before the popup is opened.
        gateway.answerInstance("organization/api/App/UpdateUser", "true");
        // No existing teaching entries.
        Activity p = pickTeachingInfo("null");
        click(p, R.id.popup_tv_submit);
        gateway.awaitRequest("UpdateUser");
        String body = gateway.requests("UpdateUser").get(0);
        // The teaching list travels inside the body as an escaped JSON string, so a backslash
        // precedes each quote: the literal matches gradeID\":7.
        assertTrue(body, body.contains("gradeID\\\":7") && body.contains("subjectID\\\":5") && body.contains("Maths"));
    }

    /** Teaching info: a failed save leaves the list as it was, so submitting again adds the entry once. */
    @Test
    public void teachingInfoRetryAfterFailedSave() {
        // The first save fails with a message.
        gateway.answer("organization/api/App/UpdateUser", "{\"errorCode\":1,\"errorMsg\":\"Server busy\",\"success\":false}");
        // One existing entry (grade 8, Physics) beside the new one (grade 7, Maths).
        Activity p = pickTeachingInfo("[{\"schoolStageID\":2,\"gradeID\":8,\"subjectID\":6,\"subjectName\":\"Physics\"}]");
        click(p, R.id.popup_tv_submit);
        // Waits for the failure toast before retrying.
        GatewayRule.await(() -> "Server busy".equals(ShadowToast.getTextOfLatestToast()));
        // A success reply is set for the retry.
        gateway.answerInstance("organization/api/App/UpdateUser", "true");
        click(p, R.id.popup_tv_submit);
        // Waits for both requests and for the popup to finish after the success.
        GatewayRule.await(() -> gateway.requests("UpdateUser").size() == 2 && p.isFinishing());
        String body = gateway.requests("UpdateUser").get(1);
        // Counting matches: split on subjectID gives one more piece than there are matches, so two
        // entries give three pieces and 3 - 1 = 2; had the failed attempt already added the entry,
        // the count would be 3.
        assertEquals(body, 2, body.split("subjectID").length - 1);
        // The result list returned to the caller holds the same two entries.
        assertEquals(2, ((java.util.List<?>) shadowOf(p).getResultIntent().getSerializableExtra("data")).size());
    }

    /** A new password is sent (encrypted); no password is kept on the device, a remembered old one is cleared. */
    @Test
    public void changePassword() {
        GatewayRule.login(3, 0);
        // An old password remembered on the device.
        SpUser.getInstance().save("login_password", "old12345");
        gateway.answerInstance("basic/api/Account/UpdateMyPasswordOfApp", "true");
        Activity s = start(SettingsActivity.class);
        click(s, R.id.settings_layout_change_password);
        Activity a = Robolectric.buildActivity(ResetPasswordActivity.class, next(s, ResetPasswordActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.et_first)).setText("abc12345");
        ((EditText) a.findViewById(R.id.et_second)).setText("abc12345");
        click(a, R.id.complete_Layout);
        gateway.awaitRequest("UpdateMyPasswordOfApp");
        // The new password must not appear in plain text.
        assertTrue(!gateway.requests("UpdateMyPasswordOfApp").get(0).contains("abc12345"));
        // Waits for the password-changed toast.
        GatewayRule.await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The remembered password is cleared to an empty string.
        assertEquals("", SpUser.getInstance().getString("login_password"));
    }

    private static void savePlanDownload(String id, String name) {
        // Builds a plan download record with extension doc and saves it with size 2048; the Realm
        // instance opened here is closed after the save.
        WebAttachment w = new WebAttachment();
        w.setAttachmentId(id);
        w.setName(name);
        w.setExtension("doc");
        Realm realm = Realm.getDefaultInstance();
        RealmUtil.savePlanSchemeDownload(realm, w, 2048);
        realm.close();
    }

    /** The mine tab's downloads entry leads to the plan downloads recorded on the device. */
    @Test
    public void downloadsFromMineTab() {
        Home.login(3, 1);
        // The user-state check is answered before MainActivity starts.
        gateway.answerInstance("basic/api/User/AppCheckUserStateByOrg", "true");
        savePlanDownload("p1", "Term plan.doc");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m, R.id.main_tab_mine);
        // Idles so the mine page's views exist before the download row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        click(m, R.id.mine_layout_download);
        Activity d = Robolectric.buildActivity(DownloadActivity.class, next(m, DownloadActivity.class)).setup().get();
        click(d, R.id.download_layout_plan_scheme);
        Activity p = Robolectric.buildActivity(PlanSchemeDownloadActivity.class, next(d, PlanSchemeDownloadActivity.class)).setup().get();
        // The text looked up omits the .doc suffix.
        assertNotNull(findText(p.getWindow().getDecorView(), "Term plan"));
    }

    /** Plan downloads: a saved file whose name has no dot is listed under its whole name. */
    @Test
    public void downloadNamedWithoutDot() {
        GatewayRule.login(3, 1);
        // A name with no dot.
        savePlanDownload("p3", "Readme");
        Activity p = start(PlanSchemeDownloadActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The first item's name view is read; only one record exists.
        assertEquals("Readme", ((TextView) p.findViewById(R.id.item_download_tv_name)).getText().toString());
    }

    /** Download selection and delete: only the chosen record is deleted, from the list and the database. */
    @Test
    public void deleteChosenDownload() {
        GatewayRule.login(3, 1);
        savePlanDownload("p1", "Old plan.doc");
        savePlanDownload("p2", "New plan.doc");
        Activity p = start(PlanSchemeDownloadActivity.class);
        // The 编辑 (edit) row switches the list to selection mode.
        clickRow(findText(p.getWindow().getDecorView(), "编辑"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the list lays out again
        // Selects only the old record.
        clickRow(findText(p.getWindow().getDecorView(), "Old plan"));
        click(p, R.id.download_tv_del);
        // Deletion runs once the dialog is confirmed.
        confirmDialog();
        assertNull(findText(p.getWindow().getDecorView(), "Old plan"));
        assertNotNull(findText(p.getWindow().getDecorView(), "New plan"));
        Realm realm = Realm.getDefaultInstance();
        // One record is left in Realm, so the delete reached the database and not just the list.
        assertEquals(1, RealmUtil.getPlanSchemeDownloadList(realm).size());
        realm.close();
    }

    /** A certificate from the list opens its detail, and saving stores the image on the device. */
    @Test
    public void saveCertificate() {
        GatewayRule.login(3, 0);
        // One certificate, with id 8.
        gateway.answerInstance("app-xb-certificate/app/certificate/list", "[{\"certificateName\":\"Backbone teacher\",\"id\":8}]");
        // The view call answers the image URL.
        gateway.answerInstance("app-xb-certificate/app/certificate/view", "\"http://files.example/cert/c8.png\"");
        // Raw bytes served for the image's path, which the detail screen then saves.
        gateway.answer("cert/c8.png", "PNGDATA");
        Activity l = start(MyCertificateListActivity.class);
        GatewayRule.await(() -> findText(l.getWindow().getDecorView(), "Backbone teacher") != null);
        clickRow(findText(l.getWindow().getDecorView(), "Backbone teacher"));
        Intent detail = next(l, CertificateDetailActivity.class);
        Activity d = Robolectric.buildActivity(CertificateDetailActivity.class, detail).setup().get();
        gateway.awaitRequest("certificate/view");
        // The view request must carry the certificate's id.
        assertTrue(gateway.requests("certificate/view").get(0).contains("8"));
        click(d, R.id.certificate_layout_save);
        // The saved file is named c8.png, the last part of the image URL.
        File saved = new File(CacheUtil.getSavePath(app()) + "/c8.png");
        // Waits for the file, since saving completes after the click.
        GatewayRule.await(saved::exists);
    }

    /** Settings' help entry sends the feedback text and phone. */
    @Test
    public void sendFeedback() {
        GatewayRule.login(3, 0);
        // The suggestion call succeeds.
        gateway.answerInstance("basic/api/App/AddSuggest", "true");
        Activity s = start(SettingsActivity.class);
        click(s, R.id.settings_layout_help);
        Activity h = Robolectric.buildActivity(HelpActivity.class, next(s, HelpActivity.class)).setup().get();
        ((EditText) h.findViewById(R.id.help_et_content)).setText("Please add dark mode");
        ((EditText) h.findViewById(R.id.help_et_phone)).setText("13800138000");
        click(h, R.id.help_tv_commit);
        gateway.awaitRequest("AddSuggest");
        String body = gateway.requests("AddSuggest").get(0);
        // The body must carry both the typed text and the phone.
        assertTrue(body, body.contains("Please add dark mode") && body.contains("13800138000"));
    }

    /** Term switch: the mine tab's term list switches the term the pages load. */
    @Test
    public void switchTerm() {
        Home.login(3, 1);
        gateway.answerInstance("basic/api/User/AppCheckUserStateByOrg", "true");
        // Two terms; the second listed has termID 2.
        gateway.answerInstance("organization/api/Semester/GetSemesterList",
                "[{\"termID\":3,\"termName\":\"Spring 2026\"},{\"termID\":2,\"termName\":\"Autumn 2025\"}]");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m, R.id.main_tab_mine);
        click(m, R.id.mine_layout_switch_term);
        // The term list opens as a popup window, and the latest one is taken.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        GatewayRule.await(() -> findText(popup.getContentView(), "Autumn 2025") != null);
        // Tapping the second term's row selects termID 2.
        findText(popup.getContentView(), "Autumn 2025").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // temp_term_id in SpConfig then holds 2, and the popup is closed.
        assertEquals(Integer.valueOf(2), open.school.app.sp.SpConfig.getInstance().getInt("temp_term_id"));
        assertTrue(!popup.isShowing());
    }
}
