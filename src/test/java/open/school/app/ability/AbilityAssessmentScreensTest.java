/*
 * Robolectric tests of the ability-point assessment screens, each driven by canned gateway
 * answers. A test saves a session with a role level and permission codes, writes answers for the
 * endpoints the screen calls, builds the activity and waits on the main looper until its data has
 * loaded. It then clicks or calls onItemClick directly and checks the started intents and the
 * request bodies in the gateway's log. find locates a fragment at any depth of nested fragment
 * managers. submitGrades is the details-and-submit flow shared by the three grading lists, and it
 * expects their row to be record 50.
 */
package open.school.app.ability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.group.GroupJobsTest;
import open.school.app.activity.ability.AbilitySelectResultActivity;
import open.school.app.activity.ability.AssessmentStatisticsActivity;
import open.school.app.activity.ability.MyMutualEvaluationActivity;
import open.school.app.activity.common.AssessmentActivity;
import open.school.app.activity.index.AbilityEvaluateActivity;
import open.school.app.activity.index.EvaluationListActivity;
import open.school.app.activity.index.HeadmasterEvaluationDetailActivity;
import open.school.app.activity.index.ScreenAbilityActivity;
import open.school.app.activity.popup.MultistageAreaListActivity;
import open.school.app.activity.index.CapabilityAssessmentActivity;
import open.school.app.activity.index.CapabilityDetailsActivity;
import open.school.app.activity.index.EvaluationDetailActivity;
import open.school.app.activity.index.HeadmasterEvaluationListActivity;
import open.school.app.activity.index.PlusTeacherCapabilityAssessmentActivity;
import open.school.app.fragment.ability.MutualNotEvaluatedFragment;
import open.school.app.fragment.ability.MutualNotLearningFragment;
import open.school.app.fragment.ability.MyMutualLearningFragment;
import open.school.app.fragment.index.AssessmentStatisticsFragment;
import open.school.app.fragment.index.CapabilityAssessmentFragment;
import open.school.app.fragment.index.MyEvaluationFragment;
import open.school.app.fragment.index.SchoolSelfAssessmentFragment;
import open.school.app.fragment.main.index.evaluation.EvaluationUnPassFragment;
import open.school.app.fragment.main.index.manage.AssessmentFragment;
import open.school.app.network.UrlUtil;
import open.school.app.statistic.Screens;
import open.school.app.utils.ActivityUtil;
import open.school.app.GlobalNotifier;

