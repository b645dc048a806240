/*
 * Runs the account flows around the main page in Robolectric, with server answers queued on the
 * GatewayRule before the screen that asks for them is built or clicked. Each test walks a chain of
 * activities: a click is read back as the Intent it started, and that Intent is used to build the
 * next activity. Each test ends by checking the requests the gateway recorded and the values left
 * in SpUser. The click, type and started helpers come from LaunchLoginTest. mine() prepares a
 * logged-in main page on its "mine" tab for the phone and role tests, and the screen qualifier
 * gives a 360dp by 8000dp display.
 */
package open.school.app.launch;

import static open.school.app.launch.LaunchLoginTest.click;
import static open.school.app.launch.LaunchLoginTest.started;
import static open.school.app.launch.LaunchLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lib.self.utils.DeviceUtil;
import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.LoginActivity;
import open.school.app.activity.MainActivity;
import open.school.app.activity.common.CaptureActivity;
import open.school.app.activity.common.ScanCodeLoginActivity;
import open.school.app.activity.mine.UserOrgRoleListActivity;
import open.school.app.activity.mine.bind.BindPhoneActivity;
import open.school.app.activity.mine.setting.ResetPasswordActivity;
import open.school.app.activity.user.ForceEditUserInfoActivity;
import open.school.app.home.Home;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;

