/*
 * Callback contract taking the tapped view and the tap's x and y.
 */
package lib.self.fresco.photo;

import android.view.View;

public interface OnPhotoTapListener {

    void onPhotoTap(View view, float x, float y);

}
