// Stand-in for FlycoRoundView 1.1.x (com.flyco.roundview.RoundViewDelegate), which no registry serves.
// Paints the rounded background of a Round* view from the rv_* attributes (declared in the app's
// res/values/stubs.xml) and the setters; the setters take corner radii in dp, as the library does.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import open.school.app.R;

public class RoundViewDelegate {
    private final View mView;
    private final float mDensity;
    private int mBackgroundColor;
    private int mBackgroundPressColor;
    private int mCornerRadius;
    private int mCornerRadiusTL;
    private int mCornerRadiusTR;
    private int mCornerRadiusBL;
    private int mCornerRadiusBR;
    private int mStrokeWidth;
    private int mStrokeColor;
    private int mStrokePressColor;
    private int mTextPressColor;
    private boolean mRadiusHalfHeight;
    private boolean mWidthHeightEqual;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        mView = view;
        mDensity = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundViewDelegate);
        mBackgroundColor = ta.getColor(R.styleable.RoundViewDelegate_rv_backgroundColor, Color.TRANSPARENT);
        mBackgroundPressColor = ta.getColor(R.styleable.RoundViewDelegate_rv_backgroundPressColor, Integer.MAX_VALUE);
        mCornerRadius = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_cornerRadius, 0);
        mStrokeWidth = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_strokeWidth, 0);
        mStrokeColor = ta.getColor(R.styleable.RoundViewDelegate_rv_strokeColor, Color.TRANSPARENT);
        mStrokePressColor = ta.getColor(R.styleable.RoundViewDelegate_rv_strokePressColor, Integer.MAX_VALUE);
        mTextPressColor = ta.getColor(R.styleable.RoundViewDelegate_rv_textPressColor, Integer.MAX_VALUE);
        mRadiusHalfHeight = ta.getBoolean(R.styleable.RoundViewDelegate_rv_isRadiusHalfHeight, false);
        mWidthHeightEqual = ta.getBoolean(R.styleable.RoundViewDelegate_rv_isWidthHeightEqual, false);
        mCornerRadiusTL = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_cornerRadius_TL, 0);
        mCornerRadiusTR = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_cornerRadius_TR, 0);
        mCornerRadiusBL = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_cornerRadius_BL, 0);
        mCornerRadiusBR = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_cornerRadius_BR, 0);
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = dp2px(cornerRadius);
        setBgSelector();
    }

    public void setCornerRadius_TL(int cornerRadius) {
        mCornerRadiusTL = dp2px(cornerRadius);
        setBgSelector();
    }

    public void setCornerRadius_TR(int cornerRadius) {
        mCornerRadiusTR = dp2px(cornerRadius);
        setBgSelector();
    }

    public void setCornerRadius_BL(int cornerRadius) {
        mCornerRadiusBL = dp2px(cornerRadius);
        setBgSelector();
    }

    public void setCornerRadius_BR(int cornerRadius) {
        mCornerRadiusBR = dp2px(cornerRadius);
        setBgSelector();
    }

    boolean isRadiusHalfHeight() {
        return mRadiusHalfHeight;
    }

    boolean isWidthHeightEqual() {
        return mWidthHeightEqual;
    }

    /** Called by the views after layout, when a half-height radius can be computed. */
    void onLayout() {
        if (mRadiusHalfHeight) {
            // Half the height is used as pixels in this stub, unlike the library, which passes it
            // through setCornerRadius and so converts it as dp.
            mCornerRadius = mView.getHeight() / 2;
        }
        setBgSelector();
    }

    private int dp2px(float dp) {
        return (int) (dp * mDensity + 0.5f);
    }

    private GradientDrawable shape(int color, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        if (mCornerRadiusTL > 0 || mCornerRadiusTR > 0 || mCornerRadiusBR > 0 || mCornerRadiusBL > 0) {
            gd.setCornerRadii(new float[]{mCornerRadiusTL, mCornerRadiusTL, mCornerRadiusTR, mCornerRadiusTR,
                    mCornerRadiusBR, mCornerRadiusBR, mCornerRadiusBL, mCornerRadiusBL});
        } else {
            gd.setCornerRadius(mCornerRadius);
        }
        gd.setStroke(mStrokeWidth, strokeColor);
        return gd;
    }

    /** Sets the view's background: the normal shape, plus a pressed one when a press colour is set. */
    public void setBgSelector() {
        if (mBackgroundPressColor == Integer.MAX_VALUE && mStrokePressColor == Integer.MAX_VALUE) {
            mView.setBackground(shape(mBackgroundColor, mStrokeColor));
        } else {
            // The pressed state is always a plain StateListDrawable in this stub, unlike the
            // library, which on Lollipop and later uses a RippleDrawable in the press colour while
            // rv_isRippleEnable is on, as it is by default.
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, shape(
                    mBackgroundPressColor == Integer.MAX_VALUE ? mBackgroundColor : mBackgroundPressColor,
                    mStrokePressColor == Integer.MAX_VALUE ? mStrokeColor : mStrokePressColor));
            bg.addState(new int[]{}, shape(mBackgroundColor, mStrokeColor));
            mView.setBackground(bg);
        }
        if (mView instanceof TextView && mTextPressColor != Integer.MAX_VALUE) {
            TextView tv = (TextView) mView;
            int normal = tv.getTextColors().getDefaultColor();
            tv.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{mTextPressColor, normal}));
        }
    }
}
