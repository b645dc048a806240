/*
 * Robolectric tests drive the circle screens through real activities. Each test registers canned
 * replies for API paths on GatewayRule (answerInstance, answer, answerStorage), acts on the views,
 * then waits for and inspects the recorded request bodies. openCircleTab is the shared setup: it
 * logs in, stubs the comment state and the topic list, and waits until the post text appears on
 * the main screen's circle tab. The tests cover liking, publishing with a picture, replying,
 * deleting, and server refusals that must leave the screen in its earlier state.
 */
package open.school.app.circle;

import static open.school.app.group.GroupJobsTest.clickRow;
import static open.school.app.group.GroupJobsTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.MainActivity;
import open.school.app.activity.circle.PublishTopicActivity;
import open.school.app.activity.circle.TopicDetailActivity;
import open.school.app.activity.popup.ReportTopicActivity;

/** The school circle feed, publishing a post, and a post's replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that list rows below a header are laid out
public class CircleJobsTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own rule.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * The one post used by both the feed and the detail screen. The assertions look for its id t1
     * and its support count 4.
     */
    static final String TOPIC = "{\"topicID\":\"t1\",\"content\":\"Hello circle\",\"publisherName\":\"Han Mei\","
            + "\"canDelete\":true,\"supportCount\":4}";

    /** A teacher's main screen on its circle tab, once the one post is listed. */
    private Activity openCircleTab() {
        // Replies are registered before the activity is built, since setup() runs its lifecycle
        // and the list requests can start at once.
        GatewayRule.login(10, 0);
        gateway.answerInstance("organization/api/Comment/CommentState", "true");
        gateway.answerInstance("appcircle/api/Circle/GetTopicListByPage", "{\"data\":[" + TOPIC + "],\"timeStamp\":5}");
        Activity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        a.findViewById(R.id.main_tab_circle).performClick();
        // Loading is asynchronous, so the helper polls until the post text is in the view tree
        // instead of asserting right after the click.
        GatewayRule.await(() -> findText(a.getWindow().getDecorView(), "Hello circle") != null);
        return a;
    }

    /** The main screen's circle tab lists posts, a like is sent for a post, and its publish icon opens the editor. */
    @Test
    public void circleTabListsAndLikes() {
        // The like reply is registered before the feed opens, so it is already in place when the
        // row is clicked.
        gateway.answerInstance("appcircle/api/Circle/SupportTopic", "true");
        Activity a = openCircleTab();
        clickRow(a.findViewById(R.id.item_topic_layout_support));
        gateway.awaitRequest("SupportTopic");
        // Only the first recorded SupportTopic body is checked, and only for the post id.
        assertTrue(gateway.requests("SupportTopic").get(0).contains("t1"));
        android.view.View publish = a.findViewById(R.id.circle_iv_publish);
        assertTrue(publish.isShown());
        publish.performClick();
        // The shadow records the started intent instead of launching the editor, so only the
        // target class name is compared.
        assertEquals(PublishTopicActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A post's text and picture are published; the picture goes to storage first. */
    @Test
    public void publishPost() throws Exception {
        GatewayRule.login(10, 0, "Mobile42");
        gateway.answerInstance("appcircle/api/Circle/PublishTopic", "true");
        gateway.answerStorage("pics", "school/");
        Activity a = Robolectric.buildActivity(PublishTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishTopicActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.publish_topic_et_content)).setText("Our open class");
        // A small file is written in the cache, so the path handed back by the picker exists.
        File photo = new File(a.getCacheDir(), "class.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        a.findViewById(R.id.publish_topic_action_add).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker's result is delivered by hand, with the path list under choose_result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("choose_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        clickRow(findText(a.getWindow().getDecorView(), a.getString(R.string.screens_b_publish)));
        gateway.awaitRequest("PublishTopic");
        String body = gateway.requests("PublishTopic").get(0);
        // The upload lands under cos/pics/school/Circle/Topic in the cache, following the
        // answerStorage arguments. The check needs exactly one stored file, and the body must
        // reference that file's name under school/Circle/Topic.
        String[] stored = new File(a.getCacheDir(), "cos/pics/school/Circle/Topic").list();
        assertTrue(body, body.contains("Our open class") && stored.length == 1 && body.contains("school/Circle/Topic/" + stored[0]));
    }

    /** Reply/delete rules: a reply is sent, and the author deletes the post through the popup. */
    @Test
    public void replyThenDeletePost() {
        GatewayRule.login(10, 0);
        gateway.answerInstance("appcircle/api/Circle/GetOneLevelReplyListByPage",
                "{\"data\":{\"topic\":" + TOPIC + ",\"replyList\":[{\"replyID\":3,\"replyContent\":\"Nice\",\"replyUserName\":\"Li Lei\"}]},\"timeStamp\":5}");
        gateway.answerInstance("appcircle/api/Circle/ReplyTopic", "true");
        gateway.answerInstance("appcircle/api/Circle/DeleteTopic", "true");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("topic_id", "t1").putExtra("is_comment_state", true);
        Activity a = Robolectric.buildActivity(TopicDetailActivity.class, start).setup().get();
        gateway.awaitRequest("GetOneLevelReplyListByPage");
        open.school.app.group.GroupJobsTest.awaitText(a, "Nice");
        ((EditText) a.findViewById(R.id.topic_detail_et_content)).setText("Agreed");
        a.findViewById(R.id.topic_detail_tv_reply).performClick();
        gateway.awaitRequest("ReplyTopic");
        assertTrue(gateway.requests("ReplyTopic").get(0).contains("Agreed"));
        // Delete goes through a popup activity. Its start intent is captured, the popup is built
        // from it and its delete row is clicked. Its result code and intent are then delivered
        // back to the detail screen, which sends DeleteTopic.
        a.findViewById(R.id.topic_detail_iv_more).performClick();
        Intent popupIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity popup = Robolectric.buildActivity(ReportTopicActivity.class, popupIntent).setup().get();
        popup.findViewById(R.id.popup_tv_del).performClick();
        shadowOf(a).receiveResult(popupIntent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        gateway.awaitRequest("DeleteTopic");
        assertTrue(gateway.requests("DeleteTopic").get(0).contains("t1"));
    }

    /** Reply rule: a reply the server rejects keeps the typed text and leaves the reply count as it was. */
    @Test
    public void rejectedReplyKeepsTextAndCount() {
        GatewayRule.login(10, 0);
        // replyCount 1 is spliced into the topic by replacing its closing brace, so the count
        // shown before the reply is known.
        gateway.answerInstance("appcircle/api/Circle/GetOneLevelReplyListByPage",
                "{\"data\":{\"topic\":" + TOPIC.replace("}", ",\"replyCount\":1}") + ",\"replyList\":[{\"replyID\":3,"
                        + "\"replyContent\":\"Nice\",\"replyUserName\":\"Li Lei\"}]},\"timeStamp\":5}");
        // Unlike answerInstance, answer is given the whole reply envelope, here a refusal.
        gateway.answer("appcircle/api/Circle/ReplyTopic", "{\"errorCode\":1,\"errorMsg\":\"x\",\"success\":false}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("topic_id", "t1").putExtra("is_comment_state", true);
        Activity a = Robolectric.buildActivity(TopicDetailActivity.class, start).setup().get();
        open.school.app.group.GroupJobsTest.awaitText(a, "Nice");
        EditText input = a.findViewById(R.id.topic_detail_et_content);
        input.setText("Agreed");
        a.findViewById(R.id.topic_detail_tv_reply).performClick();
        gateway.awaitRequest("ReplyTopic");
        // Waits until the failure toast shows or the input changes, so the checks below run once
        // the reply has been handled either way.
        GatewayRule.await(() -> "回复失败".equals(ShadowToast.getTextOfLatestToast()) || !"Agreed".equals(input.getText().toString()));
        assertEquals("Agreed", input.getText().toString());
        assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.topic_detail_tv_reply_count)).getText().toString());
    }

    /** Like rule: a like the server refuses leaves the post unliked with its count, on the circle tab and in the detail. */
    @Test
    public void refusedLikeLeavesPostUnliked() {
        gateway.answer("appcircle/api/Circle/SupportTopic", "{\"errorCode\":1,\"errorMsg\":\"Not allowed\",\"success\":false}");
        Activity a = openCircleTab();
        clickRow(a.findViewById(R.id.item_topic_layout_support));
        GatewayRule.await(() -> "Not allowed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", ((TextView) a.findViewById(R.id.item_topic_tv_support_count)).getText().toString());
        // A second tap must send a second request, showing that the refusal did not leave the post
        // marked as liked.
        clickRow(a.findViewById(R.id.item_topic_layout_support));
        GatewayRule.await(() -> gateway.requests("SupportTopic").size() == 2);

        gateway.answerInstance("appcircle/api/Circle/GetOneLevelReplyListByPage", "{\"data\":{\"topic\":" + TOPIC + ",\"replyList\":[]},\"timeStamp\":5}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("topic_id", "t1").putExtra("is_comment_state", true);
        Activity d = Robolectric.buildActivity(TopicDetailActivity.class, start).setup().get();
        open.school.app.group.GroupJobsTest.awaitText(d, "Hello circle");
        // The toast is reset so the wait below sees the detail screen's own toast, not the one
        // left from the feed.
        ShadowToast.reset();
        clickRow(d.findViewById(R.id.topic_detail_layout_support));
        GatewayRule.await(() -> "Not allowed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", ((TextView) d.findViewById(R.id.topic_detail_tv_support_count)).getText().toString());
    }
}
