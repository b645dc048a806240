/*
 * Follows the lesson-observation screens: the personal step list, the step page, the rating page
 * with its photo upload, the list of all ratings and the ranking page. Each test queues the
 * answers a screen needs on the GatewayRule before opening or tapping. It then either builds the
 * screen directly or follows what the previous screen started, via Screens.next. Checks read the
 * recorded request bodies and the texts shown on screen. openLiveStep is the shared entry point:
 * it builds the step page for step 7 and waits until its data is shown.
 */
package open.school.app.evaluate;

import static open.school.app.create.Screens.click;
import static open.school.app.create.Screens.next;
import static open.school.app.create.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.huodong.EvaluateCourseLiveActivity;
import open.school.app.activity.huodong.EvaluateCourseRatingActivity;
import open.school.app.activity.huodong.EvaluateCourseRatingListActivity;
import open.school.app.activity.index.EvaluateCourseRankListActivity;
import open.school.app.activity.index.MyEvaluateCourseStepListActivity;
import open.school.app.utils.ActivityUtil;

/** Lesson observation: the screens as the app starts them, on answers of the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateCourseJobsTest {

    /**
     * Prefix for the endpoints; tests append the controller and method names.
     */
    private static final String API = "organization/api/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    @Before
    public void setUp() {
        GatewayRule.login(10, 0, "Mobile23");
    }

    private EvaluateCourseLiveActivity openLiveStep() {
        // Opens the page without a rating of the user's own.
        return openLiveStep("");
    }

    /** The step page; myRating is "" or the user's own saved rating as "\"ratingInfo\":{...},". */
    private EvaluateCourseLiveActivity openLiveStep(String myRating) {
        // The myRating fragment is spliced in right after stepName, so it must end with a comma to
        // keep the JSON valid; an empty string leaves the object unchanged.
        gateway.answerInstance(API + "Activity/GetEvaluateCourseInfoToolDesc", "{\"activityID\":3,\"stepName\":\"Reading lesson\"," + myRating
                + "\"activityState\":1,\"currentUserIsActivityMember\":true,\"completeConditionDesc\":\"Rate it\","
                + "\"evaluateCourseRatingScore\":{\"score\":4.5,\"evaluateCourseRatingAvgScore\":[]},"
                + "\"tool\":{\"courseType\":1,\"lecturerName\":\"Wang Fang\",\"beginTime\":\"2026-12-01 09:00:00\"}}");
        // step_id 7 is the id the tests later look for in request bodies.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EvaluateCourseLiveActivity.class).putExtra("step_id", 7);
                EvaluateCourseLiveActivity a = Robolectric.buildActivity(EvaluateCourseLiveActivity.class, intent).setup().get();
        // Waits for the request and then for the step name to render, so callers get a page whose
        // data is already bound.
        gateway.awaitRequest("GetEvaluateCourseInfoToolDesc");
        GatewayRule.await(() -> text(a, "Reading lesson") != null);
        return a;
    }

    /** Menu Mobile23 opens my steps; a live step opens the live step page with its id. */
    @Test
    public void myStepsListShowsStepsAndOpensLiveStep() {
        // The page-list answer holds one row, for step 7.
        gateway.answerInstance(API + "ActivityNew/GetMyEvaluateCourseStepPageList", "{\"timeStamp\":5,\"total\":1,\"data\":[{\"stepID\":7,"
                + "\"stepName\":\"Reading lesson\",\"courseType\":1,\"lecturerName\":\"Wang Fang\",\"beginTime\":\"2026-12-01 09:00:00\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the list through the app's own helper, from a bare host activity.
        ActivityUtil.startMyEvaluateCourseStepList(home);
        MyEvaluateCourseStepListActivity list = next(home, MyEvaluateCourseStepListActivity.class);
        GatewayRule.await(() -> text(list, "Reading lesson") != null);
        click(text(list, "Reading lesson"));
        EvaluateCourseLiveActivity step = next(list, EvaluateCourseLiveActivity.class);
        // The row's stepID must reach the step page as its step_id extra.
        assertEquals(7, step.getIntent().getIntExtra("step_id", 0));
    }

    /** The step page asks for the step and shows lesson, lecturer and condition. */
    @Test
    public void stepPageShowsLessonInfo() {
        EvaluateCourseLiveActivity a = openLiveStep();
        // Substring check that the request carries step id 7 from the intent.
        assertTrue(gateway.requests("GetEvaluateCourseInfoToolDesc").get(0).contains("7"));
        assertNotNull(text(a, "Wang Fang"));
        assertNotNull(text(a, "Rate it"));
    }

    /** 'rate' opens the rating page; scoring every dimension, adding a photo and committing saves both. */
    @Test
    public void ratingSavesDimensionScores() throws Exception {
        EvaluateCourseLiveActivity step = openLiveStep();
        // Both answers are queued before rate is tapped: the dimension list loads when the rating
        // page opens, and the save is sent on commit.
        gateway.answerInstance(API + "ActivityNew/GetEvaluateCourseTypeList", "[{\"courseTypeID\":1,\"courseTypeName\":\"Clarity\",\"score\":0}]");
        gateway.answerInstance(API + "ActivityNew/SaveMyEvaluateCourseRating", "true");
        click(step.findViewById(R.id.evaluate_course_tv_rating));
        EvaluateCourseRatingActivity rating = next(step, EvaluateCourseRatingActivity.class);
        GatewayRule.await(() -> text(rating, "Clarity") != null);
        RecyclerView dims = rating.findViewById(R.id.rate_list);
        // The first RatingBar in the list's laid-out rows; with a single dimension there is only
        // one.
        RatingBar bar = findRatingBar(dims);
        // The rating is a float, so 4 is sent as 4.0, which the assertion looks for.
        bar.setRating(4);
        File photo = new File(rating.getCacheDir(), "board.jpg");
        // A small file in the cache gives the upload a real path to read.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        click(rating.findViewById(R.id.action_upload));
        // The upload button starts a picker for a result; the test answers that request directly
        // with RESULT_OK and the file path under choose_result.
        Intent pick = shadowOf(rating).getNextStartedActivityForResult().intent;
        shadowOf(rating).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("choose_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Set before commit; the uploaded file is then found under cos/pics/school/ in the cache
        // dir, as the check below reads it.
        gateway.answerStorage("pics", "school/");
        click(rating.findViewById(R.id.titlebar_tv_commit));
        gateway.awaitRequest("SaveMyEvaluateCourseRating");
        String body = gateway.requests("SaveMyEvaluateCourseRating").get(0);
        // The body must hold the stepID key and the 4.0 score.
        assertTrue(body, body.contains("stepID") && body.contains("4.0"));
        // Exactly one stored object is expected, and the body must refer to it by the key
        // school/Activity/EvaluateCourse/ followed by its file name.
        String[] stored = new File(rating.getCacheDir(), "cos/pics/school/Activity/EvaluateCourse").list();
        assertTrue(stored.length == 1 && body.contains("school/Activity/EvaluateCourse/" + stored[0]));
    }

    /** Editing my saved rating (with a stored picture) saves it under its own rating id. */
    @Test
    public void editedRatingKeepsItsId() throws Exception {
        // The rating fragment has rating id 21, one existing picture URL and a score of 4 for the
        // only dimension.
        EvaluateCourseLiveActivity step = openLiveStep("\"ratingInfo\":{\"ratingID\":21,\"realName\":\"Li Lei\",\"userID\":\"u1\","
                + "\"userLogo\":\"\",\"content\":\"Clear steps\",\"defectContent\":\"\",\"createTime\":\"2026-12-01 10:00:00\","
                + "\"picList\":[\"http://pics.example/board.jpg\"],\"scoreList\":[{\"courseTypeID\":1,\"courseTypeName\":\"Clarity\",\"score\":4}]},");
        gateway.answerInstance(API + "ActivityNew/GetEvaluateCourseTypeList", "[{\"courseTypeID\":1,\"courseTypeName\":\"Clarity\",\"score\":0}]");
        gateway.answerInstance(API + "ActivityNew/SaveMyEvaluateCourseRating", "true");
        gateway.answerStorage("pics", "school/");
        // The edit action opens the rating page for the user's own saved rating.
        click(step.findViewById(R.id.tv_edit_mine_rate));
        EvaluateCourseRatingActivity rating = next(step, EvaluateCourseRatingActivity.class);
        GatewayRule.await(() -> text(rating, "Clarity") != null);
        // Commits without changing anything.
        click(rating.findViewById(R.id.titlebar_tv_commit));
        gateway.awaitRequest("SaveMyEvaluateCourseRating");
        String body = gateway.requests("SaveMyEvaluateCourseRating").get(0);
        // The escaped ratingID\":21 shows the id sits inside a nested JSON string; the existing
        // picture URL must be sent as it was.
        assertTrue(body, body.contains("ratingID\\\":21") && body.contains("http://pics.example/board.jpg"));
    }

    /** All ratings of the step are listed and a like is sent for the tapped one. */
    @Test
    public void ratingListShowsRatingsAndLikes() {
        // Queued before the step page opens, together with the like answer.
        gateway.answerInstance(API + "ActivityNew/GetEvaluateCourseRatingList", "{\"data\":[{\"ratingID\":21,\"realName\":\"Zhao Lei\","
                + "\"content\":\"Clear steps\",\"createTime\":\"2026-12-01 10:00:00\",\"picList\":[],\"scoreList\":[]}]}");
        gateway.answerInstance(API + "ActivityNew/SupportEvaluateCourseRating", "true");
        EvaluateCourseLiveActivity step = openLiveStep();
        click(step.findViewById(R.id.evaluate_course_tv_all_rating));
        EvaluateCourseRatingListActivity list = next(step, EvaluateCourseRatingListActivity.class);
        GatewayRule.await(() -> text(list, "Zhao Lei") != null);
        assertTrue(gateway.requests("GetEvaluateCourseRatingList").get(0).contains("7"));
        // findViewById returns the first like icon in the tree, which belongs to the only row,
        // rating 21.
        click(list.findViewById(R.id.item_evaluate_course_rating_iv_rating_support));
        gateway.awaitRequest("SupportEvaluateCourseRating");
        // The like request must name rating 21.
        assertTrue(gateway.requests("SupportEvaluateCourseRating").get(0).contains("21"));
    }

    /** The ranking page lists the best-rated lessons. */
    @Test
    public void rankingListsLessons() {
        gateway.answerInstance(API + "Activity/GetEvaluateCourseStepRanking", "[{\"stepID\":7,\"stepName\":\"Reading lesson\",\"avgScore\":4.5}]");
        // Answered with an empty list; only the step ranking needs content for this check.
        gateway.answerInstance(API + "Activity/GetEvaluateCourseLecturerRanking", "[]");
        // Built directly, with no intent extras.
        EvaluateCourseRankListActivity a = Robolectric.buildActivity(EvaluateCourseRankListActivity.class).setup().get();
        // The await is the test's only check: the step name from the ranking answer must appear on
        // screen.
        GatewayRule.await(() -> text(a, "Reading lesson") != null);
    }

    /**
     * Depth-first search for the first RatingBar under v, or null if there is none; inside a
     * RecyclerView only rows already laid out are visited.
     */
    private static RatingBar findRatingBar(android.view.View v) {
        if (v instanceof RatingBar) return (RatingBar) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RatingBar r = findRatingBar(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
