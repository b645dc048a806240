/*
 * Robolectric tests that drive the ability-assessment screens against a scripted gateway and check
 * which screen opens, which toast shows and which requests go out. Each test logs in with
 * GatewayRule.login and registers canned answers before building its activity, so the first load
 * during setup already finds them. It then waits with GatewayRule.await for the list data before
 * calling the row handler directly. The asserts read either the next started intent from the
 * activity's shadow or the requests the gateway recorded, matched by a path fragment. EVAL, INFO
 * and find are shared with AbilityAssessmentScreensTest.
 */
package open.school.app.ability;

import static open.school.app.ability.AbilityAssessmentScreensTest.EVAL;
import static open.school.app.ability.AbilityAssessmentScreensTest.INFO;
import static open.school.app.ability.AbilityAssessmentScreensTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.ability.MyMutualEvaluationActivity;
import open.school.app.activity.index.CapabilityAssessmentActivity;
import open.school.app.activity.index.EvaluationDetailActivity;
import open.school.app.activity.index.PlusTeacherCapabilityAssessmentActivity;
import open.school.app.activity.statistic.TaskAuditedActivity;
import open.school.app.fragment.ability.MutualNotEvaluatedFragment;
import open.school.app.fragment.index.CapabilityAssessmentFragment;
import open.school.app.fragment.index.MyEvaluationFragment;
import open.school.app.sp.SpUser;
import open.school.app.statistic.Screens;

