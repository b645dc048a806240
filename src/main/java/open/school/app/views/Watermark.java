/*
 * Draws a repeated, rotated text pattern as a transparent layer over an Activity's views. One
 * shared object holds the text, color, size and rotation, set through chainable setters. Each show
 * method copies those values into a new WatermarkDrawable, makes it the background of a new
 * RelativeLayout, and adds that layer to a container. The container is the content view, the view
 * with id root_Layout, or a layout the caller passes in. A drawable reads the settings only when
 * it is created, so setters must run before show, and later changes leave layers already shown
 * untouched.
 */
package open.school.app.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import open.school.app.R;
import open.school.app.utils.Utils;

public class Watermark {
    private String text = "";
    private int textColor = 0xaeaeaeae;
    private float textSize = 12f;
    private float rotation = -25f;

    private static Watermark instance;

    private Watermark() {
    }

    /**
     * Creates the shared object on the first call and returns that same object on every later
     * call.
     */
    public static Watermark getInstance() {
        if (instance == null) {
            synchronized (Watermark.class) {
                instance = new Watermark();
            }
        }
        return instance;
    }

    public Watermark setText(String text) {
        this.text = text;
        // Returns the shared instance, which is this object because construction only goes through
        // getInstance, so setters can be chained.
        return instance;
    }

    public Watermark setTextColor(int textColor) {
        this.textColor = textColor;
        return instance;
    }

    public Watermark setTextSize(float textSize) {
        this.textSize = textSize;
        return instance;
    }

    public Watermark setRotation(float rotation) {
        this.rotation = rotation;
        return instance;
    }

    public void show(Activity activity) {
        show(activity, text);
    }

    /**
     * The given text is used for this layer only, while color, size and rotation come from the
     * current settings. Every call adds one more layer and keeps the earlier ones.
     */
    public void show(Activity activity, String text) {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable(activity);
        watermarkDrawable.text = text;
        watermarkDrawable.textColor = textColor;
        watermarkDrawable.textSize = textSize;
        watermarkDrawable.rotation = rotation;

        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        RelativeLayout watermarkView = new RelativeLayout(activity);
        watermarkView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        watermarkView.setBackground(watermarkDrawable);

        // Added as the last child, so it draws above the content already in the frame.
        rootView.addView(watermarkView);
    }

    /**
     * Builds the same layer as show, but returns it so the caller can later pass it to
     * removeWaterMarkView.
     */
    public RelativeLayout showWithWaterMarkView(Activity activity, String text) {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable(activity);
        watermarkDrawable.text = text;
        watermarkDrawable.textColor = textColor;
        watermarkDrawable.textSize = textSize;
        watermarkDrawable.rotation = rotation;

        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        RelativeLayout watermarkView = new RelativeLayout(activity);
        watermarkView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        watermarkView.setBackground(watermarkDrawable);

        rootView.addView(watermarkView);
        return watermarkView;
    }

    public void removeWaterMarkView(Activity activity, RelativeLayout watermarkView) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // A null layer is ignored, so removing is harmless when nothing was shown.
        if (null != watermarkView)
            rootView.removeView(watermarkView);
    }
    /**
     * 自定义水印
     */
    public void showForCustomize(Activity activity, String text, int width, int height, boolean isMatchAprent) {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable(activity);
        watermarkDrawable.text = text;
        watermarkDrawable.textColor = textColor;
        watermarkDrawable.textSize = textSize;
        watermarkDrawable.rotation = rotation;

        // The CENTER_IN_PARENT rule below only takes effect if this container is a RelativeLayout.
        ViewGroup rootView = (ViewGroup) activity.findViewById(R.id.root_Layout);

        RelativeLayout watermarkView = new RelativeLayout(activity);

        RelativeLayout.LayoutParams layoutParams;
        // When this is true, width and height are ignored and the layer fills the container.
        if (isMatchAprent){
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            layoutParams = new RelativeLayout.LayoutParams(
                    width, height);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        watermarkView.setLayoutParams(layoutParams);
        watermarkView.setBackground(watermarkDrawable);

        rootView.addView(watermarkView);
    }
    public void showForCustomize(Activity activity, String text, int width, int height, boolean isMatchAprent, RelativeLayout watermarkView) {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable(activity);
        watermarkDrawable.text = text;
        watermarkDrawable.textColor = textColor;
        watermarkDrawable.textSize = textSize;
        watermarkDrawable.rotation = rotation;

        // replace a previously added watermark layer
        if (watermarkView.getChildCount()>1){
            // Index 1 is taken to be the layer an earlier call appended after the caller's first
            // child. Only that one child is removed, so repeated calls replace the layer instead
            // of stacking it.
            watermarkView.removeView(watermarkView.getChildAt(1));
        }

        RelativeLayout layout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams;
        if (isMatchAprent){
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            layoutParams = new RelativeLayout.LayoutParams(
                    width, height);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setBackground(watermarkDrawable);

        watermarkView.addView(layout);
    }

    /**
     * Holds its own copy of the settings, which the enclosing class writes directly after
     * construction.
     */
    private class WatermarkDrawable extends Drawable {
        private Context context;
        private String text;
        private int textColor;
        private float textSize;
        private float rotation;
        private Paint paint = new Paint();

        private WatermarkDrawable() {
        }

        private WatermarkDrawable(Context context) {
            this.context = context;
        }

        @Override
        public void draw(Canvas canvas) {

            int right = getBounds().right;
            int bottom = getBounds().bottom;
            // Diagonal of the bounds, so the rows still cover the whole area after rotation. For
            // example, bounds of 300 by 400 give a diagonal of 500 and a rowInterval of 50, which
            // means ten rows at y = 50, 100, ... 500.
            int waterMarkPadding = (int) Math.sqrt(right * right + bottom * bottom);

            //画文本
            paint.setColor(textColor);
            // The size is stored in sp and converted to pixels with the drawable's context.
            paint.setTextSize(Utils.sp2px(context, textSize));
            paint.setAntiAlias(true);
            float measureText = paint.measureText(text);
            int rowIndex = 0;

            //画背景
            canvas.drawColor(Color.TRANSPARENT);

            // Rotates the canvas about its top-left origin by the stored number of degrees, so all
            // the text below is drawn tilted.
            canvas.rotate(rotation);
            int rowInterval = waterMarkPadding / 10;
            // nothing to tile: avoid looping without advancing
            if (measureText <= 0 || rowInterval <= 0) {
                return;
            }
            for (int positionY = rowInterval; positionY <= waterMarkPadding; positionY += rowInterval) {
                // every other row is shifted by one text width
                float positionX = -right + (rowIndex++ % 2) * measureText;
                // Rows start at -right so that text also reaches the left edge after rotation.
                // Each copy is placed two text widths after the last, which leaves a one-width
                // gap. With right 300 and a width of 60, even rows start at -300, -180 ... 180,
                // and odd rows at -240 ... 240.
                while (positionX < right) {
                    canvas.drawText(text, positionX, positionY, paint);
                    positionX += 2 * measureText;
                }
            }

            canvas.save();
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        /**
         * Reports the drawable as translucent, because the text only partly covers the views
         * beneath it.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
