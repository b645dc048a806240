/*
 * Checks that one static environment index in UrlUtil drives every host getter, so a single
 * setEnvType call changes all bases together. The index belongs to the whole process, which is why
 * tearDown puts it back to 0 before later tests.
 */
package open.school.app.network;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * The app starts on the plain-http test hosts (what the gateway stand-in answers as a proxy);
 * setEnvType moves every base at once.
 */
public class UrlUtilTest {

    @After
    public void tearDown() {
        UrlUtil.setEnvType(0);
    }

    @Test
    public void environmentSwitchMovesAllBases() {
        assertEquals("http://gateway-dev.example/basic/api/", UrlUtil.getMainHostName());
        assertEquals("http://m-dev.example/", UrlUtil.getMHostName());

        UrlUtil.setEnvType(1);
        assertEquals("http://gateway-staging.example/organization/api/", UrlUtil.getViceHostName());
        // At environment 1 the ninth host still points at the dev gateway while the vice host
        // moves to staging, so not every base follows one pattern.
        assertEquals("http://gateway-dev.example/app-liveser/", UrlUtil.getNinthHostName());
        assertEquals("http://questionnaire-test.example/assessment/login", UrlUtil.getSchoolAssessment());

        UrlUtil.setEnvType(2);
        assertEquals("https://gateway.example/basic/api/", UrlUtil.getMainHostName());
        assertEquals("https://gateway.example/qaser-app/", UrlUtil.getTenthHostName());

        UrlUtil.setEnvType(0);
        // Going back to 0 gives the dev bases again, including ones not read before the switch.
        assertEquals("http://gateway-dev.example/learningstate-app/", UrlUtil.getSevenHostName());
    }
}
