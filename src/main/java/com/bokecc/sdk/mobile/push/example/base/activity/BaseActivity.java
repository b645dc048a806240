/*
 * Gives each demo screen a fixed start-up order in onCreate: set the layout from getLayoutId, bind
 * the views, take the presenter if isNeedPresenter is still true, then call onViewCreated.
 * onDestroy releases the view binding before the base teardown.
 */
package com.bokecc.sdk.mobile.push.example.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bokecc.sdk.mobile.push.example.base.BasePresenter;

/**
 * Base of the demo screens: sets the layout, binds the views through the generated *_ViewBinding
 * and, when isNeedPresenter is still true, takes the subclass's presenter.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Read in onCreate, so a subclass that needs no presenter clears it before super.onCreate.
     */
    protected boolean isNeedPresenter = true;
    protected BasePresenter mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        mUnbinder = ButterKnife.bind(this);
        if (isNeedPresenter) {
            // When isNeedPresenter is false, getPresenter is never called and mPresenter stays
            // null.
            mPresenter = getPresenter();
        }
        onViewCreated();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Called once the views are bound.
     */
    protected abstract void onViewCreated();

    protected abstract BasePresenter getPresenter();
}
