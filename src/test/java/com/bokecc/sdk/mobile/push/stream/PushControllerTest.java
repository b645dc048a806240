package com.bokecc.sdk.mobile.push.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bokecc.sdk.mobile.push.core.DWPushConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushControllerTest {

    private static PushController setUp(int resolution, int orientation) {
        DWPushConfig config = new DWPushConfig();
        config.videoResolution = resolution;
        config.orientation = orientation;
        PushController controller = new PushController();
        controller.setupPushConfig(config);
        return controller;
    }

    @Test
    public void resolutionIsSwappedInPortraitAndAlignedDownTo32() {
        PushController landscape = setUp(0, 0);
        assertEquals(640, landscape.getVideoWidth());
        assertEquals(352, landscape.getVideoHeight());
        PushController portrait = setUp(2, 1);
        assertEquals(704, portrait.getVideoWidth());
        assertEquals(1280, portrait.getVideoHeight());
        try {
            setUp(3, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
