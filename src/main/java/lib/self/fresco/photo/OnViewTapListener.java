/*
 * Callback contract taking a view and the x and y of a tap on it.
 */
package lib.self.fresco.photo;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
