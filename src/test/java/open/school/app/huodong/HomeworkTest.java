/*
 * Tests a homework step end to end under Robolectric, with GatewayRule supplying canned answers
 * and recording request bodies. A member writes a title and text and submits; the members list
 * then shows one submitted entry and routes a tap by role, to the read-only detail with its
 * comments for a member or to the audit screen for a manager. openMembers is shared and must be
 * called after any extra answers are registered, since the screens it leads to request them during
 * setup. Assertions look into recorded bodies, where the parameters appear as JSON escaped inside
 * a string.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.AuditHomeworkActivity;
import open.school.app.activity.huodong.CommitHomeworkActivity;
import open.school.app.activity.huodong.HomeworkDetailActivity;
import open.school.app.activity.huodong.HomeworkMembersActivity;
import open.school.app.utils.ActivityUtil;

/** Submit a task, read one, see who submitted, and audit one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeworkTest {

    static final String V = "organization/api/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Waits until the screen has started an activity, then takes that Intent, removing it so a
     * later call sees only newer starts.
     */
    private static Intent awaitStarted(Activity from) {
        GatewayRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void memberSubmitsATaskWithoutAttachments() {
        GatewayRule.login(2, 0);
        // The save endpoint answers true; no attachment is picked, so the submit only sends the
        // title and text.
        gateway.answerInstance(V + "Activity/SaveUserHomework", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitHomeworkActivity.class)
                .putExtra("activity_id", 5).putExtra("step_id", 9);
        Activity a = Robolectric.buildActivity(CommitHomeworkActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.commit_homework_et_title)).setText("My essay");
        ((EditText) a.findViewById(R.id.commit_homework_et_content)).setText("Reading helps");

        // The submit action sits in the title bar, not in the form.
        Screens.click(a.findViewById(R.id.titlebar_tv_commit));

        gateway.awaitRequest("Activity/SaveUserHomework");
        String body = gateway.requests("Activity/SaveUserHomework").get(0);
        // stepID 9 comes from the Intent, and the title and content from the two text boxes,
        // matched with escaped quotes because the body carries JSON inside a string.
        assertTrue(body, body.contains("stepID\\\":9") && body.contains("title\\\":\\\"My essay") && body.contains("content\\\":\\\"Reading helps"));
    }

    /** The submission statistics as HomeworkStepActivity opens them for a manager or a member. */
    private Activity openMembers(boolean manager) {
        GatewayRule.login(2, 0);
        // One submitted member, with homework ID 31 and comment GUID cg, which the two tests below
        // expect to travel on to the next screen.
        gateway.answerInstance(V + "Activity/GetActivityMembersByAuditState", "{\"total\":1,\"data\":[{\"userID\":\"u7\",\"realName\":\"Zhang\","
                + "\"auditState\":2,\"canAudit\":true,\"userHomeworkID\":31,\"commentGUID\":\"cg\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The same call opens the list for both roles; only the manager flag differs, and it
        // decides which screen a tapped row leads to.
        ActivityUtil.startHomeworkMembers(host, 0, 9, manager, 5, "", "Spring reading", 1, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HomeworkMembersActivity.class, intent).setup().get();
    }

    @Test
    public void memberOpensASubmittedTaskAndReadsItsComments() {
        gateway.answerInstance(V + "Activity/GetHomeworkRecommend", "{\"isRecommend\":false,\"canRecommend\":true,\"isAuditPass\":true,\"isCommentState\":true}");
        gateway.answerInstance(V + "Comment/GetCommentPagedList", "{\"total\":1,\"data\":[{\"commentID\":3,\"commentContent\":\"Well argued\",\"commentRealName\":\"Wang\"}]}");
        Activity members = openMembers(false);
        // The count in the tab label comes from total 1 in the members answer.
        Screens.awaitText(members, "已提交(1)");

        Screens.click(Screens.awaitText(members, "Zhang"));

        Intent detail = awaitStarted(members);
        assertEquals(HomeworkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // homework_id 31 is the userHomeworkID of the tapped row.
        assertEquals(31, detail.getIntExtra("homework_id", 0));
        Activity a = Robolectric.buildActivity(HomeworkDetailActivity.class, detail).setup().get();
        Screens.awaitText(a, "Well argued");
        // The comment list is fetched by the row's commentGUID cg, so the request body must carry
        // it.
        assertTrue(gateway.requests("Comment/GetCommentPagedList").get(0).contains("cg"));
        // The recommend icon is shown when GetHomeworkRecommend answers canRecommend true.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.titlebar_homework_iv_recommend).getVisibility());
    }

    @Test
    public void managerReturnsASubmittedTaskWithAReason() {
        gateway.answerInstance(V + "Activity/AuditUserHomework", "\"ok\"");
        Activity members = openMembers(true);
        Screens.click(Screens.awaitText(members, "Zhang"));
        Intent audit = awaitStarted(members);
        assertEquals(AuditHomeworkActivity.class.getName(), audit.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(AuditHomeworkActivity.class, audit).setup().get();

        // Choosing not to pass, entering a reason and committing must send auditResult 3 with the
        // reason, for homework 31.
        a.findViewById(R.id.audit_homework_iv_unpass).performClick();
        ((EditText) a.findViewById(R.id.audit_homework_et_reason)).setText("Too short");
        a.findViewById(R.id.audit_homework_tv_commit).performClick();

        gateway.awaitRequest("Activity/AuditUserHomework");
        String body = gateway.requests("Activity/AuditUserHomework").get(0);
        assertTrue(body, body.contains("userHomeworkID\\\":31") && body.contains("auditResult\\\":3") && body.contains("Too short"));
    }
}
