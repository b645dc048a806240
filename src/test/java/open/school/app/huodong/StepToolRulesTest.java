/*
 * Tests the rules the step screens apply before they act. The tip a member sees depends on the
 * sign state, the activity state and isSign. A task needs both a title and content, and an audit
 * needs a result, and both checks run before any request is sent. A web chapter reports its
 * learning time when the screen is left. signStep builds a fresh member sign screen for each state
 * pair, and the learning-time test moves the main looper's clock to get a known number of seconds.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.AuditHomeworkActivity;
import open.school.app.activity.huodong.CommitHomeworkActivity;
import open.school.app.activity.huodong.CourseChapterActivity;
import open.school.app.activity.huodong.MemberSignToolActivity;

/** The rules these jobs rest on: sign-in states, task submit and audit checks, course learning time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StepToolRulesTest {

    static final String V = "organization/api/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Each call registers its own detail and activity state and then builds a new screen, so each
     * await checks the screen built with those answers.
     */
    private Activity signStep(String detail, int activityState) {
        gateway.answerInstance(V + "Activity/GetSignToolDescForMember", detail);
        gateway.answerInstance(V + "Activity/GetActivityAndStepSimpleBaseInfo", "{\"isActivityMember\":true,\"activityState\":" + activityState + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberSignToolActivity.class).putExtra("step_id", 9).putExtra("activity_id", 5);
        return Robolectric.buildActivity(MemberSignToolActivity.class, intent).setup().get();
    }

    @Test
    public void signStateAndActivityStateChooseTheMembersTip() {
        GatewayRule.login(2, 0);
        // signState 1 and signState 3, both under activityState 1, each lead to their own tip
        // text.
        Screens.awaitText(signStep("{\"title\":\"S\",\"signState\":1}", 1), "签到未开始，暂不能操作");
        Screens.awaitText(signStep("{\"title\":\"S\",\"signState\":3}", 1), "代签进行中");
        // With activityState 2 the tip comes from the activity state rather than from signState 4.
        Screens.awaitText(signStep("{\"title\":\"S\",\"signState\":4}", 2), "活动已结束，您不能完成本环节");
        // isSign true gives the completed tip and the signed label, although signState is 3.
        Activity signed = signStep("{\"title\":\"S\",\"signState\":3,\"isSign\":true}", 2);
        Screens.awaitText(signed, "您已完成本环节");
        Screens.awaitText(signed, "已签到");
    }

    @Test
    public void aTaskNeedsTitleAndContentAndAnAuditNeedsAResult() {
        GatewayRule.login(2, 0);
        Intent commit = new Intent(RuntimeEnvironment.getApplication(), CommitHomeworkActivity.class).putExtra("activity_id", 5).putExtra("step_id", 9);
        Activity c = Robolectric.buildActivity(CommitHomeworkActivity.class, commit).setup().get();
        ((EditText) c.findViewById(R.id.commit_homework_et_title)).setText("My essay");
        // Only the title is filled in, so the content check fails and shows its toast.
        Screens.click(c.findViewById(R.id.titlebar_tv_commit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        Intent audit = new Intent(RuntimeEnvironment.getApplication(), AuditHomeworkActivity.class)
                .putExtra("activity_id", 5).putExtra("homework_id", 31).putExtra("web_url", "http://test.example/hw/31").putExtra("web_title", "审阅任务");
        Activity a = Robolectric.buildActivity(AuditHomeworkActivity.class, audit).setup().get();
        a.findViewById(R.id.audit_homework_tv_commit).performClick();
        // Commit is pressed with no result chosen, so the audit check shows its own toast.
        assertEquals("未选择审阅结果", ShadowToast.getTextOfLatestToast());

        // Draining the main looper lets any request posted by the clicks get recorded before the
        // check that none were sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gateway.requests("SaveUserHomework").isEmpty() && gateway.requests("AuditUserHomework").isEmpty());
    }

    @Test
    public void learningTimeOfAWebChapterIsReportedWhenLeaving() {
        GatewayRule.login(2, 0);
        gateway.answerInstance(V + "Activity/GetActivityCourseDetailByCode", "{\"sessionID\":\"s1\",\"navigationItemList\":"
                + "[{\"itemID\":\"i2\",\"itemTitle\":\"Reading notes\",\"itemViewType\":1,\"viewType\":3,\"viewUrl\":\"http://w.example/2\"}]}");
        gateway.answerInstance("learningstate-app/play/state/list", "[]");
        gateway.answerInstance(V + "Activity/RecordCourseLearningTime", "\"ok\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseChapterActivity.class)
                .putExtra("course_code", "c1").putExtra("course_id", 4).putExtra("is_activity_member", true)
                .putExtra("activity_id", 5).putExtra("step_id", 9).putExtra("course_name", "Reading 101");
        CourseChapterActivity a = Robolectric.buildActivity(CourseChapterActivity.class, intent).setup().get();
        Screens.click(Screens.awaitText(a, "Reading notes"));
        // The chapter screen clears its first-load flag once the chapter opens; the timer is
        // waited for from that point.
        GatewayRule.await(() -> !a.getIsFirst());

        // The looper clock moves ahead 30 seconds, which is the learnTimeSeconds value the closing
        // report must carry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        a.onBackPressed();

        // Two reports are sent in all, and the second one, sent on leaving, is the one checked.
        GatewayRule.await(() -> gateway.requests("RecordCourseLearningTime").size() == 2);
        String last = gateway.requests("RecordCourseLearningTime").get(1);
        assertTrue(last, last.contains("isClose\\\":true") && last.contains("learnTimeSeconds\\\":30") && last.contains("playState\\\":1"));
        // Leaving must also finish the screen after the report.
        GatewayRule.await(a::isFinishing);
    }
}
