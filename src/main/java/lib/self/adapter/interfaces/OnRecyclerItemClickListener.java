/*
 * Click and long-click callbacks for a recycler item; the view comes before the position.
 */
package lib.self.adapter.interfaces;

import android.view.View;

public interface OnRecyclerItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
