/*
 * JUnit rule that, around each test, runs a GatewayServer over a fresh temporary folder and routes
 * the JVM's plain HTTP traffic to it through the proxy system properties, then undoes both
 * afterwards. A test writes canned answers as JSON files into that folder with answer,
 * answerInstance and answerStorage, and reads back what the app sent from the server's request log
 * with requests and awaitRequest. Network callbacks reach the app on the Robolectric main looper,
 * so await keeps idling that looper while it polls. login is static and needs no server: it writes
 * a session straight into the app's user preferences, so screens start as for a logged-in user.
 */
package open.school.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gateway.GatewayServer;
import lib.self.network.provider.ok.OkProvider;
import lib.self.util.encrypt.AesCbcUtil;
import okhttp3.OkHttpClient;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.UserInfoUtil;

/**
 * The gateway stand-in for a job test: a data folder of answers, the app pointed at it as its
 * HTTP proxy, and the session of a user who has logged in.
 */
public class GatewayRule extends ExternalResource {

    /** The AES key that this deployment shares with the gateway (the source has only a placeholder). */
    public static final String AES_KEY = "test-gateway-key";

    /**
     * One folder per test holds both the answer files (path + ".json") and requests.log, so
     * answers and logged requests never carry over from one test to the next.
     */
    private Path mData;
    private GatewayServer mGateway;

    @Override
    protected void before() throws Throwable {
        mData = Files.createTempDirectory("gateway");
        // The second argument is where the server logs requests; requests() reads that same file
        // back.
        mGateway = new GatewayServer(mData, mData.resolve("requests.log"));
        // The port actually bound is read back with getPort for the proxy settings below.
        mGateway.start(0);
        // The JVM's default proxy selector reads these properties, so the app's plain-HTTP
        // requests go to the local gateway whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mGateway.getPort()));
        // The app's key is set to AES_KEY, the same key answerStorage encrypts the storage
        // credentials with.
        Const.KAesKey = AES_KEY;
    }

    @Override
    protected void after() {
        // lets the requests that the test left open be answered, so that no answer reaches a screen
        // (a toast, a finish that clears shared data) after the test has ended
        try {
            // OkProvider's private static client is read by reflection; it is null if the test
            // never made a request, and then there is nothing to wait for.
            Field client = OkProvider.class.getDeclaredField("sClient");
            client.setAccessible(true);
            OkHttpClient app = (OkHttpClient) client.get(null);
            // Waits until the dispatcher has no running calls; like every await it fails with an
            // AssertionError after 20 s.
            if (app != null) await(() -> app.dispatcher().runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // runs what the test left posted, e.g. ButterKnife's re-enabling of clicks and the answers
        // above, which would otherwise reach the next test in this JVM
        shadowOf(Looper.getMainLooper()).idle();
        // The proxy properties are cleared before the server stops, so a later test in this JVM
        // doesn't send to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        mGateway.stop();
    }

    /** The gateway answers requests to this path (e.g. "basic/api/User/AppLogin") with json. */
    public GatewayRule answer(String path, String json) {
        try {
            // A path such as "basic/api/User/AppLogin" becomes
            // <folder>/basic/api/User/AppLogin.json, with its nested directories created first;
            // writing the same path again replaces the earlier answer, since Files.write truncates
            // by default.
            Path file = mData.resolve(path + ".json");
            Files.createDirectories(file.getParent());
            Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Returning this lets a test chain several answers.
        return this;
    }

    /** A success envelope with this instance (JSON), as the gateway's answers are. */
    public GatewayRule answerInstance(String path, String instance) {
        // The instance is pasted in unescaped, so it must already be valid JSON: an object, an
        // array, true, or a quoted string such as "\"\"".
        return answer(path, "{\"errorCode\":0,\"errorMsg\":\"\",\"success\":true,\"instance\":" + instance + "}");
    }

    /** Room for uploads, and the storage credentials, encrypted with the shared key as the server sends them. */
    public GatewayRule answerStorage(String bucket, String root) throws Exception {
        answerInstance("organization/api/User/GetRemainsTotalSize", "{\"remaindFileSize\":100000}");
        // Bucket and root are inserted without escaping; the resulting JSON is encrypted with
        // AES_KEY and sent as the token string.
        String credentials = "{\"AccessKeyId\":\"ak\",\"AccessKeySecret\":\"sk\",\"BucketName\":\"" + bucket + "\",\"Root\":\"" + root + "\"}";
        return answer("basic/api/OssService/GetPublicTokenInfo", "{\"errorCode\":0,\"success\":true,\"singleSize\":100000,"
                + "\"token\":\"" + AesCbcUtil.getEncrypt(credentials, AES_KEY) + "\"}");
    }

    /** The logged requests (one JSON line each) whose path contains the given part. */
    public List<String> requests(String pathPart) {
        List<String> found = new ArrayList<>();
        try {
            Path log = mData.resolve("requests.log");
            // Before the app's first request the log may not exist yet, which gives an empty list
            // rather than an error.
            if (!Files.exists(log)) return found;
            for (String line : Files.readAllLines(log, StandardCharsets.UTF_8)) {
                // A plain substring test on the whole line, body included, so a part such as "3"
                // matches any line containing that digit anywhere.
                if (line.contains(pathPart)) found.add(line);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return found;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 20 s. */
    public static void await(BooleanSupplier condition) {
        // Deadline of 20000 ms from now.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling before each check runs the callbacks already posted, so a condition that
            // depends on them can hold on the first pass; the 20 ms sleep then gives the network
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 20 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the gateway has logged a request to this path. */
    public void awaitRequest(String pathPart) {
        // A logged request only means the server got it; the extra idle afterwards runs whatever
        // the app posted in the meantime.
        await(() -> !requests(pathPart).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves the session of a logged-in user as the login screen does (UserInfoUtil.saveUserInfo),
     * with the given role level, page category and permission codes.
     */
    public static void login(int roleLevel, int categoryType, String... permissions) {
        // Permission codes become an array of objects, e.g. ("Mobile05", "Mobile0501") gives
        // [{"functionCode":"Mobile05","functionName":"Mobile05"},{"functionCode":"Mobile0501","functionName":"Mobile0501"}];
        // with no codes the array is empty.
        StringBuilder perms = new StringBuilder();
        for (String p : permissions) {
            if (perms.length() > 0) perms.append(',');
            perms.append("{\"functionCode\":\"").append(p).append("\",\"functionName\":\"").append(p).append("\"}");
        }
        // The login answer has the same envelope as the gateway's answers, with role level and
        // category type spliced in as numbers.
        String json = "{\"errorCode\":0,\"errorMsg\":\"\",\"success\":true,\"instance\":{\"token\":\"tok-1\","
                + "\"permission\":[" + perms + "],\"userInfo\":{\"userID\":\"u1\",\"realName\":\"Li Lei\","
                + "\"roleLevel\":" + roleLevel + ",\"categoryType\":" + categoryType + ",\"termID\":3,\"termType\":1,"
                + "\"schoolCode\":\"s1\",\"schoolName\":\"No. 1 School\",\"areaCode\":\"a1\","
                + "\"isChangedPassword\":true,\"isAlreadyPerfectInformation\":true}}}";
        // Parsing with the app's own JsonParser.parseLogin and saving through UserInfoUtil keeps
        // the stored session in the shape the login screen writes.
        UserInfoUtil.saveUserInfo(SpUser.getInstance(), JsonParser.parseLogin(json));
    }
}
