/*
 * Tests the excellent-course screens and the course activity list. courseList() gives three of the
 * tests a loaded list with course c4. They click their way from it into the category picker, the
 * viewing history or a course's chapters, building each next screen from the intent the previous
 * one started. The picker's result is forwarded with receiveResult. Later requests are told apart
 * by their position in the gateway's record.
 */
package open.school.app.course;

import static open.school.app.group.GroupJobsTest.awaitText;
import static open.school.app.group.GroupJobsTest.clickRow;
import static open.school.app.group.GroupJobsTest.findText;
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
import open.school.app.R;
import open.school.app.activity.course.ExcellentCourseCategoryActivity;
import open.school.app.activity.course.ExcellentCourseListActivity;
import open.school.app.activity.course.ExcellentCourseViewHistoryListActivity;
import open.school.app.activity.huodong.CourseMediaPlayerActivity;
import open.school.app.activity.huodong.CourseStepActivity;
import open.school.app.activity.huodong.ExcellentCourseActivity;
import open.school.app.activity.index.ActivityWithCourseListActivity;

/** Excellent courses (list, stage/subject filter, history, chapters) and course activities. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * One course with id 4, code c4 and name Algebra. The chapter test expects its code in the
     * detail request.
     */
    static final String COURSES = "{\"timeStamp\":7,\"data\":[{\"courseID\":4,\"courseCode\":\"c4\",\"courseName\":\"Algebra\"}]}";

    /**
     * Builds and sets up the screen with an explicit intent to itself, and returns the activity.
     */
    private <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /**
     * The list is requested during setup, so its answer is registered first. Returns once Algebra
     * shows.
     */
    private Activity courseList() {
        GatewayRule.login(10, 0, "Mobile24");
        gateway.answerInstance("organization/api/ActivityNew/GetExcellentCoursesList", COURSES);
        Activity a = start(ExcellentCourseListActivity.class);
        awaitText(a, "Algebra");
        return a;
    }

    /** Category rule: a subject picked in the category screen reloads the list with stage and subject. */
    @Test
    public void filterByStageAndSubject() {
        // Registered before the list is built, since the picker opened later fetches the
        // categories.
        gateway.answerInstance("organization/api/ActivityNew/GetExcellentCourseCategory",
                "[{\"schoolStageID\":2,\"schoolStageName\":\"Junior\",\"subjectList\":[{\"subjectID\":5,\"subjectName\":\"Maths\"}]}]");
        Activity a = courseList();
        // Clicking the list header opens the category picker for a result.
        clickRow(a.findViewById(R.id.excellent_course_view_header));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ExcellentCourseCategoryActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(ExcellentCourseCategoryActivity.class, pick).setup().get();
        awaitText(picker, "Maths");
        clickRow(findText(picker.getWindow().getDecorView(), "Maths"));
        // Clicking Maths set this result intent on the picker.
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);
        // A second list request is the reload that follows the picker's result. The first was the
        // initial load.
        GatewayRule.await(() -> gateway.requests("GetExcellentCoursesList").size() > 1);
        String body = gateway.requests("GetExcellentCoursesList").get(1);
        // Stage 2 and subject 5 from the picked category appear as escaped JSON in the reload's
        // body.
        assertTrue(body, body.contains("schoolStageID\\\":2") && body.contains("subjectID\\\":5"));
        // The header now shows the stage and subject names joined, Junior followed by Maths.
        assertTrue(findText(a.getWindow().getDecorView(), "JuniorMaths") != null);
    }

    /** The viewing history shows the courses seen, grouped, and opens one. */
    @Test
    public void viewHistoryOpensCourse() {
        Activity a = courseList();
        // Registered after the list is built, since only the history screen asks for it.
        gateway.answerInstance("organization/api/ActivityNew/GetExcellentCourseViewHistory",
                "[{\"lastViewTime\":\"2026-12-01\",\"courseList\":[{\"courseID\":8,\"courseCode\":\"c8\",\"courseName\":\"Poetry\"}]}]");
        // The course viewing history (看课记录) entry starts the history screen.
        clickRow(findText(a.getWindow().getDecorView(), "看课记录"));
        Intent next = shadowOf(a).getNextStartedActivity();
        Activity h = Robolectric.buildActivity(ExcellentCourseViewHistoryListActivity.class, next).setup().get();
        awaitText(h, "Poetry");
        clickRow(findText(h.getWindow().getDecorView(), "Poetry"));
        Intent detail = shadowOf(h).getNextStartedActivity();
        // The history row passes its course code c8 to the course screen.
        assertEquals("c8", detail.getStringExtra("course_code"));
    }

    /** A course opened from the list shows its chapters; a video section starts the player. */
    @Test
    public void courseChapterPlaysVideo() {
        Activity a = courseList();
        // One chapter item, viewType 2, with a video address. The test expects clicking it to
        // start the player with that address.
        gateway.answerInstance("organization/api/Activity/GetActivityCourseDetailByCode", "{\"intervalTimes\":\"30\","
                + "\"navigationItemList\":[{\"itemID\":\"i1\",\"itemTitle\":\"Lesson one\",\"itemViewType\":1,\"viewType\":2,\"viewUrl\":\"http://v.example/1.mp4\"}]}");
        clickRow(findText(a.getWindow().getDecorView(), "Algebra"));
        Intent next = shadowOf(a).getNextStartedActivity();
        Activity c = Robolectric.buildActivity(ExcellentCourseActivity.class, next).setup().get();
        awaitText(c, "Lesson one");
        // The course screen asks for details by the code c4 taken from the clicked list row.
        assertTrue(gateway.requests("GetActivityCourseDetailByCode").get(0).contains("courseCode=c4"));
        clickRow(findText(c.getWindow().getDecorView(), "Lesson one"));
        Intent play = shadowOf(c).getNextStartedActivity();
        assertEquals(CourseMediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://v.example/1.mp4", play.getStringExtra("video_url"));
    }

    /** The Plus teacher's course activities; a row opens its course step. */
    @Test
    public void courseActivityOpensStep() {
        GatewayRule.login(10, 1, "Mobile34");
        // One course activity whose step has id 12, the id the started step screen must carry.
        gateway.answerInstance("organization/api/Activity/GetCourseActivityListByPage", "[{\"activityID\":3,\"electiveType\":0,"
                + "\"name\":\"Reading\",\"stepID\":12,\"stepName\":\"Watch part 1\",\"residualClaims\":2}]");
        Activity a = start(ActivityWithCourseListActivity.class);
        awaitText(a, "Watch part 1");
        clickRow(findText(a.getWindow().getDecorView(), "Watch part 1"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseStepActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("step_id", 0));
    }
}
