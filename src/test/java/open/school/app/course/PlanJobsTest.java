/*
 * Tests the plan and summary screens for several logins: the area, teaching, headmaster and
 * teacher lists, the review records, and attachment downloads from a detail screen or from a link
 * in a plan web page. Every list is fed the same PLANS answer and is checked on the request it
 * sends or on the screen it opens. downloadFromDetail walks from a list row to the detail screen
 * and through the download popup. The test then looks up the download record in the default Realm
 * by the attachment id.
 */
package open.school.app.course;

import static open.school.app.course.ResourceJobsTest.confirmDialog;
import static open.school.app.group.GroupJobsTest.awaitText;
import static open.school.app.group.GroupJobsTest.clickRow;
import static open.school.app.group.GroupJobsTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import io.realm.Realm;
import open.school.app.GatewayRule;
import open.school.app.R;
import open.school.app.activity.mine.plan.PlanSchemeAuditListActivity;
import open.school.app.activity.mine.plan.PlanSchemeWebViewActivity;
import open.school.app.activity.planandsummary.AreaPlanSummaryActivity;
import open.school.app.activity.planandsummary.HeadmasterMonthReportActivity;
import open.school.app.activity.planandsummary.HeadmasterPlanSummaryActivity;
import open.school.app.activity.planandsummary.PlanSchemeDetailActivity;
import open.school.app.activity.planandsummary.PlusHeadmasterPlanSummaryActivity;
import open.school.app.activity.planandsummary.TeacherPlanSummaryActivity;
import open.school.app.activity.planandsummary.TeachingPlanSummaryActivity;
import open.school.app.activity.popup.DownloadAttachmentActivity;
import open.school.app.bean.mine.database.MonthReportDownload;
import open.school.app.bean.mine.database.PlanSchemeDownload;
import open.school.app.bean.mine.database.SchoolPlanDownload;

