/*
 * Shared steps for the home tests. login clears the stored user and config, then signs in through
 * GatewayRule. open answers the user-state check and builds MainActivity. await, awaitText, click
 * and started then drive the screen. Every wait runs the main looper with its clock advancing and
 * gives up after 15 s of real time. started reads from the application's shadow, so screens
 * started by any activity are seen in start order.
 */
package open.school.app.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.self.utils.DeviceUtil;
import open.school.app.GatewayRule;
import open.school.app.activity.MainActivity;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;

/** The main page as the app opens it after a login, and what it shows, for the home job tests. */
public final class Home {

    /**
     * Prefix of the home page endpoints. Tests append the role's method name, for example INDEX +
     * GetTeacherIndexPageInfo.
     */
    public static final String INDEX = "organization/api/PageIndex/";

    private Home() {
    }

    /** A fresh session of this role (role level, page category, permission codes). */
    public static void login(int roleLevel, int categoryType, String... permissions) {
        // Both stores are freed first, so no value from an earlier test's session is left.
        // last_version is then set to the running app's version code before GatewayRule signs in.
        SpUser.getInstance().free();
        SpConfig.getInstance().free();
        SpConfig.getInstance().save("last_version", DeviceUtil.getAppVersionCode());
        GatewayRule.login(roleLevel, categoryType, permissions);
    }

    /** Opens the main page with the project in use and no urgent notice. */
    public static MainActivity open(GatewayRule gateway) {
        // Answering the user-state check with true keeps the session open.
        // stoppedProjectLeavesForLogin answers it with a failure instead and sees the login
        // screen.
        gateway.answerInstance("basic/api/User/AppCheckUserStateByOrg", "true");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Unlike GroupJobsTest.findText, a view matches when its text contains the given text. A
     * subtree is skipped as soon as its root is not VISIBLE, so hidden sections are never
     * searched. The first match in child order is returned.
     */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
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

    /**
     * Runs the main looper, its clock going on with real time (delayed posts, e.g. the refresh
     * layout's, run too), until the condition holds; at most 15 s.
     */
    public static void await(BooleanSupplier condition) {
        // The deadline is in real time, while each pass moves the looper clock 50 ms. The 20 ms
        // sleep per pass gives other threads real time to deliver answers.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 15 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Clicks the view with this id once the looper has run. */
    public static void click(Activity a, int id) {
        // Idling first applies posted work, so the view looked up by id reflects the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(id));
    }

    /** Waits until the view tree shows the text, and returns its view. */
    public static TextView awaitText(View root, String text) {
        // The search runs once more after the wait, to return the view it found.
        await(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** Clicks the view, or the nearest view around it that listens to clicks. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = view;
        // The climb stops at the top of the view tree, so if nothing listens, the topmost view
        // gets the click.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The next screen the app starts (from any of its activities). */
    public static Intent started() {
        // Peeking leaves the Intent queued while waiting. getNextStartedActivity then removes it,
        // so each call yields the next screen in start order.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String startedClass() {
        return started().getComponent().getClassName();
    }
}
