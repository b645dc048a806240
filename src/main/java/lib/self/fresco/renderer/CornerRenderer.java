/*
 * Renderer holding a corner radius in px, which getRadius returns as a float.
 */
package lib.self.fresco.renderer;

/**
 * Rounds the image's corners with the given radius in px.
 */
public class CornerRenderer extends BaseRenderer {

    private final int mRadius;

    public CornerRenderer(int radiusPx) {
        mRadius = radiusPx;
    }

    public float getRadius() {
        return mRadius;
    }
}
