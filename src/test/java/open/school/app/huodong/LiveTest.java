/*
 * Tests the live classroom list, a live step in its running and ended states, and the two replay
 * lists an ended step can lead to. openStep registers the step answer with a chosen state and step
 * type, then builds the step screen, and awaitStarted captures whatever that screen starts next.
 * The captured intent is then built into the next activity by hand, so each test walks the same
 * path a user would, one screen at a time.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.LiveClassroomListActivity;
import open.school.app.activity.huodong.LiveRecordListActivity;
import open.school.app.activity.huodong.LiveStepActivity;
import open.school.app.activity.huodong.PolyvLiveRecordListActivity;

/** The live classroom list, a live step, and its replays. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    static final String V = "organization/api/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Polls until some start is recorded, then consumes it, so a later call waits for the next
     * start instead of returning this one again.
     */
    private static Intent awaitStarted(Activity from) {
        GatewayRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void liveClassroomRowOpensItsLiveStep() {
        GatewayRule.login(4, 0, "Mobile14");
        gateway.answerInstance(V + "ActivityNew/GetLiveActivityList",
                "{\"data\":[{\"activityID\":5,\"stepID\":9,\"name\":\"Spring reading\",\"stepName\":\"Open lesson\",\"lecturer\":\"Wang\"}]}");
        Activity a = Robolectric.buildActivity(LiveClassroomListActivity.class).setup().get();

        // The click goes to the row around the text, through Screens.click, because the text view
        // itself has no listener.
        Screens.click(Screens.awaitText(a, "Open lesson"));

        Intent step = awaitStarted(a);
        assertEquals(LiveStepActivity.class.getName(), step.getComponent().getClassName());
        // The stepID from the list answer travels unchanged into the step screen's extra.
        assertEquals(9, step.getIntExtra("step_id", 0));
    }

    /** The live step as ActivityUtil.startLiveStep opens it, in the given live state. */
    private Activity openStep(int state) {
        // Step type 4 is the default type; the relay test passes 11 instead.
        return openStep(state, 4);
    }

    private Activity openStep(int state, int stepType) {
        GatewayRule.login(2, 0);
        // The state value chooses what the action button does: 1 is the running case and 2 the
        // ended case, as the tests use them. roomKeyID 77 comes back later as the channel id.
        gateway.answerInstance(V + "Activity/GetLiveToolStep", "{\"stepName\":\"Open lesson\",\"lecturerName\":\"Wang\",\"state\":" + state
                + ",\"roomKeyID\":77,\"activityState\":1,\"stepType\":" + stepType + "}");
        // The first test waits for this request after entering the live, so its answer is always
        // registered.
        gateway.answerInstance(V + "Activity/SetLiveToolCompleteState", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStepActivity.class)
                .putExtra("activity_id", 5).putExtra("activity_name", "Spring reading").putExtra("step_id", 9);
        return Robolectric.buildActivity(LiveStepActivity.class, intent).setup().get();
    }

    @Test
    public void memberEntersARunningLiveAndCompletesTheStep() {
        Activity a = openStep(1);
        Screens.awaitText(a, "Wang");

        a.findViewById(R.id.live_step_tv_action).performClick();

        // The opened page's URL must end with the step id 9.
        assertTrue(awaitStarted(a).getStringExtra("web_url").endsWith("9"));
        gateway.awaitRequest("Activity/SetLiveToolCompleteState");
    }

    @Test
    public void endedLiveListsItsReplaysAndLogsIntoOne() {
        // The replay answers sit under a different service prefix than V.
        gateway.answerInstance("app-liveser/api/live/v1/room/broadcast/playback",
                "[{\"videoId\":\"v1\",\"roomID\":\"r1\",\"liveName\":\"First replay\",\"speaker\":\"Wang\",\"duration\":\"45:00\"}]");
        gateway.answerInstance("app-liveser/api/live/v1/auth/polyv", "{\"appId\":\"app\",\"appSecret\":\"sec\",\"userId\":\"pu\"}");
        Activity step = openStep(2);
        Screens.awaitText(step, "Wang");
        step.findViewById(R.id.live_step_tv_action).performClick();
        Intent intent = awaitStarted(step);
        // The step answer's roomKeyID 77 becomes the channel extra that the replay list then sends
        // in its playback request.
        assertEquals(77, intent.getIntExtra("polyv_channel_id", 0));
        Activity a = Robolectric.buildActivity(PolyvLiveRecordListActivity.class, intent).setup().get();

        Screens.click(Screens.awaitText(a, "First replay"));

        // The login request is sent only when a replay is tapped, so it is awaited after the
        // click.
        gateway.awaitRequest("auth/polyv");
        assertTrue(gateway.requests("broadcast/playback").get(0).contains("77"));
    }

    // CC: an ended relay live (step type 11) lists its CC replays
    @Test
    public void endedRelayLiveListsItsCcReplays() {
        // A timeStamp is part of the list answer.
        gateway.answerInstance(V + "Activity/GetLiveRecordList", "{\"data\":[{\"roomID\":\"r1\",\"liveName\":\"CC replay\"}],\"timeStamp\":1}");
        Activity step = openStep(2, 11);
        Screens.awaitText(step, "Wang");
        step.findViewById(R.id.live_step_tv_action).performClick();
        Intent intent = awaitStarted(step);
        assertEquals(LiveRecordListActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(LiveRecordListActivity.class, intent).setup().get();

        Screens.awaitText(a, "CC replay");
        // The list request must carry the step id taken from the step intent.
        assertTrue(gateway.requests("GetLiveRecordList").get(0).contains("stepID\\\":9"));
    }
}
