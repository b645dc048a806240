/*
 * Drives the group screens under Robolectric. Each test signs in with GatewayRule.login, registers
 * canned answers for the organization endpoints the screen calls, builds the activity, and then
 * acts on it through its view tree. When one screen starts another, the test builds the second
 * screen by hand from the Intent recorded on the first screen's shadow, and passes its result back
 * with receiveResult, so chained flows run one activity at a time. Outcomes are checked by text
 * that appears on screen or by the request bodies the rule captured. The static helpers at the end
 * find rows by their visible text and let the main looper run, so posted work happens before the
 * next step.
 */
package open.school.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.group.CreateGroupActivity;
import open.school.app.activity.group.GroupLeaderGroupsActivity;
import open.school.app.activity.group.HeadmasterGroupsActivity;
import open.school.app.activity.group.AddGroupMemberListActivity;
import open.school.app.activity.group.CreateAreaSubjectGroupActivity;
import open.school.app.activity.group.EditGroupActivity;
import open.school.app.activity.group.GroupMemberListActivity;
import open.school.app.activity.group.JoinGroupActivity;
import open.school.app.activity.group.ResetGroupLeadersActivity;
import open.school.app.activity.MainActivity;
import open.school.app.activity.popup.ChooseGroupTypeActivity;
import open.school.app.activity.popup.CreateOrJoinGroupPopupActivity;
import open.school.app.bean.info.SchoolGroup;

