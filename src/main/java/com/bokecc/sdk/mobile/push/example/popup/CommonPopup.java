/*
 * A full-screen, focusable popup that asks a yes/no question. The layout is inflated with no
 * parent, ButterKnife binds its views, and setTip fills the text. Both ok and cancel dismiss the
 * popup, and only ok reaches the listener.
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
 * A question with OK and cancel. Either button closes the popup; OK then tells the listener.
 */
public class CommonPopup extends PopupWindow {

    TextView mTip;
    Button mOk;
    Button mCancel;

    private OnOKClickListener mListener;

    public CommonPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.push_popup_common, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ButterKnife.bind(this, getContentView());
    }

    public void setTip(CharSequence tip) {
        mTip.setText(tip);
    }

    public void setOKClickListener(OnOKClickListener listener) {
        mListener = listener;
    }

    void ok() {
        // Dismissing first means the listener runs with this popup already closed. With no
        // listener set, OK only closes it.
        dismiss();
        if (mListener != null) {
            mListener.onClick();
        }
    }

    void cancel() {
        dismiss();
    }

    public interface OnOKClickListener {
        void onClick();
    }
}
