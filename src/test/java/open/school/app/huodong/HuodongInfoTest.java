/*
 * Exercises an activity's detail screen under Robolectric and the screens it leads to: steps,
 * members and statistics tabs, the description web page, follow and recommend, rating, applying,
 * joining by QR, and approving applicants. open builds the detail from a shared JSON prefix plus
 * per-test fields, with answers for the basic info, follow state and one step; a test adds its own
 * answers before calling it. After a tap, awaitStarted takes the Intent the screen started, and
 * the next screen is built from it so real extras flow on. Checks read either the views or the
 * bodies GatewayRule recorded.
 */
package open.school.app.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.Gson;

import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.common.CaptureActivity;
import open.school.app.activity.huodong.HuodongBaseStepActivity;
import open.school.app.activity.huodong.HuodongCommentListActivity;
import open.school.app.activity.huodong.HuodongInfoActivity;
import open.school.app.activity.huodong.HuodongWebViewActivity;
import open.school.app.activity.huodong.RegistrationReviewActivity;
import open.school.app.network.UrlUtil;
import open.school.app.post.huodong.JoinActivityParameter;
import open.school.app.zxing.ZxingUtil;

/** An activity's detail page and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class HuodongInfoTest {

    static final String V = "organization/api/";
    /**
     * Deliberately left open: open appends the test's fields and the closing brace. For example
     * open("\"canRecommend\":true") yields the prefix followed by "canRecommend":true}, so every
     * field the prefix holds must end with a comma.
     */
    static final String INFO = "{\"activityID\":5,\"name\":\"Spring reading\",\"beginTime\":\"2026-03-01\",\"endTime\":\"2026-06-30\",";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    /** Opens the detail of activity 5 as ActivityUtil.startHuodongDetail does, with these info fields. */
    private HuodongInfoActivity open(String fields) {
        // The whole test runs under this login, so every screen reached afterwards uses the same
        // session.
        GatewayRule.login(10, 0);
        gateway.answerInstance(V + "Activity/GetBasicInfo", INFO + fields + "}");
        gateway.answerInstance("basic/api/ActivityCollection/IsCollectActivity", "false");
        // One step of type 2 named Talk, the row the step test taps.
        gateway.answerInstance(V + "Activity/GetActivityStepList", "[{\"stepID\":9,\"stepType\":2,\"stepName\":\"Talk\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuodongInfoActivity.class).putExtra("activity_id", 5);
        HuodongInfoActivity a = Robolectric.buildActivity(HuodongInfoActivity.class, intent).setup().get();
        // Waiting for the activity name makes sure the basic info has loaded before the caller
        // acts on the screen.
        Screens.awaitText(a, "Spring reading");
        return a;
    }

    /**
     * Waits until the screen has started an activity, then removes and returns that Intent.
     */
    private static Intent awaitStarted(Activity from) {
        GatewayRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void detailListsStepsAndOpensADiscussionStep() {
        HuodongInfoActivity a = open("\"currentUserIsActivityMember\":true");

        Screens.click(Screens.awaitText(a, "Talk"));

        Intent step = awaitStarted(a);
        assertEquals(HuodongBaseStepActivity.class.getName(), step.getComponent().getClassName());
        // The step's type 2 is passed on as comment_type 2 and its ID 9 as step_id.
        assertEquals(2, step.getIntExtra("comment_type", 0));
        assertEquals(9, step.getIntExtra("step_id", 0));
    }

    // The members and statistics tabs
    @Test
    public void membersAndStatisticsTabs() {
        gateway.answerInstance(V + "Activity/getActivityMembersByState", "{\"data\":[{\"realName\":\"Zhao\",\"roleName\":\"Teacher\"}]}");
        HuodongInfoActivity a = open("\"memberCount\":4,\"completeMemberCount\":2,\"discussCount\":7");

        // Tabs are found by their label text; the members answer is only shown after this tab is
        // chosen.
        Screens.awaitText(a, "成员").performClick();
        Screens.awaitText(a, "Zhao");
        Screens.awaitText(a, "统计").performClick();

        // The statistics show completeMemberCount over memberCount: 2 and 4 give 2/4.
        Screens.awaitText(a, "2/4");
    }

    // The description opens in the activity web view, from UrlUtil, with the user's token
    @Test
    public void descriptionLoadsTheActivityPage() {
        HuodongInfoActivity info = open("\"description\":\"Read one book\"");
        info.findViewById(R.id.huodong_des).performClick();
        Intent intent = awaitStarted(info);
        assertEquals(HuodongWebViewActivity.class.getName(), intent.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(HuodongWebViewActivity.class, intent).setup().get();

        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        // The page is the activity detail URL from UrlUtil with activity ID 5 appended.
        assertEquals(UrlUtil.getActivityDetail() + 5, shadowOf(web).getLastLoadedUrl());
        // The web view must send a Token header with this value along with the URL.
        assertEquals("tok-1", shadowOf(web).getLastAdditionalHttpHeaders().get("Token"));
    }

    /**
     * Depth-first search of a view tree that returns the first view of the given type, checking a
     * view before its children, or null if none matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void followAndRecommendTheActivity() {
        gateway.answerInstance("basic/api/ActivityCollection/CollectActivity", "null");
        gateway.answerInstance(V + "Activity/Recommend", "null");
        HuodongInfoActivity a = open("\"canRecommend\":true");

        a.findViewById(R.id.huodong_info_iv_collect).performClick();
        // The collect icon becomes selected only after the answer arrives, so the test waits
        // before going on.
        GatewayRule.await(() -> a.findViewById(R.id.huodong_info_iv_collect).isSelected());
        // Running the main looper empties what the first answer posted, so the recommend tap
        // starts from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.huodong_info_iv_recommend).performClick();
        GatewayRule.await(() -> a.findViewById(R.id.huodong_info_iv_recommend).isSelected());

        // Recommending sends isRecommend 1, matched with an escaped quote because the body carries
        // JSON inside a string.
        assertTrue(gateway.requests("Activity/Recommend").get(0).contains("isRecommend\\\":1"));
    }

    @Test
    public void rateTheActivity() {
        gateway.answerInstance(V + "Comment/GetActivityCommentList", "{\"data\":[]}");
        gateway.answerInstance(V + "Comment/SaveActivityComment",
                "{\"commentID\":3,\"commentContent\":\"Well run\",\"commentRealName\":\"Li Lei\",\"createTime\":\"2026-03-02 10:00:00\",\"star\":5}");
        HuodongInfoActivity info = open("\"isCommentState\":true");
        info.findViewById(R.id.huodong_info_iv_rating).performClick();
        Intent intent = awaitStarted(info);
        // isCommentState true in the info is what makes the rating screen open with can_comment
        // set.
        assertTrue(intent.getBooleanExtra("can_comment", false));
        Activity a = Robolectric.buildActivity(HuodongCommentListActivity.class, intent).setup().get();
        // The list load must have finished before typing, so its answer cannot reset the form
        // afterwards.
        gateway.awaitRequest("GetActivityCommentList");

        ((EditText) a.findViewById(R.id.huodong_comment_list_et_content)).setText("Well run");
        a.findViewById(R.id.huodong_comment_list_iv_anonymous).performClick();
        a.findViewById(R.id.huodong_comment_list_tv_save).performClick();

        gateway.awaitRequest("SaveActivityComment");
        String body = gateway.requests("SaveActivityComment").get(0);
        // The anonymous toggle was tapped once, so the saved comment is sent with isAnonymous
        // true.
        assertTrue(body, body.contains("Well run") && body.contains("isAnonymous\\\":true"));
        // After a successful save the text box is emptied, and the saved comment from the answer
        // appears in the list.
        GatewayRule.await(() -> ((EditText) a.findViewById(R.id.huodong_comment_list_et_content)).length() == 0);
        Screens.awaitText(a, "Well run");
    }

    @Test
    public void applyToJoinAnOpenActivity() {
        HuodongInfoActivity a = open("\"isAllowApply\":true,\"activityState\":1");

        a.findViewById(R.id.tv_apply_to_join).performClick();

        gateway.awaitRequest("Activity/SaveMemberApproval");
        // The application request carries u1, the same user ID the creator test below puts in
        // createUserID.
        assertTrue(gateway.requests("SaveMemberApproval").get(0).contains("u1"));
    }

    // Joining by scanning the activity's join QR (made as HuodongInfoActivity.saveQrCode makes it)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningTheJoinQrJoinsTheActivity() {
        GatewayRule.login(10, 0);
        gateway.answerInstance(V + "Activity/SaveMemberApproval", "null");
        // The payload is the join link type followed by the join parameters as JSON, with activity
        // 5.
        String payload = "openApp?type=join&jsonstr=" + new Gson().toJson(new JoinActivityParameter(0, 5));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        CaptureActivity a = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        // The QR is drawn at 300 by 300 pixels and handed to the scanner's decoder, which must
        // recognise it and start the join.
        assertTrue(a.decodeBitmap(ZxingUtil.getQrcode(payload, 300, 300)));

        gateway.awaitRequest("Activity/SaveMemberApproval");
        // The activityID 5 from the scanned payload must reach the join request.
        assertTrue(gateway.requests("SaveMemberApproval").get(0).contains("activityID\\\":5"));
    }

    @Test
    public void creatorPassesAnApplicant() {
        gateway.answerInstance(V + "Activity/GetMemberApprovalList", "{\"total\":1,\"data\":[{\"userID\":\"u7\",\"realName\":\"Wang\"}]}");
        gateway.answerInstance(V + "Activity/SaveAwaitApprovalMember", "null");
        HuodongInfoActivity info = open("\"isAllowApply\":true,\"activityState\":1,\"createUserID\":\"u1\",\"awaitCount\":1");
        // The count in the label comes from awaitCount 1 in the info.
        Screens.awaitText(info, "报名管理(1)").performClick();
        Activity a = Robolectric.buildActivity(RegistrationReviewActivity.class, awaitStarted(info)).setup().get();

        Screens.awaitText(a, "Wang");
        a.findViewById(R.id.tv_pass).performClick();

        gateway.awaitRequest("SaveAwaitApprovalMember");
        // Passing the applicant sends that applicant's user ID u7.
        assertTrue(gateway.requests("SaveAwaitApprovalMember").get(0).contains("u7"));
    }
}
