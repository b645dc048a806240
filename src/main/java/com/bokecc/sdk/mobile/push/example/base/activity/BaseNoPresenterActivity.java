/*
 * Base for activities that run without a presenter: it turns the presenter flag off when created
 * and rejects any presenter request.
 */
package com.bokecc.sdk.mobile.push.example.base.activity;

import android.os.Bundle;

import com.bokecc.sdk.mobile.push.example.base.BasePresenter;

public abstract class BaseNoPresenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the base class's creation sees the flag already false.
        isNeedPresenter = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getPresenter() {
        throw new UnsupportedOperationException();
    }
}
