/*
 * Callback that receives a tab's position when it is selected.
 */
package lib.self.view.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    /**
     * Called when the tab that is already selected is clicked again.
     */
    void onTabReselect(int position);
}
