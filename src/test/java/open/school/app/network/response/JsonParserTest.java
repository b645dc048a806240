/*
 * Passes JSON text straight to JsonParser's static parse methods and checks the typed responses
 * that come back. parseBaseResponse reads only the common envelope. The list parsers read either a
 * bare list or a paged object under instance. Error code 1002 sends a notice through the
 * GlobalNotifier singleton by way of the main looper, not on the calling thread. Error 1019 on the
 * teacher home page gives a filled-in response even though instance is null.
 */
package open.school.app.network.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import open.school.app.GlobalNotifier;
import open.school.app.network.response.index.TermResponse;
import open.school.app.network.response.index.teacher.TeacherIndexResponse;
import open.school.app.network.response.info.SchoolUserListResponse;

/**
 * The envelope every screen reads, the two list shapes the list screens page through, the
 * "logged in elsewhere" error and the empty-term answer of the home pages.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    @Test
    public void envelopeAndBothListShapes() {
        BaseResponse<?> base = JsonParser.parseBaseResponse("{\"errorCode\":5,\"errorMsg\":\"bad\",\"success\":false}");
        assertEquals(5, base.getErrorCode());
        assertEquals("bad", base.getErrorMsg());
        assertFalse(base.isSuccess());

        // instance is the list itself
        TermResponse terms = JsonParser.parseTermLIst(
                "{\"errorCode\":0,\"success\":true,\"instance\":[{\"termID\":1},{\"termID\":2}]}");
        assertTrue(terms.isSuccess());
        // For a bare list, getData returns the very same object as getInstance, so the shared
        // accessor simply passes the list through.
        assertSame(terms.getInstance(), terms.getData());
        assertEquals(2, terms.getData().size());

        // instance wraps the page: data, total and the timeStamp marker of the next page
        SchoolUserListResponse users = JsonParser.parseSchoolUserList(
                "{\"errorCode\":0,\"success\":true,\"instance\":{\"data\":[{},{},{}],\"total\":9,\"timeStamp\":1700}}");
        // In the paged shape getData reads instance.data: 3 rows came in this page, while total 9
        // counts every row. timeStamp is kept as a long, the marker of the next page.
        assertEquals(3, users.getData().size());
        assertEquals(9, users.getInstance().getTotal());
        assertEquals(1700L, users.getInstance().getTimeStamp());
    }

    @Test
    public void error1002PublishesOtherDeviceLogin() {
        // A one-element array lets the lambda store the received type, since a lambda may only
        // capture effectively final locals.
        final GlobalNotifier.TNotifyType[] got = new GlobalNotifier.TNotifyType[1];
        GlobalNotifier.OnGlobalNotifier observer = (type, data) -> got[0] = type;
        GlobalNotifier.getInstance().subscribe(observer);
        try {
            JsonParser.parseBaseResponse("{\"errorCode\":1002,\"errorMsg\":\"x\",\"success\":false}");
            // Right after parsing nothing has arrived yet: the notice is queued on the main
            // looper, not sent on the parsing thread.
            assertNull(got[0]);
            // Moving Robolectric's paused main looper forward by 200 ms runs the queued task, so
            // any delay on that post must stay within that time for the test to pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(GlobalNotifier.TNotifyType.other_device_login, got[0]);
        } finally {
            // Unsubscribing in finally means the singleton does not keep this observer for later
            // tests, even when an assertion fails.
            GlobalNotifier.getInstance().unSubscribe(observer);
        }
    }

    @Test
    public void error1019GivesTheEmptySectionRows() {
        TeacherIndexResponse r = JsonParser.parseTeacherIndex(
                "{\"errorCode\":1019,\"errorMsg\":\"no term\",\"success\":false,\"instance\":null}");
        assertEquals(1019, r.getErrorCode());
        assertEquals("no term", r.getErrorMsg());
        // Although instance is null in the JSON, the parser supplies an instance object whose
        // teacher learn-situation part is not null.
        assertNotNull(r.getInstance().getTeacherLearnSituation());
        // Two section rows come back, typed 101 and then 102, so the home page has rows to draw
        // even without a term.
        assertEquals(2, r.getData().size());
        assertEquals(101, r.getData().get(0).getType());
        assertEquals(102, r.getData().get(1).getType());
    }
}
