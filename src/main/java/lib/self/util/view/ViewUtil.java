/*
 * Maps show, hide and gone to VISIBLE, INVISIBLE and GONE; hidden views still take layout space,
 * gone views do not.
 */
package lib.self.util.view;

import android.view.View;

/**
 * Null-safe visibility changes that skip views already in that state.
 */
public class ViewUtil {

    public static void showView(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void hideView(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    public static void goneView(View view) {
        setVisibility(view, View.GONE);
    }

    private static void setVisibility(View view, int visibility) {
        // Skipping an unchanged value avoids a redundant setVisibility call.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
