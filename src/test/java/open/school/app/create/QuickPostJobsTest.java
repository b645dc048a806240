/*
 * Robolectric tests that fill the home post menu's quick live and lesson observation forms,
 * publish them and check the saved request, plus tests of the lecturer search and the post popup.
 * Each publish test logs in, opens its form through quickPost, and fills text fields and the
 * Pickers helpers in screen order. It then calls publish, which sets the save reply, taps publish,
 * requires the success screen and returns the first recorded save body for substring checks. The
 * GatewayRule field is where replies are set up and where sent requests are read back.
 */
package open.school.app.create;

import static open.school.app.create.Screens.click;
import static open.school.app.create.Screens.clickText;
import static open.school.app.create.Screens.next;
import static open.school.app.create.Screens.quickPost;
import static open.school.app.create.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.create.CreateEvaluateCourseActivity;
import open.school.app.activity.huodong.create.CreateLiveActivity;
import open.school.app.activity.huodong.create.CreateSuccessActivity;
import open.school.app.activity.huodong.create.SearchLecturerActivity;
import open.school.app.activity.popup.PostLayoutActivity;
import open.school.app.activity.popup.create.CreateChooseActivity;
import open.school.app.bean.huodong.create.SimpleUser;

/** One-screen activities from the home post menu: a quick live and a lesson observation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class QuickPostJobsTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for every test method.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    private String publish(Activity form) {
        // The save reply is set before the tap, so it is in place when the tap sends the request.
        gateway.answerInstance(Pickers.API + "Activity/Save", "9");
        // the publish button ignores a click within a second of the last one (Utils.isFastClick)
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new RuntimeException(e); }
        // tv_des is tapped as the form's publish control, and the success screen must follow
        // before the request is read.
        click(form.findViewById(R.id.tv_des));
        next(form, CreateSuccessActivity.class);
        // Takes the first recorded save body; if none was recorded, get(0) throws and the test
        // fails.
        return gateway.requests("Activity/Save").get(0);
    }

    /** '发直播' publishes a live activity with its live time and lecturer. */
    @Test
    public void publishQuickLive() {
        GatewayRule.login(7, 0, "Mobile45");
        CreateLiveActivity form = quickPost("发直播", CreateLiveActivity.class);
        ((EditText) form.findViewById(R.id.create_huodong_et_name)).setText("Open class");
        ((EditText) form.findViewById(R.id.et_view_time)).setText("30");
        // The live-only option is chosen before the date and time pickers run.
        click(form.findViewById(R.id.iv_only_live_choose));
        Pickers.dates(form, gateway, R.id.create_huodong_tv_date);
        Pickers.time(form, R.id.create_huodong_tv_live_time);
        click(text(form, "全校参与"));
        Pickers.lecturer(form, gateway, R.id.create_huodong_tv_lecturer);
        Pickers.type(form, gateway, R.id.create_huodong_tv_activity_type);
        Pickers.describe(form, R.id.create_huodong_tv_description, "Watch live");
        String body = publish(form);
        // The expected day is the term start with its day of month set to 10; the trailing space
        // in the check below requires something, such as a time, to follow the date in the body.
        String day = Pickers.termStart().withDayOfMonth(10).toString();
        // Passing the body as the message prints it when the check fails; the body must hold the
        // typed name, the id t8 and that date.
        assertTrue(body, body.contains("Open class") && body.contains("t8") && body.contains(day + " "));
    }

    /** '听评课' publishes an on-site lesson observation with subject, lecturer and dimensions. */
    @Test
    public void publishLessonObservation() {
        GatewayRule.login(7, 0, "Mobile41");
        CreateEvaluateCourseActivity form = quickPost("听评课", CreateEvaluateCourseActivity.class);
        ((EditText) form.findViewById(R.id.create_huodong_et_name)).setText("Fractions lesson");
        // The on-site type is chosen before the date, subject and lecturer pickers.
        click(form.findViewById(R.id.create_huodong_iv_type_site));
        Pickers.dates(form, gateway, R.id.create_huodong_tv_date);
        Pickers.subject(form, gateway, R.id.create_huodong_tv_subject);
        click(text(form, "全校参与"));
        Pickers.lecturer(form, gateway, R.id.create_huodong_tv_lecturer);
        Pickers.type(form, gateway, R.id.create_huodong_tv_activity_type);
        Pickers.dimensions(form, gateway, R.id.create_huodong_tv_evaluate_course_type);
        Pickers.describe(form, R.id.create_huodong_tv_description, "Watch and rate");
        String body = publish(form);
        // The body must carry the typed name together with the values t8 and D6.
        assertTrue(body, body.contains("Fractions lesson") && body.contains("t8") && body.contains("D6"));
    }

    /** Lecturer search: the lecturer tapped in the results is the one chosen, also after a later search. */
    @Test
    public void lecturerChosenFromSearch() {
        GatewayRule.login(7, 0, "Mobile45");
        CreateLiveActivity form = quickPost("发直播", CreateLiveActivity.class);
        // Both lecturers are answered for the first list and the first search, so either name can
        // appear.
        gateway.answerInstance("organization/api/Activity/GetLiveLecturerList",
                "[{\"userID\":\"t8\",\"realName\":\"Wang Fang\"},{\"userID\":\"t9\",\"realName\":\"Zhao Lin\"}]");
        click(form.findViewById(R.id.create_huodong_tv_lecturer));
        CreateChooseActivity chooser = next(form, CreateChooseActivity.class);
        // Waits for the chooser's list to load before the search screen is opened.
        GatewayRule.await(() -> text(chooser, "Wang Fang") != null);
        click(chooser.findViewById(R.id.choose_lecturer_layout_search));
        SearchLecturerActivity search = next(chooser, SearchLecturerActivity.class);
        ((EditText) search.findViewById(R.id.search_et_condition)).setText("a");
        click(search.findViewById(R.id.search_tv_get));
        GatewayRule.await(() -> text(search, "Zhao Lin") != null);
        // Zhao Lin, id t9, is tapped from the first results.
        click(text(search, "Zhao Lin"));
        // A later search answers a list without Zhao Lin, so the check shows that the earlier
        // choice survives new results.
        gateway.answerInstance("organization/api/Activity/GetLiveLecturerList", "[{\"userID\":\"t7\",\"realName\":\"Sun Yu\"}]");
        click(search.findViewById(R.id.search_tv_get));
        GatewayRule.await(() -> text(search, "Sun Yu") != null);
        clickText(search, "确定");
        // The returned lecturer must still be t9, not t7 from the later list.
        assertEquals("t9", ((SimpleUser) shadowOf(search).getResultIntent().getSerializableExtra("lecturer")).getUserID());
    }

    /** The post popup lists the post buttons of the user's role. */
    @Test
    public void postPopupShowsRoleButtons() {
        GatewayRule.login(7, 0);
        Activity popup = org.robolectric.Robolectric.buildActivity(PostLayoutActivity.class).setup().get();
        // Runs posted main-thread work so the role's buttons are on screen before they are looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(text(popup, "听评课") != null && text(popup, "建小组") != null);
    }
}
