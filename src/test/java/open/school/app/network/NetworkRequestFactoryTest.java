/*
 * Checks, under Robolectric, the headers NetworkRequestFactory puts on a request, and when they
 * take their values. The token is read from SpUser and the term from SpConfig at the moment each
 * request is built. setUp resets both preference singletons first, so the test starts without a
 * token. The test then builds one request before anything is saved and one after, so the order of
 * saves and builds is what it checks.
 */
package open.school.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import lib.self.network.bean.NetworkRequest;
import lib.self.utils.DeviceUtil;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;

/**
 * Every request carries the session token (once logged in), the chosen term and the app version.
 * (The Signature header is left out of the check: the signing key in the factory is a placeholder
 * of 18 characters, which AES rejects, so addHeaderInfo skips the header.)
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestFactoryTest {

    @Before
    public void setUp() {
        // the preferences singletons outlive a Robolectric application: bind them to this one
        SpUser.getInstance().free();
        SpConfig.getInstance().free();
    }

    @Test
    public void requestCarriesSessionHeaders() {
        NetworkRequest anonymous = NetworkRequestFactory.getValidateCodeImages();
        // With no token saved yet, the Token header has no value at all, rather than an empty one.
        assertNull(anonymous.headers().get("Token"));

        SpUser.getInstance().save("user_token", "tok-1");
        // The term is saved as the int 7 and is expected back as the header text "7", so the
        // factory turns the stored number into a string.
        SpConfig.getInstance().save("temp_term_id", 7);
        NetworkRequest r = NetworkRequestFactory.getValidateCodeImages();

        // The URL is the main host base with the endpoint path added directly after it, with no
        // separator inserted.
        assertEquals(UrlUtil.getMainHostName() + "Account/GetValidateCodeImages", r.url());
        Map<String, String> h = r.headers();
        assertEquals("tok-1", h.get("Token"));
        assertEquals("7", h.get("inputtermid"));
        assertEquals(String.valueOf(DeviceUtil.getAppVersionCode()), h.get("version"));
        assertEquals(NetworkRequestFactory.KApplicationJson, h.get("Accept"));
    }
}
