/*
 * Checks the create flow's rules through visible results: a toast, a request that never went out,
 * a label that is shown or not, or the result a popup hands back. Each test logs in with a role,
 * sets canned replies, builds one screen directly and drives it with the Screens helpers. The
 * dimension test opens its chooser through Pickers. The class runs on a tall 360 by 2000 dp screen
 * qualifier.
 */
package open.school.app.create;

import static open.school.app.create.Screens.click;
import static open.school.app.create.Screens.text;
import static open.school.app.create.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import open.school.app.activity.huodong.create.CreateLiveActivity;
import open.school.app.activity.huodong.create.PostHuoDongActivity;
import open.school.app.activity.popup.MultistageAreaListActivity;
import open.school.app.activity.popup.create.CreateChooseActivity;
import open.school.app.views.WheelPicker;

/** The rules the create flow rests on: required fields, step order, members by role, rating dimensions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CreateRulesTest {

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /** A form with a name but no dates is refused before any save request. */
    @Test
    public void missingFieldsRefusedBeforeAnyRequest() throws Exception {
        // Login 7 is the headmaster role here. The form is built with no intent, so it is a new
        // activity rather than an edit.
        GatewayRule.login(7, 0, "Mobile44");
        PostHuoDongActivity form = Robolectric.buildActivity(PostHuoDongActivity.class).setup().get();
        // tv_des acts as the submit. With the name still empty, the first check to fail is the
        // name.
        click(form.findViewById(R.id.tv_des));
        assertEquals("请填写活动名称", toast());
        ((EditText) form.findViewById(R.id.post_huodong_et_name)).setText("Spring reading");
        Thread.sleep(1100); // the form drops taps less than a second apart
        click(form.findViewById(R.id.tv_des));
        // Once a name is set, the next missing field reported is the time.
        assertEquals("请选择活动时间", toast());
        // Gives any save request the form may have started time to be recorded before checking
        // that none was.
        Thread.sleep(200);
        assertTrue(gateway.requests("Activity/Save").isEmpty());
    }

    /** Publishing needs at least one step, and every step configured. */
    @Test
    public void publishNeedsConfiguredSteps() throws Exception {
        GatewayRule.login(7, 0, "Mobile44");
        // The list has one step, Task, with an empty completeConditionDesc. The test expects that
        // step to count as not configured.
        gateway.answerInstance("organization/api/Activity/GetStepList", "[{\"stepID\":31,\"stepName\":\"Task\",\"toolType\":\"Homework\",\"completeConditionDesc\":\"\"}]");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddStepActivity.class).putExtra("activity_id", 9)
                .putExtra("start_date", "2026-12-01").putExtra("end_date", "2026-12-20").putExtra("activity_name", "Spring reading");
        AddStepActivity steps = Robolectric.buildActivity(AddStepActivity.class, i).setup().get();
        // Waits for the step list to load, so the publish tap acts on a list that contains the
        // step.
        GatewayRule.await(() -> text(steps, "Task") != null);
        click(steps.findViewById(R.id.tv_des));
        Thread.sleep(200);
        assertTrue(gateway.requests("PublishActivity").isEmpty());
    }

    /** Which ways of choosing members a role is offered: a teacher only by people, a headmaster the whole school too. */
    @Test
    public void membersOfferedByRole() {
        // Login 10 is the teacher: the by-people option is offered, but not the whole-school one.
        GatewayRule.login(10, 0, "Mobile44");
        PostHuoDongActivity teacher = Robolectric.buildActivity(PostHuoDongActivity.class).setup().get();
        assertNotNull(text(teacher, "按人"));
        assertNull(text(teacher, "全校参与"));
        // A new form built after logging in as 7, the headmaster, offers the whole-school option.
        GatewayRule.login(7, 0, "Mobile44");
        PostHuoDongActivity head = Robolectric.buildActivity(PostHuoDongActivity.class).setup().get();
        assertNotNull(text(head, "全校参与"));
    }

    /** Rating dimensions: fewer than six are refused, and no more than nine can be chosen. */
    @Test
    public void sixToNineDimensions() {
        GatewayRule.login(7, 0, "Mobile44");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateEvaluateCourseStepActivity.class)
                .putExtra("activity_id", 9).putExtra("step_id", 31).putExtra("tool_type", "EvaluateCourse").putExtra("title", "Step one").putExtra("des", "")
                .putExtra("start_date", "2026-12-01").putExtra("end_date", "2026-12-20").putExtra("completeConditionDesc", "");
        CreateEvaluateCourseStepActivity step = Robolectric.buildActivity(CreateEvaluateCourseStepActivity.class, i).setup().get();
        // Ten dimensions, D1 to D10, are offered. That is one more than the maximum, so the cap
        // can be reached.
        CreateChooseActivity chooser = Pickers.openDimensions(step, gateway, R.id.create_huodong_tv_evaluate_course_type, 10);
        // Five are chosen, one short of six, so the confirm below is refused.
        for (int d = 1; d <= 5; d++) click(text(chooser, "D" + d));
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        assertEquals("最少选择6个点评维度", toast());
        // Five more taps would make ten. The tenth goes past nine, so the last toast is the
        // maximum warning.
        for (int d = 6; d <= 10; d++) click(text(chooser, "D" + d));
        assertEquals("最多选择9个点评维度", toast());
    }

    /** An area-office user editing a live activity published to schools sees the count, not the four member options. */
    @Test
    public void liveForSchoolsShowsCountOnlyForAreaUser() {
        // Login 12 is the area-office user.
        GatewayRule.login(12, 0, "Mobile44");
        // Dates three days ahead keep the activity and its live hour in the future, whatever day
        // the test runs.
        String live = LocalDate.now().plusDays(3).toString();
        // publishedType 5 with one school makes this an activity published to schools, so the form
        // shows the count of one school.
        gateway.answerInstance("organization/api/Activity/GetActivity", "{\"activity\":{\"name\":\"Open class\",\"publishedType\":5,"
                + "\"beginTime\":\"" + live + " 00:00:00\",\"endTime\":\"" + live + " 23:59:59\",\"description\":\"Talk\"},"
                + "\"schools\":[{\"schoolCode\":\"s2\",\"schoolName\":\"No. 2 School\"}],\"managers\":[],\"attachments\":[],"
                + "\"liveTool\":{\"beginTime\":\"" + live + " 09:00:00\",\"endTime\":\"" + live + " 10:00:00\","
                + "\"lecturerID\":\"t8\",\"lecturerName\":\"Wang Fang\",\"completeType\":1,\"completeValue\":30,\"spreakerList\":[]}}");
        // The type list is answered empty because the test only looks at the members part.
        gateway.answerInstance("organization/api/Activity/GetActivityTypeList", "[]");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CreateLiveActivity.class).putExtra("activity_id", 9);
        CreateLiveActivity form = Robolectric.buildActivity(CreateLiveActivity.class, edit).setup().get();
        // Waits for the label reporting one chosen school, then checks that the member choice row
        // is hidden.
        GatewayRule.await(() -> text(form, "已选1个学校") != null);
        assertEquals(View.GONE, form.findViewById(R.id.ry_activity_member_select).getVisibility());
    }

    /** The area wheels: after a deeper pick under one branch, switching to a smaller branch returns that branch's area. */
    @Test
    public void areaWheelsFollowNewBranch() {
        GatewayRule.login(7, 0, "Mobile44");
        // There are two top areas: North with three children and South with one.
        gateway.answerInstance("organization/api/area/GetChildAreaListRecursion", "[{\"areaCode\":\"A\",\"areaName\":\"North\",\"childAreas\":["
                + "{\"areaCode\":\"A1\",\"areaName\":\"N1\"},{\"areaCode\":\"A2\",\"areaName\":\"N2\"},{\"areaCode\":\"A3\",\"areaName\":\"N3\"}]},"
                + "{\"areaCode\":\"B\",\"areaName\":\"South\",\"childAreas\":[{\"areaCode\":\"B1\",\"areaName\":\"S1\"}]}]");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MultistageAreaListActivity.class).putExtra("type", 2);
        MultistageAreaListActivity popup = Robolectric.buildActivity(MultistageAreaListActivity.class, i).setup().get();
        WheelPicker one = popup.findViewById(R.id.picker_one);
        WheelPicker two = popup.findViewById(R.id.picker_two);
        // Waits until the second wheel holds North's three children, which is the first branch's
        // list.
        GatewayRule.await(() -> two.getData() != null && two.getData().size() == 3);
        // Picks N3 at index 2 on the second wheel, then moves the first wheel to South at index 1.
        // South has only B1, so index 2 is past the end of its list. The result must still come
        // from the new branch: B1, with the names joined by a space as South S1.
        popup.onItemSelected(two, null, 2);
        popup.onItemSelected(one, null, 1);
        click(popup.findViewById(R.id.popup_tv_submit));
        // The result is read from the popup's shadow, the code and intent the popup set before
        // finishing.
        Intent result = shadowOf(popup).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals("B1", result.getStringExtra("area_code"));
        assertEquals("South S1", result.getStringExtra("area_name"));
    }
}