/** The rules the assessment jobs rest on: term choice, evaluation states, task submit and audit. */
@RunWith(RobolectricTestRunner.class)
public class AbilityRulesTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own rule, with no
     * answers or recorded requests left over from an earlier test.
     */
    @Rule public GatewayRule gateway = new GatewayRule();

    /** A start of a screen the manifest does not declare fails, as on a device. */
    @Before
    public void declaredScreensOnly() {
        // With activity checking on, starting a screen the manifest lacks throws. A
        // getNextStartedActivity assert therefore can't pass on an intent that would fail on a
        // device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** In a history term (picked in the term list) a task opens read-only, without the server check. */
    @Test
    public void historyTermOpensReadOnly() {
        GatewayRule.login(12, 1, "Mobile05");
        // Saved before the activity is built, so the history term is already in place when the
        // screen sets up.
        SpUser.getInstance().save("is_current_type", false);
        // The one row says isEvaluation 0, yet the assert below expects 1. The history term alone
        // turns the task read-only, whatever the row carries.
        gateway.answerInstance("organization/api/InformationAbility/GetExpertNoEvaluationPagedList",
                "{\"data\":[{\"abilityPointEvatuationID\":50,\"isEvaluation\":0}]}");
        CapabilityAssessmentActivity a = Robolectric.buildActivity(CapabilityAssessmentActivity.class).setup().get();
        CapabilityAssessmentFragment all = find(a, CapabilityAssessmentFragment.class);
        // Until the canned row has arrived the list is empty, and clicking row 0 would have
        // nothing to open.
        GatewayRule.await(() -> all.getData() != null && all.getData().size() == 1);
        // The fragment's handler is called directly with no view and position 0, so no list layout
        // is needed.
        all.onItemClick(null, 0);
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("isEvaluation", -1));
        // An empty list of comment/check requests proves the server check was skipped, not just
        // answered.
        assertTrue(gateway.requests("comment/check").isEmpty());
    }

    /** An evaluation not submitted before its deadline (state 0) no longer opens. */
    @Test
    public void pastDeadlineDoesNotOpen() {
        GatewayRule.login(10, 1, "Mobile05");
        // State 0 with submitState false is the past-deadline case the test names.
        gateway.answerInstance(EVAL + "student/evaluation/list", "[{\"studentAbilityPointID\":7,\"state\":0,\"submitState\":false}]");
        // INFO answers any evalinfo request the screen makes while it loads, so that call can't
        // stall the list.
        gateway.answerInstance(EVAL + "student/evaluation/evalinfo", INFO);
        PlusTeacherCapabilityAssessmentActivity a =
                Robolectric.buildActivity(PlusTeacherCapabilityAssessmentActivity.class).setup().get();
        MyEvaluationFragment f = find(a, MyEvaluationFragment.class);
        GatewayRule.await(() -> f.getData() != null && f.getData().size() == 1);
        f.onItemClick(null, 0);
        // Null means no screen was started. The toast (past the submission deadline) is the only
        // visible outcome.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("已过截止提交时间", ShadowToast.getTextOfLatestToast());
    }

    /** A colleague's work the server refuses to let me evaluate (already taken) stays closed. */
    @Test
    public void refusedMutualEvaluationStaysClosed() {
        GatewayRule.login(10, 1, "Mobile05", "Mobile0502");
        gateway.answerInstance(EVAL + "student/evaluation/evalinfo", INFO);
        gateway.answerInstance("organization/api/InformationAbility/GetWaitEvaluationPageList",
                "{\"data\":[{\"abilityPointEvatuationID\":45}]}");
        // Given as a whole response body with success false and an error message, standing for the
        // server's refusal.
        gateway.answer(EVAL + "student/evaluation/each/check/45", "{\"errorCode\":1,\"errorMsg\":\"taken\",\"success\":false}");
        MyMutualEvaluationActivity a = Robolectric.buildActivity(MyMutualEvaluationActivity.class).setup().get();
        MutualNotEvaluatedFragment toDo = find(a, MutualNotEvaluatedFragment.class);
        GatewayRule.await(() -> toDo.getData() != null && toDo.getData().size() == 1);
        toDo.onItemClick(null, 0);
        // The check request must be seen before asserting. Otherwise the null below could pass
        // only because the click hadn't been handled yet.
        gateway.awaitRequest("each/check/45");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A returned evaluation (state 4) is submitted again to the "again" path. */
    @Test
    public void returnedTasksSubmitAgain() {
        GatewayRule.login(10, 1, "Mobile05");
        // The detail holds one task with one file. Its name A1 is what the later await watches
        // for.
        gateway.answerInstance(EVAL + "student/evaluation/studentAbilityPoint/7", "{\"abilityPointName\":\"A1\",\"taskList\":"
                + "[{\"studentTaskID\":31,\"studentTaskFileList\":[{\"fileId\":\"f1\",\"name\":\"plan.doc\"}]}]}");
        gateway.answerInstance(EVAL + "student/evaluation/save/again", "true");
        // State 4 in the start intent is what sets the resubmit label and sends the commit to the
        // save/again path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationDetailActivity.class)
                .putExtra("id", 7).putExtra("student_ability_point_id", 9).putExtra("state", 4);
        EvaluationDetailActivity a = Robolectric.buildActivity(EvaluationDetailActivity.class, intent).setup().get();
        TextView commit = a.findViewById(R.id.action_commit);
        // Checked right after setup, before the detail load completes, so the label comes from the
        // intent alone.
        assertEquals("重新提交", commit.getText().toString());
        // Committing before the detail has loaded would leave no task list to send, so the test
        // waits for A1 to show.
        GatewayRule.await(() -> "A1".contentEquals(Screens.<TextView>field(a, "mTvAbilityPointName").getText()));
        a.findViewById(R.id.iv_agree).performClick();
        // Runs the work the agree click posted to the main looper before commit is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        commit.performClick();
        // The test passes when a request to save/again is sent.
        gateway.awaitRequest("student/evaluation/save/again");
    }

    /** Teaching staff's audit screen in type 1 lists the achievements they recommended. */
    @Test
    public void recommendedAchievements() {
        GatewayRule.login(12, 1);
        gateway.answerInstance("organization/api/Activity/GetMyRecommendAchievementList", "[{\"userHomeworkID\":78}]");
        // Type 1 is the audit screen variant this test covers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskAuditedActivity.class).putExtra("type", 1);
        TaskAuditedActivity a = Robolectric.buildActivity(TaskAuditedActivity.class, intent).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        // The audit list endpoint was never called, so in type 1 only the recommended list is
        // loaded.
        assertTrue(gateway.requests("GetMyAuditUserHomeworkList").isEmpty());
    }
}
