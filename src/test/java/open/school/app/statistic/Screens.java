/*
 * Static helpers for the statistic screen tests. field reads a private field by reflection. draw
 * renders a chart view on an off-screen bitmap and returns every text drawn, collected through
 * Robolectric's ShadowCanvas.
 */
package open.school.app.statistic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the job tests of areas L and M read from a screen: its private views, its charts drawn. */
public final class Screens {

    private Screens() {
    }

    /** The value of a field of the screen (or of its base classes). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            // Walks from the runtime class up through each superclass, so a field declared in a
            // base activity or fragment is found too. The first match by name wins, so a subclass
            // field hides a field of the same name further up.
            for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(name)) {
                        f.setAccessible(true);
                        // The cast is unchecked: a wrong T shows up only as a ClassCastException
                        // where the caller assigns the result.
                        return (T) f.get(owner);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Reached only when no class in the chain declares the name, so a renamed field fails the
        // test and the message names it.
        throw new AssertionError("no field " + name);
    }

    /** Lays the chart out and draws it, as the screen would (the chart's formatters run): the texts drawn. */
    public static List<String> draw(View chart) {
        // Exact specs of 720 by 600 give the chart a fixed, non-zero size; without measure and
        // layout its width and height would be zero when it draws.
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 600, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        List<String> texts = new ArrayList<>();
        ShadowCanvas shadow = Shadow.extract(canvas);
        // The shadow records each drawText call on this canvas in order, so the list keeps the
        // drawing order and any repeated texts.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }
}
