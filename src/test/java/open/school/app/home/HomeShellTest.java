/*
 * Checks where the home shell leads given each server answer: an urgent notice, a stopped project,
 * a menu entry, a banner, the to-do list, a transfer approval, a quick sign-in and a term switch.
 * Each test logs in through Home.login, registers answers on GatewayRule, and opens MainActivity
 * with Home.open. It then finds views by text and reads the outcome through Home.started or the
 * request bodies the rule captured. The tall qualifier gives the page room to lay out its lower
 * sections, so their text can be found.
 */
package open.school.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.LoginActivity;
import open.school.app.activity.MainActivity;
import open.school.app.activity.common.CaptureActivity;
import open.school.app.activity.common.WebViewActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.manage.TeacherHuodongManageActivity;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;

/** The home shell and what its sections, menu, banners and to-dos lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class HomeShellTest {

    /**
     * Method name of the teacher home endpoint. It is used with Home.INDEX to register the answer,
     * and alone to wait for the request.
     */
    static final String TEACHER = "GetTeacherIndexPageInfo";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Searching from the decor view includes the title bar as well as the content.
     */
    private View root(MainActivity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void urgentNoticeAndQuickPostButton() {
        Home.login(10, 0, "MobileE");
        // With isShow true, the shell must show the notice. The test finds it by its content text.
        gateway.answerInstance("xiaoben_faq-app/front/prompt/check", "{\"id\":3,\"isShow\":true,\"title\":\"Storm\",\"content\":\"Schools closed\"}");
        MainActivity a = Home.open(gateway);

        // The notice is a dialog, so the test searches the decor view of the latest dialog
        // Robolectric tracked, not the activity's.
        Home.await(() -> ShadowDialog.getLatestDialog() != null
                && Home.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Schools closed") != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.titlebar_iv_add).getVisibility());
    }

    // A stopped project ends the session
    @Test
    public void stoppedProjectLeavesForLogin() {
        Home.login(10, 0);
        // Here the full reply is given: a failure with error code 5 and a message, instead of a
        // successful answer.
        gateway.answer("basic/api/User/AppCheckUserStateByOrg", "{\"errorCode\":5,\"errorMsg\":\"Project stopped\",\"success\":false}");
        Robolectric.buildActivity(MainActivity.class).setup();

        // The session ends: the login screen is started and the stored token is cleared to an
        // empty string.
        assertEquals(LoginActivity.class.getName(), Home.startedClass());
        assertEquals("", SpUser.getInstance().getString("user_token"));
    }

    @Test
    public void menuEntryOpensItsScreen() {
        Home.login(10, 0, "Mobile06");
        // isHasGroup true keeps the join-a-group popup, seen in GroupJobsTest, from being started.
        // Otherwise Home.started could return that popup instead of the menu's screen.
        gateway.answerInstance(Home.INDEX + TEACHER, "{\"isHasGroup\":true}");
        MainActivity a = Home.open(gateway);

        // The entry is found by its label from the app's string resources, so the test follows
        // that resource rather than a fixed text.
        Home.click(Home.awaitText(root(a), a.getString(R.string.my_activity)));
        assertEquals(TeacherHuodongManageActivity.class.getName(), Home.startedClass());
    }

    @Test
    public void bannerOpensItsLinkAndCountsTheClick() {
        Home.login(10, 0);
        gateway.answerInstance(Home.INDEX + TEACHER, "{\"bannerList\":[{\"bannerID\":4,\"linkType\":0,"
                + "\"link\":\"http://m-dev.example/news/1\",\"title\":\"News\"}]}");
        MainActivity a = Home.open(gateway);

        // The banner view exists only after the index answer is applied, so the test waits for the
        // request and then for the view by id.
        gateway.awaitRequest(TEACHER);
        Home.await(() -> a.findViewById(R.id.home_page_banner_iv) != null);
        a.findViewById(R.id.home_page_banner_iv).performClick();

        Intent web = Home.started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The click must also send a read count request whose path ends with the banner id 4.
        gateway.awaitRequest("front/banner/readcount/4");
    }

    @Test
    public void toDoMoreOpensTheToDoList() {
        Home.login(10, 0, "Mobile48");
        String todo = "{\"type\":1,\"toDoName\":\"Hand in notes\",\"activityID\":5,\"stepID\":9}";
        // The home list gets three copies of the same to-do, each of type 1 for activity 5, step
        // 9.
        gateway.answerInstance(Home.INDEX + TEACHER, "{\"toDoList\":[" + todo + "," + todo + "," + todo + "]}");
        gateway.answerInstance("organization/api/ToDo/GetMyAbilityPointToDoList", "{\"data\":[]}");
        gateway.answerInstance("organization/api/ToDo/GetMyActivityToDoList", "{\"data\":[" + todo.replace("\"type\":1,", "") + "]}");
        MainActivity a = Home.open(gateway);
        Home.awaitText(root(a), "Hand in notes");

        Home.click(Home.findText(root(a), "我的待办"));
        Intent list = Home.started();
        assertEquals(StayHandleActivity.class.getName(), list.getComponent().getClassName());
        // The list screen is built from the started Intent, and it must show the same to-do from
        // the activity list.
        StayHandleActivity s = Robolectric.buildActivity(StayHandleActivity.class, list).setup().get();
        Home.awaitText(s.getWindow().getDecorView(), "Hand in notes");
    }

    /** To-do list: an ability list that the server refuses still leads to the activity to-dos. */
    @Test
    public void toDoListShowsActivityToDosWhenAbilityListFails() {
        Home.login(10, 0, "Mobile48");
        // The ability list fails with error code 5, though the reply still carries an empty
        // instance. The activity to-do must show all the same.
        gateway.answer("organization/api/ToDo/GetMyAbilityPointToDoList",
                "{\"errorCode\":5,\"errorMsg\":\"x\",\"success\":false,\"instance\":{\"data\":[]}}");
        gateway.answerInstance("organization/api/ToDo/GetMyActivityToDoList", "{\"data\":[{\"toDoName\":\"Hand in notes\",\"activityID\":5,\"stepID\":9}]}");
        StayHandleActivity s = Robolectric.buildActivity(StayHandleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StayHandleActivity.class)).setup().get();
        Home.awaitText(s.getWindow().getDecorView(), "Hand in notes");
    }

    @Test
    public void areaManagerApprovesATransfer() {
        Home.login(1, 0, "Mobile48");
        // One to-do of type 2 and step type 14 for activity 77. Tapping it opens a dialog, which
        // the next line searches.
        gateway.answerInstance(Home.INDEX + "GetAreaManagerIndexPageInfo", "{\"toDoList\":[{\"type\":2,\"stepType\":14,"
                + "\"activityID\":77,\"toDoName\":\"Transfer of Wang\",\"content\":\"Wang moves to No. 2\"}]}");
        gateway.answerInstance("organization/api/User/AuditUserChange", "null");
        MainActivity a = Home.open(gateway);

        Home.click(Home.awaitText(root(a), "Transfer of Wang"));
        // The approve button is found in the latest dialog by its label.
        Home.click(Home.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "审核通过"));
        gateway.awaitRequest("AuditUserChange");
        String body = gateway.requests("AuditUserChange").get(0);
        // The nested JSON arrives escaped. The body must hold auditState 1 together with id 77,
        // the to-do's activityID.
        assertTrue(body, body.contains("{\\\"auditState\\\":1,\\\"id\\\":77}"));
    }

    @Test
    public void quickSignOpensTheScannerForAnOpenStep() {
        Home.login(10, 0);
        // One sign task, activity 5 step 9 with signState 1, while the step state check answers 2.
        // Under these answers the sign icon must open the scanner.
        gateway.answerInstance(Home.INDEX + TEACHER, "{\"isHasGroup\":true,\"todaySignTaskList\":[{\"activityID\":5,\"stepID\":9,"
                + "\"name\":\"Morning sign\",\"signState\":1}]}");
        gateway.answerInstance("organization/api/Activity/GetSignStepState", "2");
        MainActivity a = Home.open(gateway);
        // The climb that follows stops at the direct child of the RecyclerView, which is the whole
        // row. The sign icon is then looked up inside that row only.
        View row = Home.awaitText(root(a), "Morning sign");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();

        row.findViewById(R.id.fragment_index_general_item_iv_sign_in_state).performClick();
        Intent scan = Home.started();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner receives the task's activity and step ids. A 0 would mean the extra is
        // missing.
        assertEquals(5, scan.getIntExtra("activity_id", 0));
        assertEquals(9, scan.getIntExtra("step_id", 0));
    }

    @Test
    public void switchToAHistoryTermFromTheMinePage() {
        Home.login(10, 0);
        // One term, id 2, neither current nor under assessment. Choosing it must store 2 as
        // temp_term_id and set is_current_type to false.
        gateway.answerInstance("organization/api/Semester/GetSemesterList", "[{\"termID\":2,\"termName\":\"2025 autumn\","
                + "\"isCurrentTerm\":false,\"isAssessment\":false}]");
        MainActivity a = Home.open(gateway);
        // The mine tab and then its term switch are clicked by id, each after the looper has run.
        Home.click(a, R.id.main_tab_mine);
        Home.click(a, R.id.mine_layout_switch_term);

        gateway.awaitRequest("GetSemesterList");
        // The term list opens in a popup window outside the activity's view tree, so the popup's
        // content view is searched instead.
        View terms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Home.await(() -> {
            // Each pass measures and lays out the popup's content at a fixed 1000 by 2000 pixels.
            // Rows added once the answer arrives then become child views that findText can reach.
            terms.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            terms.layout(0, 0, 1000, 2000);
            return Home.findText(terms, "2025 autumn") != null;
        });
        Home.click(Home.findText(terms, "2025 autumn"));
        assertEquals(2, SpConfig.getInstance().getInt("temp_term_id").intValue());
        assertFalse(SpUser.getInstance().getBoolean("is_current_type"));
    }
}
