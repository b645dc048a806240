/*
 * Screen adaptation: resizes a view tree and converts dp values to pixels.
 */
package lib.self.ex.interfaces;

import android.view.View;

/**
 * 屏幕适配
 */
public interface IFitParams {

    void autoFitAll(View view);

    int dpToPx(float dp);
}
