/*
 * An edit text that shows a clear icon in its end compound-drawable slot only while it has focus
 * and holds text, and empties the text when the icon is tapped. The focus listener and the text
 * watcher both recompute visibility from mHasFocus and the text length. onTouchEvent treats a
 * touch as a tap on the icon only while the drawable is actually set.
 */
package open.school.app.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除按钮，点击清空内容
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    /**
     * Mirrors the focus state for the text watcher, which receives no focus argument.
     */
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right compound drawable from the layout wins; otherwise the platform's clear icon.
        mClearDrawable = getCompoundDrawablesRelative()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is sized to a square as wide as the text size in pixels. For example, 16 sp at
        // density 3 with font scale 1 gives 48x48.
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        // Hidden at start. The drawable stays in mClearDrawable while it is out of the view.
        setClearIconVisible(false);
        // A caller that sets its own focus listener replaces this one, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> {
            mHasFocus = hasFocus;
            setClearIconVisible(hasFocus && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the new text length, so typing the first character shows the icon and
                // deleting the last one hides it.
                setClearIconVisible(mHasFocus && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a visible icon counts. While it is hidden the slot is null and the touch goes to
        // normal handling.
        Drawable right = getCompoundDrawablesRelative()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The touch counts as a tap on the icon when it lands inside the right padding area
            // that holds the drawable.
            boolean touchIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchIcon) {
                // setText fires the watcher with empty text, which hides the icon. Returning true
                // keeps this up event from reaching the normal handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] ds = getCompoundDrawablesRelative();
        // The relative slots are start, top, end and bottom. Only the end slot changes, so other
        // drawables set in the layout stay in place.
        setCompoundDrawablesRelative(ds[0], ds[1], visible ? mClearDrawable : null, ds[3]);
    }
}
