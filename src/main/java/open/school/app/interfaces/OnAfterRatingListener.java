/*
 * Single-method callback that hands the final star value to the listener.
 */
package open.school.app.interfaces;

/**
 * 评星结束监听器
 */
public interface OnAfterRatingListener {
    void OnAfterRating(int star);
}
