/*
 * Smoke tests for the Fresco-backed image views on Robolectric. NetworkImageView must take URIs
 * with placeholders and circle or corner renderers, a null URI, a thumbnail and cache clearing
 * without throwing. NetworkPhotoView must turn one down-up touch into exactly one view tap.
 */
package lib.self.fresco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lib.self.fresco.renderer.CircleRenderer;
import lib.self.fresco.renderer.CornerRenderer;

/**
 * Every list shows its pictures through NetworkImageView: with Fresco initialised, setting URIs
 * (with placeholder and renderer) and thumbnails must work on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkImageViewTest {

    @Test
    public void loadsWithPlaceholderAndRenderers() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Fresco must be initialised before a drawee view is built, so each test does it first.
        Fresco.initialize(ctx);

        NetworkImageView iv = new NetworkImageView(ctx);
        // Loopback addresses keep requests off real hosts; the test checks controller and
        // hierarchy state, not decoded images.
        iv.load("https://127.0.0.1/logo.png?x-oss-process=image/resize,w_200", android.R.drawable.ic_menu_gallery, new CircleRenderer());
        iv.load("https://127.0.0.1/cover.png", android.R.drawable.ic_menu_gallery, new CornerRenderer(24));
        iv.load(null);
        assertNotNull(iv.getController());
        // The rounding params stay on the hierarchy even after the null load that followed the
        // renderer loads.
        assertNotNull(iv.getHierarchy().getRoundingParams());

        FrescoUtil.showThumb(iv, "/sdcard/DCIM/a.jpg", android.R.drawable.ic_menu_gallery, 150);
        NetworkImageView.clearFromCache("file:///sdcard/open/photo/crop.jpg");
        NetworkImageView.clearMemoryCache();
    }

    /**
     * The full-screen previews close on a tap on the photo.
     */
    @Test
    public void photoViewReportsTap() {
        Context ctx = RuntimeEnvironment.getApplication();
        Fresco.initialize(ctx);
        NetworkPhotoView pv = new NetworkPhotoView(ctx);
        // Gives the view a size so that the touch at 150,250 falls inside it.
        pv.layout(0, 0, 300, 500);
        pv.load("https://127.0.0.1/photo.jpg");
        final int[] taps = {0};
        pv.setOnViewTapListener((view, x, y) -> taps[0]++);

        // A down and an up 50 ms apart at the same point form a single tap. Idling the main looper
        // for 500 ms lets any delayed tap detection run before the count is read.
        long t = SystemClock.uptimeMillis();
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 250, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 150, 250, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, taps[0]);
    }
}