/** What a session needs before and around the main page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class AccountTest {

    /**
     * A JUnit rule, so it is applied around every test; answers must be queued on it before the
     * step that sends the matching request.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    @Before
    public void freshPrefs() {
        SpUser.getInstance().free();
        SpConfig.getInstance().free();
        // Stored with the current version code, the same setup LaunchLoginTest uses, so both
        // classes start a login from the same state.
        SpConfig.getInstance().save("last_version", DeviceUtil.getAppVersionCode());
    }

    private static TextView view(Activity a, String text) {
        // The await conditions below treat a null result as "not shown yet".
        return Home.findText(a.getWindow().getDecorView(), text);
    }

    /** The main page of a logged-in teacher, on its "mine" tab. */
    private MainActivity mine() {
        GatewayRule.login(10, 0);
        SpUser.getInstance().save("multi_role", true);
        // Queued before MainActivity is built, so the answer is already in place for any request
        // the page sends while starting.
        gateway.answerInstance("basic/api/User/AppCheckUserStateByOrg", "true");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // click idles the main looper before clicking, so work posted during setup has run and the
        // tab view exists.
        click(m, R.id.main_tab_mine);
        return m;
    }

    /**
     * The login answer marks the profile as incomplete and the password as unchanged; the test
     * expects the profile form first and the forced password screen only after saving.
     */
    @Test
    public void forcedProfileIsSavedThenThePasswordMustChange() {
        gateway.answerInstance("basic/api/User/AppLogin", "{\"token\":\"tok-5\",\"permission\":[],\"userInfo\":{\"roleLevel\":10,"
                + "\"forcePrefectUserInfo\":true,\"isAlreadyPerfectInformation\":false,\"isChangedPassword\":false}}");
        gateway.answerInstance("organization/api/Account/GetMyUserDetailInfoFront", "{\"realName\":\"Li Lei\",\"gender\":1,"
                + "\"nation\":\"01\",\"jobTitle\":\"2\",\"duties\":\"3\",\"graduateSchool\":\"Normal U\",\"major\":\"Maths\","
                + "\"highestEdu\":\"4\",\"degree\":\"5\",\"politics\":\"6\",\"teachingAge\":\"8\"}");
        gateway.answerInstance("organization/api/Account/UpdateMyUserDetailInfoApp", "null");
        LoginActivity login = LaunchLoginTest.login();
        type(login, R.id.login_et_name, "lilei");
        type(login, R.id.login_et_password, "pw123");
        click(login, R.id.login_tv_login);
        Intent force = started(login);
        assertEquals(ForceEditUserInfoActivity.class.getName(), force.getComponent().getClassName());

        ForceEditUserInfoActivity a = Robolectric.buildActivity(ForceEditUserInfoActivity.class, force).setup().get();
        // Saving before the fetched details reach the form would send the form without them, and
        // the check that the update request contains the school name would fail.
        Home.await(() -> view(a, "Normal U") != null);
        // The save button is found by its label rather than by an id.
        Home.click(Home.findText(a.getWindow().getDecorView(), "保存"));

        Intent next = started(a);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The force extra carries the forced state to the password screen; the next test starts
        // from that same Intent.
        assertTrue(next.getBooleanExtra("force", false));
        assertTrue(gateway.requests("UpdateMyUserDetailInfoApp").get(0).contains("Normal U"));
    }

    /**
     * Builds the password screen directly from a force=true Intent, which is the Intent the
     * previous test ends on.
     */
    @Test
    public void forcedPasswordChangeGoesOnToTheMainPage() {
        GatewayRule.login(10, 0);
        gateway.answerInstance("basic/api/Account/UpdateMyPasswordOfApp", "null");
        Intent force = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("force", true);
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class, force).setup().get();
        type(a, R.id.et_first, "abc12345");
        type(a, R.id.et_second, "abc12345");
        click(a, R.id.complete_Layout);

        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        // Both fields hold the same value, and exactly one password request must go out before the
        // page moves on.
        assertEquals(1, gateway.requests("UpdateMyPasswordOfApp").size());
        assertTrue(SpUser.getInstance().getBoolean("can_one_click_login"));
    }

    @Test
    public void bindPhoneFromTheMinePage() {
        gateway.answerInstance("basic/api/Account/SendPhoneCodeWithValidate", "null");
        gateway.answerInstance("basic/api/Account/BindUserPhone", "null");
        MainActivity m = mine();
        click(m, R.id.mine_layout_phone);
        Intent bind = started(m);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        type(a, R.id.bind_et_phone, "13800001111");
        click(a, R.id.bind_tv_code);
        // passCaptcha takes the latest dialog, so it has to come right after the click that opens
        // the captcha.
        LaunchLoginTest.passCaptcha();
        gateway.awaitRequest("SendPhoneCodeWithValidate");
        type(a, R.id.bind_et_code, "2468");
        // The lambda clicks done on every evaluation until a BindUserPhone request is recorded, so
        // the button may be pressed more than once; the check below reads only the first request.
        Home.await(() -> {
            click(a, R.id.bind_tv_done);
            return !gateway.requests("BindUserPhone").isEmpty();
        });

        // phone_validate is written only once the bind answer is handled, which can come after the
        // request is recorded, so it is awaited rather than asserted at once.
        Home.await(() -> SpUser.getInstance().getBoolean("phone_validate"));
        assertEquals("13800001111", SpUser.getInstance().getString("phone"));
        assertTrue(gateway.requests("BindUserPhone").get(0).contains("2468"));
    }

    @Test
    public void switchToAnotherRoleFromTheMinePage() {
        // The role list answer holds a single entry, which is the row the test chooses.
        gateway.answerInstance("basic/api/User/GetCurrentUserOrgAndRoleListForApp", "[{\"organizationID\":2,"
                + "\"organizationName\":\"No. 2 School\",\"roleID\":7,\"roleName\":\"Headmaster\"}]");
        gateway.answerInstance("basic/api/User/AppSwitchOrganization", "{\"token\":\"tok-8\",\"permission\":[],"
                + "\"userInfo\":{\"roleLevel\":7,\"isAlreadyPerfectInformation\":true}}");
        MainActivity m = mine();
        click(m, R.id.mine_layout_switch_project);
        Intent list = started(m);
        assertEquals(UserOrgRoleListActivity.class.getName(), list.getComponent().getClassName());

        UserOrgRoleListActivity a = Robolectric.buildActivity(UserOrgRoleListActivity.class, list).setup().get();
        Home.await(() -> view(a, "No. 2 School") != null);
        Home.click(view(a, "No. 2 School"));
        // The dialog only exists after the row click has opened it; dialog_tv_right is the button
        // that goes ahead with the switch.
        Home.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_right));

        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals("tok-8", SpUser.getInstance().getString("user_token"));
        // getInt returns a boxed value here, so it is unboxed with intValue before comparing.
        assertEquals(1, SpUser.getInstance().getInt("trans_role_id").intValue());
        // A new MainActivity is started from the list, and the one built before the switch must be
        // finishing.
        assertTrue(m.isFinishing());
    }

    @Test
    public void scanAPcLoginCodeAndConfirm() throws Exception {
        gateway.answerInstance("basic/api/Account/LoginQRCodeConfirm", "\"Logged in\"");
        // The camera permission is granted before CaptureActivity is built, so the capture page
        // starts with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GatewayRule.login(10, 0);
        gateway.answerInstance("basic/api/User/AppCheckUserStateByOrg", "true");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m, R.id.iv_home_scan);
        Intent scan = started(m);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        int w = 240;
        BitMatrix qr = new QRCodeWriter().encode("http://m.school-app.example/qrlogin?uuid=abc-123", BarcodeFormat.QR_CODE, w, w);
        // The buffer is laid out like a YUV 4:2:0 camera frame: w*w luma bytes followed by half as
        // many chroma bytes, so 240*240*3/2 = 86400 bytes, of which the last 28800 stay zero.
        byte[] frame = new byte[w * w * 3 / 2];
        // Only the luma plane is filled, row by row at index y*w+x: a dark QR module becomes 0 and
        // a light one 255.
        for (int y = 0; y < w; y++) for (int x = 0; x < w; x++) frame[y * w + x] = (byte) (qr.get(x, y) ? 0 : 255);
        // decodeFrame is given the buffer directly instead of a camera preview and must report
        // that it read a code.
        assertTrue(capture.decodeFrame(frame, w, w));
        Intent confirm = started(capture);
        // The confirm screen receives the uuid query value of the encoded text under
        // validate_Code.
        assertEquals("abc-123", confirm.getStringExtra("validate_Code"));

        ScanCodeLoginActivity a = Robolectric.buildActivity(ScanCodeLoginActivity.class, confirm).setup().get();
        click(a, R.id.scan_code_login_tv_sure);
        gateway.awaitRequest("LoginQRCodeConfirm");
        assertTrue(gateway.requests("LoginQRCodeConfirm").get(0).contains("abc-123"));
        // The confirm page closes itself after the confirm answer, so the test waits for it to
        // finish instead of asserting at once.
        Home.await(a::isFinishing);
    }
}
