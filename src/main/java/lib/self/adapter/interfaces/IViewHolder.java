/*
 * Exposes a holder's root view and its child views, generically cast to the caller's View subtype.
 */
package lib.self.adapter.interfaces;

import android.view.View;

public interface IViewHolder {
    View getConvertView();

    <T extends View> T getView(int position);

    <T extends View> T findViewById(int viewId);
}
