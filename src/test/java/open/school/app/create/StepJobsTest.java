/*
 * Checks the step screens of a new activity against the requests they send. stepList builds the
 * step list directly with the extras it needs, after queuing its GetStepList answer. openStep
 * feeds that list a single step of a given tool type and follows its edit action to that type's
 * screen. saved queues the save answer, taps save, waits for the request and returns its first
 * body. Each test fills a few fields, saves and checks the body by substring, after setUp has
 * logged in.
 */
package open.school.app.create;

import static open.school.app.create.Screens.back;
import static open.school.app.create.Screens.click;
import static open.school.app.create.Screens.next;
import static open.school.app.create.Screens.text;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.create.AddStepActivity;
import open.school.app.activity.huodong.create.CreateEvaluateCourseStepActivity;
import open.school.app.activity.huodong.create.CreateLiveStepActivity;
import open.school.app.activity.huodong.create.CreateSuccessActivity;
import open.school.app.activity.huodong.create.InfoDescriptionActivity;
import open.school.app.activity.huodong.create.InteractiveCommunicationStepActivity;
import open.school.app.activity.huodong.create.SignStepActivity;
import open.school.app.activity.huodong.create.TaskLayoutActivity;
import open.school.app.activity.popup.create.ChooseStepTypeActivity;

