/*
 * Walks a view tree depth-first and multiplies each view's fixed sizes, margins, padding and text
 * size by one factor, computed once from the root. The static mFitSet records every view already
 * fitted, so repeated calls on the same or overlapping trees scale no view twice. Children are
 * still visited, so views added later get fitted.
 */
package lib.self.util.autoFit;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Rescales a view tree for the screen: layouts are designed for a screen {@link #KDesignWidthDp}
 * dp wide, and on a wider or narrower screen fixed sizes, margins, paddings and text sizes are
 * multiplied by screenWidthDp / KDesignWidthDp. Each view is fitted once; the set of fitted views
 * is kept until {@link #clearFitSet()}.
 */
public class FitViewParamsUtil {

    public static final float KDesignWidthDp = 360f;

    /**
     * Weak keys let views that are no longer referenced drop out of the set on their own.
     */
    private static final Set<View> mFitSet = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static float getScale(View view) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // The shorter screen side is used, so the factor is the same in portrait and landscape;
        // e.g. 1080 px at density 3 is 360 dp and gives 1.0, while 1440 px at density 3.5 gives
        // about 1.14.
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        if (width <= 0 || dm.density <= 0) {
            return 1f;
        }
        return width / dm.density / KDesignWidthDp;
    }

    public static void autoFitAll(View root) {
        if (root == null) {
            return;
        }
        float scale = getScale(root);
        // Factors within 1% of 1 count as no change: nothing is walked, so such views never enter
        // mFitSet.
        if (Math.abs(scale - 1f) < 0.01f) {
            return;
        }
        fit(root, scale);
    }

    private static void fit(View view, float scale) {
        if (mFitSet.add(view)) {
            LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                // Only positive sizes are scaled; MATCH_PARENT and WRAP_CONTENT are negative
                // constants and 0 is kept as is.
                if (lp.width > 0) {
                    lp.width = scale(lp.width, scale);
                }
                if (lp.height > 0) {
                    lp.height = scale(lp.height, scale);
                }
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams mlp = (MarginLayoutParams) lp;
                    mlp.setMargins(scale(mlp.leftMargin, scale), scale(mlp.topMargin, scale),
                            scale(mlp.rightMargin, scale), scale(mlp.bottomMargin, scale));
                }
                // Set again so the view requests a new layout with the changed values.
                view.setLayoutParams(lp);
            }
            view.setPadding(scale(view.getPaddingLeft(), scale), scale(view.getPaddingTop(), scale),
                    scale(view.getPaddingRight(), scale), scale(view.getPaddingBottom(), scale));
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                // getTextSize is already in pixels, so the size is set back in px to avoid a
                // second density conversion.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fit(group.getChildAt(i), scale);
            }
        }
    }

    private static int scale(int px, float scale) {
        if (px == 0) {
            return 0;
        }
        int v = Math.round(px * scale);
        // keep 1px lines visible
        return v == 0 ? (px > 0 ? 1 : -1) : v;
    }

    public static void clearFitSet() {
        // After clearing, views still in an already fitted tree would be scaled again by the next
        // autoFitAll.
        mFitSet.clear();
    }
}
