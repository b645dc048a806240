/*
 * Callback contract for drag deltas, fling start and velocity, scaling around a focus point, and
 * scale end.
 */
package lib.self.fresco.photo;

public interface OnScaleDragGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();

}
