/*
 * Puts each subclass's screen inside a shared title layout. getLayoutId fixes the outer layout,
 * and onViewCreated inflates getContentLayoutId into mContentLayout before handing over to
 * onContentCreated, so a subclass only supplies its content and fills it in.
 */
package com.bokecc.sdk.mobile.push.example.base.activity;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bokecc.sdk.mobile.push.example.R;

/**
 * A demo screen under a title bar: the subclass's content goes into mContentLayout. The left image
 * closes the screen; the right image does nothing unless the subclass overrides rightClickEvent.
 */
public abstract class TitleActivity extends BaseNoPresenterActivity {

    protected FrameLayout mContentLayout;
    protected Toolbar mTitleBar;
    protected TextView mTitleTxt;
    protected ImageView mTitleLeftImage;
    protected ImageView mTitleRightImage;

    @Override
    protected int getLayoutId() {
        return R.layout.push_activity_title;
    }

    @Override
    protected void onViewCreated() {
        // attachToRoot is true, so the inflated content is added to mContentLayout, which must
        // already be bound when this runs.
        LayoutInflater.from(this).inflate(getContentLayoutId(), mContentLayout, true);
        onContentCreated();
    }

    protected abstract int getContentLayoutId();

    /**
     * Called once the content layout is in mContentLayout.
     */
    protected abstract void onContentCreated();

    protected void setTitleText(int resId) {
        mTitleTxt.setText(resId);
    }

    void leftClickEvent() {
        // Finishing is the whole back action; no result is set.
        finish();
    }

    void rightClickEvent() {
    }
}
