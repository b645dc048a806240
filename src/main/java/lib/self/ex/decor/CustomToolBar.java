/*
 * Builds a toolbar whose content lives in three horizontal slots pinned left, centered and right.
 * Each slot is a LinearLayout created once in init and exposed through getters. The add methods
 * put a view, or a generated TextView, into one slot, set its click listener when one is given,
 * and call show(), so adding content is what reveals the bar. Text size, color and horizontal
 * margin come in dp from ParamsEx.TitleBarParams, and a zero there means the TextView keeps its
 * own default. The background comes from the same parameters, and a drawable takes precedence over
 * a color.
 */
package lib.self.ex.decor;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import lib.self.R;
import lib.self.ex.ParamsEx;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.view.LayoutUtil;
import lib.self.util.view.ViewUtil;

public class CustomToolBar extends Toolbar {
    private static final String TAG = "TitleBarEx";

    private static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    private LinearLayout mLayoutLeft;
    private LinearLayout mLayoutMid;
    private LinearLayout mLayoutRight;

    public CustomToolBar(Context context) {
        super(context);
        init();
    }

    private void init() {
        // A fixed resource id lets other code look this bar up by R.id.title_bar.
        setId(R.id.title_bar);

        // 设置背景
        int bgId = ParamsEx.TitleBarParams.getBgDrawableId();
        // Zero means unset. A drawable id wins, a color is used only when there is no drawable,
        // and with neither the Toolbar keeps its default background.
        if (bgId != 0) {
            this.setBackgroundResource(bgId);
        } else {
            int bgColor = ParamsEx.TitleBarParams.getBgColor();
            if (bgColor != 0) {
                this.setBackgroundColor(bgColor);
            }
        }

        // 添加布局
        // left
        mLayoutLeft = new LinearLayout(getContext());
        // Slots are horizontal so repeated adds line up side by side. The Toolbar.LayoutParams
        // gravity pins each slot to the left edge, the horizontal center or the right edge of the
        // bar.
        mLayoutLeft.setOrientation(LinearLayout.HORIZONTAL);
        Toolbar.LayoutParams paramsLeft = new Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramsLeft.gravity = Gravity.LEFT;
        addView(mLayoutLeft, paramsLeft);
        // mid
        mLayoutMid = new LinearLayout(getContext());
        mLayoutMid.setOrientation(LinearLayout.HORIZONTAL);
        Toolbar.LayoutParams paramsMid = new Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramsMid.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mLayoutMid, paramsMid);
        // right
        mLayoutRight = new LinearLayout(getContext());
        mLayoutRight.setOrientation(LinearLayout.HORIZONTAL);
        Toolbar.LayoutParams paramsRight = new Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramsRight.gravity = Gravity.RIGHT;
        addView(mLayoutRight, paramsRight);
    }

    /**
     * Adds the view at its wrap-content size with centered layout gravity, then calls show() so
     * the bar appears even if it was hidden. A null listener leaves any listener already on the
     * view untouched.
     */
    public void addViewLeft(View v, OnClickListener listener) {
        LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(WRAP_CONTENT, WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        if (listener != null) {
            v.setOnClickListener(listener);
        }
        mLayoutLeft.addView(v, params);
        show();
    }

    public void addViewRight(View v, OnClickListener listener) {
        LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(WRAP_CONTENT, WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        if (listener != null) {
            v.setOnClickListener(listener);
        }
        mLayoutRight.addView(v, params);
        show();
    }

    /**
     * The overload below overwrites the params' gravity with CENTER, so a gravity supplied by the
     * caller is never kept.
     */
    public void addViewMid(View view, OnClickListener listener) {
        LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(WRAP_CONTENT, WRAP_CONTENT);
        addViewMid(view, params, listener);
    }

    public void addViewMid(View view, LinearLayout.LayoutParams params, OnClickListener listener) {
        params.gravity = Gravity.CENTER;
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        mLayoutMid.addView(view, params);
        show();
    }

    /**
     * Builds a centered TextView that is not yet attached to any slot. Size and margin arrive in
     * dp and are converted to pixels once, and the size is set with COMPLEX_UNIT_PX so it is not
     * scaled a second time. The margin becomes left and right padding, which widens the clickable
     * area. Any argument equal to zero is skipped.
     */
    private TextView getTvWithParams(int textSizeValue, int textColor, int textMarginValue, OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);

        // 添加测量属性
        if (textSizeValue != 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(textSizeValue));
        }
        if (textColor != 0) {
            tv.setTextColor(textColor);
        }
        if (textMarginValue != 0) {
            int padding = dpToPx(textMarginValue);
            tv.setPadding(padding, 0, padding, 0);
        }

        if (listener != null) {
            tv.setOnClickListener(listener);
        }
        return tv;
    }

    private LinearLayout.LayoutParams getTextLinearParams() {
        LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(WRAP_CONTENT, WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Uses the left text size and the global text color. setTvText calls show(), so the bar
     * becomes visible before the view is attached.
     */
    public void addTextViewLeft(CharSequence text, OnClickListener listener) {
        // 生成textView
        TextView tv = getTvWithParams(ParamsEx.TitleBarParams.getTextSizeLeftDp(), ParamsEx.TitleBarParams.getTextColor(), ParamsEx.TitleBarParams.getTextMarginHorizontalDp(), listener);
        setTvText(text, tv);
        // 添加到layout
        mLayoutLeft.addView(tv, getTextLinearParams());
    }

    /**
     * resId goes straight to Context.getString, without the zero check that addTextViewMid(int,
     * int) performs.
     */
    public void addTextViewLeft(int resId, OnClickListener listener) {
        String text = getString(resId);
        addTextViewLeft(text, listener);
    }

    public void addTextViewLeft(CharSequence text, int textColor, OnClickListener listener) {
        // 生成textView
        TextView tv = getTvWithParams(ParamsEx.TitleBarParams.getTextSizeLeftDp(), textColor, ParamsEx.TitleBarParams.getTextMarginHorizontalDp(), listener);
        setTvText(text, tv);
        // 添加到layout
        mLayoutLeft.addView(tv, getTextLinearParams());
    }

    /**
     * Returns null and adds nothing for null or empty text. Text longer than eight characters is
     * cut to its first eight plus an ellipsis, whatever dpWidth is; for example "abcdefghij"
     * becomes "abcdefgh...".
     */
    public TextView addTextViewMid(CharSequence text, int textColor, int dpWidth) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (text.length() > 8) {
            text = text.subSequence(0, 8) + "...";
        }
        TextView tv = getTvWithParams(ParamsEx.TitleBarParams.getTextSizeMidDp(), textColor, 0, null);
        // A nonzero dpWidth caps the width at dpWidth times the mid text size times the screen
        // density, e.g. 8 × 18 × 2.0 = 288 px. It also forces a single line that ends in an
        // ellipsis.
        if (dpWidth != 0) {
            tv.setMaxWidth((int) (dpWidth * ParamsEx.TitleBarParams.getTextSizeMidDp() * FitDpUtil.getDensity(getContext())));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }

        setTvText(text, tv);
        // 添加tv到layout
        mLayoutMid.addView(tv, getTextLinearParams());
        return tv;
    }

    public TextView addTextViewMid(CharSequence text) {

        return addTextViewMid(text, ParamsEx.TitleBarParams.getTextColor());
    }

    public TextView addTextViewMid(CharSequence text, int textColor) {
        return addTextViewMid(text, textColor, 0);
    }

    /**
     * resId 0 yields null instead of reaching Context.getString.
     */
    public TextView addTextViewMid(int resId, int textColor) {
        if (resId == 0) {
            return null;
        }
        String text = getString(resId);
        return addTextViewMid(text, textColor);
    }

    /**
     * Returns the TextView so callers can change its text or visibility later.
     */
    public TextView addTextViewRight(CharSequence text, OnClickListener listener) {
        TextView tv = getTvWithParams(ParamsEx.TitleBarParams.getTextSizeRightDp(), ParamsEx.TitleBarParams.getTextColor(), ParamsEx.TitleBarParams.getTextMarginHorizontalDp(), listener);
        setTvText(text, tv);

        mLayoutRight.addView(tv, getTextLinearParams());
        return tv;
    }

    public TextView addTextViewRight(CharSequence text, int textColor, OnClickListener listener) {
        TextView tv = getTvWithParams(ParamsEx.TitleBarParams.getTextSizeRightDp(), textColor, ParamsEx.TitleBarParams.getTextMarginHorizontalDp(), listener);
        setTvText(text, tv);

        mLayoutRight.addView(tv, getTextLinearParams());
        return tv;
    }

    public TextView addTextViewRight(int resId, OnClickListener listener) {
        String text = getString(resId);
        return addTextViewRight(text, listener);
    }

    /**
     * Empty text leaves the TextView blank, but the bar is still shown and the caller still adds
     * the view.
     */
    private void setTvText(CharSequence text, TextView tv) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
        show();
    }

    public void gone() {
        ViewUtil.goneView(this);
    }

    public void show() {
        ViewUtil.showView(this);
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    public LinearLayout getLayoutMid() {
        return mLayoutMid;
    }

    public LinearLayout getLayoutLeft() {
        return mLayoutLeft;
    }

    public LinearLayout getLayoutRight() {
        return mLayoutRight;
    }

    private int dpToPx(float dp) {
        return FitDpUtil.dpToPx(dp, getContext());
    }

    /**
     * Requires a background to be present. init only sets one when ParamsEx supplies a nonzero
     * drawable id or color.
     */
    public void setBackgroundAlpha(int alpha) {
        getBackground().setAlpha(alpha);
    }
}
