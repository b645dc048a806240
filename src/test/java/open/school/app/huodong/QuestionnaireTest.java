/*
 * Tests the two questionnaire step screens: one shows the questionnaire page in a WebView, and the
 * other checks with a validation service before it starts the fill-in screen. open logs in and
 * builds either screen with the same activity and step extras. webView digs the WebView out of the
 * window, and the shadow reports the last URL that was loaded, so no page is fetched. The
 * commentID in the step answer must reach both the validation request and the fill-in URL.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import open.school.app.GatewayRule;
import open.school.app.activity.huodong.FillInQuestionnaireWebViewActivity;
import open.school.app.activity.huodong.MineQuestionnaireStepActivity;
import open.school.app.activity.huodong.QuestionnaireStepActivity;

/** The web questionnaire step and the comment-tool questionnaire step. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class QuestionnaireTest {

    static final String V = "organization/api/";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * The class parameter lets one helper build either screen and return it as its own type.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        GatewayRule.login(2, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("activity_id", 5).putExtra("activity_name", "Spring reading").putExtra("step_id", 9).putExtra("auto_load_url", false);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the subtree holds
     * none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void memberSeesTheQuestionnairePageOfTheStep() {
        gateway.answerInstance(V + "Activity/GetQuestionnaire", "{\"title\":\"Reading habits\",\"description\":\"Tell us\",\"linkUrl\":\"http://q.example/1\"}");
        gateway.answerInstance(V + "Activity/GetActivityAndStepSimpleBaseInfo", "{\"isActivityMember\":true,\"activityState\":1}");
        Activity a = open(QuestionnaireStepActivity.class);

        Screens.awaitText(a, "Reading habits");
        Screens.awaitText(a, "您还未完成本环节");
        WebView web = webView(a.getWindow().getDecorView());
        // The shadow records the URL that was asked for without any network, so polling on it
        // shows the link from the answer was loaded.
        GatewayRule.await(() -> "http://q.example/1".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void memberChecksTheQuestionnaireIsOpenThenFillsItIn() {
        gateway.answerInstance(V + "Activity/GetCommentToolStep", "{\"commentID\":77,\"submitFlag\":false,\"questionnaireTitle\":\"Term survey\","
                + "\"activityAndStepBasicInfo\":{\"isActivityMember\":true,\"activityState\":1}}");
        // submitFlag false from the validation service is the not-yet-submitted case, in which the
        // fill-in screen is expected to open.
        gateway.answerInstance("qaser-app/app/result/validation", "{\"submitFlag\":false}");
        Activity a = open(MineQuestionnaireStepActivity.class);
        Screens.awaitText(a, "Term survey");

        // The returned text view is clicked directly, so that view itself must carry the listener.
        Screens.awaitText(a, "参与问卷").performClick();

        GatewayRule.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent fill = shadowOf(a).getNextStartedActivity();
        assertEquals(FillInQuestionnaireWebViewActivity.class.getName(), fill.getComponent().getClassName());
        // The commentID 77 from the step answer appears both in the fill-in URL and in the
        // validation request.
        assertTrue(fill.getStringExtra("web_url").contains("commentJoin/77"));
        assertTrue(gateway.requests("result/validation").get(0).contains("77"));
    }
}
