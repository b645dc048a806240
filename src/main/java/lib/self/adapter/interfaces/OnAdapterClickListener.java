/*
 * Callback for a click on a view belonging to the adapter item at a position.
 */
package lib.self.adapter.interfaces;

import android.view.View;

public interface OnAdapterClickListener {

    void onAdapterClick(int position, View view);
}
