/*
 * Callback contract receiving a scale factor plus the focus point's x and y.
 */
package lib.self.fresco.photo;

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
