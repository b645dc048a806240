/*
 * Settings holder whose values are fixed at construction, with getters exposing them: mBlueRadius
 * defaults to 15, iterations to 0, and the three-argument constructors set either a corner radius
 * or a circle flag.
 */
package lib.self.fresco.renderer;

public class BlurRenderer extends BaseRenderer {

    private int mBlueRadius = 15;
    private int mIterations = 0;
    /**
     * Stays 0 unless the int cornerRadius constructor is used, and no constructor sets it together
     * with mIsCircle.
     */
    private int mCornerRadius;
    private boolean mIsCircle;

    public BlurRenderer() {
    }

    public BlurRenderer(int blueRadius) {
        mBlueRadius = blueRadius;
    }

    public BlurRenderer(int blueRadius, int iterations) {
        mBlueRadius = blueRadius;
        mIterations = iterations;
    }

    public BlurRenderer(int blueRadius, int iterations, int cornerRadius) {
        mBlueRadius = blueRadius;
        mIterations = iterations;
        mCornerRadius = cornerRadius;
    }

    /**
     * This overload differs from the corner-radius one only by its boolean third argument, so
     * mCornerRadius stays 0 here.
     */
    public BlurRenderer(int blueRadius, int iterations, boolean isCircle) {
        mBlueRadius = blueRadius;
        mIterations = iterations;
        mIsCircle = isCircle;
    }

    public int getBlueRadius() {
        return mBlueRadius;
    }

    public int getIterations() {
        return mIterations;
    }

    public boolean isCircle() {
        return mIsCircle;
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }
}
