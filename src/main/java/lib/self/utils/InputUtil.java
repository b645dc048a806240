/*
 * Shows and hides the soft keyboard through the InputMethodManager of a view's context. Hiding
 * goes through the view's window token, while showing needs the view to take focus first.
 * showKeyBoard and hideKeyboardDelay post the same work to the view's message queue after a delay.
 */
package lib.self.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft-keyboard control.
 */
public class InputUtil {

    /**
     * Delay of {@link #showKeyBoard(View)}, long enough for a screen being set up to get its window.
     */
    private static final long KShowDelay = 300;

    private static InputMethodManager getImm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = getImm(view);
        if (imm != null) {
            // Flag 0 hides the keyboard whether it was opened explicitly or implicitly; a view not
            // attached to a window has no token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard only when it is currently serving this view.
     */
    public static void hideKeyboardIfShow(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = getImm(view);
        if (imm != null && imm.isActive(view)) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardDelay(final View view, long delayMs) {
        if (view == null) {
            return;
        }
        // Posted through the view, so it runs on the UI thread after delayMs.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyboard(view);
            }
        }, delayMs);
    }

    /**
     * Focuses the view and shows the keyboard at once (the view is on screen, e.g. from a click).
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Both focusable flags are set first because requestFocus has no effect on a view that
        // cannot take focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = getImm(view);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Like {@link #showKeyboard(View)}, but after a short delay: for screens that open the
     * keyboard while they are being set up, before the view is attached to its window.
     */
    public static void showKeyBoard(final View view) {
        if (view == null) {
            return;
        }
        // The 300 ms delay lets the view be attached and laid out before focus and the keyboard
        // are requested.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(view);
            }
        }, KShowDelay);
    }
}
