/*
 * Runs each statistic activity end to end under Robolectric. GatewayRule answers a named API path
 * with the given JSON, and each test registers its answers before building the activity. The test
 * then waits until the loaded rows or chart appear, reads private views through Screens, and
 * checks the intent a tap starts. login runs before every test and is called again inside some
 * tests to switch the signed-in user. Most tests wait on getData, so they depend on each screen
 * keeping its loaded rows there.
 */
package open.school.app.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import open.school.app.GatewayRule;
import open.school.app.activity.statistic.AbilityDiagnosticReportActivity;
import open.school.app.activity.statistic.AbilitySuperviseActivity;
import open.school.app.activity.statistic.AcademicStatisticsActivity;
import open.school.app.activity.statistic.AcademicStatisticsItemActivity;
import open.school.app.activity.statistic.CircleStatisticActivity;
import open.school.app.activity.statistic.CityAbilityEvaluationStatisticActivity;
import open.school.app.activity.statistic.TeacherAbilityEvaluationStatisticActivity;
import open.school.app.activity.statistic.CommonHuodongStatisticActivity;
import open.school.app.activity.statistic.OtherAchievementStatisticActivity;
import open.school.app.activity.statistic.QualifiedStatisticActivity;
import open.school.app.activity.statistic.SchoolRankActivity;
import open.school.app.activity.statistic.SchoolScoreActivity;
import open.school.app.activity.statistic.TaskAuditedActivity;
import open.school.app.activity.statistic.TeacherAchievementListActivity;
import open.school.app.activity.statistic.TeachingHuodongStatisticActivity;
import open.school.app.activity.statistic.WeekStatisticActivity;
import open.school.app.activity.statistic.PeriodActivity;
import open.school.app.bean.message.GetuiMessage;
import open.school.app.fragment.statistics.AcademicStatisticsActivityItemFragment;
import open.school.app.utils.ActivityUtil;

