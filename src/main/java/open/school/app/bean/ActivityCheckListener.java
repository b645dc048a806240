/*
 * Callback interface with a single method that receives an integer activity count.
 */
package open.school.app.bean;

/**
 * activity判断是否存活回调
 */
public interface ActivityCheckListener {
    public void onAfterActivityCheckListener(int activityNum);
}
