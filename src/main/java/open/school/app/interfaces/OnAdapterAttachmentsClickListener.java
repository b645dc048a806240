/*
 * Callback for a click on one attachment inside an adapter row.
 */
package open.school.app.interfaces;

import android.view.View;

public interface OnAdapterAttachmentsClickListener {

    void onAdapterAttachmentsClick(View view, int adapterPosition, int attachmentsIndex);
}
