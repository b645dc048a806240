/*
 * Tests the area, school, group and teacher pages and the ranking list that leads to a school
 * page. start sets the class on a bare or captured intent and builds the activity, and awaitText
 * polls with findText from GroupJobsTest. The teacher test follows a chain through a service: the
 * role check starts a service, the test runs that service by hand, and the service's start of the
 * profile is read from the application.
 */
package open.school.app.info;

import static open.school.app.group.GroupJobsTest.findText;
import static org.junit.Assert.assertEquals;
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
import open.school.app.activity.index.RankListActivity;
import open.school.app.activity.info.area.AreaInfoActivity;
import open.school.app.activity.info.group.GroupInfoActivity;
import open.school.app.activity.info.school.SchoolInfoActivity;
import open.school.app.activity.info.user.TeacherInfoActivity;
import open.school.app.services.GetUserRoleLevelService;
import open.school.app.utils.ActivityUtil;

/** Area, school, group and teacher pages, and the rankings that lead to them. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * setClass overwrites any component the intent already names, so both a new Intent and a
     * captured one work here.
     */
    private static Activity start(Class<? extends Activity> c, Intent i) {
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    private static void awaitText(Activity a, String text) {
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), text) != null);
    }

    /** The area page shows the area's name. */
    @Test
    public void areaPageShowsArea() {
        GatewayRule.login(1, 0);
        gateway.answerInstance("organization/api/PageIndex/GetAreaNameAndManager",
                "{\"areaName\":\"East District\",\"schoolCount\":3,\"manageList\":[]}");
        awaitText(start(AreaInfoActivity.class, new Intent().putExtra("area_code", "a2")), "East District");
        // The page must fetch its area info only once.
        assertEquals(1, gateway.requests("GetAreaNameAndManager").size());
    }

    /** The school page shows the school's name. */
    @Test
    public void schoolPageShowsSchool() {
        GatewayRule.login(1, 0);
        gateway.answerInstance("organization/api/PageIndex/GetSchoolIndexPageInfo", "{\"schoolName\":\"Hill School\",\"schoolHeaderList\":[]}");
        awaitText(start(SchoolInfoActivity.class, new Intent().putExtra("school_code", "s2")), "Hill School");
    }

    /** The group page shows the group's name. */
    @Test
    public void groupPageShowsGroup() {
        GatewayRule.login(7, 0);
        gateway.answerInstance("organization/api/PageIndex/GetTeacherGroupIndexPageInfo", "{\"teacherGroupName\":\"Group Nine\"}");
        // These extras make the group page fetch its own info.
        awaitText(start(GroupInfoActivity.class, new Intent().putExtra("manage_teacher_group", true)
                .putExtra("type", 1).putExtra("teacher_group_id", 9)), "Group Nine");
    }

    /** Tapping a school-level user opens their profile after the role check. */
    @Test
    public void teacherProfileOpensAfterRoleCheck() {
        GatewayRule.login(7, 0);
        // The test expects this role level answer to lead to the teacher profile.
        gateway.answerInstance("organization/api/App/GetUserRoleLevel", "10");
        gateway.answerInstance("organization/api/App/GetMyLearnSituationAndInfoApp", "{\"realName\":\"Zhao Min\",\"teachingInfoList\":[]}");
        Activity host = start(RankListActivity.class, new Intent());
        ActivityUtil.checkUserRoleLevel(host, "u5");
        // Robolectric does not run started services, so the test builds the service from the
        // captured intent and calls startCommand itself.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(GetUserRoleLevelService.class, service).create().startCommand(0, 1);
        GatewayRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The profile start is read from the application rather than the host activity, because
        // the service is the one that starts it.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeacherInfoActivity.class.getName(), profile.getComponent().getClassName());
        awaitText(start(TeacherInfoActivity.class, profile), "Zhao Min");
    }

    /** A school ranking row opens that school's page. */
    @Test
    public void rankingRowOpensSchool() {
        GatewayRule.login(1, 0);
        gateway.answerInstance("organization/api/PageIndex/GetRankList",
                "{\"data\":[{\"rankCode\":\"s2\",\"rankName\":\"Hill School\"}],\"total\":1}");
        Activity a = start(RankListActivity.class, new Intent().putExtra("identity_id", 1));
        awaitText(a, "Hill School");
        // clickRow comes from GroupJobsTest and clicks the row around the found text.
        open.school.app.group.GroupJobsTest.clickRow(findText(a.getWindow().getDecorView(), "Hill School"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SchoolInfoActivity.class.getName(), next.getComponent().getClassName());
        // The row's rankCode becomes the school_code extra of the school page.
        assertEquals("s2", next.getStringExtra("school_code"));
    }
}
