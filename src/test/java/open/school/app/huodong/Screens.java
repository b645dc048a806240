/*
 * Finds and clicks views by their visible text, polling through GatewayRule.await until the text
 * shows.
 */
package open.school.app.huodong;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import open.school.app.GatewayRule;

/** Finds what a screen shows, for the activity ('huodong') job tests. */
public final class Screens {

    private Screens() {
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        // Any view that is not VISIBLE skips its whole subtree, so text inside a hidden container
        // never matches.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is on a substring, so a search for a name also finds a longer label that
        // contains it.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows the text, and returns its view. */
    public static TextView awaitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // The tree is searched once inside the poll and once more to return the view.
        GatewayRule.await(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** Clicks the view, or the nearest view around it that listens to clicks (a list row, a button). */
    public static void click(View view) {
        View v = view;
        // Climbs until a view with a listener is found or the parent is no longer a View; in that
        // last case the top view is clicked, even though it has no listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
