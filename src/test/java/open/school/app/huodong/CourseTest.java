/*
 * Drives the course screens of an activity under Robolectric, with GatewayRule answering each
 * endpoint path with canned JSON and recording the bodies the screens send. Each test logs in,
 * registers its answers, builds a screen from an Intent, taps views found by their text through
 * Screens, then checks the Intent the screen started or a recorded request body. Answers are
 * registered before a screen is set up, because the screens request their data while being
 * created. openCourseStep is shared: the chapter test starts from it and walks from the course
 * step to the chapter list to the video player.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.common.WebViewActivity;
import open.school.app.activity.huodong.AppraisalStepActivity;
import open.school.app.activity.huodong.CourseChapterActivity;
import open.school.app.activity.huodong.CourseMediaPlayerActivity;
import open.school.app.activity.huodong.CourseStepActivity;
import open.school.app.utils.ActivityUtil;

/** The appraisal step, the course step, learning a course, and watching its video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseTest {

    /**
     * Path prefix put in front of the endpoints answered below; requests are later looked up by
     * the part after it.
     */
    static final String V = "organization/api/";
    /**
     * Second path prefix, used for the learning-state endpoints such as play state, breakpoints
     * and the learning log.
     */
    static final String L = "learningstate-app/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Waits through GatewayRule.await until the screen has started something, because a tap may
     * start it only after an asynchronous answer arrives. It then takes the Intent with
     * getNextStartedActivity, which removes it, so the next call waits for a new start.
     */
    private static Intent awaitStarted(Activity from) {
        GatewayRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void memberOpensTheDiagnosticTest() {
        GatewayRule.login(2, 0);
        // The test URL answered here is the one that must later reach WebViewActivity as web_url,
        // which shows the screen passes the server's URL on unchanged.
        gateway.answerInstance(V + "Activity/GetUserTestRecord", "{\"complete\":false,\"diagnosisTestUrl\":\"http://test.example/t1\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppraisalStepActivity.class)
                .putExtra("activity_id", 5).putExtra("step_id", 9).putExtra("is_activity_member", true)
                .putExtra("can_finish_step", true).putExtra("web_title", "").putExtra("web_url", "http://test.example/step");
        Activity a = Robolectric.buildActivity(AppraisalStepActivity.class, intent).setup().get();

        // The tap starts WebViewActivity at once, so getNextStartedActivity can be read directly
        // without awaitStarted.
        Screens.awaitText(a, "去测评").performClick();

        Intent test = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("http://test.example/t1", test.getStringExtra("web_url"));
    }

    /** The course step as ActivityUtil.startCourseStepDetail opens it for a member, with one course. */
    private Activity openCourseStep() {
        GatewayRule.login(2, 0);
        gateway.answerInstance(V + "Activity/GetActivityAndStepSimpleBaseInfo", "{\"isActivityMember\":true,\"activityState\":1}");
        // totalCourseCount 3 and passNum 2 are the numbers that must come back in the header text
        // the next test waits for.
        gateway.answerInstance(V + "Activity/GetCourseLearningRecord", "{\"completeCondition\":2,\"electiveType\":1,\"totalCourseCount\":3,\"passNum\":2}");
        gateway.answerInstance(V + "Activity/GetUserCourseLearningRecord",
                "[{\"courseID\":4,\"activityID\":5,\"stepID\":9,\"courseCode\":\"c1\",\"courseName\":\"Reading 101\"}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are passed as given and the started Intent is taken from the plain host's
        // shadow. The real CourseStepActivity is then built from it, so the test sees exactly the
        // extras the app's launcher puts in.
        ActivityUtil.startCourseStepDetail(host, "Courses", 9, true, 2, 5);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CourseStepActivity.class, intent).setup().get();
    }

    @Test
    public void courseStepListsCoursesAndOpensOne() {
        Activity a = openCourseStep();
        // The header is built from the GetCourseLearningRecord answer: totalCourseCount 3 and
        // passNum 2 appear in it as 3 and 2.
        Screens.awaitText(a, "共3门课程，学完2门即合格");
        TextView name = Screens.awaitText(a, "Reading 101");
        a.findViewById(R.id.cet_content).performClick(); // the search box (its id keeps its number) opens no course
        assertTrue(shadowOf(a).peekNextStartedActivity() == null);

        // The row was found by the courseName from GetUserCourseLearningRecord, and tapping it has
        // to carry that row's courseCode c1 into the chapter screen.
        Screens.click(name);

        Intent course = awaitStarted(a);
        assertEquals(CourseChapterActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c1", course.getStringExtra("course_code"));
        assertTrue(course.getBooleanExtra("is_activity_member", false));
    }

    @Test
    public void learningAVideoChapterStartsTheLearningTimer() {
        // These answers are registered before openCourseStep adds its own, so the chapter screen
        // built later finds the chapter list, an empty play state and the timer endpoint already
        // answered.
        gateway.answerInstance(V + "Activity/GetActivityCourseDetailByCode", "{\"sessionID\":\"s1\",\"navigationItemList\":"
                + "[{\"itemID\":\"i1\",\"itemTitle\":\"Lesson 1\",\"itemViewType\":1,\"viewType\":2,\"viewUrl\":\"http://v.example/1.mp4\"}]}");
        gateway.answerInstance(L + "play/state/list", "[]");
        gateway.answerInstance(V + "Activity/RecordCourseLearningTime", "\"ok\"");
        Activity step = openCourseStep();
        Screens.click(Screens.awaitText(step, "Reading 101"));
        // The chapter screen is built from the Intent the course step started, so it gets
        // course_code c1 and the member flag from that screen rather than from the test.
        Activity a = Robolectric.buildActivity(CourseChapterActivity.class, awaitStarted(step)).setup().get();

        Screens.click(Screens.awaitText(a, "Lesson 1"));

        Intent video = awaitStarted(a);
        assertEquals(CourseMediaPlayerActivity.class.getName(), video.getComponent().getClassName());
        // need_timing must be true for a chapter opened from a member's course step.
        assertTrue(video.getBooleanExtra("need_timing", false));
        // The learning-time record is sent when the chapter is opened, so the test waits for the
        // request instead of assuming it has already been sent.
        gateway.awaitRequest("Activity/RecordCourseLearningTime");
        String body = gateway.requests("Activity/RecordCourseLearningTime").get(0);
        // The recorded body holds the parameters as JSON nested inside a string, which is why each
        // key is matched with an escaped quote. The session ID s1 comes from the chapter answer,
        // the course ID 4 from the course row, and isFirst is true for the first record.
        assertTrue(body, body.contains("sessionID\\\":\\\"s1") && body.contains("courseId\\\":4") && body.contains("isFirst\\\":true"));
    }

    @Test
    public void videoResumesAtItsBreakPointAndSavesItOnPause() {
        GatewayRule.login(2, 0);
        String url = "http://v.example/1.mp4";
        // Robolectric's media player plays only sources it knows; this gives the URL a 600 000 ms
        // duration and no preparation delay, so playback can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The breakpoint is in seconds: 120 here means the player must reach 120 000 ms, which the
        // wait below checks.
        gateway.answerInstance(L + "breakpoint/select", "{\"breakpoint\":120,\"videoTime\":600}");
        gateway.answerInstance(L + "learning/state/log", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseMediaPlayerActivity.class)
                .putExtra("video_url", url).putExtra("video_title", "Lesson 1").putExtra("course_id", 4).putExtra("item_id", "i1");
        ActivityController<CourseMediaPlayerActivity> c = Robolectric.buildActivity(CourseMediaPlayerActivity.class, intent).setup();

        gateway.awaitRequest("breakpoint/select");
        com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player = c.get().findViewById(R.id.video_player);
        // Playback moves on Robolectric's clock, so the test waits until the position has passed
        // the breakpoint instead of checking it once.
        GatewayRule.await(() -> player.getCurrentPositionWhenPlaying() >= 120_000);
        Screens.click(Screens.findText(player, "倍速"));
        // The speed menu is a popup posted to the main looper; idling it makes
        // getLatestPopupWindow return that popup.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Screens.click(Screens.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "1.5倍"));
        // After choosing, the speed label on the player shows the chosen value.
        assertTrue(Screens.findText(player, "1.5倍") != null);
        // Pausing the controller is what sends the learning-state log checked below.
        c.pause();

        gateway.awaitRequest("learning/state/log");
        String body = gateway.requests("learning/state/log").get(0);
        // contains matches any value that begins with 12, so a record of 120 also passes; the item
        // ID must be i1 from the Intent.
        assertTrue(body, body.contains("record\\\":12") && body.contains("itemId\\\":\\\"i1"));
    }
}