/** Steps of a new activity: added on the step list, each type configured and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StepJobsTest {

    /**
     * Prefix shared by the activity endpoints below; tests append the endpoint name.
     */
    static final String API = "organization/api/Activity/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    @Before
    public void setUp() {
        GatewayRule.login(7, 0, "Mobile44");
    }

    /**
     * Today plus the given number of days, as yyyy-MM-dd; day(1) is passed as the activity's start
     * date and day(6) as its end date.
     */
    static String day(int plus) {
        return LocalDate.now().plusDays(plus).toString();
    }

    /** The step list as PostHuoDongActivity opens it after saving activity 9. */
    private AddStepActivity stepList(String steps) {
        // Queued before the build because the list asks for its steps during setup without any
        // further action.
        gateway.answerInstance(API + "GetStepList", steps);
        // Extras as the step list is opened after activity 9 is saved: a new activity, not an
        // edit, with applications not allowed.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddStepActivity.class).putExtra("activity_id", 9)
                .putExtra("start_date", day(1)).putExtra("end_date", day(6)).putExtra("is_edit", false)
                .putExtra("is_allow_apply", false).putExtra("activity_name", "Spring reading");
        return Robolectric.buildActivity(AddStepActivity.class, i).setup().get();
    }

    /** Opens the edit screen of a new step of this tool type from the step list. */
    private <T extends Activity> T openStep(String toolType, String description, Class<T> type) {
        return openStep(toolType, description, "", type);
    }

    /** As above; a non-empty condition marks a step configured before, whose settings the screen loads. */
    private <T extends Activity> T openStep(String toolType, String description, String condition, Class<T> type) {
        // The list holds one step with id 31 named "Step one"; toolType decides which screen the
        // edit action opens, while description and condition are passed through into the row.
        AddStepActivity steps = stepList("[{\"stepID\":31,\"stepName\":\"Step one\",\"toolType\":\"" + toolType
                + "\",\"description\":\"" + description + "\",\"completeConditionDesc\":\"" + condition + "\"}]");
        // The edit action exists only once the list has rendered its row, so the test waits for
        // it.
        GatewayRule.await(() -> steps.findViewById(R.id.action_step_edit) != null);
        click(steps.findViewById(R.id.action_step_edit));
        return next(steps, type);
    }

    private String saved(Activity step, String path) {
        // The save answer is a JSON empty string.
        gateway.answerInstance(API + path, "\"\"");
        // the save button ignores a click within a second of the last one (Utils.isFastClick)
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new RuntimeException(e); }
        click(step.findViewById(R.id.tv_des));
        // Waits for the request itself, since saving starts no next screen that next could wait
        // for.
        gateway.awaitRequest(path);
        return gateway.requests(path).get(0);
    }

    /** A step type is picked and added, then the activity is published and the success page opens. */
    @Test
    public void addStepThenPublish() {
        AddStepActivity steps = stepList("[]");
        // The empty list must have loaded before the add button is used.
        gateway.awaitRequest("GetStepList");
        // Queued before the chooser opens; its single Sign tool is the one the confirm picks.
        gateway.answerInstance("organization/api/ActivityTool/GetToolList", "[{\"name\":\"Sign in\",\"toolType\":\"Sign\"}]");
        // The AddStep answer is the new list containing the added step, which is how the "Sign in"
        // name later appears.
        gateway.answerInstance(API + "AddStep", "[{\"stepID\":31,\"stepName\":\"Sign in\",\"toolType\":\"Sign\",\"completeConditionDesc\":\"Sign once\"}]");
        gateway.answerInstance(API + "PublishActivity", "\"\"");
        click(steps.findViewById(R.id.tv_add_step));
        ChooseStepTypeActivity type = next(steps, ChooseStepTypeActivity.class);
        // Confirm finishes the chooser; back then hands its result to the step list, which sends
        // AddStep.
        click(type.findViewById(R.id.create_huodong_tv_confirm));
        back(steps, type);
        gateway.awaitRequest("AddStep");
        assertTrue(gateway.requests("AddStep").get(0).contains("Sign"));
        GatewayRule.await(() -> text(steps, "Sign in") != null);
        // On the step list, tv_des publishes the activity.
        click(steps.findViewById(R.id.tv_des));
        CreateSuccessActivity done = next(steps, CreateSuccessActivity.class);
        // The publish request carries the activity id 9 from the extras.
        assertTrue(gateway.requests("PublishActivity").get(0).contains("9"));
    }

    /** A task step is saved with its name, description and submit requirement. */
    @Test
    public void taskStepSaved() {
        TaskLayoutActivity step = openStep("Homework", "Read chapter 3", TaskLayoutActivity.class);
        // Turns on the submit requirement that the body reports as isLimited.
        click(step.findViewById(R.id.iv_has_require_choose));
        String body = saved(step, "SaveHomework");
        // The Java literal isLimited\\\":true is the text isLimited\":true, so the flag must
        // appear inside a JSON string nested in the body, with its quote escaped.
        assertTrue(body, body.contains("Step one") && body.contains("Read chapter 3") && body.contains("isLimited\\\":true"));
    }

    /** An info-release step is saved with its description. */
    @Test
    public void infoStepSaved() {
        InfoDescriptionActivity step = openStep("InfoDescription", "Timetable", InfoDescriptionActivity.class);
        String body = saved(step, "SaveInfoDescription");
        // 31 is the step id from the step list row.
        assertTrue(body, body.contains("Timetable") && body.contains("31"));
    }

    /** An info step whose saved settings fail to load can still be saved with its name and description. */
    @Test
    public void infoStepSavedAfterFailedLoad() {
        // Uses answer rather than answerInstance and returns an error envelope: success false,
        // code 500, and a message the screen shows as a toast.
        gateway.answer(API + "GetInfoDescriptionByStepID", "{\"errorCode\":500,\"errorMsg\":\"Step not found\",\"success\":false}");
        // A non-empty condition makes the screen request the step's stored settings, and that
        // request fails.
        InfoDescriptionActivity step = openStep("InfoDescription", "Timetable", "x", InfoDescriptionActivity.class);
        // Waits until the failure message has been shown, so the save comes after the load has
        // failed.
        GatewayRule.await(() -> "Step not found".equals(Screens.toast()));
        String body = saved(step, "SaveInfoDescription");
        // The name and description come from the step list row, not from the failed load.
        assertTrue(body, body.contains("Timetable") && body.contains("Step one"));
    }

    /** A discussion step is saved with its completion count. */
    @Test
    public void discussionStepSaved() {
        InteractiveCommunicationStepActivity step = openStep("SubjectDiscussion", "Share ideas", InteractiveCommunicationStepActivity.class);
        ((EditText) step.findViewById(R.id.et_step_require)).setText("3");
        String body = saved(step, "SaveSubjectDiscussion");
        // ":3" matches the count as a JSON number after its key's colon.
        assertTrue(body, body.contains("Share ideas") && body.contains(":3"));
    }

    /** A sign-in step is saved with the time window picked on the chooser. */
    @Test
    public void signStepSaved() {
        SignStepActivity step = openStep("Sign", "", SignStepActivity.class);
        Pickers.time(step, R.id.tv_sign_time);
        String body = saved(step, "SaveSignTool");
        // The body must carry day(1), the activity's start date from the step list extras.
        assertTrue(body, body.contains(day(1)));
    }

    /** A live step is saved with time, lecturer and completion requirement. */
    @Test
    public void liveStepSaved() {
        CreateLiveStepActivity step = openStep("MultSpeakerLive", "Live talk", CreateLiveStepActivity.class);
        ((EditText) step.findViewById(R.id.et_view_time)).setText("60");
        click(step.findViewById(R.id.iv_only_live_choose));
        Pickers.time(step, R.id.create_huodong_tv_live_time);
        Pickers.lecturer(step, gateway, R.id.create_huodong_tv_lecturer);
        String body = saved(step, "SaveLiveToolForStep");
        // The test expects t8 from the lecturer picker, day(1) for the picked live time and the
        // description from the step row.
        assertTrue(body, body.contains("t8") && body.contains(day(1)) && body.contains("Live talk"));
    }

    /** An on-site lesson step is saved with stage/subject, lecturer and six dimensions. */
    @Test
    public void evaluateCourseStepSaved() {
        CreateEvaluateCourseStepActivity step = openStep("EvaluateCourse", "Fractions", CreateEvaluateCourseStepActivity.class);
        click(step.findViewById(R.id.create_huodong_iv_type_site));
        Pickers.subject(step, gateway, R.id.create_huodong_tv_subject);
        Pickers.lecturer(step, gateway, R.id.create_huodong_tv_lecturer);
        Pickers.dimensions(step, gateway, R.id.create_huodong_tv_evaluate_course_type);
        String body = saved(step, "SaveEvaluateCourseToolForStep");
        // Same substring approach: the lecturer id, the D6 dimension value and the row's
        // description must all appear.
        assertTrue(body, body.contains("t8") && body.contains("D6") && body.contains("Fractions"));
    }
}
