/*
 * A full-screen, non-focusable waiting popup. show centres it over the parent and starts the dot
 * animation, and the overridden dismiss stops the animation before closing, so the dots' repeating
 * callback does not outlive the popup.
 */
package com.bokecc.sdk.mobile.push.example.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.push.example.R;
import com.bokecc.sdk.mobile.push.example.view.DotsTextView;

/**
 * A tip with running dots, shown while the demo waits; the dots run only while it is shown.
 */
public class LoadingPopup extends PopupWindow {

    TextView mTip;
    DotsTextView mDots;

    public LoadingPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.push_popup_loading, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        ButterKnife.bind(this, getContentView());
    }

    public void setTip(CharSequence tip) {
        mTip.setText(tip);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        mDots.start();
    }

    @Override
    public void dismiss() {
        mDots.stop();
        super.dismiss();
    }
}
