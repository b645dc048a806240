/*
 * Runs NetworkExecutor against a local MockWebServer and checks what it sends and how the listener
 * is called. A string POST with a header must be parsed off the main thread and delivered on it.
 * An HTTP 500 must be reported as an error. A download must be written to disk with progress
 * ending at 100. Work finishes on other threads, so each test polls with awaitMain, which drains
 * the main looper where results are posted.
 */
package lib.self.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import okhttp3.MediaType;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkExecutorTest {

    /**
     * Gives each test a fresh folder for downloads, removed afterwards.
     */
    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    /**
     * Started before and shut down after each test, so every test has its own queue of canned
     * responses.
     */
    private MockWebServer mServer;
    /**
     * JUnit creates a new test instance per test, so this recorder starts with fresh fields each
     * time.
     */
    private final Recorder mListener = new Recorder();

    @Before
    public void setUp() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void stringRequestIsParsedThenDeliveredOnMainThread() throws Exception {
        mServer.enqueue(new MockResponse().setBody("ok"));
        NetworkRequest request = NetworkRequest.newString(mServer.url("/login").toString(), "{\"a\":1}",
                MediaType.parse("application/json; charset=utf-8"));
        // An int header value is sent as the text 12.
        request.addHeader("version", 12);

        new NetworkExecutor("tag", mListener).execute(7, request);

        // takeRequest blocks until the request arrives, so the checks on method, header and body
        // run after it was sent.
        RecordedRequest recorded = mServer.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("12", recorded.getHeader("version"));
        assertEquals("{\"a\":1}", recorded.getBody().readUtf8());
        // The result reaches onNetworkSuccess through the main looper, which Robolectric only runs
        // when idled, hence the polling.
        awaitMain(() -> mListener.mResult != null);
        assertEquals(7, mListener.mTaskId);
        assertEquals("parsed:ok", mListener.mResult);
        // onNetworkResponse ran on a thread other than the main one, and its return value is what
        // onNetworkSuccess received.
        assertTrue(mListener.mParsedOffMain);
    }

    @Test
    public void httpErrorReachesOnNetworkError() {
        mServer.enqueue(new MockResponse().setResponseCode(500));

        new NetworkExecutor("tag", mListener).execute(3, NetworkRequest.newGet(mServer.url("/x").toString()));

        awaitMain(() -> mListener.mError != null);
        // The 500 status is passed on as a NetError with code 500, and no success result is
        // delivered.
        assertEquals(500, mListener.mError.code());
        assertNull(mListener.mResult);
    }

    @Test
    public void downloadWritesFileAndEndsAtHundredPercent() throws Exception {
        mServer.enqueue(new MockResponse().setBody("file-content"));
        File dir = mTmp.newFolder();

        new NetworkExecutor("tag", mListener).execute(1,
                NetworkRequest.newFileDownload(mServer.url("/f").toString(), dir.getPath(), "/a.txt"));

        // Polls until progress is exactly 100; size is the body length, 12 bytes for file-content.
        awaitMain(() -> mListener.mProgress == 100f);
        assertEquals(12L, mListener.mSize);
        // The file name was given as /a.txt and is joined to the folder, so the file lands
        // directly in dir.
        assertEquals("file-content", new String(Files.readAllBytes(new File(dir, "a.txt").toPath())));
    }

    /**
     * Idles the main looper and sleeps 10 ms in a loop until the condition holds or 5 seconds
     * pass. It returns quietly on timeout or interrupt, leaving the assertions that follow to
     * report the failure.
     */
    private static void awaitMain(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Keeps the last value from each callback. onNetworkResponse also records whether it ran off
     * the main looper, and returns a prefixed string so the delivered result can be told apart
     * from the raw body.
     */
    private static class Recorder implements NetworkListener {
        int mTaskId = -1;
        Object mResult;
        NetError mError;
        boolean mParsedOffMain;
        float mProgress;
        long mSize;

        @Override
        public Object onNetworkResponse(int taskId, NetworkResponse response) {
            mParsedOffMain = Looper.myLooper() != Looper.getMainLooper();
            return "parsed:" + response.getText();
        }

        @Override
        public void onNetworkSuccess(int taskId, Object resultObj) {
            mTaskId = taskId;
            mResult = resultObj;
        }

        @Override
        public void onNetworkError(int taskId, NetError error) {
            mError = error;
        }

        @Override
        public void onNetworkProgress(int taskId, float progress, long size) {
            mProgress = progress;
            mSize = size;
        }
    }
}
