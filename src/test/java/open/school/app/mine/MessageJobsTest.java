/*
 * Drives the message screens under Robolectric against GatewayRule, which serves canned JSON per
 * API path and records each request body. Each test logs in, registers the answers it needs and
 * builds an activity. It then waits with GatewayRule.await until the asynchronous load has
 * rendered text, before clicking rows found with findText and clickRow. Navigation is checked
 * through the recorded started activities. The next screen runs only where a test builds it itself
 * from the recorded intent. The push test also drains started services by hand, since Robolectric
 * only records their starts.
 */
package open.school.app.mine;

import static open.school.app.group.GroupJobsTest.clickRow;
import static open.school.app.group.GroupJobsTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.MainActivity;
import open.school.app.activity.SplashActivity;
import open.school.app.activity.huodong.HuodongInfoActivity;
import open.school.app.activity.index.message.HuodongMessageListActivity;
import open.school.app.activity.index.message.MessageActivity;
import open.school.app.activity.index.message.MessageDetailActivity;
import open.school.app.activity.info.user.TeacherInfoActivity;
import open.school.app.bean.message.MyMessage;
import open.school.app.services.GetUserRoleLevelService;
import open.school.app.sp.SpConfig;
import open.school.app.utils.ActivityUtil;

/** The message list, a plain message, and a push routed to its screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * JUnit builds a fresh test object for each test method, so each test gets its own rule and
     * sets up its own answers.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * The Robolectric application for the current test, used as the context for intents and for
     * the shadow that records started activities and services.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The list shows the messages, and an activity message opens that activity. */
    @Test
    public void listOpensReferencedActivity() {
        GatewayRule.login(10, 0);
        // One message of type 35 carrying activityID 77; clicking its row must turn that id into
        // the activity_id extra checked below.
        gateway.answerInstance("organization/api/Account/GetMyMessageList", "{\"timeStamp\":5,\"total\":1,\"data\":"
                + "[{\"type\":35,\"title\":\"New activity\",\"content\":\"Join it\",\"activityID\":77}]}");
        Activity a = Robolectric.buildActivity(HuodongMessageListActivity.class,
                new Intent(app(), HuodongMessageListActivity.class)).setup().get();
        // The list loads asynchronously, so the test polls until the title is rendered; findText
        // returns null until then.
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "New activity") != null);
        clickRow(findText(a.getWindow().getDecorView(), "New activity"));
        // getNextStartedActivity consumes the recorded intent, so each navigation can be read only
        // once.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HuodongInfoActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison instead of throwing.
        assertEquals(77, next.getIntExtra("activity_id", 0));
    }

    /** Message list: an audit message that comes without content is still listed by its title. */
    @Test
    public void auditMessageWithoutContent() {
        GatewayRule.login(10, 0);
        // The message has only a type and a title, with no content field at all; the row must
        // still render.
        gateway.answerInstance("organization/api/Account/GetMyMessageList", "{\"timeStamp\":5,\"total\":1,\"data\":"
                + "[{\"type\":42,\"title\":\"Audit result\"}]}");
        Activity a = Robolectric.buildActivity(HuodongMessageListActivity.class,
                new Intent(app(), HuodongMessageListActivity.class)).setup().get();
        // This wait on the rendered title is the test's only check.
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Audit result") != null);
    }

    /** Read state: opening the activity messages from the message centre clears the red dot. */
    @Test
    public void openingMessagesClearsDot() {
        GatewayRule.login(10, 0);
        // The dot flag is saved before the activity is built so that its setup reads it and shows
        // the tip view.
        SpConfig.getInstance().save("show_huodong_dot", true);
        Activity a = Robolectric.buildActivity(MessageActivity.class, new Intent(app(), MessageActivity.class)).setup().get();
        // isShown checks visibility up the view tree, so this confirms the dot is actually visible
        // and not merely present.
        assertTrue(a.findViewById(R.id.message_view_tip_huodong).isShown());
        // One click must both start the activity list and clear the dot, in the view and in
        // SpConfig, so it stays off when the screen is opened again.
        a.findViewById(R.id.message_layout_huodong).performClick();
        assertEquals(HuodongMessageListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.findViewById(R.id.message_view_tip_huodong).isShown());
        assertFalse(SpConfig.getInstance().getBoolean("show_huodong_dot"));
    }

    /** A message of another type opens the plain detail with its content and day. */
    @Test
    public void plainMessageShowsContent() {
        // The message is parsed with Gson as it would arrive from the server, and the detail
        // screen is built from whatever intent getMyMessageIntent returns for type 99.
        MyMessage m = new com.google.gson.Gson().fromJson(
                "{\"type\":99,\"content\":\"Server upgrade tonight\",\"pushTime\":\"2026-03-01 08:30:00\"}", MyMessage.class);
        Intent intent = ActivityUtil.getMyMessageIntent(app(), m);
        Activity a = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertNotNull(findText(a.getWindow().getDecorView(), "Server upgrade tonight"));
        // Only the day part of pushTime is looked for, not the time of day.
        assertNotNull(findText(a.getWindow().getDecorView(), "2026-03-01"));
    }

    /**
     * Push, after consent: the client id that Getui issues is uploaded for the logged-in user, and a
     * pushed message becomes a notification whose tap opens the screen of its type.
     */
    @Test
    public void pushReachesTheAppAfterConsent() throws Exception {
        // This test logs in through Home.login, and the splash flow below also triggers the
        // user-state check answered next.
        open.school.app.home.Home.login(10, 0);
        gateway.answerInstance("basic/api/Account/SaveMyClientID", "true");
        gateway.answerInstance("basic/api/User/AppCheckUserStateByOrg", "true");
        // Splash is built without an explicit intent and shows its consent dialog during setup;
        // clicking tv_agree on the latest dialog gives the consent that push depends on.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // The next screen's intent is consumed and ignored; the test does not run that screen.
        shadowOf(splash).getNextStartedActivity();
        // Services started after consent run only when drained here, and the client id upload
        // awaited next follows from them.
        runStartedServices();
        gateway.awaitRequest("SaveMyClientID");
        // The upload body must contain the client id the push SDK reports, tying the server record
        // to this device's id.
        assertTrue(gateway.requests("SaveMyClientID").get(0).contains(PushManager.getInstance().getClientid(app())));

        // Unlike the list JSON, the pushed payload uses capitalised keys; Type 6 with ActivityID
        // 42 must route to the activity info screen.
        String payload = "{\"Type\":6,\"Title\":\"Activity\",\"Content\":\"You were invited\",\"ActivityID\":42}";
        // Services started while the message is handled are drained before its effects are
        // checked.
        PushManager.getInstance().pushMessage(app(), new GTTransmitMessage("app", "t1", "m1",
                payload.getBytes(StandardCharsets.UTF_8), app().getPackageName(), "cid"));
        runStartedServices();
        // A pushed activity message sets the same red-dot flag that openingMessagesClearsDot
        // clears.
        assertTrue(SpConfig.getInstance().getBoolean("show_huodong_dot"));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification posted in this test.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("You were invited", shadowOf(n).getContentText().toString());
        // Sending the content PendingIntent plays the user's tap; once services run, the
        // application must record a start of MainActivity.
        n.contentIntent.send();
        runStartedServices();
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built from that recorded intent so its setup reads the routing extras
        // and forwards to the info screen with id 42.
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HuodongInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("activity_id", 0));
    }

    /** Runs the services started so far, as the system would (Robolectric only records the starts). */
    private static void runStartedServices() throws ClassNotFoundException {
        Intent started;
        // Loops while any start is recorded, so services started by another service's
        // onStartCommand also run.
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            // The class comes from the intent's component, so every started service intent must be
            // explicit; an implicit one has no component and fails here.
            Class<? extends Service> c = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            // Runs onCreate and then one onStartCommand with flags 0 and start id 1; the service
            // is never destroyed.
            Robolectric.buildService(c, started).create().startCommand(0, 1);
        }
    }

    /** Role check: a member whose role level is above 6 opens their teacher page. */
    @Test
    public void roleLevelOpensTeacherPage() {
        GatewayRule.login(10, 0);
        // The server answers level 10, above the threshold of 6, so the teacher page is expected.
        gateway.answerInstance("organization/api/App/GetUserRoleLevel", "10");
        // A plain Activity is the host; checkUserRoleLevel is expected to start
        // GetUserRoleLevelService from it, not to navigate directly.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.checkUserRoleLevel(host, "u5");
        // The recorded service start is run by hand; the service then fetches the level
        // asynchronously.
        Robolectric.buildService(GetUserRoleLevelService.class, shadowOf(host).getNextStartedService()).create().startCommand(0, 1);
        // peek rather than get, so the wait does not consume the intent the next line reads; the
        // start is recorded on the application, not on host.
        GatewayRule.await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(TeacherInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u5", next.getStringExtra("user_id"));
    }
}