/** The statistic screens, on answers of the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticScreensTest {

    /**
     * Path prefix shared by the statistics endpoints; each test adds the method name. The audit
     * list and the ability evaluation list use other paths.
     */
    private static final String API = "organization/api/Statistics/";

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh rule and its
     * answers do not carry into the next test.
     */
    @Rule public GatewayRule gateway = new GatewayRule();

    @Before
    public void login() {
        // The later login calls change the two numbers and the text for particular screens: 7 and
        // 1 for the school screens, 1 and 1 with Mobile05 for the area screens.
        GatewayRule.login(7, 0, "Mobile30");
        // With this flag, Robolectric fails startActivity for an intent no manifest entry
        // resolves, so the checks of started intents also prove the targets are declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** This week's logins, pie of the rates, week range and lower areas. */
    @Test
    public void weekLogins() {
        // The head object feeds the pie and the date line, and bodyStatistics becomes the one-row
        // list waited for below.
        gateway.answerInstance(API + "GetLoginStatisticsInfo", "{\"headStatistics\":{\"loginCount\":3,\"noLoginCount\":1,"
                + "\"loginRate\":75,\"noLoginRate\":25,\"begintime\":\"12-07\",\"endTime\":\"12-13\"},"
                + "\"bodyStatistics\":[{\"areaName\":\"East\",\"loginCount\":3,\"teacherCount\":4,\"loginRate\":75}]}");
        // setup takes the activity through create, start and resume, so it starts with its views
        // in place.
        WeekStatisticActivity a = Robolectric.buildActivity(WeekStatisticActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        PieChart pie = Screens.field(a, "mPieChart");
        // loginRate 75 is shown in the pie centre with one decimal, "75.0%". The qualified screen
        // shows its rate without any decimals.
        assertEquals("75.0%", pie.getCenterText().toString());
        // The first slice holds the rate 75, not the count 3.
        assertEquals(75f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        // begintime and endTime are joined into one date line by a word between them.
        assertEquals("12-07 至 12-13", Screens.<TextView>field(a, "mTvDate").getText().toString());
        // The login count appears only as drawn text on a slice, so the chart is drawn and the
        // texts are searched for it.
        assertTrue(Screens.draw(pie).contains("已登录人数 3"));
    }

    /** Learning-hours qualification pie. */
    @Test
    public void qualified() {
        gateway.answerInstance(API + "GetQualifiedStatisticsInfo", "{\"headStatistics\":{\"qualifiedTeacherCount\":1,"
                + "\"noQualifiedTeacherCount\":3,\"qualifiedRate\":25,\"noQualifiedRate\":75},"
                + "\"bodyStatistics\":[{\"areaName\":\"East\",\"qualifiedTeacherCount\":1,\"teacherCount\":4,\"qualifiedRate\":25}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualifiedStatisticActivity.class)
                .putExtra("name", "学时合格率");
        QualifiedStatisticActivity a = Robolectric.buildActivity(QualifiedStatisticActivity.class, intent).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        PieChart pie = Screens.field(a, "mPieChart");
        // qualifiedRate 25 shows as "25%" with no decimals.
        assertEquals("25%", pie.getCenterText().toString());
        // The second slice is the not-qualified part, and its label carries
        // noQualifiedTeacherCount 3.
        assertEquals("进行中人数 3", pie.getData().getDataSetByIndex(0).getEntryForIndex(1).getLabel());
        // Drawing runs the pie's formatters, so this test also fails if drawing throws.
        Screens.draw(pie);
    }

    /**
     * Shared by the two activity-completion screens. activityCount 9 is the whole, and
     * researchActivityCount 3 is the research part. completeRate is a number in the head and a
     * string in the lower-area list, so both forms must parse.
     */
    private static final String HUODONG = "{\"activity\":{\"activityCount\":9,\"schoolActivityCount\":6,"
            + "\"researchActivityCount\":3,\"completeRate\":40},\"description\":\"d\","
            + "\"listActivityForSchool\":[{\"categoryName\":\"Lesson\",\"completeRate\":40},{\"categoryName\":\"Talk\",\"completeRate\":60}],"
            + "\"listLowerActivity\":[{\"areaName\":\"East\",\"activityCount\":9,\"completeRate\":\"40\"}]}";

    /** Activity completion, bar per category (school/area heads). */
    @Test
    public void huodongCompletion() {
        gateway.answerInstance(API + "GetActivityStatisticsByAreaCode", HUODONG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonHuodongStatisticActivity.class)
                .putExtra("name", "活动完成率");
        CommonHuodongStatisticActivity a = Robolectric.buildActivity(CommonHuodongStatisticActivity.class, intent).setup().get();
        // The one row waited for is the single entry of listLowerActivity.
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        // The head's completeRate 40 shows as "40%", and the next line shows activityCount 9 as
        // the count.
        assertEquals("40%", Screens.<TextView>field(a, "mTvRate").getText().toString());
        assertEquals("9", Screens.<TextView>field(a, "mTvCount").getText().toString());
        BarChart bar = Screens.field(a, "mBarChart");
        // The bars follow the order of listActivityForSchool, so entry 1 is Talk with 60.
        assertEquals(60f, bar.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        List<String> drawn = Screens.draw(bar);
        // The drawn texts must include an axis label "100%", the bar value "60.0" and the category
        // name. The list is passed as the message, so a failure shows everything that was drawn.
        assertTrue(drawn.toString(), drawn.contains("100%") && drawn.contains("60.0") && drawn.contains("Talk"));
    }

    /** Teaching staff's activity completion counts research activities. */
    @Test
    public void teachingHuodongCompletion() {
        gateway.answerInstance(API + "GetActivityStatisticsByAreaCode", HUODONG);
        TeachingHuodongStatisticActivity a = Robolectric.buildActivity(TeachingHuodongStatisticActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        // From the same answer this screen shows researchActivityCount 3, not activityCount 9.
        assertEquals("3", Screens.<TextView>field(a, "mTvCount").getText().toString());
    }

    /** Achievements, total and lower areas. */
    @Test
    public void achievements() {
        gateway.answerInstance(API + "GetAchievementStatisticsByAreaCode", "{\"achievement\":{\"achievementCount\":12},"
                + "\"description\":\"by area\",\"listLowerAchievement\":[{\"areaName\":\"East\",\"achievementCount\":12}]}");
        OtherAchievementStatisticActivity a = Robolectric.buildActivity(OtherAchievementStatisticActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        // On this screen the mTvRate view holds the achievement count 12, not a percentage.
        assertEquals("12", Screens.<TextView>field(a, "mTvRate").getText().toString());
    }

    /** A teacher's achievements (no in-tree starter); a row opens the work. */
    @Test
    public void teacherAchievements() {
        // This endpoint answers a paged object with data and timeStamp. Its one row links
        // userHomeworkID 79 to activity 5.
        gateway.answerInstance(API + "GetAchievementTeachingGroupByUserID", "{\"data\":[{\"userHomeworkID\":79,\"activityID\":5}],\"timeStamp\":2}");
        TeacherAchievementListActivity a = Robolectric.buildActivity(TeacherAchievementListActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        // The click handler is called with a null view, so it works from the position alone.
        a.onItemClick(null, 0);
        // The started intent carries the row's userHomeworkID 79 as homework_id, not its
        // activityID 5.
        assertEquals(79, shadowOf(a).getNextStartedActivity().getIntExtra("homework_id", 0));
    }

    /** School circle posts and replies. */
    @Test
    public void circle() {
        gateway.answerInstance(API + "GetSchoolPeriodStatisticTopicByTermID", "{\"totalTopicCount\":7,\"topicCount\":2,"
                + "\"topicReplyCount\":5,\"nextLevelList\":[{\"areaName\":\"East\",\"totalTopicCount\":7}]}");
        CircleStatisticActivity a = Robolectric.buildActivity(CircleStatisticActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        // The count line is built from topicCount 2 and topicReplyCount 5; totalTopicCount 7 does
        // not appear in it.
        assertEquals("总数(发布数2  回复数5)", Screens.<TextView>field(a, "mTvCountName").getText().toString());
    }

    /** My hours, opened from push type 38; bar of hours per category. */
    @Test
    public void myHoursFromPush() {
        // Push type 38 is read from the capitalised Type key, and ActivityUtil maps it to an
        // intent for PeriodActivity. That same intent then starts the screen.
        GetuiMessage message = new Gson().fromJson("{\"Type\":38}", GetuiMessage.class);
        Intent intent = ActivityUtil.getGetuiIntent(RuntimeEnvironment.getApplication(), message);
        assertEquals(PeriodActivity.class.getName(), intent.getComponent().getClassName());
        gateway.answerInstance(API + "GetCurrentUserStatistics", "{\"qualifiedState\":1,\"getTotalPeriod\":12.5,"
                + "\"qualifiedPeriod\":20,\"categoriesMaxPriod\":8,\"categories\":[{\"categoryName\":\"Lesson\",\"getPeriod\":8}]}");
        PeriodActivity a = Robolectric.buildActivity(PeriodActivity.class, intent).setup().get();
        BarChart bar = Screens.field(a, "mBarChart");
        // This screen fills a chart rather than a list, so the wait is for the bar data to be set.
        GatewayRule.await(() -> bar.getData() != null);
        // qualifiedState 1 gives the passed label. learningStatistics shows that state 2 gives
        // another one.
        assertEquals("合格", Screens.<TextView>field(a, "mTvState").getText().toString());
        // getTotalPeriod 12.5 is shown unchanged.
        assertEquals("12.5", Screens.<TextView>field(a, "mTvGetScore").getText().toString());
        List<String> drawn = Screens.draw(bar);
        // The category's getPeriod 8 is drawn as the bar value "8.0", with the category name as
        // its label.
        assertTrue(drawn.toString(), drawn.contains("8.0") && drawn.contains("Lesson"));
    }

    /** School total score, and the school ranking. */
    @Test
    public void schoolScoreAndRank() {
        // The user is switched before either school screen is built, so both screens load as that
        // user.
        GatewayRule.login(7, 1, "Mobile30");
        gateway.answerInstance(API + "GetSchoolPeriodStatisticsDetail", "{\"schoolGetPeriod\":35.0,\"schoolTopPeriod\":40.0,"
                + "\"situationList\":[{\"name\":\"Activities\",\"score\":35.0,\"list\":[]}]}");
        gateway.answerInstance(API + "GetSchoolPeriodRankingDetail", "{\"ranking\":2,\"schoolGetPeriod\":35.0,\"schoolName\":\"No. 1\","
                + "\"schoolList\":[{\"ranking\":1,\"schoolName\":\"No. 2\",\"schoolGetPeriod\":38.0},{\"ranking\":2,\"isSelf\":true,"
                + "\"schoolName\":\"No. 1\",\"schoolGetPeriod\":35.0}]}");
        SchoolScoreActivity score = Robolectric.buildActivity(SchoolScoreActivity.class).setup().get();
        TextView top = Screens.field(score, "mTvTopPeriod");
        // The top-score view stays empty until the answer is bound, so its length is the ready
        // signal.
        GatewayRule.await(() -> top.getText().length() > 0);
        // schoolTopPeriod 40.0 loses its trailing zero and follows a prefix word.
        assertEquals("封顶40", top.getText().toString());
        SchoolRankActivity rank = Robolectric.buildActivity(SchoolRankActivity.class).setup().get();
        // Both schoolList rows are waited for. The header shows the school's own ranking 2 from
        // the top-level field.
        GatewayRule.await(() -> rank.getData() != null && rank.getData().size() == 2);
        assertEquals("2", Screens.<TextView>field(rank, "mTvRanking").getText().toString());
    }

    /** Tasks I audited; a row opens the task's detail. */
    @Test
    public void tasksAudited() {
        GatewayRule.login(12, 1, "Mobile30");
        // This path lies outside the statistics prefix and answers a bare array rather than an
        // object.
        gateway.answerInstance("organization/api/Activity/GetMyAuditUserHomeworkList",
                "[{\"activityID\":5,\"userHomeworkID\":77,\"stepID\":3,\"title\":\"Plan\"}]");
        // The list kind is picked by the type extra, here 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskAuditedActivity.class).putExtra("type", 0);
        TaskAuditedActivity a = Robolectric.buildActivity(TaskAuditedActivity.class, intent).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        a.onItemClick(null, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(77, next.getIntExtra("homework_id", 0));
        // The detail URL ends with 77, so it is built from userHomeworkID, not from activityID 5
        // or stepID 3.
        assertTrue(next.getStringExtra("web_url").endsWith("77"));
    }

    /** My learning statistics; a category row opens its details. */
    @Test
    public void learningStatistics() {
        GatewayRule.login(10, 1, "MobileB");
        gateway.answerInstance(API + "GetUserCompleteStatistics", "{\"qualifiedState\":2,\"getTotalPeriod\":6.0,"
                + "\"qualifiedPeriod\":20.0,\"categories\":[{\"categoryID\":4,\"categoryName\":\"Lesson\",\"getPeriod\":6.0,"
                + "\"sources\":[{\"activityID\":88,\"name\":\"Talk\",\"getPeriod\":6.0}]}]}");
        AcademicStatisticsActivity a = Robolectric.buildActivity(AcademicStatisticsActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        // qualifiedState 2 gives a different status label than state 1 in myHoursFromPush.
        assertEquals("不合格", Screens.<TextView>field(a, "mTVStatus").getText().toString());
        a.onItemClick(null, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AcademicStatisticsItemActivity.class.getName(), next.getComponent().getClassName());
        // Opening the first category starts the item screen with type 0.
        assertEquals(0, next.getIntExtra("type", -1));
        // The captured intent is used to build the item screen, so its extras are the ones the
        // list screen put there.
        AcademicStatisticsItemActivity item = Robolectric.buildActivity(AcademicStatisticsItemActivity.class, next).setup().get();
        // The item screen shows its content in a fragment. The test first waits for the fragment
        // to be attached, then for that fragment's list.
        GatewayRule.await(() -> !item.getSupportFragmentManager().getFragments().isEmpty());
        AcademicStatisticsActivityItemFragment sources =
                (AcademicStatisticsActivityItemFragment) item.getSupportFragmentManager().getFragments().get(0);
        GatewayRule.await(() -> sources.getData() != null && sources.getData().size() == 1);
        // The source's getPeriod 6.0 shows as "6", with the decimal trimmed.
        assertEquals("6", Screens.<TextView>field(sources, "mTvAlreadyGet").getText().toString());
    }

    /** The school's pass rate of ability-point assessment, per ability point. */
    @Test
    public void schoolAbilityPassRate() {
        GatewayRule.login(7, 1, "Mobile30");
        // The head ratios come as strings and the per-point ratios as numbers, so both forms must
        // parse.
        gateway.answerInstance("xiaoben-evaluation-app/app/home/schoolManager/eval/pass/list", "{\"passRatio\":\"60\","
                + "\"unPassRatio\":\"40\",\"abilityPointList\":[{\"abilityPointName\":\"A1\",\"passRatio\":60,\"unPassRatio\":40}]}");
        TeacherAbilityEvaluationStatisticActivity a =
                Robolectric.buildActivity(TeacherAbilityEvaluationStatisticActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        PieChart pie = Screens.field(a, "mPieChart");
        // The first slice label puts passRatio 60 between a prefix word with two spaces and a
        // trailing space, so the exact spacing is part of the check.
        assertEquals("已通过  60% ", pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getLabel());
        Screens.draw(pie);
    }

    /**
     * Shared by the two area screens. The area a1 and its sub-area a2 have different codes, so
     * each test can tell whose report a tap opened.
     */
    private static final String SUPERVISE = "{\"areaCode\":\"a1\",\"areaName\":\"City\",\"infoTechPassingRate\":70,"
            + "\"infoTechNoPassingRate\":30,\"isSchoolStat\":0,\"nextAreaInfoTechCompleteStatisticsList\":"
            + "[{\"areaCode\":\"a2\",\"areaName\":\"East\",\"infoTechPassingRate\":70}]}";

    /** Sub-areas' pass rate; the area's report opens from the header. */
    @Test
    public void abilitySupervise() {
        GatewayRule.login(1, 1, "Mobile05");
        gateway.answerInstance(API + "GetAreaInfoTechCompleteStatistics", SUPERVISE);
        AbilitySuperviseActivity a = Robolectric.buildActivity(AbilitySuperviseActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        TextView rate = Screens.field(a, "mPassRate");
        // infoTechPassingRate 70 shows as "70%".
        assertEquals("70%", rate.getText().toString());
        View header = rate;
        // The rate view has no click listener of its own, so this climbs the parents to the
        // nearest one that has a listener, which is the header.
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(AbilityDiagnosticReportActivity.class.getName(), report.getComponent().getClassName());
        // The report URL carries the head's own code a1.
        assertTrue(report.getStringExtra("web_url").contains("areaCode=a1"));
    }

    /** The city's pass-rate pie; a sub-area row opens that area's report. */
    @Test
    public void cityAbilityPassRate() {
        GatewayRule.login(1, 1, "Mobile05");
        gateway.answerInstance(API + "GetAreaInfoTechCompleteStatistics", SUPERVISE);
        CityAbilityEvaluationStatisticActivity a =
                Robolectric.buildActivity(CityAbilityEvaluationStatisticActivity.class).setup().get();
        GatewayRule.await(() -> a.getData() != null && a.getData().size() == 1);
        PieChart pie = Screens.field(a, "mPieChart");
        // The first slice is infoTechPassingRate 70.
        assertEquals(70f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        Screens.draw(pie);
        a.onItemClick(null, 0);
        // A row opens the report for that row's code a2, not the city's code a1.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("web_url").contains("areaCode=a2"));
    }
}