/** Ability-point assessment, on answers of the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the task rows below a details header are laid out
public class AbilityAssessmentScreensTest {

    /**
     * Path prefix of the evaluation service, joined to each endpoint path when an answer is
     * written.
     */
    static final String EVAL = "xiaoben-evaluation-app/app/";
    /**
     * The tests expect "1/2" in my evaluations and "0/3" in mutual learning, matching
     * evalNum/planEvalNum and readNum/planReadNum here.
     */
    static final String INFO = "{\"evalState\":true,\"evalNum\":1,\"planEvalNum\":2,\"readState\":false,\"readNum\":0,"
            + "\"planReadNum\":3,\"commentState\":false,\"commentNum\":1,\"planCommentNum\":4}";

    /**
     * Each test gets its own server, answer folder and request log.
     */
    @Rule public GatewayRule gateway = new GatewayRule();

    /** A start of a screen the manifest does not declare fails, as on a device. */
    @Before
    public void declaredScreensOnly() {
        // With activity checking on, starting an activity the manifest does not declare throws, so
        // a wrong target class fails the test instead of passing unnoticed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** My evaluations, with my standing; a row opens its tasks. */
    @Test
    public void myEvaluations() {
        GatewayRule.login(10, 1, "Mobile05", "Mobile0501");
        gateway.answerInstance(EVAL + "student/evaluation/list", "[{\"abilityPointName\":\"A1\",\"studentAbilityPointID\":7,"
                + "\"id\":9,\"state\":1,\"submitState\":true}]");
        gateway.answerInstance(EVAL + "student/evaluation/evalinfo", INFO);
        PlusTeacherCapabilityAssessmentActivity a =
                Robolectric.buildActivity(PlusTeacherCapabilityAssessmentActivity.class).setup().get();
        MyEvaluationFragment f = find(a, MyEvaluationFragment.class);
        // Waits for both the loaded list and the standing text; contentEquals compares the
        // CharSequence from getText without needing a String.
        GatewayRule.await(() -> f.getData() != null && f.getData().size() == 1
                && "1/2".contentEquals(Screens.<TextView>field(f, "mStandardResult").getText()));
        assertEquals("已达标", Screens.<TextView>field(f, "mStandardStatus").getText().toString());
        // The row click is made directly at position 0 with no view, which skips the list's own
        // UI.
        f.onItemClick(null, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluationDetailActivity.class.getName(), next.getComponent().getClassName());
        // The "id" extra carries the row's studentAbilityPointID (7) and
        // "student_ability_point_id" carries its id (9).
        assertEquals(7, next.getIntExtra("id", 0));
        assertEquals(9, next.getIntExtra("student_ability_point_id", 0));
    }

    /** The tasks of an ability point; with the commitment agreed, submit sends the files. */
    @Test
    public void submitTasks() {
        GatewayRule.login(10, 1, "Mobile05");
        gateway.answerInstance(EVAL + "student/evaluation/studentAbilityPoint/7", "{\"abilityPointName\":\"A1\",\"result\":0,"
                + "\"stateDesc\":\"待提交\",\"taskList\":[{\"studentTaskID\":31,\"taskName\":\"Plan\",\"standardList\":[],"
                + "\"taskFileTypeList\":[],\"studentTaskFileList\":[{\"fileId\":\"f1\",\"name\":\"plan.doc\",\"url\":\"u\"}]}]}");
        gateway.answerInstance(EVAL + "student/evaluation/save", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationDetailActivity.class)
                .putExtra("id", 7).putExtra("student_ability_point_id", 9).putExtra("state", 1);
        EvaluationDetailActivity a = Robolectric.buildActivity(EvaluationDetailActivity.class, intent).setup().get();
        TextView name = Screens.field(a, "mTvAbilityPointName");
        GatewayRule.await(() -> "A1".contentEquals(name.getText()));
        // Before the agree box is ticked, commit must send nothing; the looper is idled so that
        // any request would already have started before the log is checked.
        a.findViewById(R.id.action_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gateway.requests("student/evaluation/save").isEmpty());
        a.findViewById(R.id.iv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.action_commit).performClick();
        gateway.awaitRequest("student/evaluation/save");
        String body = gateway.requests("student/evaluation/save").get(0);
        // The log line holds the body as an escaped JSON string, so the Java text
        // "studentEvaluationID\\\":9" looks for studentEvaluationID\":9. The 9 comes from the
        // intent extra and the 31 from the task list answer.
        assertTrue(body, body.contains("studentEvaluationID\\\":9") && body.contains("studentTaskID\\\":31"));
    }

    /** Colleagues' work to read, with my reading standing; a row opens the work. */
    @Test
    public void mutualLearning() {
        GatewayRule.login(10, 1, "Mobile05", "Mobile0501");
        gateway.answerInstance(EVAL + "student/evaluation/list", "[]");
        gateway.answerInstance(EVAL + "student/evaluation/evalinfo", INFO);
        gateway.answerInstance("organization/api/InformationAbility/GetOtherUserEvaluationPagedList",
                "{\"data\":[{\"abilityPointEvatuationID\":44,\"abilityPointName\":\"A2\",\"realName\":\"Han\"}],\"timeStamp\":5}");
        // Position 1 opens the screen on its second page, where mutual learning sits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlusTeacherCapabilityAssessmentActivity.class)
                .putExtra("position", 1);
        PlusTeacherCapabilityAssessmentActivity a =
                Robolectric.buildActivity(PlusTeacherCapabilityAssessmentActivity.class, intent).setup().get();
        MyMutualLearningFragment learning = find(a, MyMutualLearningFragment.class);
        GatewayRule.await(() -> "0/3".contentEquals(Screens.<TextView>field(learning, "mStandardResult").getText()));
        MutualNotLearningFragment toRead = find(a, MutualNotLearningFragment.class);
        GatewayRule.await(() -> toRead.getData() != null && toRead.getData().size() == 1);
        toRead.onItemClick(null, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CapabilityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(44, next.getIntExtra("id", 0));
    }

    /** Colleagues' work to evaluate; a row is checked with the server, then opened to evaluate. */
    @Test
    public void mutualEvaluation() {
        GatewayRule.login(10, 1, "Mobile05", "Mobile0502");
        gateway.answerInstance(EVAL + "student/evaluation/evalinfo", INFO);
        gateway.answerInstance("organization/api/InformationAbility/GetWaitEvaluationPageList",
                "{\"total\":1,\"data\":[{\"abilityPointEvatuationID\":50,\"abilityPointName\":\"A3\",\"realName\":\"Wu\"}]}");
        // The check endpoint answers with a success envelope whose instance is an empty string.
        gateway.answerInstance(EVAL + "student/evaluation/each/check/50", "\"\"");
        MyMutualEvaluationActivity a = Robolectric.buildActivity(MyMutualEvaluationActivity.class).setup().get();
        MutualNotEvaluatedFragment toDo = find(a, MutualNotEvaluatedFragment.class);
        GatewayRule.await(() -> toDo.getData() != null && toDo.getData().size() == 1);
        toDo.onItemClick(null, 0);
        // Confirms the row was checked with the server before submitGrades looks for the started
        // details screen.
        gateway.awaitRequest("student/evaluation/each/check/50");
        submitGrades(a, "student/evaluation/comment/save");
    }

    /** Teaching staff grade a teacher's tasks: row checked, details opened, final result sent. */
    @Test
    public void expertEvaluation() {
        // Role level 12 is used for the expert list.
        GatewayRule.login(12, 1, "Mobile05");
        gateway.answerInstance("organization/api/InformationAbility/GetExpertNoEvaluationPagedList",
                "{\"data\":[{\"abilityPointEvatuationID\":50,\"abilityPointName\":\"A4\",\"isEvaluation\":0}],\"timeStamp\":1}");
        gateway.answerInstance(EVAL + "home/researcher/comment/check/50", "\"\"");
        CapabilityAssessmentActivity a = Robolectric.buildActivity(CapabilityAssessmentActivity.class).setup().get();
        CapabilityAssessmentFragment all = find(a, CapabilityAssessmentFragment.class);
        GatewayRule.await(() -> all.getData() != null && all.getData().size() == 1);
        all.onItemClick(null, 0);
        submitGrades(a, "home/researcher/eval/comment/save");
    }

    /** The headmaster's self-assessment: row checked, details opened, final result sent. */
    @Test
    public void schoolSelfAssessment() {
        // Role level 7 is used for the headmaster screens.
        GatewayRule.login(7, 1, "Mobile0503");
        gateway.answerInstance(EVAL + "home/schoolManager/selfassessment/list",
                "{\"data\":[{\"studentEvaluationID\":50,\"abilityPointName\":\"A4\",\"commentState\":false}]}");
        gateway.answerInstance(EVAL + "home/schoolManager/selfassessment/comment/check/50", "\"\"");
        HeadmasterEvaluationListActivity a = Robolectric.buildActivity(HeadmasterEvaluationListActivity.class).setup().get();
        SchoolSelfAssessmentFragment self = find(a, SchoolSelfAssessmentFragment.class);
        GatewayRule.await(() -> self.getData() != null && self.getData().size() == 1);
        self.onItemClick(null, 0);
        submitGrades(a, "home/schoolManager/selfassessment/comment/save");
    }

    /**
     * The details opened from the list show the graded task, whose button opens its evaluation;
     * with the pledge ticked the grades go out.
     */
    private void submitGrades(FragmentActivity list, String savePath) {
        // The details start follows the check answer asynchronously, so this waits with peek,
        // which does not consume the intent, before taking it.
        GatewayRule.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CapabilityDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the 0 that is expected.
        assertEquals(0, details.getIntExtra("isEvaluation", -1));
        // All three callers use record 50 and receive details from this same endpoint; the answers
        // are written after the list step but before the details screen is built and makes its
        // requests.
        gateway.answerInstance(EVAL + "home/researcher/eval/detail/50", "{\"abilityPointName\":\"A4\",\"modifyTime\":\"t1\","
                + "\"openCommentFlag\":true,\"taskList\":[{\"studentTaskID\":61,\"result\":2,\"isOpenComment\":true,"
                + "\"studentTaskFileList\":[{\"fileId\":1,\"name\":\"plan.doc\",\"url\":\"u\"}]}]}");
        gateway.answerInstance(EVAL + savePath, "\"\"");
        CapabilityDetailsActivity d = Robolectric.buildActivity(CapabilityDetailsActivity.class, details).setup().get();
        TextView title = Screens.field(d, "mTitle");
        GatewayRule.await(() -> "A4".contentEquals(title.getText()));
        // One more idle lets the task rows bind; the h1600dp qualifier on the class gives them
        // room below the header.
        shadowOf(Looper.getMainLooper()).idle();
        // The button is found by its visible text; only the start of the evaluation screen is
        // checked, the screen itself is never built.
        GroupJobsTest.findText(d.getWindow().getDecorView(), "重新评价").performClick();
        assertEquals(AbilityEvaluateActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // The pledge has to be ticked, as in submitTasks, before commit sends anything.
        d.findViewById(R.id.iv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.action_commit).performClick();
        gateway.awaitRequest(savePath);
        String body = gateway.requests(savePath).get(0);
        assertTrue(body, body.contains("studentTaskID\\\":61"));
    }

    /** '筛选' on the all-tasks screen; the area picked is carried to the filtered tasks. */
    @Test
    public void filterTasks() {
        GatewayRule.login(12, 1, "Mobile05");
        // An empty list, so only the filter flow is exercised.
        gateway.answerInstance("organization/api/InformationAbility/GetExpertNoEvaluationPagedList", "{\"data\":[]}");
        gateway.answerInstance("organization/api/area/GetChildAreaListRecursion", "[{\"areaCode\":\"a9\",\"areaName\":\"East\"}]");
        CapabilityAssessmentActivity all = Robolectric.buildActivity(CapabilityAssessmentActivity.class).setup().get();
        // The first child of the title bar's right-hand layout is taken to be the filter button.
        all.getTitleBar().getLayoutRight().getChildAt(0).performClick();
        Intent filter = shadowOf(all).getNextStartedActivity();
        // Type 2 is handed to the filter screen and must come back unchanged on the result intent
        // below.
        assertEquals(2, filter.getIntExtra("type", -1));
        ScreenAbilityActivity s = Robolectric.buildActivity(ScreenAbilityActivity.class, filter).setup().get();
        // Waits until the area list has been requested before opening the picker.
        gateway.awaitRequest("area/GetChildAreaListRecursion");
        s.findViewById(R.id.rl_area).performClick();
        // The picker is started for a result; receiveResult then delivers RESULT_OK with area
        // extras, as MultistageAreaListActivity would.
        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(MultistageAreaListActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("area_code", "a9").putExtra("area_name", "East"));
        // The right-hand title bar button confirms the filter.
        s.getTitleBar().getLayoutRight().getChildAt(0).performClick();
        Intent result = shadowOf(s).getNextStartedActivity();
        assertEquals(AbilitySelectResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("a9", result.getStringExtra("area_code"));
        assertEquals(2, result.getIntExtra("type", -1));
    }

    /** Pass rate per ability point; a row opens who passed and who did not. */
    @Test
    public void assessmentStatistics() {
        GatewayRule.login(7, 1, "Mobile05");
        gateway.answerInstance(EVAL + "home/schoolManager/list", "[{\"abilityPointId\":3,\"abilityPointName\":\"A5\",\"passRatio\":50}]");
        gateway.answerInstance(EVAL + "home/schoolManager/view/info/3", "{\"abilityPointName\":\"A5\",\"passCount\":1,"
                + "\"unPassCount\":1,\"selectCount\":2,\"passRatio\":\"50%\"}");
        gateway.answerInstance(EVAL + "home/schoolManager/view/unPassList", "[{\"realName\":\"Wu\",\"resultDesc\":\"不合格\"}]");
        AssessmentStatisticsActivity a = Robolectric.buildActivity(AssessmentStatisticsActivity.class).setup().get();
        AssessmentStatisticsFragment f = find(a, AssessmentStatisticsFragment.class);
        GatewayRule.await(() -> f.getData() != null && f.getData().size() == 1);
        f.onItemClick(null, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(3, detail.getIntExtra("id", 0));
        HeadmasterEvaluationDetailActivity d = Robolectric.buildActivity(HeadmasterEvaluationDetailActivity.class, detail).setup().get();
        TextView ratio = Screens.field(d, "mTvPassRatio");
        GatewayRule.await(() -> "50%".contentEquals(ratio.getText()));
        EvaluationUnPassFragment unPassed = find(d, EvaluationUnPassFragment.class);
        GatewayRule.await(() -> unPassed.getData() != null && unPassed.getData().size() == 1);
        // The unPassList request must carry ability point 3; the check is a plain substring match
        // on the logged line.
        assertTrue(gateway.requests("view/unPassList").get(0).contains("3"));
    }

    /** The school diagnosis questionnaire opens as a web page, with a fresh cookie jar. */
    @Test
    public void schoolDiagnosis() {
        // No permission codes are needed to open the questionnaire.
        GatewayRule.login(7, 1);
        // A bare Activity only serves to capture the intent that ActivityUtil starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.startAssessmentActivity(host, UrlUtil.getSchoolAssessment());
        Intent intent = shadowOf(host).getNextStartedActivity();
        AssessmentActivity a = Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
        // The shadow WebView records the last URL it was asked to load.
        assertEquals(UrlUtil.getSchoolAssessment(), shadowOf(Screens.<WebView>field(a, "mWebView")).getLastLoadedUrl());
        assertEquals("学校诊断问卷", a.mTitle);
    }

    /** The ability evaluation list (no in-tree starter); a row opens its tasks. */
    @Test
    public void evaluationList() {
        GatewayRule.login(10, 1);
        gateway.answerInstance(EVAL + "student/evaluation/list", "[{\"abilityPointName\":\"A1\",\"studentAbilityPointID\":7,\"id\":9}]");
        EvaluationListActivity a = Robolectric.buildActivity(EvaluationListActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        // A real view is passed here rather than null, unlike the fragment lists.
        a.onItemClick(new android.view.View(a), 0);
        assertEquals(7, shadowOf(a).getNextStartedActivity().getIntExtra("id", 0));
    }

    /** The ability-point to-do list (no in-tree host) reloads after an evaluation is sent. */
    @Test
    public void abilityToDos() {
        GatewayRule.login(10, 1);
        gateway.answerInstance("organization/api/ToDo/GetMyAbilityPointToDoList", "{\"data\":[{\"title\":\"Evaluate\",\"linkType\":4}]}");
        // A plain FragmentActivity hosts the fragment, since no app screen does.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AssessmentFragment f = new AssessmentFragment();
        // commitNow attaches the fragment synchronously, so it starts loading before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        GatewayRule.await(() -> f.getData() != null && f.getData().size() == 1);
        // Publishing the refresh notice must make the fragment request its list again; a second
        // logged request proves the reload.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_evaluation_refresh);
        GatewayRule.await(() -> gateway.requests("GetMyAbilityPointToDoList").size() == 2);
    }

    /** The first fragment of this class in the screen, its pages included (it waits for it to start). */
    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        // A one-element array lets the lambda, which can only capture effectively final variables,
        // hand back the fragment it found.
        Fragment[] found = new Fragment[1];
        GatewayRule.await(() -> (found[0] = find(a.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            // Only an added fragment's child manager is searched. The search is depth first, so a
            // fragment's own children are searched before its later siblings.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