/** Plan and summary lists per role, plan details, review records and attachment downloads. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty gateway.
     */
    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * One plan with scheme id 21 and the title Spring plan. Clicks find the row by that title, and
     * the assertions look for 21 in requests and addresses.
     */
    static final String PLANS = "{\"timeStamp\":9,\"data\":[{\"schemeID\":21,\"schemeType\":1,\"type\":0,"
            + "\"title\":\"Spring plan\",\"schoolName\":\"No. 2 School\",\"auditState\":0,\"haveAudit\":true}]}";

    /**
     * Builds and sets up a screen from the given intent and returns the activity.
     */
    private <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Uses an explicit intent to the class itself, for screens that need no extras.
     */
    private <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** Audit-state rule: the status filter reloads with the chosen state; an unaudited plan is checked first. */
    @Test
    public void areaPlansFilterAndAuditCheck() {
        GatewayRule.login(3, 0, "Mobile17");
        gateway.answerInstance("organization/api/PlanScheme/GetSchemeByPageAndType", PLANS);
        // Answers the check made when a row is clicked, so the click can go on to open the plan.
        gateway.answerInstance("organization/api/PlanScheme/GetPlanSchmeIsAudited", "\"\"");
        Activity a = start(AreaPlanSummaryActivity.class);
        awaitText(a, "Spring plan");
        // The filter (筛选) entry opens the status picker for a result.
        clickRow(findText(a.getWindow().getDecorView(), "筛选"));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A result of type 2 is the chosen state.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("type", 2));
        shadowOf(a).getNextStartedActivity(); // the filter's start, also kept in the started list
        // The chosen type 2 must come back as auditState 2 in some list request, which shows the
        // list was reloaded with the filter.
        GatewayRule.await(() -> gateway.requests("GetSchemeByPageAndType").stream().anyMatch(r -> r.contains("auditState\\\":2")));
        clickRow(findText(a.getWindow().getDecorView(), "Spring plan"));
        gateway.awaitRequest("GetPlanSchmeIsAudited");
        // The plan opens only after the check answer comes back, so the test waits for the start
        // instead of reading it at once.
        GatewayRule.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The address names scheme 21 in its path.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("web_url").endsWith("PlanSchemeDetailById/21/3"));
    }

    /** Teaching staff see teaching plans first; a row opens its page. */
    @Test
    public void teachingPlans() {
        GatewayRule.login(12, 0, "Mobile16");
        gateway.answerInstance("organization/api/PlanScheme/GetAppTeachingPlanSchemePagedList", PLANS);
        Activity a = start(TeachingPlanSummaryActivity.class);
        awaitText(a, "Spring plan");
        clickRow(findText(a.getWindow().getDecorView(), "Spring plan"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanSchemeWebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The headmaster's list opens a plan's review records. */
    @Test
    public void headmasterReviewRecords() {
        GatewayRule.login(7, 0, "Mobile15");
        gateway.answerInstance("organization/api/PlanScheme/GetAppSchoolPlanScheme", PLANS);
        gateway.answerInstance("organization/api/PlanScheme/GetPlanSchemeAudit",
                "[{\"modifyLogID\":1,\"schemeID\":21,\"modifyTime\":\"2026-11-02\",\"planSchemeAuditList\":[]}]");
        Activity a = start(HeadmasterPlanSummaryActivity.class);
        awaitText(a, "Spring plan");
        // The headmaster's list asks for scheme type 0.
        assertTrue(gateway.requests("GetAppSchoolPlanScheme").get(0).contains("schemeType\\\":0"));
        // The row's review control, not the row itself, opens the review records.
        a.findViewById(R.id.item_common_plan_and_summary_review).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanSchemeAuditListActivity.class.getName(), next.getComponent().getClassName());
        // Building the records screen from the intent makes it request the records for scheme 21.
        start(PlanSchemeAuditListActivity.class, next);
        gateway.awaitRequest("GetPlanSchemeAudit");
        assertTrue(gateway.requests("GetPlanSchemeAudit").get(0).contains("21"));
    }

    /** Opens the first row of a detail list and downloads its attachment; returns the detail screen. */
    private Activity downloadFromDetail(Activity list) {
        gateway.answerInstance("organization/api/PlanScheme/GetPlanSchemeDetail", "{\"title\":\"Five-year plan\","
                + "\"attachments\":[{\"attachmentId\":\"p7\",\"name\":\"plan.docx\",\"url\":\"http://files.example/plan.docx\"}]}");
        // Any request whose path contains plan.docx gets the 4-byte body DOCX. That is why the
        // saved size is 4 below.
        gateway.answer("plan.docx", "DOCX");
        awaitText(list, "Spring plan");
        clickRow(findText(list.getWindow().getDecorView(), "Spring plan"));
        Activity d = start(PlanSchemeDetailActivity.class, shadowOf(list).getNextStartedActivity());
        awaitText(d, "plan.docx");
        // The download icon of the attachment row starts the download popup for a result.
        d.findViewById(R.id.item_list_plan_iv_download).performClick();
        Intent dl = shadowOf(d).getNextStartedActivityForResult().intent;
        Activity pop = start(DownloadAttachmentActivity.class, dl);
        // The popup finishes itself once the download is done, so its result is ready after this
        // wait.
        GatewayRule.await(pop::isFinishing);
        // The popup's result is forwarded to the detail screen, which is what makes the download
        // get recorded.
        shadowOf(d).receiveResult(dl, shadowOf(pop).getResultCode(), shadowOf(pop).getResultIntent());
        return d;
    }

    /** Download record: a development plan's attachment is saved as a school plan download. */
    @Test
    public void developmentPlanDownload() {
        GatewayRule.login(7, 1, "Mobile26");
        gateway.answerInstance("organization/api/PlanScheme/GetAppSchoolPlanScheme", PLANS);
        downloadFromDetail(start(PlusHeadmasterPlanSummaryActivity.class));
        // The record is looked up by p7, the attachmentId in the detail answer.
        SchoolPlanDownload saved = Realm.getDefaultInstance().where(SchoolPlanDownload.class).equalTo("id", "p7").findFirst();
        // Four bytes, the length of the DOCX body served for plan.docx.
        assertEquals(4, saved.getSize());
    }

    /** A monthly report's attachment is saved as a month report download. */
    @Test
    public void monthReportDownload() {
        GatewayRule.login(7, 1, "Mobile27");
        gateway.answerInstance("organization/api/PlanScheme/GetAppSchoolPlanScheme", PLANS);
        downloadFromDetail(start(HeadmasterMonthReportActivity.class));
        // The monthly report list asks for scheme type 5.
        assertTrue(gateway.requests("GetAppSchoolPlanScheme").get(0).contains("schemeType\\\":5"));
        assertEquals("plan.docx", Realm.getDefaultInstance().where(MonthReportDownload.class).equalTo("id", "p7").findFirst().getName());
    }

    /** A teacher reads the school's plans (type 1 asks for scheme type 0). */
    @Test
    public void teacherReadsSchoolPlans() {
        GatewayRule.login(10, 0, "Mobile15");
        gateway.answerInstance("organization/api/PlanScheme/GetAppSchoolPlanScheme", PLANS);
        // Type 1 in the intent is the case the test names.
        Activity a = start(TeacherPlanSummaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherPlanSummaryActivity.class).putExtra("type", 1));
        awaitText(a, "Spring plan");
        assertTrue(gateway.requests("GetAppSchoolPlanScheme").get(0).contains("schemeType\\\":0"));
        clickRow(findText(a.getWindow().getDecorView(), "Spring plan"));
        // For a teacher the address carries the id as a query, id=21, not as a path like the area
        // list's.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("web_url").endsWith("PlanSchemeDetailById?id=21"));
    }

    /** Download record: the plan page's download link fetches the file and records it. */
    @Test
    public void planPageDownloadsAttachment() throws Exception {
        GatewayRule.login(10, 0);
        // report.pdf is served with the 4-byte body PDF!.
        gateway.answer("report.pdf", "PDF!");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlanSchemeWebViewActivity.class)
                .putExtra("web_url", "http://mobile-dev.example/mobile/PlanSchemeDetailById?id=21");
        Activity a = start(PlanSchemeWebViewActivity.class, i);
        WebView web = (WebView) findWebView(a.getWindow().getDecorView());
        // The attachment as the page's link carries it. AttachmentId w5 becomes the record's id.
        String json = "{\"AttachmentId\":\"w5\",\"Name\":\"report.pdf\",\"Url\":\"http://files.example/report.pdf\",\"Extension\":\"pdf\"}";
        // Calls the page's WebViewClient directly, as if the page had navigated to a link. The
        // link is the page base, then -*-, then the URL-encoded attachment JSON.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://mobile-dev.example/mobile/-*-" + URLEncoder.encode(json, "utf-8"));
        // The link brings up a dialog, and it has to be accepted before the download screen is
        // started.
        confirmDialog();
        Intent dl = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity pop = start(DownloadAttachmentActivity.class, dl);
        GatewayRule.await(pop::isFinishing);
        shadowOf(a).receiveResult(dl, shadowOf(pop).getResultCode(), shadowOf(pop).getResultIntent());
        // The record is stored under w5, with the name taken from the link's JSON.
        PlanSchemeDownload saved = Realm.getDefaultInstance().where(PlanSchemeDownload.class).equalTo("id", "w5").findFirst();
        assertEquals("report.pdf", saved.getName());
    }

    /**
     * Walks the view tree depth first and returns the first WebView found in pre-order, or null
     * when the tree has none.
     */
    private static android.view.View findWebView(android.view.View v) {
        if (v instanceof WebView) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                android.view.View w = findWebView(g.getChildAt(k));
                if (w != null) return w;
            }
        }
        return null;
    }
}
