/*
 * Checks under Robolectric that PushPreferences.getInstance gives back the same object for
 * repeated calls with one application context, and throws NullPointerException when passed null.
 */
package com.bokecc.sdk.mobile.push.tools;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushPreferencesTest {

    @Test
    public void oneInstanceAndANullContextIsAlwaysRejected() {
        Context context = RuntimeEnvironment.getApplication();
        PushPreferences first = PushPreferences.getInstance(context);
        assertSame(first, PushPreferences.getInstance(context));
        try {
            // The instance already exists at this point, so null is rejected even after the single
            // instance has been built.
            PushPreferences.getInstance(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
