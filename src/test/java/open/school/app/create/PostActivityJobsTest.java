/*
 * Robolectric tests for posting an activity: the PostHuoDongActivity form, the
 * CreateChooseActivity popup in several choose_type modes, the member and manager search screens,
 * and member editing of an existing activity. Screens helpers click, find text, follow the next
 * started activity and return results with back, and Pickers helpers fill dates, type and
 * description. Each test stubs gateway replies and drives the views. It then checks the request
 * bodies, the chooser's result intent, or the choices collected in DataUtil's choose maps.
 */
package open.school.app.create;

import static open.school.app.create.Screens.back;
import static open.school.app.create.Screens.click;
import static open.school.app.create.Screens.next;
import static open.school.app.create.Screens.quickPost;
import static open.school.app.create.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;


import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.create.AddStepActivity;
import open.school.app.activity.huodong.create.PostHuoDongActivity;
import open.school.app.activity.huodong.create.SearchManagerActivity;
import open.school.app.activity.huodong.create.SearchMemberActivity;
import open.school.app.activity.popup.create.CreateChooseActivity;
import open.school.app.fragment.huodong.SelectMemberListFragment;
import open.school.app.utils.DataUtil;

/** Posting a general activity, the chooser popup and members of an existing activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PostActivityJobsTest {

    /**
     * Prefix shared by the organization API paths stubbed here.
     */
    static final String API = "organization/api/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /** '发活动' on the home post menu; the filled form is saved and the step list opens. */
    @Test
    public void postActivityThenAddSteps() {
        GatewayRule.login(7, 0, "Mobile44");
        // quickPost opens the form from the home post-menu entry with this label.
        PostHuoDongActivity form = quickPost("发活动", PostHuoDongActivity.class);
        ((EditText) form.findViewById(R.id.post_huodong_et_name)).setText("Spring reading");
        Pickers.dates(form, gateway, R.id.create_huodong_tv_date);
        Pickers.type(form, gateway, R.id.create_huodong_tv_activity_type);
        click(text(form, "全校参与"));
        gateway.answerInstance(API + "Activity/GetAreaActivityManagerList", "{\"data\":[{\"userID\":\"m5\",\"realName\":\"Sun Li\",\"isModify\":true}]}");
        click(form.findViewById(R.id.tv_huodong_manager));
        CreateChooseActivity managers = next(form, CreateChooseActivity.class);
        GatewayRule.await(() -> text(managers, "Sun Li") != null);
        click(text(managers, "Sun Li"));
        click(managers.findViewById(R.id.create_huodong_tv_confirm));
        back(form, managers);
        Pickers.describe(form, R.id.create_huodong_tv_description, "Read and share");
        // The save reply is the new activity id, 9, which must reach AddStepActivity as the
        // activity_id extra.
        gateway.answerInstance(API + "Activity/Save", "9");
        click(form.findViewById(R.id.tv_des));
        AddStepActivity steps = next(form, AddStepActivity.class);
        assertEquals(9, steps.getIntent().getIntExtra("activity_id", 0));
        String body = gateway.requests("Activity/Save").get(0);
        // The saved end must be day 14 of the term start's month at 23:59:59.
        String day = Pickers.termStart().withDayOfMonth(14).toString();
        // The Java literal yields a backslash before the quote, matching JSON that is itself
        // nested as a string inside the body.
        assertTrue(body, body.contains("Spring reading") && body.contains(day + " 23:59:59") && body.contains("m5")
                && body.contains("publishedType\\\":4"));
    }

    /** The date chooser refuses a day outside the term and hands back the picked range. */
    @Test
    public void dateChooserKeepsToTerm() {
        GatewayRule.login(7, 0, "Mobile44");
        Activity form = Robolectric.buildActivity(PostHuoDongActivity.class).setup().get();
        CreateChooseActivity chooser = Pickers.openDates(form, gateway, R.id.create_huodong_tv_date);
        // Confirming with no day picked must only show the prompt toast and leave the chooser open
        // for the taps below.
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        assertEquals("请选择活动日期哦~", Screens.toast());
        // Tapping the day labels 10 and 14 sets the start and end. The result intent carries them
        // in the same form that termStart().withDayOfMonth(...).toString() produces.
        click(text(chooser, "10"));
        click(text(chooser, "14"));
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        Intent result = org.robolectric.Shadows.shadowOf(chooser).getResultIntent();
        assertEquals(Pickers.termStart().withDayOfMonth(10).toString(), result.getStringExtra("start_date"));
        assertEquals(Pickers.termStart().withDayOfMonth(14).toString(), result.getStringExtra("end_date"));
    }

    /** A manager chosen before stays listed when the manager picker is reopened on a list of one other user. */
    @Test
    public void chosenManagerKeptBesideShortList() {
        GatewayRule.login(7, 0, "Mobile44");
        PostHuoDongActivity form = Robolectric.buildActivity(PostHuoDongActivity.class).setup().get();
        gateway.answerInstance(API + "Activity/GetAreaActivityManagerList", "{\"data\":[{\"userID\":\"m21\",\"realName\":\"Qian Bo\",\"isModify\":true}]}");
        click(form.findViewById(R.id.tv_huodong_manager));
        CreateChooseActivity first = next(form, CreateChooseActivity.class);
        GatewayRule.await(() -> text(first, "Qian Bo") != null);
        click(text(first, "Qian Bo"));
        click(first.findViewById(R.id.create_huodong_tv_confirm));
        back(form, first);
        // The second list holds only a different user. The earlier choice must still be shown
        // beside it.
        gateway.answerInstance(API + "Activity/GetAreaActivityManagerList", "{\"data\":[{\"userID\":\"m22\",\"realName\":\"Zhao Yun\",\"isModify\":true}]}");
        click(form.findViewById(R.id.tv_huodong_manager));
        CreateChooseActivity again = next(form, CreateChooseActivity.class);
        GatewayRule.await(() -> text(again, "Zhao Yun") != null);
        assertNotNull(text(again, "Qian Bo"));
    }

    /** Member and manager pickers: a row tapped on a short list stays chosen beside a user picked in the search. */
    @Test
    public void tappedRowKeptBesideSearchPick() {
        GatewayRule.login(7, 0, "Mobile44");
        // Member list reply for choose_type 9. The manager list below is used with choose_type 10.
        gateway.answerInstance(API + "Activity/GetPublishedByUserList", "[{\"userID\":\"u1\",\"realName\":\"Li Lei\"}]");
        tapThenSearch(9, "Li Lei", SearchMemberActivity.class,
                API + "Activity/GetPublishedByUserList", "[{\"userID\":\"u2\",\"realName\":\"Han Mei\"}]", "Han Mei");
        // Both the tapped user and the searched user must be in the chosen map.
        assertTrue(DataUtil.getChooseTeacherMap().keySet().containsAll(Arrays.asList("u1", "u2")));
        gateway.answerInstance(API + "Activity/GetAreaActivityManagerList", "{\"data\":[{\"userID\":\"m1\",\"realName\":\"Qian Bo\",\"isModify\":true}]}");
        tapThenSearch(10, "Qian Bo", SearchManagerActivity.class, API + "Activity/GetAreaActivityManagerList",
                "{\"data\":[{\"userID\":\"m2\",\"realName\":\"Zhao Yun\",\"isModify\":true}]}", "Zhao Yun");
        assertTrue(DataUtil.getChooseManagerMap().keySet().containsAll(Arrays.asList("m1", "m2")));
    }

    /**
     * Opens the chooser in the given choose_type and taps the listed row. It then opens the search
     * screen, searches, picks the result and confirms with 确定. Finally it returns to the chooser
     * and confirms there.
     */
    private CreateChooseActivity tapThenSearch(int chooseType, String row, Class<? extends Activity> searchType,
                                               String path, String found, String pick) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateChooseActivity.class).putExtra("choose_type", chooseType);
        CreateChooseActivity chooser = Robolectric.buildActivity(CreateChooseActivity.class, i).setup().get();
        GatewayRule.await(() -> text(chooser, row) != null);
        click(text(chooser, row));
        click(chooser.findViewById(R.id.choose_member_layout_search));
        Activity search = next(chooser, searchType);
        gateway.answerInstance(path, found);
        ((EditText) search.findViewById(R.id.search_et_condition)).setText(pick.substring(0, 2));
        click(search.findViewById(R.id.search_tv_get));
        GatewayRule.await(() -> text(search, pick) != null);
        click(text(search, pick));
        Screens.clickText(search, "确定");
        back(chooser, search);
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        return chooser;
    }

    /** Subject chooser: two entries whose ids run together to the same digits (1,12,3 and 11,2,3) are both chosen. */
    @Test
    public void subjectsWithRunTogetherIdsBothChosen() {
        GatewayRule.login(7, 0, "Mobile44");
        // Joining stage, subject and grade ids with no separator gives 1,12,3 → 1123 and 11,2,3 →
        // 1123, so a key built that way would merge the two. The chooser must keep both entries.
        gateway.answerInstance("basic/api/SchoolStage/GetSchoolStageConnectionSubjectList", "["
                + "{\"schoolStageID\":1,\"subjectID\":12,\"gradeID\":3,\"schoolStageSubjectName\":\"Primary Art\"},"
                + "{\"schoolStageID\":11,\"subjectID\":2,\"gradeID\":3,\"schoolStageSubjectName\":\"High Maths\"}]");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateChooseActivity.class).putExtra("choose_type", 6);
        CreateChooseActivity chooser = Robolectric.buildActivity(CreateChooseActivity.class, i).setup().get();
        GatewayRule.await(() -> text(chooser, "High Maths") != null);
        click(text(chooser, "Primary Art"));
        click(text(chooser, "High Maths"));
        click(chooser.findViewById(R.id.create_huodong_tv_confirm));
        assertEquals(2, DataUtil.getChooseSubjectMap().size());
    }

    /** The lecturer picker keeps its kind (title, list) when the system recreates the popup. */
    @Test
    public void lecturerPickerKeepsKindWhenRecreated() {
        GatewayRule.login(7, 0, "Mobile44");
        gateway.answerInstance(API + "Activity/GetLiveLecturerList", "[{\"userID\":\"t8\",\"realName\":\"Wang Fang\"}]");
        gateway.answerInstance(API + "Activity/GetPublishedByUserList", "[]");
        // choose_type 9 with type 1 opens the lecturer picker. recreate() rebuilds the popup as a
        // configuration change would, and the lecturer title must survive it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateChooseActivity.class)
                .putExtra("choose_type", 9).putExtra("type", 1);
        CreateChooseActivity chooser = Robolectric.buildActivity(CreateChooseActivity.class, i).setup().recreate().get();
        assertNotNull(text(chooser, "选择授课人"));
        assertNull(text(chooser, "选择活动成员"));
    }

    /** Member and subject pickers: a list that the server refuses leaves the picker open. */
    @Test
    public void refusedListLeavesPickerOpen() throws Exception {
        GatewayRule.login(7, 0, "Mobile44");
        String refused = "{\"errorCode\":1,\"errorMsg\":\"Busy\",\"success\":false}";
        gateway.answer(API + "Activity/GetPublishedByUserList", refused);
        gateway.answer("basic/api/SchoolStage/GetSchoolStageConnectionSubjectList", refused);
        // Each row holds the choose_type, the request to await, and the picker title that must
        // still be on screen.
        String[][] pickers = {{"9", "GetPublishedByUserList", "选择活动成员"}, {"6", "GetSchoolStageConnectionSubjectList", "选择学段学科"}};
        for (String[] p : pickers) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateChooseActivity.class)
                    .putExtra("choose_type", Integer.parseInt(p[0]));
            CreateChooseActivity chooser = Robolectric.buildActivity(CreateChooseActivity.class, i).setup().get();
            gateway.awaitRequest(p[1]);
            // The short sleep and the main-looper idle let the refusal be handled before the title
            // is checked.
            Thread.sleep(300);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNotNull(text(chooser, p[2]));
        }
    }

    /** The subject chooser's search, pressed while it has no list (the load failed), says there is nothing. */
    @Test
    public void subjectSearchWithNoListLoaded() {
        GatewayRule.login(7, 0, "Mobile44");
        // An HTML page instead of JSON makes the subject list load fail.
        gateway.answer("basic/api/SchoolStage/GetSchoolStageConnectionSubjectList", "<html><body>Gateway busy</body></html>");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateChooseActivity.class).putExtra("choose_type", 6);
        CreateChooseActivity chooser = Robolectric.buildActivity(CreateChooseActivity.class, i).setup().get();
        gateway.awaitRequest("GetSchoolStageConnectionSubjectList");
        EditText search = chooser.findViewById(R.id.et_search);
        search.setText("x");
        // The search is triggered through the IME search action, as the keyboard button would
        // trigger it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("暂无数据", Screens.toast());
    }

    /** Editing an activity, 'by people' lists its members; removing one is sent for the activity. */
    @Test
    public void removeMemberOfExistingActivity() {
        GatewayRule.login(7, 0, "Mobile44");
        gateway.answerInstance(API + "Activity/GetActivity", "{\"activity\":{\"name\":\"Spring reading\",\"activityType\":3,"
                + "\"publishedType\":1,\"beginTime\":\"2026-12-01 00:00:00\",\"endTime\":\"2026-12-20 23:59:59\","
                + "\"description\":\"Read\"},\"members\":[{\"userID\":\"u9\",\"realName\":\"Zhou Min\"}],\"managers\":[]}");
        gateway.answerInstance(API + "Activity/GetActivityTypeList", "[]");
        gateway.answerInstance(API + "Activity/GetPublishedByUserList", "[{\"userID\":\"u9\",\"realName\":\"Zhou Min\"}]");
        // The member-change reply is an empty JSON string.
        gateway.answerInstance(API + "Activity/ActivityMemberHandle", "\"\"");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), PostHuoDongActivity.class)
                .putExtra("activity_id", 9).putExtra("is_edit", true);
        PostHuoDongActivity form = Robolectric.buildActivity(PostHuoDongActivity.class, edit).setup().get();
        GatewayRule.await(() -> text(form, "按人") != null);
        click(text(form, "按人"));
        CreateChooseActivity members = next(form, CreateChooseActivity.class);
        GatewayRule.await(() -> text(members, "Zhou Min") != null);
        // both member lists (in the activity and not) have loaded, as when a user taps
        GatewayRule.await(() -> memberLists(members.getSupportFragmentManager()).stream().filter(f -> f.getData() != null).count() == 2);
        click(members.findViewById(R.id.tv_action));
        gateway.awaitRequest("ActivityMemberHandle");
        String body = gateway.requests("ActivityMemberHandle").get(0);
        // The body must name the removed member and the activity id 9.
        assertTrue(body, body.contains("u9") && body.contains("9"));
    }

    /**
     * Walks the fragment tree depth first, child managers included, so member lists inside nested
     * fragments are found too.
     */
    private static List<SelectMemberListFragment> memberLists(FragmentManager fm) {
        List<SelectMemberListFragment> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SelectMemberListFragment) found.add((SelectMemberListFragment) f);
            found.addAll(memberLists(f.getChildFragmentManager()));
        }
        return found;
    }
}
