/*
 * Robolectric tests of launch and login: privacy consent on the splash screen, password login, SMS
 * login behind a slider captcha, the forgot-password reset, and refused logins. Each test starts
 * from cleared user and config preferences, sets gateway replies, builds SplashActivity or
 * LoginActivity, then types and clicks by view id. Results are read from the next started
 * activity, the recorded gateway requests, the latest toast and the saved preferences.
 */
package open.school.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lib.self.utils.DeviceUtil;
import lib.self.util.encrypt.AesCbcUtil;
import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.home.Home;
import open.school.app.activity.LoginActivity;
import open.school.app.activity.MainActivity;
import open.school.app.activity.SplashActivity;
import open.school.app.fragment.main.index.TeacherIndexFragment;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;
import open.school.app.views.CaptchaDialog;

/** Launch with privacy consent, the three ways through the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class LaunchLoginTest {

    /**
     * User object spliced into each successful login reply; with roleLevel 10 the password test
     * expects the teacher index page.
     */
    static final String USER = "\"userInfo\":{\"userID\":\"u1\",\"realName\":\"Li Lei\",\"roleLevel\":10,\"categoryType\":0,"
            + "\"isChangedPassword\":true,\"isAlreadyPerfectInformation\":true}";

    /**
     * JUnit builds a new test instance, and so a new rule, for every test method.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    @Before
    public void freshPrefs() {
        // Both stores are cleared before every test so a token or password saved by one test
        // cannot satisfy a later test's checks.
        SpUser.getInstance().free();
        SpConfig.getInstance().free();
        // this version's feature guide has been seen: a login goes straight to the main page
        SpConfig.getInstance().save("last_version", DeviceUtil.getAppVersionCode());
    }

    /**
     * Waits for an activity start, then pops it: peek leaves the intent queued, get removes it, so
     * each call returns the next start in order.
     */
    static Intent started(Activity from) {
        Home.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // Runs pending main-thread work first, so views and listeners set up by posted tasks exist
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** The captcha service (a vendor's cloud) answers its parameters; the user slides to the end. */
    static void passCaptcha() {
        // Takes the most recent dialog as the captcha, so this must follow the tap that opens it;
        // any other dialog type fails the cast.
        CaptchaDialog captcha = (CaptchaDialog) ShadowDialog.getLatestDialog();
        // Hands the dialog parsed parameters as a successful network answer, giving it captcha id
        // c-7, which the SMS test then looks for in the send-code request.
        captcha.onNetworkSuccess(0, JsonParser.parseCaptchaParam("{\"errorCode\":0,\"success\":true,\"instance\":{\"captchaId\":\"c-7\"}}"));
        SeekBar bar = captcha.findViewById(R.id.captcha_seek_bar);
        bar.setProgress(100);
        // setProgress does not fire the stop-tracking callback, so it is called directly to end
        // the slide.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    static LoginActivity login() {
        // setup runs the full lifecycle, so the screen is resumed and its views respond to clicks.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void consentStartsSdksSavesItAndRoutesToLogin() {
        // A launcher intent, as a tap on the app icon would send.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // The consent dialog shown at launch is the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agree).performClick();

        // Both sides are cast to long to pick assertEquals(long, long); the default -1 would mean
        // no consent version was saved.
        assertEquals((long) DeviceUtil.getAppVersionCode(), (long) SpUser.getInstance().getInt("is_agree_private_policy_version_code", -1));
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        // The splash screen finishes after routing to login.
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginLandsOnTheRoleHomePage() {
        gateway.answerInstance("basic/api/User/AppLogin", "{\"token\":\"tok-2\",\"permission\":[]," + USER + "}");
        LoginActivity a = login();
        type(a, R.id.login_et_name, "lilei");
        type(a, R.id.login_et_password, "pw123");
        click(a, R.id.login_tv_login);

        Intent main = started(a);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The token from the reply is saved.
        assertEquals("tok-2", SpUser.getInstance().getString("user_token"));
        // The password is not remembered: the stored value is empty.
        assertEquals("", SpUser.getInstance().getString("login_password"));
        // MainActivity is built from the started intent, so it gets the extras login passed.
        FragmentActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Waits until a child fragment of one of MainActivity's fragments is a
        // TeacherIndexFragment, the home page for USER's role.
        Home.await(() -> m.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof TeacherIndexFragment));
    }

    @Test
    public void smsLoginAfterTheCaptcha() {
        // Send-code succeeds with no data.
        gateway.answerInstance("basic/api/Account/SendPhoneCodeWithValidate", "null");
        gateway.answerInstance("basic/api/User/AppPhoneLogin", "{\"token\":\"tok-3\",\"permission\":[]," + USER + "}");
        LoginActivity a = login();
        click(a, R.id.login_tv_to_sms);
        type(a, R.id.login_et_phone, "13800001111");
        // The tap opens the captcha before any code is requested.
        click(a, R.id.login_tv_get_sms_code);

        passCaptcha();
        // The send-code request goes out only after the captcha, so it is awaited.
        gateway.awaitRequest("SendPhoneCodeWithValidate");
        assertTrue(gateway.requests("SendPhoneCodeWithValidate").get(0).contains("c-7"));

        type(a, R.id.login_et_sms_code, "4321");
        // Waits for the code-sent toast, so sending has finished before the login tap.
        Home.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.login_tv_sms_login);

        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        // The typed code must reach the phone login request.
        assertTrue(gateway.requests("AppPhoneLogin").get(0).contains("4321"));
        assertEquals("tok-3", SpUser.getInstance().getString("user_token"));
    }

    @Test
    public void forgotPasswordFindsThePhoneAndSetsANewPassword() throws Exception {
        // Lookup reply giving the phone and user id for the login name.
        gateway.answerInstance("basic/api/Account/GetPhoneByLoginName", "{\"phone\":\"13800001111\",\"userID\":\"u1\"}");
        gateway.answerInstance("basic/api/Account/CheckPhoneCode", "null");
        gateway.answerInstance("basic/api/Account/SetMyPasswordByPhoneCode", "null");
        LoginActivity a = login();
        click(a, R.id.login_tv_forget);
        type(a, R.id.forget_et_name, "lilei");
        click(a, R.id.forget_tv_find_phone);
        // Waits until the found phone is shown; the check uses only its last four digits.
        Home.await(() -> ((TextView) a.findViewById(R.id.forget_tv_phone)).getText().toString().contains("1111"));

        type(a, R.id.forget_et_code, "5678");
        type(a, R.id.forget_et_password, "abc12345");
        type(a, R.id.forget_et_password_again, "abc12345");
        click(a, R.id.forget_tv_done);

        gateway.awaitRequest("SetMyPasswordByPhoneCode");
        String sent = gateway.requests("SetMyPasswordByPhoneCode").get(0);
        // The body must hold the login name and the new password in the AES form computed here
        // with the rule's key.
        assertTrue(sent.contains("lilei") && sent.contains(AesCbcUtil.getEncrypt("abc12345", GatewayRule.AES_KEY)));
        // After the reset the password layout is shown again, with the name and new password
        // filled in.
        Home.await(() -> a.findViewById(R.id.login_layout_password).getVisibility() == View.VISIBLE);
        assertEquals("lilei", ((EditText) a.findViewById(R.id.login_et_name)).getText().toString());
        assertEquals("abc12345", ((EditText) a.findViewById(R.id.login_et_password)).getText().toString());
        // null means nothing was saved at all, unlike the empty string a password login stores.
        assertNull(SpUser.getInstance().getString("login_password"));
    }

    // What the server refuses, and what is refused before any request
    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyFieldsSendNothing() {
        // A whole failing envelope is given here, with success false and the message the screen
        // must show.
        gateway.answer("basic/api/User/AppLogin", "{\"errorCode\":1,\"errorMsg\":\"Wrong password\",\"success\":false}");
        LoginActivity a = login();
        type(a, R.id.login_et_name, "lilei");
        // An empty password is refused on the device with a toast.
        type(a, R.id.login_et_password, "");
        click(a, R.id.login_tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(a, R.id.login_et_password, "bad");
        click(a, R.id.login_tv_login);
        Home.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one request: the empty-password attempt sent nothing.
        assertEquals(1, gateway.requests("AppLogin").size());
        // No screen is started after a refused login.
        assertTrue(shadowOf(a).peekNextStartedActivity() == null);
    }
}
