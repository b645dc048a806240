/*
 * Checks the activity lists each role sees under Robolectric, with GatewayRule answering the list
 * endpoints with the one-row answer ONE. A login with a role and an extra code picks the list
 * screen; a test chooses a tab by its label, waits for the row, and taps it to check which screen
 * is started and with what extras. The search tests follow the type a list passes to the search
 * screen and the keyword sent back to that list's endpoint. The 'more' and recommended lists are
 * started directly.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import open.school.app.GatewayRule;
import open.school.app.activity.huodong.HomeworkStepActivity;
import open.school.app.activity.huodong.HuodongInfoActivity;
import open.school.app.activity.huodong.HuodongSearchActivity;
import open.school.app.activity.huodong.MyRecommendHuodongActivity;
import open.school.app.activity.index.HeadmasterIndexMoreHuodongListActivity;
import open.school.app.activity.index.manage.AreaHuodongManageActivity;
import open.school.app.activity.index.manage.HeadmasterHuodongManageActivity;
import open.school.app.activity.index.manage.TeacherHuodongManageActivity;
import open.school.app.activity.index.manage.TeachingHuodongManageActivity;
import open.school.app.utils.ActivityUtil;

/** The activity lists of each role, their search, 'more' lists and Plus lists. */
@RunWith(RobolectricTestRunner.class)
public class HuodongListsTest {

    static final String V = "organization/api/";
    /**
     * One row naming activity 5 with a step 9 of type 3, shared by every list endpoint answered
     * here.
     */
    static final String ONE = "{\"data\":[{\"activityID\":5,\"name\":\"Spring reading\",\"stepID\":9,\"stepType\":3,\"stepName\":\"Essay\"}]}";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Builds and sets up a screen from a plain Intent with no extras, for screens that need only
     * the logged-in user.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Waits until the screen has started an activity, then removes and returns that Intent.
     */
    private static Intent awaitStarted(Activity from) {
        GatewayRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void areaManagerOpensAnAreaActivityAfterTheAccessCheck() {
        GatewayRule.login(5, 0, "Mobile09");
        gateway.answerInstance(V + "ActivityNew/GetAreaActivityList", ONE);
        gateway.answerInstance(V + "Activity/GetAccessPermissionInfo", "true");
        // The role set by the login decides which list screen the returned Intent names.
        Intent home = ActivityUtil.skipToHuodongListByRole(RuntimeEnvironment.getApplication());
        assertEquals(AreaHuodongManageActivity.class.getName(), home.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(AreaHuodongManageActivity.class, home).setup().get();

        Screens.click(Screens.awaitText(a, "Spring reading"));

        Intent detail = awaitStarted(a);
        assertEquals(HuodongInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("activity_id", 0));
        // Opening a row first asks for access with the activity ID 5 and opens the detail only
        // after the answer true.
        assertTrue(gateway.requests("GetAccessPermissionInfo").get(0).contains("5"));
    }

    @Test
    public void headmasterReviewedRowOpensItsStep() {
        GatewayRule.login(7, 0, "Mobile07");
        gateway.answerInstance(V + "ActivityNew/GetCommentActivityList", ONE);
        Activity a = start(HeadmasterHuodongManageActivity.class);
        // The rows show the step name, and a reviewed row opens the step rather than the activity.
        Screens.awaitText(a, "我点评的").performClick();

        Screens.click(Screens.awaitText(a, "Essay"));

        Intent step = awaitStarted(a);
        // Step type 3 in the row leads to HomeworkStepActivity with step ID 9.
        assertEquals(HomeworkStepActivity.class.getName(), step.getComponent().getClassName());
        assertEquals(9, step.getIntExtra("step_id", 0));
    }

    @Test
    public void teacherSeesFollowedActivities() {
        GatewayRule.login(10, 0, "Mobile06");
        gateway.answerInstance("basic/api/ActivityCollection/GetActivityCollectionList", ONE);
        Activity a = start(TeacherHuodongManageActivity.class);
        Screens.awaitText(a, "我关注的").performClick();

        Screens.awaitText(a, "Spring reading");
    }

    @Test
    public void plusTeachingStaffHasThePublishedTab() {
        // The second login value differs from the next test; with 1 the screen shows the published
        // tab.
        GatewayRule.login(12, 1, "Mobile08");
        gateway.answerInstance(V + "ActivityNew/GetCreatedActivityList", ONE);
        Activity a = start(TeachingHuodongManageActivity.class);
        Screens.awaitText(a, "我发布的").performClick();

        Screens.awaitText(a, "Spring reading");
    }

    // Without the Plus category (five tabs), searching the followed tab searches the followed activities
    @Test
    public void teachingStaffSearchesTheFollowedTab() {
        GatewayRule.login(12, 0, "Mobile08");
        Activity a = start(TeachingHuodongManageActivity.class);
        Screens.awaitText(a, "我关注的").performClick();

        Screens.click(Screens.awaitText(a, "搜索"));

        Intent search = awaitStarted(a);
        assertEquals(HuodongSearchActivity.class.getName(), search.getComponent().getClassName());
        // Searching from the followed tab tells the search screen to search followed activities.
        assertEquals("my_collect", search.getStringExtra("type"));
    }

    @Test
    public void searchSendsTheKeywordToTheCurrentList() {
        GatewayRule.login(5, 0, "Mobile09");
        gateway.answerInstance(V + "ActivityNew/GetAreaActivityList", ONE);
        Activity list = start(AreaHuodongManageActivity.class);
        Screens.click(Screens.awaitText(list, "搜索"));
        Intent search = awaitStarted(list);
        // The area list passes its own type, so the search goes back to the area list endpoint.
        assertEquals("area_huodong", search.getStringExtra("type"));
        Activity a = Robolectric.buildActivity(HuodongSearchActivity.class, search).setup().get();

        ((android.widget.EditText) a.findViewById(open.school.app.R.id.et_search)).setText("spring");
        a.findViewById(open.school.app.R.id.action_search).performClick();

        // The list's own first load also hits this endpoint, so the test waits for any request
        // carrying the keyword rather than checking the first one.
        GatewayRule.await(() -> gateway.requests("GetAreaActivityList").stream().anyMatch(r -> r.contains("spring")));
        Screens.awaitText(a, "Spring reading");
    }

    @Test
    public void headmasterMoreListShowsOnCampusActivities() {
        GatewayRule.login(7, 0);
        gateway.answerInstance(V + "ActivityNew/GetSchoolTeacherJoinActivityList", ONE);
        Activity a = start(HeadmasterIndexMoreHuodongListActivity.class);

        Screens.awaitText(a, "Spring reading");
    }

    @Test
    public void plusTeachingStaffRecommendedActivityOpensItsDetail() {
        GatewayRule.login(12, 1);
        gateway.answerInstance(V + "Activity/GetMyRecommendActivityList", "[{\"activityID\":5,\"name\":\"Spring reading\"}]");
        Activity a = start(MyRecommendHuodongActivity.class);

        Screens.click(Screens.awaitText(a, "Spring reading"));

        // The row's activityID 5 must be passed on as activity_id.
        assertEquals(5, awaitStarted(a).getIntExtra("activity_id", 0));
    }
}
