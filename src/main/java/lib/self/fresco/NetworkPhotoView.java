/*
 * Zoomable photo view. A Matrix holds the zoom and pan, and onDraw applies it to the canvas; every
 * change is clamped by checkBounds and then redrawn. Touch events feed a ScaleGestureDetector for
 * pinches and a GestureDetector for taps, double taps and long presses. onTouchEvent also tracks
 * single-finger drags, which decide whether the parent may intercept. load resets the matrix, so
 * each new image starts at its fitted size.
 */
package lib.self.fresco;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.self.fresco.photo.OnScaleDragGestureListener;
import lib.self.fresco.photo.OnViewTapListener;

/**
 * A full-screen photo view over Fresco: the image is fitted into the view and can be zoomed with
 * two fingers (up to {@link #KMaxScale}) or a double tap, and dragged while zoomed. While the photo
 * can still move in the drag direction, the parent (a pager) is kept from taking the gesture.
 */
public class NetworkPhotoView extends SimpleDraweeView implements OnScaleDragGestureListener {

    /**
     * Scale 1 is the FIT_CENTER size set in init; the matrix only multiplies on top of it.
     */
    public static final float KMinScale = 1f;
    public static final float KMidScale = 2f;
    public static final float KMaxScale = 3f;

    private final Matrix mMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnViewTapListener mOnViewTapListener;
    /**
     * Position of the previous touch event, so each move gives a delta since the last event.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Set once a single-finger move passes the 2 px threshold; cleared on down, up and cancel.
     */
    private boolean mDragging;

    public NetworkPhotoView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public NetworkPhotoView(Context context) {
        super(context);
        init();
    }

    public NetworkPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NetworkPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                NetworkPhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                NetworkPhotoView.this.onScaleEnd();
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap listener takes the tap. Without one, the tap goes through performClick, so
                // normal click listeners fire.
                if (mOnViewTapListener != null) {
                    mOnViewTapListener.onViewTap(NetworkPhotoView.this, e.getX(), e.getY());
                    return true;
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2, with a small margin for float error, it zooms to 2 at the tapped point;
                // at 2 or more it returns to 1.
                float target = getScale() < KMidScale - 0.01f ? KMidScale : KMinScale;
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    /**
     * Shows the image at its fitted size (any zoom is reset).
     */
    public void load(String url) {
        mMatrix.reset();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setUri(url == null ? "" : url)
                .build();
        setController(controller);
        invalidate();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mOnViewTapListener = listener;
    }

    public float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Every scale change uses the same factor on both axes, so the x scale is the zoom level.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Zooms to an absolute scale around a point of the view.
     */
    public void setScale(float scale, float focusX, float focusY) {
        // The target is clamped to 1..3 and turned into a relative factor. For example, going from
        // 1.5 to 2 gives 2 / 1.5 = 1.333.
        scale = Math.max(KMinScale, Math.min(KMaxScale, scale));
        float factor = scale / getScale();
        mMatrix.postScale(factor, factor, focusX, focusY);
        checkBounds();
        invalidate();
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Pinches that would pass 3 are ignored. Zooming out is allowed down to 0.8, and
        // onScaleEnd snaps back afterwards. For example, at 2.9 a factor of 1.1 gives 3.19, so
        // that step is dropped.
        float target = getScale() * scaleFactor;
        if (target > KMaxScale || target < KMinScale * 0.8f) {
            return;
        }
        mMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        checkBounds();
        invalidate();
    }

    @Override
    public void onScaleEnd() {
        // A pinch that ends below 1 returns to exactly 1 around the view centre.
        if (getScale() < KMinScale) {
            setScale(KMinScale, getWidth() / 2f, getHeight() / 2f);
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        // The translation is applied first and then clamped, so dragging past an edge stops at
        // that edge.
        mMatrix.postTranslate(dx, dy);
        checkBounds();
        invalidate();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // no inertia
    }

    /**
     * Keeps the zoomed content covering the view: no empty band at an edge.
     */
    private void checkBounds() {
        // The content rect is the view's bounds mapped through the matrix. A side no larger than
        // the view is centred, and a larger side is pulled back only when it leaves a gap. For
        // example, a view 1080 wide at scale 2 gives 2160; with left at 100, it moves by -100.
        RectF rect = getContentRect();
        float dx = 0;
        float dy = 0;
        int w = getWidth();
        int h = getHeight();
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    private RectF getContentRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Whether a drag by dx could still move the zoomed content horizontally.
     */
    private boolean canDrag(float dx) {
        RectF rect = getContentRect();
        // At fitted size there is nothing to pan, so the parent may take the gesture.
        if (getScale() <= KMinScale + 0.01f) {
            return false;
        }
        // A positive dx, the finger moving right, needs content still hidden past the left edge; a
        // negative dx needs content past the right edge. The 0.5 px margin absorbs float error.
        return dx > 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mDragging = false;
                if (parent != null) {
                    // At the start of a gesture, the parent may intercept only when the photo is
                    // at fitted size.
                    parent.requestDisallowInterceptTouchEvent(getScale() > KMinScale + 0.01f);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (parent != null) {
                    // A second finger means a pinch, which the parent must not take.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    // mLastX and mLastY update on every move, so the 2 px threshold applies to
                    // each move's own delta. Once dragging has started, every move counts.
                    if (mDragging || Math.abs(dx) > 2 || Math.abs(dy) > 2) {
                        mDragging = true;
                        boolean keep = canDrag(dx);
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(keep);
                        }
                        // At fitted size, the move only decides interception and does not pan.
                        if (getScale() > KMinScale + 0.01f) {
                            onDrag(dx, dy);
                        }
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // continue from the finger that stays down
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(stay);
                mLastY = event.getY(stay);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        // The matrix is concatenated for Fresco's drawing, and the canvas is restored afterwards,
        // so the zoom does not carry over to later drawing.
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
