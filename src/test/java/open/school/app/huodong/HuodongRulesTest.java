/*
 * Pins down rules the activity screens rely on under Robolectric: steps stay in the server's order
 * and show their completion state, a step's type and the viewer's role choose the screen it opens,
 * an ended info step with comments closed shows a notice and no comment box, and step comments
 * page by ten. GatewayRule answers the endpoints with canned JSON and records request bodies. The
 * routing test calls ActivityUtil directly and reads each started Intent right after each call, so
 * the Intents come back in call order. stepIntent builds the step screen's Intent for a given
 * comment type.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.HuodongBaseStepActivity;
import open.school.app.activity.huodong.HuodongInfoActivity;
import open.school.app.activity.huodong.HuodongWebViewActivity;
import open.school.app.activity.huodong.ManagerSignToolActivity;
import open.school.app.activity.huodong.MemberSignToolActivity;
import open.school.app.bean.huodong.HuodongInfo;
import open.school.app.bean.huodong.HuodongStep;
import open.school.app.network.UrlUtil;
import open.school.app.utils.ActivityUtil;

/** The rules the activity jobs rest on: step order and states, where a step leads, step tips, comment paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HuodongRulesTest {

    static final String V = "organization/api/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    @Test
    public void stepsKeepTheServerOrderWithTheirCompletionState() {
        GatewayRule.login(10, 0);
        gateway.answerInstance(V + "Activity/GetBasicInfo", "{\"activityID\":5,\"name\":\"Spring reading\"}");
        // The answer lists steps 1, 2 and 3 with completeState 3, 1 and 0, so each state case
        // appears once.
        gateway.answerInstance(V + "Activity/GetActivityStepList", "[{\"stepID\":1,\"stepName\":\"Read\",\"completeState\":3},"
                + "{\"stepID\":2,\"stepName\":\"Talk\",\"completeState\":1},{\"stepID\":3,\"stepName\":\"Essay\",\"completeState\":0}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuodongInfoActivity.class).putExtra("activity_id", 5);
        Activity a = Robolectric.buildActivity(HuodongInfoActivity.class, intent).setup().get();

        View read = row(Screens.awaitText(a, "Read")), talk = row(Screens.awaitText(a, "Talk")), essay = row(Screens.awaitText(a, "Essay"));

        // Rows are compared by their Y position, so the test checks the order shown on screen, not
        // the order in the answer.
        assertTrue(read.getY() < talk.getY() && talk.getY() < essay.getY());
        assertEquals("已完成", state(read).getText().toString());
        assertEquals("未完成", state(talk).getText().toString());
        // A step with completeState 0 shows no state text at all.
        assertEquals(View.GONE, state(essay).getVisibility());
    }

    private static TextView state(View row) {
        return row.findViewById(R.id.item_huodong_step_tv_complete_state);
    }

    /**
     * Climbs from a view inside a row up to the view whose parent is the RecyclerView, which is
     * the row itself.
     */
    private static View row(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void theStepTypeChoosesTheScreen() {
        // A plain host activity to start from; each started Intent is read from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        HuodongInfo member = gson.fromJson("{\"activityID\":5,\"name\":\"Spring reading\"}", HuodongInfo.class);
        HuodongInfo manager = gson.fromJson("{\"activityID\":5,\"isManager\":true}", HuodongInfo.class);

        // Type 1 without isOpenComment opens the step page in the web view at the step detail URL
        // with step ID 9.
        ActivityUtil.startHuodongStep(from, gson.fromJson("{\"stepID\":9,\"stepType\":1}", HuodongStep.class), member);
        Intent info = shadowOf(from).getNextStartedActivity();
        // The same type with isOpenComment opens the comment screen instead, with comment_type 1.
        ActivityUtil.startHuodongStep(from, gson.fromJson("{\"stepID\":9,\"stepType\":1,\"isOpenComment\":true}", HuodongStep.class), member);
        Intent infoWithComments = shadowOf(from).getNextStartedActivity();
        HuodongStep signIn = gson.fromJson("{\"stepID\":9,\"stepType\":7}", HuodongStep.class);
        ActivityUtil.startHuodongStep(from, signIn, member);
        Intent memberSign = shadowOf(from).getNextStartedActivity();
        // Step type 7 opens the member sign tool for a member and the manager sign tool when the
        // info has isManager true.
        ActivityUtil.startHuodongStep(from, signIn, manager);
        Intent managerSign = shadowOf(from).getNextStartedActivity();

        assertEquals(HuodongWebViewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(UrlUtil.getStepBaseDetail() + 9, info.getStringExtra("web_url"));
        assertEquals(1, infoWithComments.getIntExtra("comment_type", 0));
        assertEquals(HuodongBaseStepActivity.class.getName(), infoWithComments.getComponent().getClassName());
        assertEquals(MemberSignToolActivity.class.getName(), memberSign.getComponent().getClassName());
        assertEquals(ManagerSignToolActivity.class.getName(), managerSign.getComponent().getClassName());
    }

    /** An info-release step of an ended activity, comments closed: the member is told learning no longer counts. */
    @Test
    public void endedInfoStepWithClosedCommentsTellsLearningIsNotRecorded() {
        GatewayRule.login(10, 0);
        gateway.answerInstance(V + "Activity/GetInfoDescription", "{\"stepName\":\"Read\",\"attachments\":[],\"commentState\":false}");
        // activityState 2 with commentState false are the conditions under which the notice text
        // must show.
        gateway.answerInstance(V + "Activity/GetActivityAndStepSimpleBaseInfo", "{\"isActivityMember\":true,\"activityState\":2,\"auditState\":0}");
        Activity a = Robolectric.buildActivity(HuodongBaseStepActivity.class, stepIntent(1)).setup().get();

        Screens.awaitText(a, "活动已结束，继续学习将不记录成绩");
        assertEquals(View.GONE, a.findViewById(R.id.bottom_comment_layout).getVisibility());
        // With comments closed the screen must not ask for the comment page at all.
        assertTrue(gateway.requests("GetActivityStepPagedList").isEmpty());
    }

    /** Step comments come ten a page; a full page moves the next request on by ten. */
    @Test
    public void stepCommentsPageByTen() {
        GatewayRule.login(10, 0);
        gateway.answerInstance(V + "Activity/GetSubjectDiscussion", "{\"stepName\":\"Talk\",\"attachments\":[]}");
        gateway.answerInstance(V + "Activity/GetActivityAndStepSimpleBaseInfo", "{\"isActivityMember\":true,\"activityState\":1}");
        StringBuilder page = new StringBuilder();
        // Builds exactly ten comments c1 to c10, a full page, while total says 12, so another page
        // remains.
        for (int i = 1; i <= 10; i++) page.append(i > 1 ? "," : "").append("{\"commentID\":").append(i).append(",\"commentContent\":\"c").append(i).append("\"}");
        gateway.answerInstance(V + "Comment/GetActivityStepPagedList", "{\"total\":12,\"data\":[" + page + "]}");
        HuodongBaseStepActivity a = Robolectric.buildActivity(HuodongBaseStepActivity.class, stepIntent(2)).setup().get();
        gateway.awaitRequest("GetActivityStepPagedList");
        Screens.awaitText(a, "c1");

        // Called directly rather than by scrolling, to ask for the next page.
        a.onLoadMore();

        GatewayRule.await(() -> gateway.requests("GetActivityStepPagedList").size() == 2);
        List<String> pages = gateway.requests("GetActivityStepPagedList");
        assertTrue(pages.get(0).contains("offset\\\":0"));
        // The first request starts at offset 0 and the second at 10, one full page on.
        assertTrue(pages.get(1).contains("offset\\\":10"));
    }

    /**
     * Every step test uses activity 5 and step 9; only the comment type varies.
     */
    private static Intent stepIntent(int commentType) {
        return new Intent(RuntimeEnvironment.getApplication(), HuodongBaseStepActivity.class)
                .putExtra("activity_id", 5).putExtra("step_id", 9).putExtra("comment_type", commentType);
    }
}