/** Group management, creation, editing, members and joining. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that list rows below a header are laid out
public class GroupJobsTest {

    /**
     * JUnit builds a new instance of this class, and so a new rule, for each test.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * One enabled group type, id 5 named Maths. The group in GROUPS and the type check in
     * createGroupSendsNameTypeAndLeader both refer to this id.
     */
    static final String TYPES = "[{\"teacherGroupTypeID\":5,\"teacherGroupTypeName\":\"Maths\",\"type\":1}]";
    /**
     * A page holding one group, id 9 of type 5 with no members, in the data/total shape of the
     * paged list answers. leaderSeesManagedGroups reuses it for the leader endpoint.
     */
    static final String GROUPS = "{\"data\":[{\"teacherGroupID\":9,\"teacherGroupName\":\"Group Nine\","
            + "\"teacherGroupType\":5,\"memberCount\":0,\"type\":1}],\"total\":1}";

    /** The headmaster's group management shows a tab per type and the groups of the school. */
    @Test
    public void headmasterManagesGroupsByType() {
        // Answers are registered before the activity is built, because setup() runs onCreate and
        // onResume, where the screen may ask for its data at once.
        GatewayRule.login(7, 0, "Mobile11");
        gateway.answerInstance("organization/api/GroupType/GetAllEnabledGroupType", TYPES);
        gateway.answerInstance("organization/api/TeacherGroup/GetTeacherGroupListByTpye", GROUPS);
        Activity a = Robolectric.buildActivity(HeadmasterGroupsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeadmasterGroupsActivity.class)).setup().get();
        // Waiting for the group name means the group list has been applied. The type tab name is
        // then checked with no further wait, so it must already be shown by that point.
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Group Nine") != null);
        assertNotNull(findText(a.getWindow().getDecorView(), "Maths"));
    }

    /** After a group is created from the headmaster's screen, the pager shows its type's tab. */
    @Test
    public void createdGroupShowsItsTypeTab() {
        GatewayRule.login(7, 0, "Mobile11");
        // TYPES holds a single ']' at its end, so this replace appends a second entry before it.
        // The list becomes Maths (5) then Chinese (6).
        gateway.answerInstance("organization/api/GroupType/GetAllEnabledGroupType",
                TYPES.replace("]", ",{\"teacherGroupTypeID\":6,\"teacherGroupTypeName\":\"Chinese\",\"type\":1}]"));
        gateway.answerInstance("organization/api/TeacherGroup/GetTeacherGroupListByTpye", GROUPS);
        gateway.answerInstance("organization/api/TeacherGroup/AddTeacherGroup", "true");
        Activity groups = Robolectric.buildActivity(HeadmasterGroupsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeadmasterGroupsActivity.class)).setup().get();
        // Seeing the second type's tab shows that both types were laid out before the create
        // button is pressed.
        awaitText(groups, "Chinese");
        // The button is found by its label text. Pressing it starts the create screen, whose
        // Intent is then taken from the groups screen's shadow to build it.
        findText(groups.getWindow().getDecorView(), "新建").performClick();
        CreateGroupActivity a = Robolectric.buildActivity(CreateGroupActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.create_et_group_name)).setText("Algebra");
        // Tapping the type field opens the type chooser for a result. The chooser is built from
        // that same Intent. receiveResult later hands the chooser's result back under the request
        // code Robolectric matched to that Intent.
        a.findViewById(R.id.create_tv_group_type).performClick();
        GatewayRule.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent popupIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity popup = Robolectric.buildActivity(ChooseGroupTypeActivity.class, popupIntent).setup().get();
        awaitText(popup, "Maths");
        clickRow(findText(popup.getWindow().getDecorView(), "Maths"));
        shadowOf(a).receiveResult(popupIntent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        findText(a.getWindow().getDecorView(), "确定").performClick();
        // Blocks until GatewayRule has seen the add request.
        gateway.awaitRequest("AddTeacherGroup");
        // Each pass moves the looper clock 200 ms, so delayed posts that close the create screen
        // can run. The wait ends once that screen is finishing.
        GatewayRule.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return a.isFinishing();
        });
        // The pager is read from the headmaster screen, which is still alive behind the finished
        // create screen. Its move to item 1 has to come from the creation done in the other
        // activity.
        assertEquals(1, ((ViewPager) groups.findViewById(R.id.activity_viewpager)).getCurrentItem());
    }

    /** A group leader sees the groups they manage. */
    @Test
    public void leaderSeesManagedGroups() {
        GatewayRule.login(8, 0, "Mobile10");
        gateway.answerInstance("organization/api/TeacherGroup/GetLeaderTeacherGroupListOfApp", GROUPS);
        Activity a = Robolectric.buildActivity(GroupLeaderGroupsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupLeaderGroupsActivity.class)).setup().get();
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Group Nine") != null);
    }

    /** Rule: a new group needs a name and a type picked from the server's list; it is sent with its leader. */
    @Test
    public void createGroupSendsNameTypeAndLeader() {
        GatewayRule.login(8, 0, "Mobile47");
        gateway.answerInstance("organization/api/GroupType/GetAllEnabledGroupType", TYPES);
        gateway.answerInstance("organization/api/TeacherGroup/AddTeacherGroup", "true");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class)
                .putExtra("need_group_leader", true).putExtra("go_to_list", false).putExtra("refresh_home", false);
        CreateGroupActivity a = Robolectric.buildActivity(CreateGroupActivity.class, start).setup().get();
        ((EditText) a.findViewById(R.id.create_et_group_name)).setText("Algebra");
        // Confirming with a name but no type must not reach the server. The check that follows
        // relies on no add request having been captured.
        findText(a.getWindow().getDecorView(), "确定").performClick();
        assertTrue(gateway.requests("AddTeacherGroup").isEmpty()); // no type yet
        a.findViewById(R.id.create_tv_group_type).performClick();
        // The test waits for the type list request before looking for the chooser that list feeds.
        gateway.awaitRequest("GetAllEnabledGroupType");
        GatewayRule.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent popupIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity popup = Robolectric.buildActivity(ChooseGroupTypeActivity.class, popupIntent).setup().get();
        awaitText(popup, "Maths");
        clickRow(findText(popup.getWindow().getDecorView(), "Maths"));
        // Idling lets the chooser's row click finish it and set its result, so it can be checked
        // as finishing before that result is passed back.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());
        shadowOf(a).receiveResult(popupIntent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        // The type field now shows the chosen type's name, carried by the chooser's result.
        assertEquals("Maths", ((TextView) a.findViewById(R.id.create_tv_group_type)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        findText(a.getWindow().getDecorView(), "确定").performClick();
        gateway.awaitRequest("AddTeacherGroup");
        String body = gateway.requests("AddTeacherGroup").get(0);
        // The body carries the group as JSON text nested inside the outer JSON, so its quotes
        // arrive escaped. The Java literal teacherGroupType\\\":5 matches the text
        // teacherGroupType\":5. Name, type id 5 and the id u1 must all be present. The body
        // doubles as the failure message.
        assertTrue(body, body.contains("Algebra") && body.contains("teacherGroupType\\\":5") && body.contains("u1"));
    }


    /** Editing an area subject group shows its name and leaders from the server. */
    @Test
    public void areaSubjectGroupLoadsForEditing() {
        GatewayRule.login(12, 0, "Mobile51");
        // The reply fills the two fields checked below: areaTeacherGroupName goes into the name
        // field, and the one leader's userRealName into the leader field.
        gateway.answerInstance("organization/api/AreaTeacherGroup/Mobile_GetAreaTeacherGroupByID",
                "{\"areaTeacherGroupName\":\"Area Maths\",\"leaderUserInfo\":[{\"userID\":\"u2\",\"userRealName\":\"Han Mei\"}],"
                        + "\"schoolStageSubjectList\":[]}");
        // The screen is opened with editing allowed and the group id 7, rather than empty for a
        // new group.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CreateAreaSubjectGroupActivity.class)
                .putExtra("can_edit_group", true).putExtra("id", 7);
        Activity a = Robolectric.buildActivity(CreateAreaSubjectGroupActivity.class, start).setup().get();
        // The wait compares the name field's text, which stays empty until the reply has been
        // applied.
        GatewayRule.await(() -> "Area Maths".equals(((TextView) a.findViewById(R.id.create_et_group_name)).getText().toString()));
        assertEquals("Han Mei", ((TextView) a.findViewById(R.id.create_tv_leader_name)).getText().toString());
    }

    /** Leader reset rule: picking a new leader sends only the change with the group's edit. */
    @Test
    public void editGroupSendsAddedLeader() {
        GatewayRule.login(7, 0, "Mobile11");
        // The leader picker's data: u1 is already a leader (isJoin true) and u2 is not. Choosing
        // u2 is the only change the test makes.
        gateway.answerInstance("organization/api/TeacherGroup/GetGroupMembersForLeader",
                "{\"leaders\":[{\"userID\":\"u1\",\"name\":\"Li Lei\",\"isJoin\":true}],"
                        + "\"members\":[{\"userID\":\"u2\",\"name\":\"Han Mei\",\"isJoin\":false}]}");
        gateway.answerInstance("organization/api/TeacherGroup/UpdateTeacherGroup", "true");
        // The group handed to the edit screen as an extra carries id 9, type 5 and its current
        // leader's name.
        SchoolGroup g = new SchoolGroup();
        g.setTeacherGroupID(9);
        g.setTeacherGroupName("Group Nine");
        g.setTeacherGroupType(5);
        g.setLeadersName("Li Lei");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditGroupActivity.class)
                .putExtra("teacher_group_info", g).putExtra("is_headmaster", true);
        EditGroupActivity a = Robolectric.buildActivity(EditGroupActivity.class, start).setup().get();
        // Tapping the leader name starts the leader picker for a result. The picker is built here
        // from that Intent.
        a.findViewById(R.id.create_tv_leader_name).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity leaders = Robolectric.buildActivity(ResetGroupLeadersActivity.class, pick).setup().get();
        // The picker's rows come from the members request, so the test waits for it before looking
        // for Han Mei.
        gateway.awaitRequest("GetGroupMembersForLeader");
        awaitText(leaders, "Han Mei");
        clickRow(findText(leaders.getWindow().getDecorView(), "Han Mei"));
        // Confirming the picker sets its result. That result is passed to the edit screen, and the
        // looper is idled so the edit screen applies it before its own confirm is pressed.
        findText(leaders.getWindow().getDecorView(), "确定").performClick();
        shadowOf(a).receiveResult(pick, shadowOf(leaders).getResultCode(), shadowOf(leaders).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        findText(a.getWindow().getDecorView(), "确定").performClick();
        gateway.awaitRequest("UpdateTeacherGroup");
        String body = gateway.requests("UpdateTeacherGroup").get(0);
        // The nested JSON arrives escaped here too. The body must list u2 under addLeaders and
        // must not list u1 under removeLeaders, so the existing leader is kept and only the
        // addition is sent.
        assertTrue(body, body.contains("addLeaders\\\":[\\\"u2\\\"]") && !body.contains("removeLeaders\\\":[\\\"u1"));
    }

    /** Member choice rule: members picked from the indexed list are saved to the group. */
    @Test
    public void addMembersSavesChosenUsers() {
        GatewayRule.login(7, 0, "Mobile11");
        // u3 is offered as a member not yet in the group (isJoin false), so selecting its row adds
        // it.
        gateway.answerInstance("organization/api/TeacherGroup/GetGroupMembersForUser",
                "{\"leaders\":[],\"members\":[{\"userID\":\"u3\",\"name\":\"Wang Fang\",\"isJoin\":false}]}");
        gateway.answerInstance("organization/api/TeacherGroup/SaveTeacherGroupMembers", "true");
        // These extras name the group, id 9 of type 5, that the chosen members are saved to.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddGroupMemberListActivity.class)
                .putExtra("teacher_group_type", 5).putExtra("teacher_group_id", 9)
                .putExtra("teacher_group_name", "Group Nine").putExtra("current_group_type", 0).putExtra("type", 1);
        Activity a = Robolectric.buildActivity(AddGroupMemberListActivity.class, start).setup().get();
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Wang Fang") != null);
        clickRow(findText(a.getWindow().getDecorView(), "Wang Fang"));
        findText(a.getWindow().getDecorView(), "确定").performClick();
        gateway.awaitRequest("SaveTeacherGroupMembers");
        // Only the presence of u3 in the first captured save request is checked.
        assertTrue(gateway.requests("SaveTeacherGroupMembers").get(0).contains("u3"));
    }

    /** Join request rule: the chosen groups of the school are sent in one join request. */
    @Test
    public void joinGroupsSendsChosenIds() {
        GatewayRule.login(10, 0, "Mobile43");
        // Unlike GROUPS, this endpoint answers with a bare array of groups, not a data/total page.
        gateway.answerInstance("organization/api/TeacherGroup/GetTeacherGroupList",
                "[{\"teacherGroupID\":9,\"teacherGroupName\":\"Group Nine\",\"leadersName\":\"Li Lei\",\"type\":1}]");
        gateway.answerInstance("organization/api/TeacherGroup/JoinTeacherGroup", "true");
        Activity a = Robolectric.buildActivity(JoinGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinGroupActivity.class)).setup().get();
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Group Nine") != null);
        clickRow(findText(a.getWindow().getDecorView(), "Group Nine"));
        findText(a.getWindow().getDecorView(), "确定").performClick();
        gateway.awaitRequest("JoinTeacherGroup");
        // Checks that the chosen group's id 9 appears in the join request.
        assertTrue(gateway.requests("JoinTeacherGroup").get(0).contains("9"));
    }

    /** A teacher without a group is asked once, after the home page loads, to join one. */
    @Test
    public void teacherWithoutGroupIsAskedToJoin() {
        // No permission codes are passed for this login.
        GatewayRule.login(10, 0);
        // isHasGroup false is the answer under which the home page must ask the teacher to join a
        // group.
        gateway.answerInstance("organization/api/PageIndex/GetTeacherIndexPageInfo", "{\"isHasGroup\":false}");
        Activity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        gateway.awaitRequest("GetTeacherIndexPageInfo");
        // Peeking does not take the Intent off the queue, so the wait can retry until the popup's
        // Intent is the next one started. getNextStartedActivity then takes it.
        GatewayRule.await(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && CreateOrJoinGroupPopupActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent popup = shadowOf(a).getNextStartedActivity();
        // getIntExtra falls back to 0 here, so reading 1 shows the type extra was set.
        assertEquals(1, popup.getIntExtra("type", 0));
        Activity p = Robolectric.buildActivity(CreateOrJoinGroupPopupActivity.class, popup).setup().get();
        // Tapping popup_tv_now must start the join screen.
        p.findViewById(R.id.popup_tv_now).performClick();
        assertEquals(JoinGroupActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    /** The member list of a group shows its members. */
    @Test
    public void groupMemberListShowsMembers() {
        GatewayRule.login(7, 0);
        gateway.answerInstance("organization/api/TeacherGroup/GetTeacherGroupMemberByPageOfApp",
                "{\"data\":[{\"userID\":\"u3\",\"userName\":\"Wang Fang\"}],\"total\":1}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GroupMemberListActivity.class)
                .putExtra("manage_teacher_group", true).putExtra("teacher_group_id", 9).putExtra("teacher_group_name", "Group Nine");
        Activity a = Robolectric.buildActivity(GroupMemberListActivity.class, start).setup().get();
        // The member row shows the userName from the paged answer.
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Wang Fang") != null);
    }

    /**
     * Text views inside list rows often carry no click listener themselves. This climbs the
     * parents to the nearest view that has one, clicks it, then idles the main looper so whatever
     * the click posts (selection, finishing, results) runs before the test goes on. The climb
     * needs such an ancestor to exist.
     */
    public static void clickRow(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for a text to be shown, letting the main looper's clock run so pending layouts happen. */
    public static void awaitText(Activity a, String text) {
        GatewayRule.await(() -> {
            // Each pass moves the looper clock 20 ms, so delayed posts and layouts run between
            // checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return findText(a.getWindow().getDecorView(), text) != null;
        });
    }

    /**
     * Depth-first search, children in index order, for the first TextView whose whole text equals
     * the given text and that isShown (itself and every ancestor visible, and attached to a
     * window). A partial match does not count, unlike Home.findText. Returns null when nothing
     * matches.
     */
    public static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
