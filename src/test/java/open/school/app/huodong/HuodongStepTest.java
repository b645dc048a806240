/*
 * Drives three step screens of an activity under Robolectric with canned gateway answers, then
 * checks what they show and what they send back. Each test registers its answers before it builds
 * the activity, because the screens fetch during setup; if an answer is missing, the awaited text
 * never appears and the wait times out. The first two tests share openDiscussion, and the
 * comment-thread test follows the intent that the discussion screen fires. Screens finds the text,
 * and request bodies are matched as plain strings that hold escaped quotes.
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
import open.school.app.activity.comment.ChildCommentListActivity;
import open.school.app.activity.huodong.HomeworkDetailActivity;
import open.school.app.activity.huodong.HomeworkStepActivity;
import open.school.app.activity.huodong.HuodongBaseStepActivity;

/** A discussion step, a comment thread, a task step (on a tall screen: their headers are long). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HuodongStepTest {

    /**
     * Prefix joined to every endpoint answered here; requests are later looked up by a shorter
     * piece of the same path.
     */
    static final String V = "organization/api/";

    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh rule with
     * its own answers and recorded requests.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    /** A discussion step (type 2) of activity 5 as ActivityUtil.startHuodongStep opens it, with one comment. */
    private Activity openDiscussion() {
        GatewayRule.login(10, 0);
        // The commentGUID returned here is the value the save request in the first test must echo
        // back.
        gateway.answerInstance(V + "Activity/GetSubjectDiscussion",
                "{\"stepName\":\"Talk\",\"description\":\"Share one idea\",\"commentGUID\":\"g1\",\"commentTotalCount\":1,\"attachments\":[]}");
        gateway.answerInstance(V + "Activity/GetActivityAndStepSimpleBaseInfo",
                "{\"isActivityMember\":true,\"activityState\":1,\"auditState\":0}");
        gateway.answerInstance(V + "Comment/GetActivityStepPagedList",
                "{\"total\":1,\"data\":[{\"commentID\":3,\"commentContent\":\"First idea\",\"commentRealName\":\"Wang\",\"childCount\":1}]}");
        // The extras match what the step screen reads; comment_type 2 picks the discussion kind of
        // step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuodongBaseStepActivity.class)
                .putExtra("activity_id", 5).putExtra("step_id", 9).putExtra("step_name", "Talk").putExtra("comment_type", 2);
        // setup() takes the activity through create, start and resume, so its first fetches are
        // already issued when this returns.
        return Robolectric.buildActivity(HuodongBaseStepActivity.class, intent).setup().get();
    }

    @Test
    public void discussionShowsTheStepItsStateAndTakesAComment() {
        // The save answer is registered before the screen opens, although only the later click
        // uses it; its comment text is what must appear in the list.
        gateway.answerInstance(V + "Comment/AppSave", "{\"comment\":{\"commentID\":4,\"commentContent\":\"My idea\",\"commentRealName\":\"Li Lei\"}}");
        Activity a = openDiscussion();
        Screens.awaitText(a, "Share one idea");
        Screens.awaitText(a, "First idea");
        // This tip is expected under the membership and activity state answered in openDiscussion.
        Screens.awaitText(a, "您还未完成本环节");

        ((EditText) a.findViewById(R.id.comment_detail_et_content)).setText("My idea");
        a.findViewById(R.id.comment_detail_tv_save).performClick();

        gateway.awaitRequest("Comment/AppSave");
        // The recorded body carries its JSON with backslash-escaped quotes, so the match text
        // holds those backslashes too.
        assertTrue(gateway.requests("Comment/AppSave").get(0).contains("commentGUID\\\":\\\"g1"));
        // The search is limited to the list because the input box still shows the same text, and a
        // search of the whole window would match the box at once.
        GatewayRule.await(() -> Screens.findText(a.findViewById(R.id.recycler_view), "My idea") != null);
    }

    @Test
    public void replyToAReplyInACommentThread() {
        // The reply's relationID 3 ties it to top-level comment 3, which is the row the test
        // opens.
        gateway.answerInstance(V + "Comment/GetCommentListByCommentID",
                "[{\"commentID\":8,\"relationID\":3,\"commentContent\":\"Agree\",\"commentRealName\":\"Zhao\"}]");
        gateway.answerInstance(V + "Comment/AppSave", "{\"comment\":{\"commentID\":9,\"commentContent\":\"Me too\"}}");
        Activity step = openDiscussion();
        Screens.click(Screens.awaitText(step, "First idea"));
        // Robolectric records the started activity but does not run it, so the thread screen is
        // built by hand from the captured intent.
        GatewayRule.await(() -> shadowOf(step).peekNextStartedActivity() != null);
        Activity a = Robolectric.buildActivity(ChildCommentListActivity.class, shadowOf(step).getNextStartedActivity()).setup().get();

        // Tapping a reply makes it the target, so the saved reply must name parentID 8 and level
        // 3.
        Screens.click(Screens.awaitText(a, "Agree"));
        ((EditText) a.findViewById(R.id.comment_detail_et_content)).setText("Me too");
        a.findViewById(R.id.comment_detail_tv_save).performClick();

        gateway.awaitRequest("Comment/AppSave");
        String body = gateway.requests("Comment/AppSave").get(0);
        // The body is passed as the failure message, so a failing match prints the whole request.
        assertTrue(body, body.contains("parentID\\\":8") && body.contains("level\\\":3") && body.contains("Me too"));
    }

    @Test
    public void taskStepShowsMyReturnedSubmissionAndEveryones() {
        GatewayRule.login(10, 0);
        // auditState 3 together with a reason is the returned-submission case, and
        // isShowAllHomework true also brings in everyone's list.
        gateway.answerInstance(V + "Activity/GetHomework", "{\"stepName\":\"Essay\",\"attachments\":[],\"currentUserIsActivityMember\":true,"
                + "\"activityState\":1,\"isShowAllHomework\":true,\"myHomework\":{\"title\":\"My essay\",\"auditState\":3,\"reason\":\"Too short\"}}");
        gateway.answerInstance(V + "Activity/GetAllHomeworkPagedList", "{\"data\":[{\"title\":\"Zhang's essay\",\"realName\":\"Zhang\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkStepActivity.class)
                .putExtra("activity_id", 5).putExtra("step_id", 9).putExtra("is_activity_member", true);
        Activity a = Robolectric.buildActivity(HomeworkStepActivity.class, intent).setup().get();

        Screens.awaitText(a, "您的任务已被退回");
        Screens.awaitText(a, "My essay");
        Screens.awaitText(a, "Zhang's essay");
        // Because this member already has a submission, the commit button is expected to stay
        // hidden.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.homework_step_tv_commit).getVisibility());
        a.findViewById(R.id.homework_step_layout_mine_content).performClick();
        // The intent is read without waiting, so the tap must start the detail screen
        // synchronously.
        assertEquals(HomeworkDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
