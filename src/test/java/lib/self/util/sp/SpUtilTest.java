/*
 * Checks SpUtil against a real SharedPreferences file under Robolectric. Absent int and boolean
 * keys read as 0 and false, and an absent string reads as null. Saved values come back by type,
 * and removed keys fall back to the default the caller passes.
 */
package lib.self.util.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Callers unbox getInt/getBoolean of keys that may never have been saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    @Test
    public void savesByTypeAndDefaultsAbsentKeys() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE);
        // The boxed results are non-null even for keys never saved, so unboxing them does not
        // throw.
        assertEquals(Integer.valueOf(0), SpUtil.getInt(sp, "last_version"));
        assertEquals(Boolean.FALSE, SpUtil.getBoolean(sp, "show_huodong_dot"));
        assertNull(SpUtil.getString(sp, "user_logo"));

        SpUtil.save(sp, "last_version", 409);
        SpUtil.save(sp, "show_huodong_dot", true);
        SpUtil.save(sp, "user_logo", "http://x/a.png");
        assertEquals(Integer.valueOf(409), SpUtil.getInt(sp, "last_version"));
        assertEquals(Boolean.TRUE, SpUtil.getBoolean(sp, "show_huodong_dot"));

        SpUtil.removeKeys(sp, "last_version", "user_logo");
        // After removeKeys the explicit default -1 comes back, which shows the key is gone rather
        // than stored as 0.
        assertEquals(Integer.valueOf(-1), SpUtil.getInt(sp, "last_version", -1));
        assertEquals("d", SpUtil.getString(sp, "user_logo", "d"));
    }
}
