/*
 * Tests the sign-in step: the member screen starts the scanner, the manager screen signs for a
 * member and opens the static QR code. open logs in, answers the shared base info and builds the
 * member or manager screen with the same step and activity extras. DETAIL is the sign detail
 * answered to either role. The static-code test follows the captured intent into the QR screen and
 * waits for the image that screen draws from the code it fetches.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.common.CaptureActivity;
import open.school.app.activity.huodong.ManagerSignToolActivity;
import open.school.app.activity.huodong.MemberSignToolActivity;
import open.school.app.activity.huodong.StaticQrcodeActivity;

/** The sign-in step of a member and of a manager, and its QR codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SignToolTest {

    static final String V = "organization/api/";
    /**
     * signState 2 with isSign false is the detail under which the member test expects the
     * not-completed tip.
     */
    static final String DETAIL = "{\"title\":\"Morning sign\",\"content\":\"Sign at the gate\",\"signState\":2,\"isSign\":false,"
            + "\"memberCount\":2,\"signDate\":\"2026-12-14\",\"signTimeSlot\":\"08:00-09:00\"}";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /** The sign-in step (type 7) as ActivityUtil.startHuodongStep opens it for a member or a manager. */
    private <T extends Activity> T open(Class<T> screen) {
        GatewayRule.login(10, 0);
        // Every sign screen here fetches the base info, so it is answered in the helper.
        gateway.answerInstance(V + "Activity/GetActivityAndStepSimpleBaseInfo", "{\"isActivityMember\":true,\"activityState\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("step_id", 9).putExtra("activity_id", 5).putExtra("activity_name", "Spring reading");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void memberNotYetSignedScansTheSignCode() {
        gateway.answerInstance(V + "Activity/GetSignToolDescForMember", DETAIL);
        Activity a = open(MemberSignToolActivity.class);
        Screens.awaitText(a, "Morning sign");
        Screens.awaitText(a, "您还未完成本环节");

        a.findViewById(R.id.sign_tool_tv_capture).performClick();

        // The intent is read without waiting, so the click must start the scanner synchronously.
        // The scanner gets both ids, which it needs for the sign it records.
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(9, scan.getIntExtra("step_id", 0));
        assertEquals(5, scan.getIntExtra("activity_id", 0));
    }

    @Test
    public void managerSignsForAnUnsignedMember() {
        gateway.answerInstance(V + "Activity/GetSignToolDescForManager", DETAIL);
        // The row's state 1 and isCan true make the sign icon usable for this member.
        gateway.answerInstance(V + "Activity/GetSignUserList",
                "{\"signList\":[{\"userID\":\"u7\",\"realName\":\"Zhang\",\"state\":1,\"isCan\":true}]}");
        gateway.answerInstance(V + "Activity/AgentSignRecord", "{\"userID\":\"u7\",\"realName\":\"Zhang\"}");
        Activity a = open(ManagerSignToolActivity.class);
        ((View) Screens.awaitText(a, "Zhang").getParent()).findViewById(R.id.item_sign_user_iv_sign).performClick();

        gateway.awaitRequest("Activity/AgentSignRecord");
        // The agent-sign request must name the tapped member's userID.
        assertTrue(gateway.requests("Activity/AgentSignRecord").get(0).contains("u7"));
        // After signing, the step screen still shows its title.
        Screens.awaitText(a, "Morning sign");
    }

    @Test
    public void managerOpensTheStaticSignCode() {
        gateway.answerInstance(V + "Activity/GetSignToolDescForManager", DETAIL);
        // The code summary is answered as a bare JSON string.
        gateway.answerInstance(V + "Activity/GetSignQrCodeSummary", "\"code-1\"");
        Activity m = open(ManagerSignToolActivity.class);
        Screens.awaitText(m, "Morning sign");
        m.findViewById(R.id.sign_tool_tv_static_qrcode).performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(StaticQrcodeActivity.class.getName(), intent.getComponent().getClassName());

        // The QR screen is built from the manager screen's intent, which carries the activity name
        // it shows.
        Activity a = Robolectric.buildActivity(StaticQrcodeActivity.class, intent).setup().get();

        gateway.awaitRequest("Activity/GetSignQrCodeSummary");
        Screens.awaitText(a, "Spring reading");
        ImageView qr = a.findViewById(R.id.static_qrcode_iv_qrcode);
        // The image is set only after the code fetch returns, so the test polls for a drawable.
        GatewayRule.await(() -> qr.getDrawable() != null);
    }
}
