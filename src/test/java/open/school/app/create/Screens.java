/*
 * Static helpers that let the job tests act like a user on Robolectric screens: find a view by its
 * exact text, click it, follow the activity it starts and pass a result back. click and back idle
 * the main looper after acting, so posted work has run before the test's next step. next pops the
 * last started intent from the parent's shadow and builds a fresh activity from it, which is why
 * back must hand results to the parent explicitly. quickPost combines these helpers to reach a
 * form from the home post menu.
 */
package open.school.app.create;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Small view helpers for the create and lesson-observation job tests. */
public final class Screens {

    private Screens() {
    }

    /** The view under root (or its window) whose text equals text, or null. */
    public static TextView text(View root, String text) {
        // contentEquals compares against any CharSequence, such as a Spannable; the match is
        // exact, so a substring or extra spaces do not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Depth-first in child order, so when several views share a text the first one in the tree
        // wins.
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Also reached for a null root, since instanceof is false for null.
        return null;
    }

    public static TextView text(Activity a, String text) {
        // Starting at the decor view also covers views outside the content layout, such as a title
        // bar.
        return text(a.getWindow().getDecorView(), text);
    }

    /** Clicks the view, or the nearest parent that has a click listener, and idles the looper. */
    public static void click(View v) {
        // A text inside a clickable row often has no listener of its own, so the click climbs to
        // the row; the climb stops at the window root, and if nothing has a listener, performClick
        // there does nothing.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs the tasks the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickText(Activity a, String text) {
        TextView v = text(a, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        click(v);
    }

    /** The activity that the given one started last, built and set up as the app starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits because some screens start the next one only after an asynchronous answer arrives.
        open.school.app.GatewayRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the shadow's queue, so a second next on
        // the same parent sees the following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // A new instance built from the intent and taken through setup; it is not linked to the
        // parent for results, which is what back provides.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to the parent that started it for a result. */
    public static void back(Activity parent, Activity child) {
        // The child must have called finish; its result code and result intent are then read from
        // its shadow.
        if (!child.isFinishing()) throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        // Passing the child's own starting intent lets Robolectric match it to the parent's
        // startActivityForResult call and deliver onActivityResult with that request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the home post menu (PostListPopup) and taps the entry; returns the screen it starts. */
    public static <T extends Activity> T quickPost(String entry, Class<T> type) {
        // A bare Activity hosts the popup and gives it a window to anchor to.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        open.school.app.popup.PostListPopup popup = new open.school.app.popup.PostListPopup(home);
        popup.showAsDropDown(home.getWindow().getDecorView(), 0, 0, android.view.Gravity.END);
        // Idles so the popup's content is inflated and laid out before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        TextView item = text(popup.getContentView(), entry);
        if (item == null) throw new AssertionError("no post entry " + entry);
        click(item);
        return next(home, type);
    }

    public static String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }
}
