/*
 * Manual runner that boots the app from SplashActivity against a GatewayServer serving an existing
 * data folder, not a temporary one. It accepts the consent dialog if one is showing, follows each
 * activity started in turn, and fills in and submits the login form when it reaches one. It then
 * prints the visible texts and hints of the final screen and writes it as a PNG. Everything runs
 * on the main looper, advanced in fixed rounds by settle, and the proxy properties and the server
 * are always undone in the finally block.
 */
package open.school.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import gateway.GatewayServer;
import open.school.app.activity.SplashActivity;

/**
 * Starts the app from its launcher activity with the gateway stand-in serving a data folder,
 * prints each screen it shows and saves a screenshot of the last one. Not part of the test suite
 * (its name doesn't end in Test); run it as the README says:
 *   mvn -B test -Dtest=StartApp -Dgateway.data=docs/gateway-data [-Dstart.login=name/password]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The folder comes from -Dgateway.data, defaulting to docs/gateway-data under the working
        // directory, and is made absolute before the server gets it.
        Path data = Paths.get(System.getProperty("gateway.data", "docs/gateway-data")).toAbsolutePath();
        // Requests are logged under target rather than into the data folder, so a run leaves the
        // data folder as it was.
        GatewayServer gateway = new GatewayServer(data, Paths.get("target", "start-requests.log").toAbsolutePath());
        gateway.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(gateway.getPort()));
        try {
            // MAIN with the LAUNCHER category is the intent a home screen sends to open the app.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            settle();
            // The latest dialog is null when the app never showed one, and is only acted on while
            // it is still showing.
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                print("dialog", consent.getWindow().getDecorView());
                consent.findViewById(R.id.tv_agree).performClick();
                settle();
            }
            screen = follow(screen);
            // The value is split at the first '/', e.g. "teacher/123456" gives name "teacher" and
            // password "123456"; a password may itself contain '/'.
            String login = System.getProperty("start.login", "teacher/123456");
            EditText name = screen.findViewById(R.id.login_et_name);
            // Login is skipped when the screen reached has no name field, for instance after an
            // earlier saved session, or when the value has no '/'.
            if (name != null && login.contains("/")) {
                print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
                name.setText(login.substring(0, login.indexOf('/')));
                ((EditText) screen.findViewById(R.id.login_et_password)).setText(login.substring(login.indexOf('/') + 1));
                screen.findViewById(R.id.login_tv_login).performClick();
                // Waits up to 10 s for the login screen to start another activity; peek leaves the
                // intent for follow to consume. If none starts, follow returns the login screen
                // itself and that is what gets printed and saved.
                long end = System.currentTimeMillis() + 10000;
                while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                    settle();
                }
                screen = follow(screen);
            }
            View shown = screen.getWindow().getDecorView();
            print(screen.getClass().getSimpleName(), shown);
            File png = new File("target/screenshots/start.png");
            png.getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode set on the
            // class is what makes draw put real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
            shown.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            // Runs even when a step above throws, so the proxy properties don't outlive this run
            // in the JVM.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            gateway.stop();
        }
    }

    /** Follows the activities that each screen starts, as the system would, to the one that stays. */
    @SuppressWarnings("unchecked")
    private static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity consumes each intent, so every started screen is built once. Each
        // is set up (created, started, resumed) and settled before it is checked for a start of
        // its own. The loop ends at the first screen that starts nothing.
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            from = Robolectric.buildActivity(cls, next).setup().get();
            settle();
        }
        return from;
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of advancing the looper clock 200 ms and sleeping 25 ms: about 4 s of
        // looper time for delayed posts, such as a splash delay, and about 0.5 s of real time for
        // network threads to deliver.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(25);
        }
    }

    private static void print(String title, View root) {
        System.out.println("=== " + title);
        printTexts(root);
    }

    private static void printTexts(View v) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // The text is printed if there is any; otherwise the hint is printed in brackets, e.g.
            // for an empty password field.
            CharSequence hint = ((TextView) v).getHint();
            if (t != null && t.length() > 0) System.out.println("  " + t);
            else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth first, in child order, so the lines follow the layout from top to bottom.
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
