/*
 * A full-screen, focusable notice with a single OK button. It reuses CommonPopup's listener type,
 * and ok dismisses the popup before calling that listener, if one is set.
 */
package com.bokecc.sdk.mobile.push.example.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.push.example.R;

/**
 * A notice with one OK button, which closes the popup and then tells the listener.
 */
public class SingleBtnPopup extends PopupWindow {

    TextView mTip;
    Button mOk;

    /**
     * Shares the OnOKClickListener type with CommonPopup, so one callback object can serve either
     * popup.
     */
    private CommonPopup.OnOKClickListener mListener;

    public SingleBtnPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.push_popup_single_btn, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ButterKnife.bind(this, getContentView());
    }

    public void setTip(CharSequence tip) {
        mTip.setText(tip);
    }

    public void setOKClickListener(CommonPopup.OnOKClickListener listener) {
        mListener = listener;
    }

    void ok() {
        dismiss();
        if (mListener != null) {
            mListener.onClick();
        }
    }
}
