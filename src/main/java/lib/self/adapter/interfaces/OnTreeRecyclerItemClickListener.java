/*
 * Click and long-click callbacks that tell parent rows apart from child rows in a tree list.
 */
package lib.self.adapter.interfaces;

import android.view.View;

public interface OnTreeRecyclerItemClickListener {

    void onParentItemClick(View view, int position, int realPosition);

    void onParentItemLongClick(View view, int position, int realPosition);

    /**
     * Child callbacks receive the parent index, the child index and realPosition together.
     */
    void onChildItemClick(View view, int parentPosition, int childPosition, int realPosition);

    void onChildItemLongClick(View view, int parentPosition, int childPosition, int realPosition);
}
