/*
 * For each role and page category, logs in with Home.login, answers the one home endpoint that
 * combination should call, and waits for the activity name from that answer. Spring reading
 * appears only in that answer. If the app asks a different endpoint or leaves the section out, the
 * test fails when Home.await's 15 s limit runs out. Some tests also check which statistics block
 * is shown.
 */
package open.school.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.MainActivity;

/**
 * The home page that UserInfoUtil.getIndexFragment() picks for each role and page
 * category, with the section that the permission codes switch on, filled from the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class RoleHomeTest {

    /**
     * One activity row, id 5 named Spring reading, placed under whichever field the role's answer
     * uses.
     */
    static final String ROW = "[{\"activityID\":5,\"name\":\"Spring reading\"}]";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * The answer goes under Home.INDEX + indexPath before the page opens. The activity is returned
     * once the row shows, for further checks.
     */
    private MainActivity home(String indexPath, String instance) {
        gateway.answerInstance(Home.INDEX + indexPath, instance);
        MainActivity a = Home.open(gateway);
        Home.awaitText(a.getWindow().getDecorView(), "Spring reading");
        return a;
    }

    // Without Mobile31 the area statistics block, numbers and all, is hidden
    @Test
    public void areaManagerSeesHotActivities() {
        // Category 0 here and 1 in the next test make the same role call different endpoints:
        // GetAreaManagerIndexPageInfo against GetAreaManagerInfoTechIndexPageInfo.
        Home.login(1, 0, "Mobile20");
        MainActivity a = home("GetAreaManagerIndexPageInfo", "{\"hotActivity\":" + ROW + "}");
        // isShown is false when the view or any of its ancestors is hidden, so this covers the
        // whole block.
        assertFalse(a.findViewById(R.id.homepage_index_statistical_module_tv_one_number).isShown());
    }

    @Test
    public void plusAreaManagerSeesHotActivities() {
        Home.login(1, 1, "Mobile20");
        home("GetAreaManagerInfoTechIndexPageInfo", "{\"hotActivity\":" + ROW + "}");
    }

    // With both statistics permissions one block shows at a time, and the switch swaps them
    @Test
    public void headmasterSeesOnCampusActivities() {
        Home.login(7, 0, "Mobile21", "Mobile32", "MobileB");
        MainActivity a = home("GetSchoolManagerIndexPageInfo", "{\"teacherJoinActivity\":" + ROW + "}");
        // school is a number in the school statistics block, person the state field of the
        // personal block. At first only the school one is shown.
        View school = a.findViewById(R.id.homepage_index_statistical_module_tv_one_number);
        View person = a.findViewById(R.id.homepage_index_tv_qualified_state);
        assertTrue(school.isShown() && !person.isShown());
        // After the switch, the personal block shows and the school block is hidden.
        Home.click(a, R.id.tv_switch_person_statistics);
        assertTrue(person.isShown() && !school.isShown());
    }

    @Test
    public void plusHeadmasterSeesOnCampusActivities() {
        Home.login(7, 1, "Mobile21");
        home("GetInfoTechSchoolManagerIndexPageInfo", "{\"teacherJoinActivity\":" + ROW + "}");
    }

    @Test
    public void teacherSeesJoinedActivities() {
        Home.login(10, 0, "Mobile39");
        home("GetTeacherIndexPageInfo", "{\"teacherJoinActivityList\":" + ROW + "}");
    }

    @Test
    public void plusTeacherSeesSchoolPracticeActivities() {
        Home.login(10, 1, "Mobile21");
        home("GetTeacherInfoTechIndexPageInfo", "{\"teacherLearnSituation\":{},\"teacherJoinActivityList\":" + ROW + "}");
    }

    @Test
    public void plusHeadmasterStudyTabGreetsAndListsActivities() {
        Home.login(7, 1, "Mobile21");
        // The school manager page gets an empty answer, so the row can come only from the teacher
        // page behind the study tab.
        gateway.answerInstance(Home.INDEX + "GetInfoTechSchoolManagerIndexPageInfo", "{}");
        gateway.answerInstance(Home.INDEX + "GetTeacherInfoTechIndexPageInfo", "{\"teacherLearnSituation\":{},\"teacherJoinActivityList\":" + ROW + "}");
        MainActivity a = Home.open(gateway);
        Home.click(a.findViewById(R.id.main_tab_study));
        Home.awaitText(a.getWindow().getDecorView(), "Spring reading");
        // The name Li Lei is in neither answer given in this test.
        Home.awaitText(a.getWindow().getDecorView(), "Li Lei");
    }

    @Test
    public void teachingStaffSeesManagedActivities() {
        Home.login(12, 0, "Mobile18");
        home("GetResearcherIndexPageInfo", "{\"managedActivities\":" + ROW + "}");
    }

    @Test
    public void plusTeachingStaffSeesRecommendedActivities() {
        Home.login(12, 1, "Mobile19");
        home("GetResearcherInfoTechIndexPageInfo", "{\"schoolActivityRecommend\":" + ROW
                + ",\"otherUserAbilityPointList\":[],\"waitAuditActivityList\":[]}");
    }
}
