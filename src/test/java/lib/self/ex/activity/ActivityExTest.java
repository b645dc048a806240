/*
 * Drives an ActivityEx subclass through Robolectric's lifecycle. It checks that the layout sits
 * inside the decor view, that the title bar shows the middle text and passes it on as the activity
 * title, and that setViewState swaps the content for a FailureView. It also checks that a click on
 * that view reaches onRetryClick, and that the loading dialog can be shown and dismissed.
 */
package lib.self.ex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import lib.self.AppEx;
import lib.self.R;
import lib.self.ex.decor.FailureView;
import lib.self.ex.instance.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppEx.class)
public class ActivityExTest {

    /**
     * Minimal ActivityEx that uses the splash layout as content. Its hooks are empty except
     * initTitleBar, which adds a middle title, and onRetryClick, which counts calls and switches
     * back to state 0.
     */
    public static class TitledActivity extends ActivityEx {
        int mRetries;

        @Override
        public int getContentViewId() {
            return R.layout.activity_spalsh_ex;
        }

        @Override
        public void initData() {
        }

        @Override
        public void initTitleBar() {
            getTitleBar().addTextViewMid("标题");
        }

        @Override
        public void findViews() {
        }

        @Override
        public void setViewsValue() {
        }

        @Override
        public boolean onRetryClick() {
            mRetries++;
            // State 0 shows the content again; the test expects the failure view hidden and the
            // content visible after the retry click.
            setViewState(0);
            return true;
        }
    }

    @Test
    public void startsWithDecorTitleBarAndRetriesFromFailureView() {
        // setup runs create, start and resume, so the title bar and decor exist before the checks.
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();

        // 内容在 decor 中, 标题栏显示标题, Activity 的标题取自标题栏
        assertNotNull(activity.findViewById(R.id.splash_iv));
        assertEquals(View.VISIBLE, activity.getTitleBar().getVisibility());
        // The first child of the middle area is the text view added by addTextViewMid.
        TextView title = (TextView) activity.getTitleBar().getLayoutMid().getChildAt(0);
        assertEquals("标题", title.getText().toString());
        assertEquals("标题", activity.getTitle().toString());

        // State 2 shows the FailureView and sets the content view to GONE.
        activity.setViewState(2);
        FailureView failure = findFailureView(activity.getDecorView());
        assertEquals(View.VISIBLE, failure.getVisibility());
        assertEquals(View.GONE, activity.getDecorView().getContentView().getVisibility());

        // The click goes through the failure view's listener to onRetryClick.
        failure.performClick();

        assertEquals(1, activity.mRetries);
        assertEquals(View.GONE, failure.getVisibility());
        assertEquals(View.VISIBLE, activity.getDecorView().getContentView().getVisibility());
    }

    @Test
    public void loadingDialogShowsAndDismisses() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();

        activity.showLoadingDialog();
        // getLatestDialog returns the most recently created dialog, which must be the
        // LoadingDialog built by showLoadingDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());

        activity.dismissLoadingDialog();
        assertFalse(dialog.isShowing());
    }

    /**
     * Scans only the direct children of the decor, so a FailureView nested deeper is not found. It
     * throws AssertionError so the test fails plainly when none exists.
     */
    private static FailureView findFailureView(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FailureView) {
                return (FailureView) decor.getChildAt(i);
            }
        }
        throw new AssertionError("no FailureView in decor");
    }
}
