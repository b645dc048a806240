/*
 * Sends a real login request built by NetworkRequestFactory through NetworkExecutor over HTTP to a
 * local GatewayServer. The server answers from JSON files in a temporary folder and logs every
 * request. setUp writes the AppLogin answer, starts the server on a free port and points the JVM's
 * http.proxy properties at it, so the request reaches it; tearDown undoes both. The test checks
 * the LoginResponse parsed by the listener, then the server's log line for method, host, Token
 * header and password field.
 */
package open.school.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import gateway.GatewayServer;
import lib.self.network.NetworkExecutor;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.LoginResponse;
import open.school.app.sp.SpUser;

/**
 * A login built by the factory goes through lib.self's executor and OkHttp to the gateway
 * stand-in (reached as the HTTP proxy of the test hosts) and comes back parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayLoginTest {

    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    private GatewayServer mGateway;
    private Path mLog;

    @Before
    public void setUp() throws Exception {
        // SpUser is freed first so this test starts from its own stored values.
        SpUser.getInstance().free();
        Path data = mTmp.newFolder("data").toPath();
        Files.createDirectories(data.resolve("basic/api/User"));
        // The answer file's path mirrors the API path: basic/api/User/AppLogin plus .json.
        Files.write(data.resolve("basic/api/User/AppLogin.json"),
                ("{\"errorCode\":0,\"errorMsg\":\"\",\"success\":true,"
                        + "\"instance\":{\"token\":\"tok-9\",\"userInfo\":{}}}").getBytes(StandardCharsets.UTF_8));
        mLog = data.resolve("requests.log");
        mGateway = new GatewayServer(data, mLog);
        // Port 0 makes the server take a free port, which getPort reads back for the proxy
        // setting.
        mGateway.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mGateway.getPort()));
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        mGateway.stop();
    }

    @Test
    public void loginRoundTripThroughGateway() throws Exception {
        // The token stored before login must still be sent in the Token header of the login
        // request.
        SpUser.getInstance().save("user_token", "old-token");
        Listener l = new Listener();
        NetworkExecutor executor = new NetworkExecutor(getClass().getName(), l);

        executor.execute(1, NetworkRequestFactory.userLogin("teacher", "pwd", RuntimeEnvironment.getApplication()));
        // await idles the main looper while polling; mLogin is volatile because it may be set on a
        // different thread from the one polling.
        await(() -> l.mLogin != null);

        assertTrue(l.mLogin.isSuccess());
        assertEquals("tok-9", l.mLogin.getInstance().getToken());

        List<String> lines = Files.readAllLines(mLog, StandardCharsets.UTF_8);
        // Each log line is JSON, and the login request's line is found by its path field.
        String login = lines.stream().filter(s -> s.contains("\"path\":\"basic/api/User/AppLogin\"")).findFirst().orElse(null);
        assertNotNull(login);
        assertTrue(login.contains("\"method\":\"POST\""));
        assertTrue(login.contains("\"host\":\"gateway-dev.example\""));
        assertTrue(login.contains("\"Token\":\"old-token\""));
        // The body is logged as a JSON string, so its quotes appear escaped, as in
        // \"pwd\":\"pwd\".
        assertTrue(login.contains("\\\"pwd\\\":\\\"pwd\\\""));
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds without failing; the assertions that follow then report the
        // failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static class Listener implements NetworkListener {
        volatile LoginResponse mLogin;

        @Override
        public Object onNetworkResponse(int taskId, NetworkResponse response) {
            // The parsed value returned here is what the test expects back as the result in
            // onNetworkSuccess.
            return JsonParser.parseLogin(response.getText());
        }

        @Override
        public void onNetworkSuccess(int taskId, Object result) {
            mLogin = (LoginResponse) result;
        }

        @Override
        public void onNetworkError(int taskId, NetError error) {
            // Any network error fails the test, with the task id and error in the message.
            throw new AssertionError("task " + taskId + ": " + error);
        }

        @Override
        public void onNetworkProgress(int taskId, float progress, long speed) {
        }
    }
}
